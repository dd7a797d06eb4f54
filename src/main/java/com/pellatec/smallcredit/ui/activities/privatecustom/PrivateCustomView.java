/*
 * Declares the two callbacks of PrivateCustomPresenter; onCustomizeResult also gets back the exact
 * set that was sent, so the view need not remember it.
 */
package com.pellatec.smallcredit.ui.activities.privatecustom;

import com.pellatec.smallcredit.model.PrivateCustom;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;
import java.util.Set;

/**
 * The private customisation, as its presenter hands it the answers (null when the server could
 * not be reached).
 */
public interface PrivateCustomView {

    void onTagsLoaded(ResultData<List<PrivateCustom>> data);

    /** The answer to customising with {@code tags}. */
    void onCustomizeResult(Set<String> tags, ResultData data);
}
