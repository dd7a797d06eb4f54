/*
 * Groups three ID card photo records (front, reverse and hand-held), which Gson fills from the
 * cert_front, cert_reverse and cert_hand keys. Each is its own type with a getter and setter here,
 * and any key missing from the JSON leaves that field null.
 */
package com.pellatec.smallcredit.model;

import com.google.gson.annotations.SerializedName;

/**
 * 身份证照片（实体类）
 */
public class CertPicture {

    /**
     * 正面照
     */
    @SerializedName("cert_front")
    private CertFront CertFront;

    /**
     * 反面照
     */
    @SerializedName("cert_reverse")
    private CertReverse certReverse;

    /**
     * 手持照
     */
    @SerializedName("cert_hand")
    private CertHand certHand;


    public CertFront getCertFront() {
        return CertFront;
    }

    public void setCertFront(CertFront certFront) {
        CertFront = certFront;
    }

    public CertReverse getCertReverse() {
        return certReverse;
    }

    public void setCertReverse(CertReverse certReverse) {
        this.certReverse = certReverse;
    }

    public CertHand getCertHand() {
        return certHand;
    }

    public void setCertHand(CertHand certHand) {
        this.certHand = certHand;
    }

}
