/*
 * Declares the two callbacks HelpCenterPresenter uses, one per request; the requests are
 * independent, so either answer may arrive first. The implementer also takes list item clicks.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.widget.AdapterView;

import com.pellatec.smallcredit.model.FaqBean;
import com.pellatec.smallcredit.model.FaqClassifyBean;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

/**
 * The help centre home as its presenter sees it; each answer is null when the server cannot be reached.
 */
public interface HelpCenterView extends AdapterView.OnItemClickListener {

    void onClassifiesLoaded(ResultData<List<FaqClassifyBean>> classifies);

    void onFaqsLoaded(ResultData<List<FaqBean>> faqs);
}
