/*
 * Builds UserBankInfo objects from a Parcel, and empty arrays of them, for the CREATOR field of
 * UserBankInfo.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UserBankInfoCreator implements Parcelable.Creator<UserBankInfo>{
    @Override
    public UserBankInfo createFromParcel(Parcel parcel) {
        return new UserBankInfo(parcel);
    }

    @Override
    public UserBankInfo[] newArray(int size) {
        return new UserBankInfo[size];
    }
}
