package com.pellatec.smallcredit.ui.activities.findpassword;

import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

/** Each answer is null when the server could not be reached. */
public interface FindPwdView {

    void onSendCodeResult(ResultData result);

    void onResetPasswordResult(ResultData result);
}
