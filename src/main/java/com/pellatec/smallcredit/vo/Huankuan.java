/*
 * Carries one repayment-plan record as strings: a status and description, two device identifiers,
 * the plan's name, card, bank, amount and dates, a user id and an update date. It is
 * Java-serializable and can be built whole through the twelve-argument constructor or piece by
 * piece through setters.
 */
package com.pellatec.smallcredit.vo;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, the JVM derives one from the class shape, so changing its
 * members makes earlier serialized copies unreadable.
 */
public class Huankuan implements Serializable {

	/**
	 * status and desc form the outcome pair; status is text and needs equals for comparison.
	 */
	private String status;// 标记码

	private String desc;// 说明

	/**
	 * imei and androidid are separate fields, and either may be set while the other stays null.
	 */
	private String imei;

	private String androidid;

	private String planName;// 计划名字

	private String planBankcard;// 卡号

	private String planBank;// 银行名

	/**
	 * The amount is a String, so any sums or comparisons need parsing by the caller.
	 */
	private String planAmount;// 金额

	/**
	 * Both the planned and the suggested dates are kept as text, with no parsing or ordering
	 * check.
	 */
	private String planRepaymentDate;// 时间

	private String suggestRepaymentDate;// 建议还款日

	/**
	 * userId and updateDate have no inline notes but are set and read the same way as the other
	 * fields.
	 */
	private String userId;

	private String updateDate;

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

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getAndroidid() {
		return androidid;
	}

	public void setAndroidid(String androidid) {
		this.androidid = androidid;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getPlanBankcard() {
		return planBankcard;
	}

	public void setPlanBankcard(String planBankcard) {
		this.planBankcard = planBankcard;
	}

	public String getPlanBank() {
		return planBank;
	}

	public void setPlanBank(String planBank) {
		this.planBank = planBank;
	}

	public String getPlanAmount() {
		return planAmount;
	}

	public void setPlanAmount(String planAmount) {
		this.planAmount = planAmount;
	}

	public String getPlanRepaymentDate() {
		return planRepaymentDate;
	}

	public void setPlanRepaymentDate(String planRepaymentDate) {
		this.planRepaymentDate = planRepaymentDate;
	}

	public String getSuggestRepaymentDate() {
		return suggestRepaymentDate;
	}

	public void setSuggestRepaymentDate(String suggestRepaymentDate) {
		this.suggestRepaymentDate = suggestRepaymentDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * Leaves all twelve fields null for setters to fill.
	 */
	public Huankuan() {
		super();
	}

	/**
	 * All twelve parameters are Strings in field order; a swapped pair compiles and stores values
	 * in the wrong fields.
	 */
	public Huankuan(String status, String desc, String imei, String androidid,
			String planName, String planBankcard, String planBank,
			String planAmount, String planRepaymentDate,
			String suggestRepaymentDate, String userId, String updateDate) {
		super();
		this.status = status;
		this.desc = desc;
		this.imei = imei;
		this.androidid = androidid;
		this.planName = planName;
		this.planBankcard = planBankcard;
		this.planBank = planBank;
		this.planAmount = planAmount;
		this.planRepaymentDate = planRepaymentDate;
		this.suggestRepaymentDate = suggestRepaymentDate;
		this.userId = userId;
		this.updateDate = updateDate;
	}
}
