/*
 * Declares the callback for the loaded questions; the implementer also watches the search field's
 * text and takes item clicks, so one object is both the presenter's target and the listener.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.text.TextWatcher;
import android.widget.AdapterView;

import com.pellatec.smallcredit.model.FaqBean;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

/**
 * The question search as its presenter sees it; null when the server cannot be reached.
 */
public interface HelpCenterSearchView extends TextWatcher, AdapterView.OnItemClickListener {

    void onFaqsLoaded(ResultData<List<FaqBean>> faqs);
}
