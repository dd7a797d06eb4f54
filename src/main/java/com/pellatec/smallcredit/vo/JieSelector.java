/*
 * Describes one selectable entry as five strings and one int, all passed to a single constructor
 * and then readable or replaceable through getters and setters.
 */
package com.pellatec.smallcredit.vo;

public class JieSelector {
	private String name;
	/**
	 * The only non-String field; it defaults to 0 and is stored without any range check.
	 */
	private int frontImg;
	/**
	 * Carries the same inline note as jiePrice, yet the two are separate fields that are set and
	 * changed independently.
	 */
	private String jieETv;// 金额
	private String currentState;// 当前状态
	private String jiePrice;// 金额
	/**
	 * Kept as text, so code that checks it must compare strings with equals.
	 */
	private String stateShen;// 标记用户是否需要申请

	/**
	 * Arguments map in field order; frontImg is second and the only int.
	 */
	public JieSelector(String name, int frontImg, String jieETv,
			String currentState, String jiePrice, String stateShen) {
		super();
		this.name = name;
		this.frontImg = frontImg;
		this.jieETv = jieETv;
		this.currentState = currentState;
		this.jiePrice = jiePrice;
		this.stateShen = stateShen;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getFrontImg() {
		return frontImg;
	}

	public void setFrontImg(int frontImg) {
		this.frontImg = frontImg;
	}

	public String getJieETv() {
		return jieETv;
	}

	public void setJieETv(String jieETv) {
		this.jieETv = jieETv;
	}

	public String getCurrentState() {
		return currentState;
	}

	public void setCurrentState(String currentState) {
		this.currentState = currentState;
	}

	public String getJiePrice() {
		return jiePrice;
	}

	public void setJiePrice(String jiePrice) {
		this.jiePrice = jiePrice;
	}

	public String getStateShen() {
		return stateShen;
	}

	public void setStateShen(String stateShen) {
		this.stateShen = stateShen;
	}

}
