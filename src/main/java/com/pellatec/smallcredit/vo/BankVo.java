/*
 * Holds a bank card answer: a status code, a message, and the card's number, bank name and card
 * type.
 */
package com.pellatec.smallcredit.vo;

/** The bound bank card (older envelope). */
public class BankVo {

    private int code;
    private String info;
    /**
     * data and DataVo's fields have getters only, so app code can read them but not set them.
     */
    private DataVo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataVo getData() {
        return data;
    }

    /**
     * Each field is null until it is set.
     */
    public static class DataVo {
        private String bank_card_number;
        private String bankname;
        private String card_type;

        public String getBank_card_number() {
            return bank_card_number;
        }

        public String getBankname() {
            return bankname;
        }

        public String getCard_type() {
            return card_type;
        }
    }
}
