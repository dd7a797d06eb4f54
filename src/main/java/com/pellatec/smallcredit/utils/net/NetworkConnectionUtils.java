/*
 * Gives one shared instance for HTTP requests through FinalHttp. It checks connectivity first,
 * then posts when parameters are given and gets otherwise.
 */
package com.pellatec.smallcredit.utils.net;

import android.content.Context;

import com.pellatec.smallcredit.util.CommonUtil;
import com.pellatec.smallcredit.util.PromptManager;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 网络请求工具
 *
 */
public class NetworkConnectionUtils {
	private static NetworkConnectionUtils instance = new NetworkConnectionUtils();
	/**
	 * Every getInstance call sets this field and load reads it, so load uses the context passed
	 * most recently.
	 */
	private static Context ct;
	
	private NetworkConnectionUtils() {
		
	}
	public static NetworkConnectionUtils getInstance(Context context) {
		ct = context;
		return instance;
	}
	/**
	 * 一体化加载：有参数时POST，否则GET；无网络时给出提示
	 * @param accessURL 网络地址
	 * @param ajaxParams  请求参数
	 * @param callBack 回调
	 */
	public void load(String accessURL, AjaxParams ajaxParams, AjaxCallBack callBack) {
		FinalHttp finalHttp = new FinalHttp();
		// With no network only a prompt is shown, and the callback is never called.
		if (CommonUtil.isNetworkAvailable(ct) == 0) {
			PromptManager.showNoNetWork(ct);
		} else {
			if (ajaxParams != null) {
				finalHttp.post(accessURL, ajaxParams, callBack);
			} else {
				finalHttp.get(accessURL, callBack);
			}
		}
	}

}
