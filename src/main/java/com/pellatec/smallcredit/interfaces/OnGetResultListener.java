/*
 * Callback that receives a single result string through onGetResult.
 */
package com.pellatec.smallcredit.interfaces;

public interface OnGetResultListener {
	
	void onGetResult(String result);

}
