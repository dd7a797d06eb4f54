/*
 * Receives queryBankInfo's answer, with Gson mapping card_type, bank_name and bank_no onto the
 * camel-case fields; with no setters, the getters only expose what the server sent.
 */
package com.pellatec.smallcredit.model;

import com.google.gson.annotations.SerializedName;

/**
 * A bank card as the server tells it from the card number's BIN: card type ("借记卡" or "贷记卡"),
 * bank name and the bank's code.
 */
public class BankCardInfo {

    @SerializedName("card_type")
    private String cardType;

    @SerializedName("bank_name")
    private String bankName;

    @SerializedName("bank_no")
    private String bankNo;

    public String getCardType() {
        return cardType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }
}
