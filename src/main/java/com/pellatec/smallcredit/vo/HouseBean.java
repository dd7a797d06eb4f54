/*
 * Collects a property record entered by a user, including owner, ownership type and share, area,
 * price, a four-part address, purchase and mortgage-end dates, plus a status, mobile number and
 * user id. Every value is a String with a plain getter and setter, and the implicit no-argument
 * constructor leaves all of them null until set.
 */
package com.pellatec.smallcredit.vo;

/**
 * Not Serializable and without a declared constructor, so instances start empty and are filled one
 * setter at a time.
 */
public class HouseBean {
	private String houseOwer;// 房产所属者
	private String houseRightType;// 产权形式==混合/份额/整体
	/**
	 * Held as text, so any percentage arithmetic must parse it first, and the value's format is
	 * set by whoever fills it.
	 */
	private String houseRightPercent;// 产权份额==自己拥有的产权比例
	private String houseArea;// 房产面积
	/**
	 * Area and price are Strings as well, so no unit or numeric range is enforced here.
	 */
	private String housePrice;// 房产价格

	/**
	 * The address is split into province, city, district and detail, so callers that need one
	 * string must join the four parts themselves.
	 */
	private String houseAddrProvince;// 房屋地址==省
	private String houseAddrCity;// 房屋地址==市
	private String houseAddrDistrict;// 房屋地址==区
	private String houseAddrDetail;// 房屋地址==详细地址

	/**
	 * Dates are stored as given, with no parsing or ordering check between purchase and due date.
	 */
	private String houseBuyDate;// 购买时间
	/**
	 * May stay null when the condition in its comment does not hold.
	 */
	private String houseDueDate;// 按揭到期时间==如果已经按揭的情况下

	/**
	 * status, mobileno and userId sit apart from the house data and are set the same way; status
	 * is text, so compare it with equals.
	 */
	private String status;// 标记码

	private String mobileno;// 手机号

	private String userId;// 后台分配的用户id

	/**
	 * The accessors are ordered differently from the fields, but each simply reads or writes its
	 * own field.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setHouseAddrProvince(String houseAddrProvince) {
		this.houseAddrProvince = houseAddrProvince;
	}

	public String getHouseAddrProvince() {
		return houseAddrProvince;
	}

	public void setHouseAddrCity(String houseAddrCity) {
		this.houseAddrCity = houseAddrCity;
	}

	public String getHouseAddrCity() {
		return houseAddrCity;
	}

	public void setHouseAddrDistrict(String houseAddrDistrict) {
		this.houseAddrDistrict = houseAddrDistrict;
	}

	public String getHouseAddrDistrict() {
		return houseAddrDistrict;
	}

	public void setHouseAddrDetail(String houseAddrDetail) {
		this.houseAddrDetail = houseAddrDetail;
	}

	public String getHouseAddrDetail() {
		return houseAddrDetail;
	}

	public void setHouseBuyDate(String houseBuyDate) {
		this.houseBuyDate = houseBuyDate;
	}

	public String getHouseBuyDate() {
		return houseBuyDate;
	}

	public void setHouseOwer(String houseOwer) {
		this.houseOwer = houseOwer;
	}

	public String getHouseOwer() {
		return houseOwer;
	}

	public void setHouseRightType(String houseRightType) {
		this.houseRightType = houseRightType;
	}

	public String getHouseRightType() {
		return houseRightType;
	}

	public void setHouseRightPercent(String houseRightPercent) {
		this.houseRightPercent = houseRightPercent;
	}

	public String getHouseRightPercent() {
		return houseRightPercent;
	}

	public void setHouseArea(String houseArea) {
		this.houseArea = houseArea;
	}

	public String getHouseArea() {
		return houseArea;
	}

	public void setHousePrice(String housePrice) {
		this.housePrice = housePrice;
	}

	public String getHousePrice() {
		return housePrice;
	}

	public void setHouseDueDate(String houseDueDate) {
		this.houseDueDate = houseDueDate;
	}

	public String getHouseDueDate() {
		return houseDueDate;
	}
}
