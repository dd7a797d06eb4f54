/*
 * Holds the reply to a bank-card binding request, which Gson fills from the trade_no, ticket and
 * auth_platform keys. The three values are independent strings with plain getters and setters, and
 * any key missing from the JSON leaves its field null.
 */
package com.pellatec.smallcredit.model;

import com.google.gson.annotations.SerializedName;

/**
 * 银行绑卡信息（实体类）
 */
public class BindBankInfo {

    /**
     * 订单号
     */
    @SerializedName("trade_no")
    private String tradeNo;

    /**
     * 跨平台请求凭证
     */
    @SerializedName("ticket")
    private String ticket;

    /**
     * 认证平台
     */
    @SerializedName("auth_platform")
    private String authPlatform;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getAuthPlatform() {
        return authPlatform;
    }

    public void setAuthPlatform(String authPlatform) {
        this.authPlatform = authPlatform;
    }

}
