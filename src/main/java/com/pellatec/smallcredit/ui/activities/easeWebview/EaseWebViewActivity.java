/*
 * Shows a web page named by the "url" extra and lets a pluggable WebViewAction from the extras
 * supply native features such as contact picking or photo capture. onCreate sets up the title bar
 * and attaches the action to the injected presenter. It then configures the WebView, loads the
 * page and installs the clients, and the page title flows back into the title bar. Results from
 * started activities arrive in onActivityResult and are routed by request code to the action.
 * Sharing builds a share board from a UmengShareModel, and this activity receives the share
 * outcome through the IEaseWebView listener methods.
 */
package com.pellatec.smallcredit.ui.activities.easeWebview;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.UmengShareModel;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.action.CameraAction;
import com.pellatec.smallcredit.ui.activities.easeWebview.action.EmptyAction;
import com.pellatec.smallcredit.ui.activities.easeWebview.action.WebViewAction;
import com.pellatec.smallcredit.util.DrawableUtil;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.smallcredit.xxy.NetUtil;
import com.pellatec.uikit.widgets.TitleBar;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.net.URLDecoder;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.DaggerEaseWebViewComponent;
import unnamed.EaseWebViewModule;
import unnamed.WebDataRepository;

public class EaseWebViewActivity extends BaseFragmentActivity implements IEaseWebView {

    String statusCode = "0";
    @Inject public PersonalPresenter presenter;
    WebViewAction action;
    CameraAction cameraAction;

