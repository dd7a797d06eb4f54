package com.pellatec.smallcredit.ui.activities.empower;

import com.pellatec.smallcredit.model.AuthProtocolsDto;
import com.pellatec.smallcredit.model.CreditAgencyAuthorizeDto;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.util.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the agencies' protocols and authorises the agencies the user agreed to.
 */
public class AuthPresenter {

    private final ProtocolAuthView view;
    private final ApiService apiService;

    @Inject
    public AuthPresenter(ProtocolAuthView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void requestProtocols(String userId) {
        apiService.loadProtocols(userId).enqueue(new Callback<ResultData<ArrayList<AuthProtocolsDto>>>() {
            @Override
            public void onResponse(Call<ResultData<ArrayList<AuthProtocolsDto>>> call, Response<ResultData<ArrayList<AuthProtocolsDto>>> response) {
                view.onProtocolsResult(response.body());
            }

            @Override
            public void onFailure(Call<ResultData<ArrayList<AuthProtocolsDto>>> call, Throwable t) {
                view.onProtocolsResult(null);
            }
        });
    }

    /** {@code creditNames}: the agencies' names, comma-joined. */
    public void authorize(String userId, String creditNames) {
        apiService.authorize(userId, AppContextHolder.getToken(), creditNames)
                .enqueue(new Callback<ResultData<List<CreditAgencyAuthorizeDto>>>() {
                    @Override
                    public void onResponse(Call<ResultData<List<CreditAgencyAuthorizeDto>>> call, Response<ResultData<List<CreditAgencyAuthorizeDto>>> response) {
                        view.onAuthorizeResult(response.body());
                    }

                    @Override
                    public void onFailure(Call<ResultData<List<CreditAgencyAuthorizeDto>>> call, Throwable t) {
                        view.onAuthorizeResult(null);
                    }
                });
    }
}
