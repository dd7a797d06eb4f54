/*
 * Holds the result of a bank-card binding step: a numeric code, a ticket, the card number sent
 * back, and an info text, built either at once through the constructor or field by field through
 * setters.
 */
package com.pellatec.smallcredit.vo;

public class BindBankVo {
	/**
	 * An int, so it reads 0 when never set, which callers cannot tell apart from a real code of 0.
	 */
	private int code; // 返回码
	private String ticket;// 授权码

	private String bank_card_number; // 返回的银行卡号

	private String info;

	public BindBankVo() {
		super();
	}

	/**
	 * Parameter order matches field order; the three String arguments are easy to swap without a
	 * compile error.
	 */
	public BindBankVo(int code, String ticket, String bank_card_number, String info) {
		super();
		this.code = code;
		this.ticket = ticket;
		this.bank_card_number = bank_card_number;
		this.info = info;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getTicket() {
		return ticket;
	}

	public void setBank_card_number(String bank_card_number) {
		this.bank_card_number = bank_card_number;
	}

	public String getBank_card_number() {
		return bank_card_number;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getInfo() {
		return info;
	}
}
