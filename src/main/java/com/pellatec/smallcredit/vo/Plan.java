/*
 * Stores seven String values for one list entry with plain getters and setters and no checks or
 * conversion. Every value, price included, stays as text, so any formatting or arithmetic happens
 * in the code that reads it.
 */
package com.pellatec.smallcredit.vo;

/**
 * 方案列表的实体类
 */

public class Plan {
    private String use;
    private String payData;
    private String data;
    private String cardNum;
    private String bankName;
    private String price;
    private String actulPayData;

    /**
     * The only constructor, with no no-argument form: all seven arguments are Strings in the order
     * use, payData, data, cardNum, bankName, price, actulPayData, so a swapped pair still
     * compiles.
     */
    public Plan(String use, String payData, String data, String cardNum, String bankName, String price, String actulPayData) {
        this.use = use;
        this.payData = payData;
        this.data = data;
        this.cardNum = cardNum;
        this.bankName = bankName;
        this.price = price;
        this.actulPayData = actulPayData;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getPayData() {
        return payData;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getActulPayData() {
        return actulPayData;
    }

    public void setActulPayData(String actulPayData) {
        this.actulPayData = actulPayData;
    }
}
