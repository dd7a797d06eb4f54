package com.pellatec.smallcredit.ui.activities.privatecustom;

import android.text.TextUtils;

import com.pellatec.smallcredit.model.PrivateCustom;
import com.pellatec.smallcredit.model.User;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the customisation tags and sends the user's choice.
 */
public class PrivateCustomPresenter {

    private final PrivateCustomView view;
    private final ApiService apiService;

    @Inject
    public PrivateCustomPresenter(PrivateCustomView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void loadTags(User user) {
        apiService.loadCustomTags(user.getUserid()).enqueue(new Callback<ResultData<List<PrivateCustom>>>() {
            @Override
            public void onResponse(Call<ResultData<List<PrivateCustom>>> call, Response<ResultData<List<PrivateCustom>>> response) {
                view.onTagsLoaded(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<List<PrivateCustom>>> call, Throwable t) {
                view.onTagsLoaded(null);
            }
        });
    }

    public void customize(User user, final Set<String> tags) {
        apiService.customize(user.getUserid(), user.getAccess_token(), TextUtils.join(",", tags)).enqueue(new Callback<ResultData<Object>>() {
            @Override
            public void onResponse(Call<ResultData<Object>> call, Response<ResultData<Object>> response) {
                view.onCustomizeResult(tags, response.body());
            }

            @Override
            public void onFailure(Call<ResultData<Object>> call, Throwable t) {
                view.onCustomizeResult(tags, null);
            }
        });
    }
}
