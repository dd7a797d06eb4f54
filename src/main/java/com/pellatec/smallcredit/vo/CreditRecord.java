/*
 * Stores one credit-record row as five strings set together at construction, each with its getter
 * and setter and no validation.
 */
package com.pellatec.smallcredit.vo;

/**
 * Without a no-argument constructor, every instance needs all five values up front.
 */
public class CreditRecord {
	private String name;
	private String lastSelector;
	private String lastTime;
	/**
	 * fen is kept as text, so any numeric comparison or sorting must parse it first.
	 */
	private String fen;
	private String tiGong;
	/**
	 * Arguments map to fields in the order listed.
	 */
	public CreditRecord(String name, String lastSelector, String lastTime,
			String fen, String tiGong) {
		super();
		this.name = name;
		this.lastSelector = lastSelector;
		this.lastTime = lastTime;
		this.fen = fen;
		this.tiGong = tiGong;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLastSelector() {
		return lastSelector;
	}
	public void setLastSelector(String lastSelector) {
		this.lastSelector = lastSelector;
	}
	public String getLastTime() {
		return lastTime;
	}
	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}
	public String getFen() {
		return fen;
	}
	public void setFen(String fen) {
		this.fen = fen;
	}
	public String getTiGong() {
		return tiGong;
	}
	public void setTiGong(String tiGong) {
		this.tiGong = tiGong;
	}
	
	
}
