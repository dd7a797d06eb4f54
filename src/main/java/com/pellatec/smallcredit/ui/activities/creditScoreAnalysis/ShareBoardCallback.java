package com.pellatec.smallcredit.ui.activities.creditScoreAnalysis;

import com.pellatec.smallcredit.model.CardInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * The platform chosen on the share board: shares the card there (its picture, share title, text
 * and link); the result goes to the screen.
 */
class ShareBoardCallback implements ShareBoardlistener {

    private final CreditScoreAnalysisActivity activity;
    private final CardInfo cardInfo;

    ShareBoardCallback(CreditScoreAnalysisActivity activity, CardInfo cardInfo) {
        this.activity = activity;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onclick(SHARE_MEDIA platform) {
        new ShareAction(activity).setPlatform(platform)
                .withTitle(cardInfo.getShareTitle())
                .withText(cardInfo.getShareContent())
                .withTargetUrl(cardInfo.getShareUrl())
                .withMedia(new UMImage(activity, cardInfo.getPicture()))
                .setCallback(activity)
                .share();
    }
}
