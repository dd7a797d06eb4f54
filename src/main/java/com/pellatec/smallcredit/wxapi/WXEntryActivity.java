/*
 * Adds no members; all callback handling is inherited from the Umeng social library's
 * WXCallbackActivity.
 */
package com.pellatec.smallcredit.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
