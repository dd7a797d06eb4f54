/*
 * Loading runs on the caller's thread and calls the view before it returns; submitting is
 * asynchronous and answers through onReportResult.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus;

import android.content.Context;

import com.google.gson.Gson;
import com.pellatec.smallcredit.model.PersonalStatusInfo;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.apis.ResultCallback;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.inject.Inject;

/**
 * The basic-information form: its definition ships with the app (the JSON file at jsonPath in the
 * assets), the answers go to the server.
 */
public class PersonalStatusPresenter {

    private final PersonalStatusView view;
    private final ApiService apiService;
    private final Gson gson;

    @Inject
    public PersonalStatusPresenter(PersonalStatusView view, ApiService apiService, Gson gson) {
        this.view = view;
        this.apiService = apiService;
        this.gson = gson;
    }

    /** A file that cannot be read hands the view null. */
    public void loadPersonalStatus(Context context, String userId, String jsonPath) {
        PersonalStatusInfo info = null;
        // try-with-resources closes the reader, and with it the asset stream, on both success and
        // failure; the file is read as UTF-8.
        try (Reader reader = new InputStreamReader(context.getAssets().open(jsonPath), "UTF-8")) {
            info = gson.fromJson(reader, PersonalStatusInfo.class);
        } catch (IOException e) {
            info = null;
        }
        view.showPersonalStatus(info);
    }

    public void submitPersonalStatus(String json) {
        // json is passed through as it is; it is neither checked nor built here.
        apiService.submitPersonalStatus(json).enqueue(new ResultCallback<>(view::onReportResult));
    }
}
