/*
 * Share result callbacks plus the request code used for contact picks.
 */
package com.pellatec.smallcredit.ui.activities.easeWebview;

import com.umeng.socialize.UMShareListener;

public interface IEaseWebView extends UMShareListener {
    public static final int REQUEST_CODE_PICK = 0x666;  // 选择联系人
}
