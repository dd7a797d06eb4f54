/*
 * A recursive tag node: each node may hold a list of nodes of the same type, which is how a group
 * carries its tags. It parcels its three strings and then its tags through its own CREATOR, so
 * nesting of any depth is written and read back, and a null tags list returns as null. Apart from
 * parsing, the only constructor it declares reads from a Parcel.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 私人定制标签：a customisation tag (id, name, what to prepare for it), or a group of tags (its
 * tags).
 */
public class PrivateCustom implements Parcelable {

    private String id;
    private String name;
    private String describe;
    private List<PrivateCustom> tags;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public List<PrivateCustom> getTags() {
        return tags;
    }

    protected PrivateCustom(Parcel in) {
        id = in.readString();
        name = in.readString();
        describe = in.readString();
        tags = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(describe);
        dest.writeTypedList(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrivateCustom> CREATOR = new Creator<PrivateCustom>() {
        @Override
        public PrivateCustom createFromParcel(Parcel in) {
            return new PrivateCustom(in);
        }

        @Override
        public PrivateCustom[] newArray(int size) {
            return new PrivateCustom[size];
        }
    };
}
