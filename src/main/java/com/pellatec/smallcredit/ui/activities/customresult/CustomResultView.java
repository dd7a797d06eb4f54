package com.pellatec.smallcredit.ui.activities.customresult;

import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.PrivateCustom;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

/**
 * The customisation's result, as its presenter hands it the answers (null when the server could
 * not be reached).
 */
public interface CustomResultView {

    void onCardsLoaded(ResultData<List<CardInfo>> cards);

    void onCustomListLoaded(ResultData<List<PrivateCustom>> customs);
}
