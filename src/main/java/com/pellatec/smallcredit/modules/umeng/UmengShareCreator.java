/*
 * Builds a share request step by step: each setter stores one piece and returns the same creator
 * for chaining. executeShareAction then passes everything gathered into an SDK ShareAction and
 * opens it. Nothing is sent before that last call, so it must come after the setters, and any
 * piece never set is passed in as null.
 */
package com.pellatec.smallcredit.modules.umeng;

import android.app.Activity;

import com.pellatec.smallcredit.model.UmengShareModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Holds state for a single share tied to one Activity. The manager creates a fresh instance on
 * every prepareShare call.
 */
public class UmengShareCreator {
    private Activity activity;
    private SHARE_MEDIA[] platforms;
    private ShareContent[] shareContents;
    private UMShareListener[] umengShareListeners;
    private ShareBoardlistener shareBoardlistener;
    private UmengShareModel umengShareModel;
    private UMImage umengImage;

    public UmengShareCreator(Activity activity) {
        this.activity = activity;
    }

    public UmengShareCreator setUmengImage(UMImage umgImage){
        this.umengImage = umgImage;
        return this;
    }

    /**
     * 添加分享平台
     * @param platforms 分享平台
     */
    public UmengShareCreator addSharePlatform(SHARE_MEDIA... platforms){
        // Replaces rather than adds: a second call discards the earlier platforms. A call with no
        // arguments stores an empty array, not null.
        this.platforms = platforms;
        return this;
    }

    /**
     * 添加分享内容
     * @param shareContents 分享内容
     */
    public UmengShareCreator addShareContent(ShareContent... shareContents){
        this.shareContents = shareContents;
        return this;
    }

    /**
     * 添加监听列表
     * @param umengShareListeners 监听
     */
    public UmengShareCreator addUmengShareListenerList(UMShareListener... umengShareListeners){
        // Overwrites any earlier listeners in the same way as the platform and content setters.
        this.umengShareListeners = umengShareListeners;
        return this;
    }

    /**
     * 分享面板监听回调
     * @param shareBoardlistener 分享面板监听回调
     */
    public UmengShareCreator setShareboardclickCallback(ShareBoardlistener shareBoardlistener){
        this.shareBoardlistener = shareBoardlistener;
        return this;
    }

    /**
     * 分享模型
     * @param umengShareModel 友盟分享模型
     */
    public UmengShareCreator setUmengShareModel(UmengShareModel umengShareModel){
        this.umengShareModel = umengShareModel;
        return this;
    }

    /**
     * 执行分享功能
     */
    public void executeShareAction(){
        // All stored pieces are applied in one chain: the image from setUmengImage is attached as
        // media alongside the content list. open is called only after the share-board callback is
        // set, so that call is the one that acts on the configuration.
        new ShareAction(activity)
                .setDisplayList(platforms)
                .setContentList(shareContents)
                .withMedia(umengImage)
                .setListenerList(umengShareListeners)
                .setShareboardclickCallback(shareBoardlistener).open();
    }
}
