/*
 * Wraps the user's details answer: a status code, a message and a TempUserInfo.
 */
package com.pellatec.smallcredit.vo;

import com.pellatec.smallcredit.model.TempUserInfo;

import java.io.Serializable;

/** The user's details (older envelope). */
public class MyInfo implements Serializable {

    private int code;
    private String info;
    /**
     * Serializing MyInfo writes this object too, so TempUserInfo must be Serializable.
     */
    private TempUserInfo data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public TempUserInfo getData() {
        return data;
    }
}
