package com.pellatec.smallcredit.ui.activities.easeWebview.action;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The contacts upload's answer: counted, and a failure told to the user. */
class ContactsUploadCallback implements Callback<ResultData<Object>> {

    private final Context context;

    ContactsUploadCallback(XDBorrowMoneyAction action, Context context, WebView view) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<ResultData<Object>> call, Response<ResultData<Object>> response) {
        ResultData<Object> result = response.body();
        if (result != null && result.isOkay()) {
            UmengManager.getInstance().joinUmengEventStats(context, UmengManager.LOAN, UmengManager.CONTACTS,
                    UmengManager.UPLOAD_SUCCESS);
        } else {
            fail(result == null ? null : result.errmsg);
        }
    }

    @Override
    public void onFailure(Call<ResultData<Object>> call, Throwable t) {
        fail(null);
    }

    private void fail(String message) {
        UmengManager.getInstance().joinUmengEventStats(context, UmengManager.LOAN, UmengManager.CONTACTS,
                UmengManager.UPLOAD_FAIL);
        Toast.makeText(context, message == null ? "联系人上传失败" : message, Toast.LENGTH_SHORT).show();
    }
}
