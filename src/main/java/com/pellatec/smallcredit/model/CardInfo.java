/*
 * Describes one card item as Gson reads it from JSON, where most keys are snake_case and mapped
 * through @SerializedName, and lets the card be handed between Android components as a Parcelable.
 * Nearly every value, including flags, display order and times, stays a raw String as received;
 * only isShare, isNew and apply are ints. writeToParcel and the Parcel constructor handle 29
 * scalar values in one fixed order, so the two must change together. Small helpers turn the int
 * flags into booleans and test whether a list can serve a given index.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 卡片信息（实体类）
 */
public class CardInfo implements Parcelable {
    /**
     * Kept as a String like the other scalar fields, so numeric-looking values such as ids are
     * neither parsed nor checked.
     */
    private String id;
    private String name;
    @SerializedName("card_key")
    private String cardKey;
    @SerializedName("cate_id")
    private String cateId;
    @SerializedName("page_location")
    private String pageLocation;
    private String picture;
    @SerializedName("cover_picture")
    private String coverPicture;
    @SerializedName("is_audit")
    private String isAudit;
    private String title;
    private String content;
    @SerializedName("link_url")
    private String linkUrl;
    private String tag;
    private String status;
    @SerializedName("card_use")
    private String cardUse;
    private String platform;
    /**
     * is_top and show_order arrive as strings, so any numeric comparison or sorting has to parse
     * them first.
     */
    @SerializedName("is_top")
    private String isTop;
    @SerializedName("show_order")
    private String showOrder;
    /**
     * Time values are stored exactly as the JSON text, with no parsing into dates.
     */
    @SerializedName("enable_time")
    private String enableTime;
    @SerializedName("expire_time")
    private String expireTime;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("update_time")
    private String updateTime;
    private String op;
    @SerializedName("extra_info")
    private String extraInfo;
    /**
     * An int flag that is parcelled with writeInt, unlike the string fields around it.
     */
    @SerializedName("is_share")
    private int isShare;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_content")
    private String shareContent;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * Raw int behind isNew(), which treats only 1 as true; getIsNew returns the number itself.
     */
    @SerializedName("is_new")
    private int isNew;
    /**
     * Public and also reachable through getters; cardConditionTagIsEmpty guards index access into
     * this list.
     */
    @SerializedName("card_condition_tags")
    public List<String> cardConditionTags;
    /**
     * Elements are CardTagDto objects; cardTagisEmpty guards index access into this list.
     */
    @SerializedName("card_tags")
    private List<CardTagDto> cardTags;

    private int apply;

    public List<String> getCardConditionTags() {
        return cardConditionTags;
    }

    public void setCardConditionTags(List<String> cardConditionTags) {
        this.cardConditionTags = cardConditionTags;
    }

    public List<CardTagDto> getCardTags() {
        return cardTags;
    }

    public void setCardTags(List<CardTagDto> cardTags) {
        this.cardTags = cardTags;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardKey() {
        return cardKey;
    }

    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getPageLocation() {
        return pageLocation;
    }

    public void setPageLocation(String pageLocation) {
        this.pageLocation = pageLocation;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCardUse() {
        return cardUse;
    }

    public void setCardUse(String cardUse) {
        this.cardUse = cardUse;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(String showOrder) {
        this.showOrder = showOrder;
    }

    public String getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(String enableTime) {
        this.enableTime = enableTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    /**
     * Zero because the parcel carries only strings and ints, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 26 strings and three ints in field order; isShare, isNew and apply sit at positions
     * 24, 28 and 29 and use writeInt, so the reader must call readInt at exactly those places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cardKey);
        dest.writeString(this.cateId);
        dest.writeString(this.pageLocation);
        dest.writeString(this.picture);
        dest.writeString(this.coverPicture);
        dest.writeString(this.isAudit);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.linkUrl);
        dest.writeString(this.tag);
        dest.writeString(this.status);
        dest.writeString(this.cardUse);
        dest.writeString(this.platform);
        dest.writeString(this.isTop);
        dest.writeString(this.showOrder);
        dest.writeString(this.enableTime);
        dest.writeString(this.expireTime);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.op);
        dest.writeString(this.extraInfo);
        dest.writeInt(this.isShare);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.isNew);
        dest.writeInt(this.apply);
    }

    /**
     * The no-arg constructor leaves strings null and ints 0; Gson can use it to create instances
     * before filling fields.
     */
    public CardInfo() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; reading a string where an int
     * was written, or the reverse, misaligns every later field.
     */
    protected CardInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.cardKey = in.readString();
        this.cateId = in.readString();
        this.pageLocation = in.readString();
        this.picture = in.readString();
        this.coverPicture = in.readString();
        this.isAudit = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.linkUrl = in.readString();
        this.tag = in.readString();
        this.status = in.readString();
        this.cardUse = in.readString();
        this.platform = in.readString();
        this.isTop = in.readString();
        this.showOrder = in.readString();
        this.enableTime = in.readString();
        this.expireTime = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.op = in.readString();
        this.extraInfo = in.readString();
        this.isShare = in.readInt();
        this.shareTitle = in.readString();
        this.shareContent = in.readString();
        this.shareUrl = in.readString();
        this.isNew = in.readInt();
        this.apply = in.readInt();
    }

    /**
     * Parcelable factory the Android framework looks up by the name CREATOR to rebuild cards and
     * arrays of cards.
     */
    public static final Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel source) {
            return new CardInfo(source);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    /**
     * True when the list is null or index is past its last element, since size - 1 < index means
     * index >= size. With three tags, index 3 gives 2 < 3, so true; index 2 gives false. An empty
     * list with index 0 gives -1 < 0, so true. A negative index always yields false when the list
     * exists, so callers pass index >= 0.
     */
    public boolean cardConditionTagIsEmpty(int index) {
        return this.getCardConditionTags() == null || this.getCardConditionTags().size() - 1 < index;
    }

    /**
     * Same test as cardConditionTagIsEmpty, applied to cardTags: null or index >= size yields
     * true, so a caller can check before calling get(index).
     */
    public boolean cardTagisEmpty(int index) {
        return this.getCardTags() == null || this.getCardTags().size() - 1 < index;
    }

    /**
     * Only the value 1 counts as applied; 0, 2 or any other number returns false.
     */
    public boolean isApply() {
        return apply == 1;
    }

    /**
     * Shares its name with the int field but returns a boolean: true only when isNew equals 1.
     */
    public boolean isNew() {
        return isNew == 1;
    }
}
