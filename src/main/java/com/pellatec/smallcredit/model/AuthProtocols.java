/*
 * Holds one protocol entry (name, url, des_name, agreement) that can be built from four strings,
 * copied from an AuthProtocolsDto, or rebuilt from an Android Parcel so it can travel between
 * components. writeToParcel and the Parcel constructor form a pair: both handle the same four
 * strings in the same order, and changing one without the other shifts every field on read.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthProtocols implements Parcelable {

    public String name;
    public String url;
    public String des_name;
    public String agreement;

    protected AuthProtocols(Parcel in) {
        name = in.readString();
        url = in.readString();
        des_name = in.readString();
        agreement = in.readString();
    }

    public AuthProtocols(String name, String url, String desName, String agreement) {
        this.name = name;
        this.url = url;
        this.des_name = desName;
        this.agreement = agreement;
    }

    /**
     * Copies the DTO's desName into des_name; a null dto throws NullPointerException on the first
     * field access.
     */
    public AuthProtocols(AuthProtocolsDto dto) {
        this.name = dto.name;
        this.url = dto.url;
        this.des_name = dto.desName;
        this.agreement = dto.agreement;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDes_name() {
        return des_name;
    }

    public void setDes_name(String des_name) {
        this.des_name = des_name;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public static final Creator<AuthProtocols> CREATOR = new Creator<AuthProtocols>() {
        @Override
        public AuthProtocols createFromParcel(Parcel in) {
            return new AuthProtocols(in);
        }

        @Override
        public AuthProtocols[] newArray(int size) {
            return new AuthProtocols[size];
        }
    };

    /**
     * Returns the single static CREATOR, the same instance the Parcel framework uses.
     */
    public static Parcelable.Creator<AuthProtocols> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(des_name);
        dest.writeString(agreement);
    }
}
