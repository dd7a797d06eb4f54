/*
 * Fetches the start pictures with a Retrofit callback and keeps the last good set in
 * HomeStartupPicTable. A good answer replaces the stored set and is shown; a failed call shows the
 * stored set instead.
 */
package com.pellatec.smallcredit.ui.activities.homestartup;

import com.pellatec.smallcredit.model.HomeStartupPicBean;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.db.table.HomeStartupPicTable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the start pictures, keeping the last ones loaded for a start without the server; the view
 * gets null when there are none to show.
 */
public class HomeStartupPresenter {

    private final HomeStartupView view;
    private final ApiService apiService;
    private final HomeStartupPicTable pictureTable;

    @Inject
    public HomeStartupPresenter(HomeStartupView view, ApiService apiService, HomeStartupPicTable pictureTable) {
        this.view = view;
        this.apiService = apiService;
        this.pictureTable = pictureTable;
    }

    public void loadPictures() {
        apiService.loadStartPictures().enqueue(new Callback<ResultData<List<HomeStartupPicBean>>>() {
            @Override
            public void onResponse(Call<ResultData<List<HomeStartupPicBean>>> call, Response<ResultData<List<HomeStartupPicBean>>> response) {
                ResultData<List<HomeStartupPicBean>> result = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status; only a non-null body
                // with isOkay() true replaces the stored set.
                if (result != null && result.isOkay()) {
                    // Delete before save so the table holds exactly the latest set, with no
                    // pictures left over from an older answer.
                    pictureTable.deleteAll();
                    pictureTable.saveAll(result.data);
                }
                // An answer that arrived but is not good shows null, not the stored set; only
                // onFailure falls back to the table.
                view.showPictures(result != null && result.isOkay() ? result.data : null);
            }

            @Override
            public void onFailure(Call<ResultData<List<HomeStartupPicBean>>> call, Throwable t) {
                // A network or conversion failure: show what the last good answer stored.
                view.showPictures(pictureTable.loadAll());
            }
        });
    }
}
