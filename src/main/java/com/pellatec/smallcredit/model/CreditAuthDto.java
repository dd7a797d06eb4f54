/*
 * Serializable holder for a credit name, a token and an expiry string.
 */
package com.pellatec.smallcredit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditAuthDto implements Serializable {
    private static final long serialVersionUID = 3327657679158452915L;
    /**
     * This annotation binds to creditName despite the blank line, mapping it from the credit_name
     * key.
     */
    @SerializedName("credit_name")

    public String creditName;      //公积金或社保code

    public String token;

    @SerializedName("expire_time")
    public String expireEime;       //到期时间
}
