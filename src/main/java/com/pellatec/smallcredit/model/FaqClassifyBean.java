/*
 * A help-centre category, with Gson mapping cate_id onto cateId. It parcels cateId and then name,
 * and CREATOR builds an empty bean and assigns the two fields in that same order, so both sides
 * must keep that order.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 帮助中心的问题分类；作为 Parcelable 交给分类问题页
 */
public class FaqClassifyBean implements Parcelable {

    @SerializedName("cate_id")
    private String cateId;

    private String name;

    public String getCateId() {
        return cateId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cateId);
        dest.writeString(name);
    }

    public static final Creator<FaqClassifyBean> CREATOR = new Creator<FaqClassifyBean>() {
        @Override
        public FaqClassifyBean createFromParcel(Parcel source) {
            // This works without a Parcel constructor because CREATOR is nested in the class and
            // may set its private fields directly.
            FaqClassifyBean bean = new FaqClassifyBean();
            bean.cateId = source.readString();
            bean.name = source.readString();
            return bean;
        }

        @Override
        public FaqClassifyBean[] newArray(int size) {
            return new FaqClassifyBean[size];
        }
    };
}
