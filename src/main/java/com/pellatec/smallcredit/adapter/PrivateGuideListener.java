/*
 * Handles a tap on the private customisation guide overlay by writing false under the guide's
 * preference key and then hiding the holder's guide view, so the stored flag is set even before
 * the view disappears.
 */
package com.pellatec.smallcredit.adapter;

import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.widgets.PrivateCusGuideView;

/**
 * The private customisation guide was seen: it is not shown again.
 */
class PrivateGuideListener implements PrivateCusGuideView.OnClickCallback {

    private final CreditScoresRecyclerAdapter.HeaderViewHolder holder;

    PrivateGuideListener(CreditScoresRecyclerAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClickedGuideView() {
        PreferenceUtil.putBoolean("is_show_yidu_page_guide", false);
        holder.privateGuideView.hide();
    }
}
