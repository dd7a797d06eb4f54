/*
 * Reads the feedback answer and exposes its nested token directly.
 */
package com.pellatec.smallcredit.vo;

/** The answer to sent feedback (older envelope), with the user's renewed token. */
public class MySuggest {

    private int code;
    private String info;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getToken() {
        // Returns null instead of failing when the answer has no data.
        return data == null ? null : data.token;
    }

    static class Data {
        String token;
    }
}
