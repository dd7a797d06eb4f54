package com.pellatec.smallcredit.ui.activities.easeWebview.action;

import com.pellatec.smallcredit.model.CertPicture;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The pictures upload's answer, handed to the page: each picture's status, or all false on failure. */
class CertPictureUploadCallback implements Callback<ResultData<CertPicture>> {

    private final CameraAction action;

    CertPictureUploadCallback(CameraAction action) {
        this.action = action;
    }

    @Override
    public void onResponse(Call<ResultData<CertPicture>> call, Response<ResultData<CertPicture>> response) {
        ResultData<CertPicture> result = response.body();
        answer(result != null && result.isOkay() ? result.data : null);
    }

    @Override
    public void onFailure(Call<ResultData<CertPicture>> call, Throwable t) {
        answer(null);
    }

    private void answer(CertPicture certPicture) {
        if (action.webView != null) {
            action.webView.loadUrl(action.buildReturnScript(certPicture));
        }
    }
}
