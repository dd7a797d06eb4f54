package com.pellatec.smallcredit.ui.activities.easeWebview;

import com.pellatec.smallcredit.model.UmengShareModel;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * The platform chosen on the share board: counts the share for the card and shares the model there;
 * the result goes to the screen.
 */
class ShareBoardClickCallback implements ShareBoardlistener {

    private final EaseWebViewActivity activity;
    private final UmengShareModel shareModel;
    private final String cardKey;

    ShareBoardClickCallback(EaseWebViewActivity activity, UmengShareModel shareModel, String cardKey) {
        this.activity = activity;
        this.shareModel = shareModel;
        this.cardKey = cardKey;
    }

    @Override
    public void onclick(SHARE_MEDIA platform) {
        UmengManager.getInstance().joinUmengEventStats(activity, UmengManager.SHARE,
                cardKey == null || cardKey.isEmpty() ? UmengManager.UNKOWN : cardKey, String.valueOf(platform));
        new ShareAction(activity).setPlatform(platform)
                .withTitle(shareModel.getTitle())
                .withText(shareModel.getContent())
                .withTargetUrl(shareModel.getLink())
                .withMedia(new UMImage(activity, shareModel.getImageUrl()))
                .setCallback(activity)
                .share();
    }
}
