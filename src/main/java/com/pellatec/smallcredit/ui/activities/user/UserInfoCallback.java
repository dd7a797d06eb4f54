/*
 * An afinal AjaxCallBack for the picture upload. The raw response text is parsed with Gson into
 * ResultData<TempUserInfo> and, when okay, passed to MyInfoActivity.showUserInfo; every other
 * outcome ends in a toast.
 */
package com.pellatec.smallcredit.ui.activities.user;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pellatec.smallcredit.model.TempUserInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.util.ToastUtil;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * The answer of the head picture upload: the user's details with the new picture, shown on the
 * profile screen.
 */
class UserInfoCallback extends AjaxCallBack<String> {

    private final MyInfoActivity activity;

    UserInfoCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        ResultData<TempUserInfo> result = null;
        try {
            // The anonymous TypeToken subclass keeps the generic type at run time, which Gson
            // needs in order to build the TempUserInfo inside ResultData.
            result = new Gson().fromJson(body, new TypeToken<ResultData<TempUserInfo>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            // shown as a failed upload
        }
        if (result != null && result.isOkay()) {
            ToastUtil.show(activity, "头像上传成功");
            activity.showUserInfo(result);
        } else {
            // A parsed answer that is not okay shows the server's errmsg. An unparsable body
            // leaves result null and shows the fixed failure text.
            ToastUtil.show(activity, result == null ? "头像上传失败" : result.errmsg);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        ToastUtil.show(activity, "头像上传失败");
    }
}
