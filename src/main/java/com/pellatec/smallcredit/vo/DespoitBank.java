/*
 * Represents the reply to a bank-card deposit or binding request: a status, its description, the
 * binding id the server returns, and the card number.
 */
package com.pellatec.smallcredit.vo;

public class DespoitBank {
	/**
	 * Kept as a String rather than a number, so checks against a status value must use equals, not
	 * ==.
	 */
	private String status;// 标记码
	private String desc;// 说明
	private String bankcard_binding_id;// 后台返回的id
	private String bankcardNumber; // 卡号

	/**
	 * Fills all four fields in declaration order; the no-argument form below leaves them null for
	 * setters to fill.
	 */
	public DespoitBank(String status, String desc, String bankcard_binding_id,
			String bankcardNumber) {
		super();
		this.status = status;
		this.desc = desc;
		this.bankcard_binding_id = bankcard_binding_id;
		this.bankcardNumber = bankcardNumber;
	}

	public DespoitBank() {
		super();
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getBankcard_binding_id() {
		return bankcard_binding_id;
	}

	public void setBankcard_binding_id(String bankcard_binding_id) {
		this.bankcard_binding_id = bankcard_binding_id;
	}

	public String getBankcardNumber() {
		return bankcardNumber;
	}

	public void setBankcardNumber(String bankcardNumber) {
		this.bankcardNumber = bankcardNumber;
	}

}
