/*
 * The read-only result of register: access token, phone and user id, with field names matching the
 * server's keys so parsing fills them directly.
 */
package com.pellatec.smallcredit.model;

/**
 * The new account the server answers a registration with.
 */
public class RegisterInfo {
    private String access_token;
    private String phone;
    private String userid;

    public String getAccess_token() {
        return access_token;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserid() {
        return userid;
    }
}
