/*
 * Holds a response with an int errno, an errmsg text, a time and a list of UserShouQuan_Data
 * entries, each a credit_name paired with a token. The entry type is an inner class, so it can
 * only be created through a UserShouQuan instance.
 */
package com.pellatec.smallcredit.vo;

import java.util.List;

public class UserShouQuan {
    private int errno;
    private String errmsg;
    /**
     * A long here, while LoginVo and UpdataAppBean keep their time as an int.
     */
    private long time;
    /**
     * Stored and returned as the same list object, so it is null until set and changes made
     * through getData show in this object.
     */
    private List<UserShouQuan_Data> data;

    public UserShouQuan(){

    }

    public UserShouQuan(int errno, String errmsg, long time, List<UserShouQuan_Data> data) {
        this.errno = errno;
        this.errmsg = errmsg;
        this.time = time;
        this.data = data;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<UserShouQuan_Data> getData() {
        return data;
    }

    public void setData(List<UserShouQuan_Data> data) {
        this.data = data;
    }

    public class UserShouQuan_Data{
        private String credit_name;
        private String token;

        public String getCredit_name() {
            return credit_name;
        }

        public void setCredit_name(String credit_name) {
            this.credit_name = credit_name;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserShouQuan_Data(String credit_name, String token) {
            this.credit_name = credit_name;
            this.token = token;
        }

        public UserShouQuan_Data() {

        }
    }

}
