/*
 * Declares the callback through which FaqClassifyInfoPresenter returns the loaded questions; the
 * implementer also takes item clicks from the list.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter;

import android.widget.AdapterView;

import com.pellatec.smallcredit.model.FaqBean;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

/**
 * The questions of one class as their presenter sees them; null when the server cannot be reached.
 */
public interface FaqClassifyInfoView extends AdapterView.OnItemClickListener {

    void onFaqsLoaded(ResultData<List<FaqBean>> faqs);
}
