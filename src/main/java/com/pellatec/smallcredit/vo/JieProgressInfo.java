/*
 * Holds seven display strings for one progress entry, set together at construction and exposed
 * through getters and setters.
 */
package com.pellatec.smallcredit.vo;

/**
 * There is no no-argument constructor, so every instance requires all seven values.
 */
public class JieProgressInfo {
	private String houseDai;
	private String firstShen;
	private String firstData;
	/**
	 * price and mouth stay text, with no numeric conversion here.
	 */
	private String price;
	private String mouth;
	private String miaoshu;
	private String type;

	/**
	 * Parameter order differs from field order: type is the second argument yet the last field, so
	 * a call written in field order puts type into firstShen and shifts the rest.
	 */
	public JieProgressInfo(String houseDai, String type, String firstShen,
			String firstData, String price, String mouth, String miaoshu) {
		super();
		this.houseDai = houseDai;
		this.firstShen = firstShen;
		this.firstData = firstData;
		this.price = price;
		this.mouth = mouth;
		this.miaoshu = miaoshu;
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHouseDai() {
		return houseDai;
	}

	public void setHouseDai(String houseDai) {
		this.houseDai = houseDai;
	}

	public String getFirstShen() {
		return firstShen;
	}

	public void setFirstShen(String firstShen) {
		this.firstShen = firstShen;
	}

	public String getFirstData() {
		return firstData;
	}

	public void setFirstData(String firstData) {
		this.firstData = firstData;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getMouth() {
		return mouth;
	}

	public void setMouth(String mouth) {
		this.mouth = mouth;
	}

	public String getMiaoshu() {
		return miaoshu;
	}

	public void setMiaoshu(String miaoshu) {
		this.miaoshu = miaoshu;
	}

}
