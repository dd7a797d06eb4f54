/*
 * Declares where PersonalStatusPresenter delivers the parsed form, which is null when its file
 * cannot be read, and the raw submit answer; the implementer also takes item and view clicks.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus;

import android.view.View;
import android.widget.AdapterView;

import com.pellatec.smallcredit.model.PersonalStatusInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

public interface PersonalStatusView extends AdapterView.OnItemClickListener, View.OnClickListener {

    void showPersonalStatus(PersonalStatusInfo personalStatusInfo);

    void onReportResult(ResultData rptInfo);
}
