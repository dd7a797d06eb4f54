/*
 * Bundles seven text values describing one bank card for display or transfer, with a plain getter
 * and setter for each and no logic of its own.
 */
package com.pellatec.smallcredit.vo;

/**
 * There is no no-argument constructor, so every Card must be built with all seven values, though
 * null may be passed for any of them.
 */
public class Card {
	private String titleType;
	private String bankName;
	private String bankType;
	/**
	 * bankNum and bankNumber are two independent fields, as are bankUse and bankcardUse; setting
	 * one of a pair leaves the other unchanged.
	 */
	private String bankNum;
	private String bankNumber;
	private String bankUse;
	private String bankcardUse;
	/**
	 * All seven parameters are Strings, so their order is the only guard; the first argument goes
	 * to titleType and the last to bankcardUse.
	 */
	public Card(String titleType, String bankName, String bankType,
			String bankNum, String bankNumber, String bankUse,
			String bankcardUse) {
		super();
		this.titleType = titleType;
		this.bankName = bankName;
		this.bankType = bankType;
		this.bankNum = bankNum;
		this.bankNumber = bankNumber;
		this.bankUse = bankUse;
		this.bankcardUse = bankcardUse;
	}
	public String getTitleType() {
		return titleType;
	}
	public void setTitleType(String titleType) {
		this.titleType = titleType;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getBankType() {
		return bankType;
	}
	public void setBankType(String bankType) {
		this.bankType = bankType;
	}
	public String getBankNum() {
		return bankNum;
	}
	public void setBankNum(String bankNum) {
		this.bankNum = bankNum;
	}
	public String getBankNumber() {
		return bankNumber;
	}
	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}
	public String getBankUse() {
		return bankUse;
	}
	public void setBankUse(String bankUse) {
		this.bankUse = bankUse;
	}
	public String getBankcardUse() {
		return bankcardUse;
	}
	public void setBankcardUse(String bankcardUse) {
		this.bankcardUse = bankcardUse;
	}
	
	
	
}
