/*
 * A GuideView that frames the given score list and uses the guide_score_list string as its hint;
 * all of its behaviour comes from GuideView.
 */
package com.pellatec.smallcredit.widgets;

import android.content.Context;
import android.view.View;

import com.pellatec.smallcredit.R;

/**
 * The guide to the agencies' score cards.
 */
public class ScoreListGuideView extends GuideView {

    public ScoreListGuideView(Context context, View scoreList) {
        super(context, scoreList, context.getString(R.string.guide_score_list));
    }
}
