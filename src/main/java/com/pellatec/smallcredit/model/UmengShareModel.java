/*
 * A mutable share payload that is filled through setters and passed between screens as a
 * Parcelable. writeToParcel writes title, imageUrl, content, link and card_key, and the Parcel
 * constructor reads them back in that same order, so a field added to one must be added at the
 * same position in the other. Fields never set are written as null strings and come back as null.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a card shares through Umeng: title, picture, text and link, and the card's key.
 */
public class UmengShareModel implements Parcelable {

    private String title;
    private String imageUrl;
    private String content;
    private String link;
    private String card_key;

    /**
     * The empty constructor lets the sharing code build the model step by step with the setters
     * before parcelling it.
     */
    public UmengShareModel() {
    }

    protected UmengShareModel(Parcel in) {
        title = in.readString();
        imageUrl = in.readString();
        content = in.readString();
        link = in.readString();
        // Read last, matching the last write; reading it earlier would shift every field that
        // follows.
        card_key = in.readString();
    }

    public static final Creator<UmengShareModel> CREATOR = new Creator<UmengShareModel>() {
        @Override
        public UmengShareModel createFromParcel(Parcel in) {
            return new UmengShareModel(in);
        }

        @Override
        public UmengShareModel[] newArray(int size) {
            return new UmengShareModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(content);
        dest.writeString(link);
        dest.writeString(card_key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCard_key() {
        return card_key;
    }

    public void setCard_key(String card_key) {
        this.card_key = card_key;
    }
}
