/*
 * Holds the session's user id, access token and phone, plus isbank and isbinding, all as strings
 * named after the server's keys; login returns it, and the setters let it be changed or rebuilt
 * locally. isbank and isbinding stay strings, so their values are kept exactly as the server
 * spells them.
 */
package com.pellatec.smallcredit.model;

/**
 * The logged-in user as the server returns it on login and registration.
 */
public class User {
    private String userid;
    private String access_token;
    private String phone;
    private String isbank;
    private String isbinding;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsbank() {
        return isbank;
    }

    public void setIsbank(String isbank) {
        this.isbank = isbank;
    }

    public String getIsbinding() {
        return isbinding;
    }

    public void setIsbinding(String isbinding) {
        this.isbinding = isbinding;
    }
}
