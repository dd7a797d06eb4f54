/*
 * Wraps a single name string, settable through the constructor or setter.
 */
package com.pellatec.smallcredit.vo;

public class Live {

	private String name;

	public Live(String name) {
		super();
		this.name = name;
	}

	/**
	 * Leaves name null until setName is called.
	 */
	public Live() {
		super();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
