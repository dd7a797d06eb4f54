/*
 * Carries one set of bank-card and repayment values as plain strings so they can move between
 * parts of the program as a single Java-serializable object. All nine fields are public and also
 * have a getter and setter, so code can read or write a value either way and reach the same
 * storage. Nothing is parsed or checked: amounts and dates keep whatever text the caller supplies.
 */
package com.pellatec.smallcredit.vo;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java serialization derives one from the class shape, so
 * adding, removing or retyping a member changes it and earlier serialized copies no longer read
 * back.
 */
public class BangBankVo implements Serializable{
	public String plan_bankcard;// 银行卡
	public String str_dataSp;// 时间
	public String str_money;// 还款金额
	public String str_bankname;
	/**
	 * Kept separate from plan_bankcard; the constructor fills the two card fields independently,
	 * so one can be set without the other.
	 */
	public String plan_bankcard_out;// 卡号
	public String str_bei;// 备注
	/**
	 * Like str_money, a String with no numeric conversion, so any formatting or summing of amounts
	 * is up to the caller.
	 */
	public String plan_amount;

	public String bankname_two;

	public String getBankname_two() {
		return bankname_two;
	}

	public void setBankname_two(String bankname_two) {
		this.bankname_two = bankname_two;
	}

	public String getPlan_amount() {
		return plan_amount;
	}

	public void setPlan_amount(String plan_amount) {
		this.plan_amount = plan_amount;
	}

	public String getStr_bei() {
		return str_bei;
	}

	public void setStr_bei(String str_bei) {
		this.str_bei = str_bei;
	}

	public String getStr_money() {
		return str_money;
	}

	public void setStr_money(String str_money) {
		this.str_money = str_money;
	}

	/**
	 * Declared after the accessors but is the ninth and last constructor argument.
	 */
	public String suggest_repayment_date;// 还款日

	/**
	 * Leaves every field null until a setter or direct field write fills it.
	 */
	public BangBankVo() {
	}

	/**
	 * Every parameter is a String, so swapped arguments still compile and land in the wrong field;
	 * for example the third argument becomes str_money and the seventh plan_amount.
	 */
	public BangBankVo(String plan_bankcard, String str_dataSp,
			String str_money, String str_bankname, String plan_bankcard_out,
			String str_bei, String plan_amount, String bankname_two,
			String suggest_repayment_date) {
		super();
		this.plan_bankcard = plan_bankcard;
		this.str_dataSp = str_dataSp;
		this.str_money = str_money;
		this.str_bankname = str_bankname;
		this.plan_bankcard_out = plan_bankcard_out;
		this.str_bei = str_bei;
		this.plan_amount = plan_amount;
		this.bankname_two = bankname_two;
		this.suggest_repayment_date = suggest_repayment_date;
	}

	public String getPlan_bankcard() {
		return plan_bankcard;
	}

	public void setPlan_bankcard(String plan_bankcard) {
		this.plan_bankcard = plan_bankcard;
	}

	public String getStr_dataSp() {
		return str_dataSp;
	}

	public void setStr_dataSp(String str_dataSp) {
		this.str_dataSp = str_dataSp;
	}

	public String getStr_bankname() {
		return str_bankname;
	}

	public void setStr_bankname(String str_bankname) {
		this.str_bankname = str_bankname;
	}

	public String getPlan_bankcard_out() {
		return plan_bankcard_out;
	}

	public void setPlan_bankcard_out(String plan_bankcard_out) {
		this.plan_bankcard_out = plan_bankcard_out;
	}

	public String getSuggest_repayment_date() {
		return suggest_repayment_date;
	}

	public void setSuggest_repayment_date(String suggest_repayment_date) {
		this.suggest_repayment_date = suggest_repayment_date;
	}

}
