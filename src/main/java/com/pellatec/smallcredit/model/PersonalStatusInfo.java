/*
 * Parcelable wrapper around a list of PersonalStatusList groups, so the whole set can travel in an
 * Intent or Bundle. writeToParcel writes the list with writeTypedList, and the Parcel constructor
 * rebuilds it through PersonalStatusList.CREATOR.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PersonalStatusInfo implements Parcelable {
    private List<PersonalStatusList> data;

    public PersonalStatusInfo() {
    }

    public PersonalStatusInfo(List<PersonalStatusList> data) {
        this.data = data;
    }

    public List<PersonalStatusList> getData() {
        return data;
    }

    public void setData(List<PersonalStatusList> data) {
        this.data = data;
    }

    protected PersonalStatusInfo(Parcel in) {
        // A null list written by writeTypedList is read back as null, not as an empty list.
        data = in.createTypedArrayList(PersonalStatusList.CREATOR);
    }

    public static final Creator<PersonalStatusInfo> CREATOR = new Creator<PersonalStatusInfo>() {
        @Override
        public PersonalStatusInfo createFromParcel(Parcel in) {
            return new PersonalStatusInfo(in);
        }

        @Override
        public PersonalStatusInfo[] newArray(int size) {
            return new PersonalStatusInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }
}
