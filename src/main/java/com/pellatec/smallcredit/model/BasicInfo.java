/*
 * A form row that moves between screens as a Parcelable. The Parcel constructor reads title, name,
 * type, confirmValue and options in exactly the order writeToParcel writes them, with options
 * passed through Optione.CREATOR as a typed list. The three-argument constructor builds a row with
 * no options and no confirmed value, and setConfirmValue later records the answer to show.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One row of the basic-information form: its title, the key its answer is sent under (name), its
 * type and the options to choose from. confirmValue is what the row shows as answered.
 */
public class BasicInfo implements Parcelable {

    private String title;
    private String name;
    private String type;
    private String confirmValue;
    /**
     * Each option is flattened by Optione's own writeToParcel, so a field added there must also be
     * read, in the same position, by Optione's Parcel constructor.
     */
    private ArrayList<Optione> options;

    public BasicInfo() {
    }

    public BasicInfo(String title, String name, String type) {
        this.title = title;
        this.name = name;
        this.type = type;
    }

    protected BasicInfo(Parcel in) {
        title = in.readString();
        name = in.readString();
        type = in.readString();
        confirmValue = in.readString();
        // createTypedArrayList gives null when writeTypedList was handed a null list, so a row
        // built without options comes back with null options, not an empty list.
        options = in.createTypedArrayList(Optione.CREATOR);
    }

    public static final Creator<BasicInfo> CREATOR = new Creator<BasicInfo>() {
        @Override
        public BasicInfo createFromParcel(Parcel in) {
            return new BasicInfo(in);
        }

        @Override
        public BasicInfo[] newArray(int size) {
            return new BasicInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getConfirmValue() {
        return confirmValue;
    }

    public void setConfirmValue(String confirmValue) {
        this.confirmValue = confirmValue;
    }

    public ArrayList<Optione> getOptions() {
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(confirmValue);
        dest.writeTypedList(options);
    }
}
