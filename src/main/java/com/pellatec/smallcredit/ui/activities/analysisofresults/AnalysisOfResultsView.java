/*
 * What the analysis presenter calls back with. Each method takes the full envelope, so the screen
 * checks isOkay and handles null itself.
 */
package com.pellatec.smallcredit.ui.activities.analysisofresults;

import com.pellatec.smallcredit.model.AnalysisResultDetailsBean;
import com.pellatec.smallcredit.model.CreditScoreDescription;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.List;

public interface AnalysisOfResultsView {

    void showCreditScore(ResultData<CreditScoreDescription> data);

    void showDetails(ResultData<List<AnalysisResultDetailsBean>> data);
}
