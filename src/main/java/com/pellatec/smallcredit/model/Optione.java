/*
 * Describes one selectable option and moves between screens inside BasicInfo's option list.
 * writeToParcel writes id, value and name, then a marker of 0 or 1 for whether a child row
 * follows, then the child's title and type. The Parcel constructor reads the same sequence and
 * builds a new Child only when the marker is 1, so an option without a child comes back with a
 * null child.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a form row: the id sent as the answer, the value shown, a name that marks options
 * with a follow-up row ("house_loan"), and that row (child).
 */
public class Optione implements Parcelable {

    private String id;
    private String value;
    private String name;
    private Child child;

    public Optione(String id, String value, String name, Child child) {
        this.id = id;
        this.value = value;
        this.name = name;
        this.child = child;
    }

    protected Optione(Parcel in) {
        id = in.readString();
        value = in.readString();
        name = in.readString();
        // The marker keeps the stream aligned: an option without a child writes no child strings,
        // so reading them regardless would take the next item's strings as this option's child.
        if (in.readInt() == 1) {
            child = new Child(in.readString(), in.readString());
        }
    }

    public static final Creator<Optione> CREATOR = new Creator<Optione>() {
        @Override
        public Optione createFromParcel(Parcel in) {
            return new Optione(in);
        }

        @Override
        public Optione[] newArray(int size) {
            return new Optione[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public Child getChild() {
        return child;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(value);
        dest.writeString(name);
        dest.writeInt(child == null ? 0 : 1);
        if (child != null) {
            dest.writeString(child.getTitle());
            dest.writeString(child.getType());
        }
    }
}
