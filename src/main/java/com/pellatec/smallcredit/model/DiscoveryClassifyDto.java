/*
 * Holds one discovery category entry as received, with the same eight strings as DiscoveryClassify
 * plus a read flag and an unread flag. It can travel through Android Parcels or Java
 * serialization. The Parcel form carries the eight strings followed by the read flag as one byte,
 * in the order the Parcel constructor reads them.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DiscoveryClassifyDto implements Parcelable, Serializable {
    public String summary;
    public String cate_sort;
    public String icon;
    public String notice_tag;
    public String picture;
    public String name;
    public String card_id;
    public String card_pid;

	private boolean isReaded =false;
	/** 是否有未读消息 */
	private boolean hasUnread =false;

	public void setHasUnread(boolean hasUnread) {
		this.hasUnread = hasUnread;
	}

	public boolean isHasUnread() {
		return hasUnread;
	}

	protected DiscoveryClassifyDto(Parcel source) {
		summary=source.readString();
		cate_sort=source.readString();
		icon=source.readString();
		notice_tag=source.readString();
		picture=source.readString();
		name =source.readString();
		card_id =source.readString();
		card_pid =source.readString();
		// The trailing byte is read last, and any non-zero value becomes true.
		isReaded=source.readByte()!=0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(summary);
		dest.writeString(cate_sort);
		dest.writeString(icon);
		dest.writeString(notice_tag);
		dest.writeString(picture);
		dest.writeString(name);
		dest.writeString(card_id);
		dest.writeString(card_pid);
		// Encodes the read flag as 1 or 0 after the strings, matching the constructor's final
		// readByte.
		dest.writeByte((byte) (isReaded ? 1 : 0));
	}

	public static final Creator<DiscoveryClassifyDto> CREATOR = new Creator<DiscoveryClassifyDto>() {
		public DiscoveryClassifyDto createFromParcel(Parcel source) {
			return new DiscoveryClassifyDto(source);
		}
		public DiscoveryClassifyDto[] newArray(int size) {
			return new DiscoveryClassifyDto[size];
		}
	};

	public void setIsReaded(boolean hasNew){
		this.isReaded = hasNew;
	}
	public boolean isReaded(){
		return isReaded;
	}

	@Override
	public String toString() {
		// Concatenates card_id and notice_tag without a separator, so a null field appears as the
		// text null.
		return card_id+notice_tag;
	}
}
