/*
 * Public fields named after the server's keys, so parsing of loadUserInfo and verifyIdCard fills
 * them directly; being Serializable, an instance can go into an Intent or Bundle as it is.
 */
package com.pellatec.smallcredit.model;

/**
 * The user's details as the server returns them: head picture (a path under
 * ServerConfig.IMAGE_BASE_URL), ID number and real name once verified, phone.
 */
public class TempUserInfo implements java.io.Serializable {
    public String headimg;
    public String idnumber;
    public String name;
    public String phone;

    public String getHeadimg() {
        return headimg;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
