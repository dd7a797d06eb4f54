/*
 * Holds a response made of an int errno, an errmsg text, an int time and a nested LoginVo_data
 * payload. That payload carries phone, userid, access_token, the card-binding fields and a list of
 * Credit_auth entries, each with a token, a credit_name and an expire_time. All types only store
 * and return what they are given, with nothing validated or converted. Both nested classes are
 * inner (non-static) classes, so their instances must be created through an existing LoginVo, for
 * example outer.new LoginVo_data().
 */
package com.pellatec.smallcredit.vo;

import java.util.List;

/**
 * 用户基本信息的Bean
 * Bean一定要有域与公共方法
 */
public class LoginVo {
    /**
     * Stays 0 after the no-argument constructor until setErrno is called.
     */
    private int errno;
    private String errmsg;
    private int time;
    /**
     * Stays null after the no-argument constructor, so callers of getData must handle a missing
     * payload.
     */
    private LoginVo_data data;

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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public LoginVo_data getData() {
        return data;
    }

    public void setData(LoginVo_data data) {
        this.data = data;
    }

    public LoginVo() {

    }

    public LoginVo(int errno, String errmsg, int time, LoginVo_data data) {
        this.errno = errno;
        this.errmsg = errmsg;
        this.time = time;
        this.data = data;
    }

    /**
     * Inner class: each instance keeps a hidden reference to the LoginVo that created it, which
     * need not be the one whose data field later holds it.
     */
    public class LoginVo_data{
        private String phone;
        /**
         * Stored and returned as the same list object, so changes made through the getter show in
         * this object.
         */
        private List<Credit_auth> credit_auth;
        private String userid;
        /**
         * is_bind_card is an int while bind_card_status is a String; they are set separately and
         * nothing here keeps them in step.
         */
        private int is_bind_card;
        private String access_token;
        private String bind_card_status;

        public String getBind_card_status() {
            return bind_card_status;
        }

        public void setBind_card_status(String bind_card_status) {
            this.bind_card_status = bind_card_status;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<Credit_auth> getCredit_auth() {
            return credit_auth;
        }

        public void setCredit_auth(List<Credit_auth> credit_auth) {
            this.credit_auth = credit_auth;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getIs_bind_card() {
            return is_bind_card;
        }

        public void setIs_bind_card(int is_bind_card) {
            this.is_bind_card = is_bind_card;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public LoginVo_data(String phone, List<Credit_auth> credit_auth, String userid, int is_bind_card, String access_token, String bind_card_status) {
            this.phone = phone;
            this.credit_auth = credit_auth;
            this.userid = userid;
            this.is_bind_card = is_bind_card;
            this.access_token = access_token;
            this.bind_card_status = bind_card_status;
        }

        public LoginVo_data() {

        }
    }

    /**
     * Also an inner class of LoginVo, not of LoginVo_data, so building one needs a LoginVo
     * instance; expire_time is plain text and is not parsed or compared here.
     */
    public class Credit_auth{
        private String token;
        private String credit_name;
        private String expire_time;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCredit_name() {
            return credit_name;
        }

        public void setCredit_name(String credit_name) {
            this.credit_name = credit_name;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public Credit_auth(String token, String credit_name, String expire_time) {
            this.token = token;
            this.credit_name = credit_name;
            this.expire_time = expire_time;
        }

        public Credit_auth() {

        }
    }

}
