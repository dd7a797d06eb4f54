/*
 * Carries one discovery category entry as eight public string fields. They are filled directly,
 * from a DiscoveryClassifyDto, or from a Parcel. The Dto constructor copies only the eight
 * strings, so the read and unread flags stay with the Dto. Writing and reading a Parcel use the
 * same field order, and the static CREATOR rebuilds instances from that stream.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscoveryClassify implements Parcelable {

    public String summary;
    public String cate_sort;
    public String icon;
    public String notice_tag;
    public String picture;
    public String name;
    public String card_id;
    public String card_pid;
    
	public DiscoveryClassify(String summary, String cate_sort, String icon, String notice_tag, String picture,
            String name, String card_id, String card_pid) {
    	this.summary =summary;
    	this.cate_sort =cate_sort;
    	this.icon =icon;
    	this.notice_tag =notice_tag;
    	this.picture =picture;
    	this.name =name;
    	this.card_id =card_id;
    	this.card_pid =card_pid;
    }
	
	/**
	 * Copies the strings one by one from the Dto. A null Dto throws NullPointerException on the
	 * first access.
	 */
	public DiscoveryClassify(DiscoveryClassifyDto classifyDto) {
		this.summary =classifyDto.summary;
    	this.cate_sort =classifyDto.cate_sort;
    	this.icon =classifyDto.icon;
    	this.notice_tag =classifyDto.notice_tag;
    	this.picture =classifyDto.picture;
    	this.name =classifyDto.name;
    	this.card_id =classifyDto.card_id;
    	this.card_pid =classifyDto.card_pid;
	}
	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getCate_sort() {
		return cate_sort;
	}

	public void setCate_sort(String cate_sort) {
		this.cate_sort = cate_sort;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getNotice_tag() {
		return notice_tag;
	}

	public void setNotice_tag(String notice_tag) {
		this.notice_tag = notice_tag;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCard_id() {
		return card_id;
	}

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}

	public String getCard_pid() {
		return card_pid;
	}

	public void setCard_pid(String card_pid) {
		this.card_pid = card_pid;
	}
	
	//----------- 序列化-------------

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all eight strings in declaration order, and null strings are allowed. The Parcel
	 * constructor reads them back by position, so the two must change together.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(summary);
		dest.writeString(cate_sort);
		dest.writeString(icon);
		dest.writeString(notice_tag);
		dest.writeString(picture);
		dest.writeString(name);
		dest.writeString(card_id);
		dest.writeString(card_pid);
	}

	/**
	 * Reads in exactly the order writeToParcel writes. A mismatch would shift values into the
	 * wrong fields.
	 */
	protected DiscoveryClassify(Parcel source) {
		summary =source.readString();
		cate_sort =source.readString();
		icon =source.readString();
		notice_tag =source.readString();
		picture =source.readString();
		name =source.readString();
		card_id =source.readString();
		card_pid =source.readString();
	}

	/**
	 * Static accessor that returns the same CREATOR instance the framework uses.
	 */
	public static Creator<DiscoveryClassify> getCREATOR() {
		return CREATOR;
	}
	
	/**
	 * Framework entry point for unparceling single instances and typed arrays.
	 */
	public static final Creator<DiscoveryClassify> CREATOR = new Creator<DiscoveryClassify>() {
		public DiscoveryClassify createFromParcel(Parcel source) {

			return new DiscoveryClassify(source);
		}

		public DiscoveryClassify[] newArray(int size) {
			return new DiscoveryClassify[size];
		}
	};
}
