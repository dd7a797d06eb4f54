/*
 * Holds two independent queued ApiService calls for the splash screen. reportStartup sends device,
 * version, channel and user, while loadAdverts fetches the adverts for a card use and passes them
 * to SplashView.showAdverts. SplashAdvertInfoTable keeps the last good advert list, which is
 * replaced whole on each success and read back when the request fails.
 */
package com.pellatec.smallcredit.ui.activities.splash;

import com.pellatec.smallcredit.model.SplashAdvertInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.db.table.SplashAdvertInfoTable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the start to the server and loads the adverts; the last ones loaded are kept for a start
 * without the server.
 */
public class SplashPresenter {

    private final ApiService apiService;
    private final SplashAdvertInfoTable advertTable;
    /**
     * Not final, because attachView swaps it. The callbacks read this field when the answer
     * arrives, so a late answer goes to whichever view is attached at that moment.
     */
    private SplashView view;

    @Inject
    public SplashPresenter(SplashView view, ApiService apiService, SplashAdvertInfoTable advertTable) {
        this.view = view;
        this.apiService = apiService;
        this.advertTable = advertTable;
    }

    public void attachView(SplashView view) {
        this.view = view;
    }

    /** Fire and forget: nothing waits for the answer. */
    public void reportStartup(String deviceId, String versionName, String channel, String userId) {
        apiService.reportStartup(deviceId, versionName, channel, userId).enqueue(new Callback<ResultData<Object>>() {
            @Override
            public void onResponse(Call<ResultData<Object>> call, Response<ResultData<Object>> response) {
            }

            @Override
            public void onFailure(Call<ResultData<Object>> call, Throwable t) {
            }
        });
    }

    public void loadAdverts(String cardUse) {
        apiService.loadAdverts(cardUse).enqueue(new Callback<ResultData<List<SplashAdvertInfo>>>() {
            @Override
            public void onResponse(Call<ResultData<List<SplashAdvertInfo>>> call, Response<ResultData<List<SplashAdvertInfo>>> response) {
                ResultData<List<SplashAdvertInfo>> result = response.body();
                // A null body, or one that is not okay, leaves both the table and the view alone.
                if (result != null && result.isOkay()) {
                    // Clearing before saving makes the table hold exactly this list rather than a
                    // mix with older adverts.
                    advertTable.deleteAll();
                    advertTable.saveAll(result.data);
                    view.showAdverts(result.data);
                }
            }

            @Override
            public void onFailure(Call<ResultData<List<SplashAdvertInfo>>> call, Throwable t) {
                // A network failure shows the adverts saved by the last okay answer, or whatever
                // loadAll gives for an empty table.
                view.showAdverts(advertTable.loadAll());
            }
        });
    }
}
