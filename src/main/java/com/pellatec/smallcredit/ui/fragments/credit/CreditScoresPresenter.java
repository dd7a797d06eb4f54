/*
 * Each load method starts one queued ApiService request and reports to one CreditScoresView
 * method. The methods are independent and may finish in any order. Most answers pass through
 * ResultCallback as they are, while the scores, the app notice and the small-loan flag have their
 * own callbacks that turn a missing or failed answer into a stored list, an empty ResultData or
 * null.
 */
package com.pellatec.smallcredit.ui.fragments.credit;

import android.support.v4.app.FragmentActivity;

import com.pellatec.smallcredit.model.AppNotice;
import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.db.table.CreditScoreInfoTable;
import com.pellatec.smallcredit.util.AppUtil;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the scores tab: the scores (kept in CreditScoreInfoTable, whose copy stands in while the
 * server cannot be reached; a user with no scores yet sees the sample scores), the cards, the
 * authorisation state, the grade, the popup cards, the app notice and the small-loan flag.
 */
public class CreditScoresPresenter {

    private final CreditScoresView view;
    private final ApiService apiService;
    private final CreditScoreInfoTable creditScoreInfoTable;

    @Inject
    public CreditScoresPresenter(CreditScoresView view, ApiService apiService, CreditScoreInfoTable creditScoreInfoTable) {
        this.view = view;
        this.apiService = apiService;
        this.creditScoreInfoTable = creditScoreInfoTable;
    }

    public void loadScores(String userId) {
        apiService.loadScores(userId).enqueue(new Callback<ResultData<List<CreditScoreInfo>>>() {
            @Override
            public void onResponse(Call<ResultData<List<CreditScoreInfo>>> call, Response<ResultData<List<CreditScoreInfo>>> response) {
                ResultData<List<CreditScoreInfo>> data = response.body();
                // There are three cases. No usable answer shows the stored copy; an okay but empty
                // list clears the table and shows the sample scores; a filled list replaces the
                // table and is shown. For example, an error status gives a null body, so the last
                // saved scores appear.
                if (data == null || !data.isOkay() || data.data == null) {
                    view.onScoreListLoaded(creditScoreInfoTable.loadAll());
                } else if (data.data.isEmpty()) {
                    // Clearing here means a later failed load finds no scores, rather than the
                    // scores from an earlier answer.
                    creditScoreInfoTable.deleteAll();
                    view.onScoreListLoaded(CreditScoreInfo.getSampleScoresInfoList());
                } else {
                    // Deleting before saving makes the table hold exactly this list.
                    creditScoreInfoTable.deleteAll();
                    creditScoreInfoTable.saveAll(data.data);
                    view.onScoreListLoaded(data.data);
                }
            }

            @Override
            public void onFailure(Call<ResultData<List<CreditScoreInfo>>> call, Throwable t) {
                // A network error is handled like an unusable answer.
                view.onScoreListLoaded(creditScoreInfoTable.loadAll());
            }
        });
    }

    public void loadCards(String userId, String cateId, String cardUse, String pageLocation, String tag, String sortField) {
        apiService.queryCards(userId, cateId, cardUse, pageLocation, tag, sortField).enqueue(new ResultCallback<>(view::onCardsLoaded));
    }

    public void loadAuthorizeInfo(String userId, String creditName) {
        apiService.loadAuthorizeInfo(userId, creditName).enqueue(new ResultCallback<>(view::onAuthorizeLoaded));
    }

    public void loadScoreDescription(String userId) {
        apiService.loadScoreDescription(userId).enqueue(new ResultCallback<>(view::onScoreDescriptionLoaded));
    }

    /** The screen the tab is on; the notice of its app version is loaded for it. */
    public void setActivity(FragmentActivity activity) {
        // Only the version name is taken from the activity; the activity itself is not kept.
        apiService.loadAppNotice(AppUtil.getInstance().getVersionName(activity)).enqueue(new Callback<ResultData<AppNotice>>() {
            @Override
            public void onResponse(Call<ResultData<AppNotice>> call, Response<ResultData<AppNotice>> response) {
                // A null body becomes an empty ResultData, so onAppNoticeLoaded always receives a
                // non-null value, on failure as well.
                view.onAppNoticeLoaded(response.body() == null ? new ResultData<AppNotice>() : response.body());
            }

            @Override
            public void onFailure(Call<ResultData<AppNotice>> call, Throwable t) {
                view.onAppNoticeLoaded(new ResultData<AppNotice>());
            }
        });
    }

    public void loadPopupCards(String userId, String pageLocation) {
        // Popup cards are filtered only by page location: class, card use, tag and sort are all
        // sent as empty strings.
        apiService.queryCards(userId, "", "", pageLocation, "", "").enqueue(new ResultCallback<>(view::onPopupCardLoaded));
    }

    public void loadFlag(String userId) {
        apiService.loadSmallLoanFlag(userId).enqueue(new Callback<ResultData<String>>() {
            @Override
            public void onResponse(Call<ResultData<String>> call, Response<ResultData<String>> response) {
                ResultData<String> data = response.body();
                // The flag is the data only when the answer is okay. A null body, a not-okay
                // answer or a failure all give null.
                view.onFlagReceived(data != null && data.isOkay() ? data.data : null);
            }

            @Override
            public void onFailure(Call<ResultData<String>> call, Throwable t) {
                view.onFlagReceived(null);
            }
        });
    }
}
