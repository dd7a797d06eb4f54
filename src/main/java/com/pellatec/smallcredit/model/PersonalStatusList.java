/*
 * One named group of BasicInfo entries that can be passed as a Parcelable. PersonalStatusInfo
 * holds a list of these groups. The Parcel constructor reads back exactly what writeToParcel
 * wrote.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PersonalStatusList implements Parcelable {
    private String classify;
    /**
     * BasicInfo must stay Parcelable and keep a CREATOR, because the Parcel constructor rebuilds
     * this list through it.
     */
    private ArrayList<BasicInfo> info;

    public PersonalStatusList(String classify, ArrayList<BasicInfo> info) {
        this.classify = classify;
        this.info = info;
    }

    public PersonalStatusList() {
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public ArrayList<BasicInfo> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<BasicInfo> info) {
        this.info = info;
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected PersonalStatusList(Parcel in) {
        classify = in.readString();
        // A null info list round-trips as null.
        info = in.createTypedArrayList(BasicInfo.CREATOR);
    }

    public static final Creator<PersonalStatusList> CREATOR = new Creator<PersonalStatusList>() {
        @Override
        public PersonalStatusList createFromParcel(Parcel in) {
            return new PersonalStatusList(in);
        }

        @Override
        public PersonalStatusList[] newArray(int size) {
            return new PersonalStatusList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If you add or reorder fields here, make the same change in the Parcel constructor;
        // otherwise classify and info are read from the wrong positions.
        dest.writeString(classify);
        dest.writeTypedList(info);
    }
}
