/*
 * Holds one bank card record as nine string fields, filled from JSON by Gson through the
 * SerializedName keys or through the constructors and setters. It moves between Android components
 * as a Parcelable: writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through the CREATOR backed by UserBankInfoCreator, reads them back in that same order.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserBankInfo implements Parcelable{
    /**
     * Each SerializedName gives the JSON key Gson reads and writes for the field beneath it, so a
     * Java field can be renamed without touching the JSON, but changing an annotation value stops
     * that field from matching.
     */
    @SerializedName("bank_card_number")
    private String bankCardNumber;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("bank_shortname")
    private String bankShortname;
    @SerializedName("safe_card")
    private String safeCard;
    @SerializedName("phone_no")
    private String phoneNo;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("auth_platform")
    private String authPlatform;
    @SerializedName("card_id")
    private String cardId;
    @SerializedName("bind_status")
    private String bindStatus;

    public UserBankInfo(String bankCardNumber, String cardType, String bankShortname,
                        String safeCard, String phoneNo, String bankName, String authPlatform,
                        String cardId, String bindStatus) {
        this.bankCardNumber = bankCardNumber;
        this.cardType = cardType;
        this.bankShortname = bankShortname;
        this.safeCard = safeCard;
        this.phoneNo = phoneNo;
        this.bankName = bankName;
        this.authPlatform = authPlatform;
        this.cardId = cardId;
        this.bindStatus = bindStatus;
    }

    /**
     * Leaves every field null until setters or a JSON parse fill them.
     */
    public UserBankInfo() {
    }

    /**
     * Reads the nine strings in exactly the order writeToParcel wrote them; Parcel values carry no
     * names, so a swap on either side would silently put, for example, the card type into
     * bankCardNumber.
     */
    protected UserBankInfo(Parcel in) {
        bankCardNumber = in.readString();
        cardType = in.readString();
        bankShortname = in.readString();
        safeCard = in.readString();
        phoneNo = in.readString();
        bankName = in.readString();
        authPlatform = in.readString();
        cardId = in.readString();
        bindStatus = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor, so a new field must be added at
        // the same position in both places; null strings are carried through as null.
        dest.writeString(bankCardNumber);
        dest.writeString(cardType);
        dest.writeString(bankShortname);
        dest.writeString(safeCard);
        dest.writeString(phoneNo);
        dest.writeString(bankName);
        dest.writeString(authPlatform);
        dest.writeString(cardId);
        dest.writeString(bindStatus);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and no file descriptors.
        return 0;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getBankShortname() {
        return bankShortname;
    }

    public void setBankShortname(String bankShortname) {
        this.bankShortname = bankShortname;
    }

    public String getSafeCard() {
        return safeCard;
    }

    public void setSafeCard(String safeCard) {
        this.safeCard = safeCard;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAuthPlatform() {
        return authPlatform;
    }

    public void setAuthPlatform(String authPlatform) {
        this.authPlatform = authPlatform;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    /**
     * Android finds the creator through this public static field named CREATOR, so it must keep
     * that name; the creator itself is the package-private class beside this one.
     */
    public static final Creator<UserBankInfo> CREATOR = new UserBankInfoCreator();


}