    UmengShareModel shareModel;
    private String url;
    private String shareLink;
    UMImage shareImage;
    @Inject WebDataRepository repository;
    @BindView(R.id.webview_activity) WebView mWebView;
    @BindView(R.id.webview_title) TextView showTitle;
    @BindView(R.id.easewebview_share) Button mShareBtn;
    @BindView(R.id.title_bar) TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ease_webview_activity);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // mTitleBar is dereferenced right after setContentView, so the bound fields must already
        // be filled by then or onCreate throws.
        mTitleBar.getSubtitleView().setVisibility(View.GONE);
        mTitleBar.setLeftIcon(DrawableUtil.getDrawable(getResources(), R.drawable.share)).setLeftIconClickListener(new ShareIconClickListener(this)).showLeftIcon();
        mTitleBar.setRightClickListener(new TitleBarRightClickListener(this));
        if (extras != null) {
            url = extras.getString("url");

            action =  extras.getParcelable(WebViewAction.ACTION_EXTRA);
            // Falling back to EmptyAction keeps action non-null on this branch, so later calls on
            // it need no null check.
            if (action == null) {
                action = new EmptyAction();
            }
            // presenter must already be injected at this point, otherwise the action's getCallback
            // returns null when it later calls the API.
            action.attach(this, presenter);
            // Kept separately so camera results can be routed to it, even though action holds the
            // same object.
            if (action instanceof CameraAction) cameraAction = (CameraAction) action;
            if (extras.containsKey("shareObj") ){
                shareModel = extras.getParcelable("shareObj");
            }
            // INVISIBLE rather than GONE hides the share icon without shifting the title bar
            // layout.
            mTitleBar.getLeftIcon().setVisibility(shareModel == null ? View.INVISIBLE:View.VISIBLE);
            setupWebView(intent);

        } else {
            // Without extras nothing is loaded and action stays null; only an error toast is
            // shown.
            Toast.makeText(this, "页面加载出错啦.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        DaggerEaseWebViewComponent.builder()
                .activityComponent(activityComponent)
                .easeWebViewModule(new EaseWebViewModule(this))
                .build()
                .inject(this);
    }

    private void setupWebView(Intent intent) {
        WebChromeClient webChromeClient = configureWebView();
        mWebView.loadUrl(url);
        if (mTitleBar != null ) {
            mTitleBar.showProgress();
        }
        mWebView.setWebViewClient(new EaseWebViewClient(this));
        mWebView.setWebChromeClient(webChromeClient);
    }


    final void requestData(final String data) {

        repository.request(new DataRequestCallback(this, data)).execute();


    }

    /**
     * Null-guarded entry point that actions use to push javascript: URLs into the page, for
     * example XDBorrowMoneyAction's contact callback.
     */
    public void loadUrl(String url) {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        UmengManager.getInstance().joinUmengEventStats(this, "share", "credit", "fail_others");
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        // Back with no history closes the page; other keys, such as volume, keep it open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    public void share(final UmengShareModel shareModel){
        final String cardKey = shareModel == null ? null : shareModel.getCard_key();
        // A null model logs a failed share event and shows a parameter-error toast without opening
        // the share board.
        if (shareModel == null){
            String state = "unkown";
            if (cardKey != null && !"".equals(cardKey)){
                state = cardKey;
            }
            UmengManager.getInstance().joinUmengEventStats(this, "share", state, "fail_others");
            ToastUtil.show(this,"参数错误");
            return;
        }
        // Offers four platforms with the model's image. This activity is registered as the share
        // listener, so onResult, onError or onCancel report the outcome, while the board click
        // callback receives the model and the card key.
        UmengManager.getInstance().prepareShare(this)
                .addSharePlatform(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                .setUmengImage(new UMImage(this, shareModel.getImageUrl()))
                .addShareContent(new ShareContent(), new ShareContent())
                .addUmengShareListenerList(this)
                .setShareboardclickCallback(new ShareBoardClickCallback(this,shareModel,cardKey))
                .executeShareAction();
    }

    public UmengShareModel parseShareModel(String param){
        UmengShareModel shareModel = new UmengShareModel();
        // Expects four '|'-separated key=value segments in the fixed order title, image, content,
        // link; the keys are ignored and only position counts. Example:
        // "title=Hi|img=a.png|content=Go|link=p" gives title Hi, image a.png, content Go and link
        // p. Fewer than four segments, or a segment without '=', throws
        // ArrayIndexOutOfBoundsException, and a value that contains '=' is cut at it.
        String decodeUrl = URLDecoder.decode(param);
        String[] sources = decodeUrl.split("\\|");
        String title = sources[0].split("=")[1];
        String imgUrl = sources[1].split("=")[1];
        String content = sources[2].split("=")[1];
        String link = sources[3].split("=")[1];
        shareModel.setTitle(title);
        shareModel.setImageUrl(imgUrl);
        shareModel.setContent(content);
        shareModel.setLink(link);
        return shareModel;
    }

    public void parseLinkParam(String param){
        // Keeps only the text between the first and second '=', so "link=abc" stores abc; input
        // without '=' throws ArrayIndexOutOfBoundsException.
        String[] strings = param.split("=");
        this.shareLink = strings[1];
    }

    /**
     * View点击
     * @param v
     */
    @OnClick({R.id.webview_activity_imgback, R.id.easewebview_share})
    public void onClick(View v) {
        // The share id is listed in @OnClick but has no branch, so its click does nothing here.
        if(v.getId() == R.id.webview_activity_imgback) {
            finish();
        }
    }


    /**
     * 获取网页title
     *
     */
    private class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mTitleBar != null) {
                mTitleBar.setTitle(title);
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private WebChromeClient configureWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // Passing true clears the disk cache as well as the memory cache before the page loads.
        mWebView.clearCache(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。显示隐藏由setDisplayZoomControls(boolean enabled)决定
        webSettings.setSupportZoom(true); //开启缩放功能
        int netType = NetUtil.getConnectedType(this);
        // Any connected type uses normal HTTP caching. For any other value from NetUtil, the
        // WebView uses cached copies when present, even stale ones, and only then goes to the
        // network.
        switch (netType) {
            case NetUtil.WIFI:
            case NetUtil.MOBILE:
            case NetUtil.OTHER:
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                break;
            default:
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                break;
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);

        // Returned for setupWebView to install; until then the WebView has no chrome client and
        // page titles are not forwarded.
        return new TitleChromeClient();
    }


    @Override
    public void onPhotoCaptured(File photo) {
        super.onPhotoCaptured(photo);
    }

    @Override
    public BaseFragmentActivity.WeakHandler getMessageHandler() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode,resultCode,data);
        // Cancelled or failed results are dropped, so actions only ever see RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Contact picks go to whatever action was attached, camera results go only to a
                // CameraAction, and unknown codes are ignored.
                case IEaseWebView.REQUEST_CODE_PICK:
                    // 选择联系人的返回
                    action.onActivityResult(requestCode, resultCode, data);
                    break;
                case CameraAction.REQUEST_CODE_CAMERA:
                    if (cameraAction != null) {
                        cameraAction.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }



    }


}
