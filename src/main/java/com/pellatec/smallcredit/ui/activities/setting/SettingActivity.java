/*
 * The settings screen shows the app version and routes taps on seven items through a single
 * onClick switch. The destinations are cache clearing, feedback chat or login, the about page, a
 * logout dialog, account safety, and the update check. The update check takes two taps. The first
 * tap, with no new-version badge showing, shows a progress bar and asks the presenter. The
 * presenter's answer arrives in showUpdateInfo, which shows the badge if a newer version exists. A
 * later tap with the badge visible opens the market page. The presenter comes from the Dagger
 * component built in inject.
 */
package com.pellatec.smallcredit.ui.activities.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.ChatActivity;
import com.pellatec.smallcredit.activity.DescXxyActivity;
import com.pellatec.smallcredit.model.AppUpdateInfo;
import com.pellatec.smallcredit.model.FolderManager;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.accountSafe.AccountSafeActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.util.AppUtil;
import com.pellatec.smallcredit.util.CaptureFiles;
import com.pellatec.smallcredit.util.PreferenceUtil;

import java.io.File;
import java.text.DecimalFormat;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.ConfirmDialog;
import unnamed.DaggerSettingComponent;
import unnamed.DialogHelper;
import unnamed.SettingViewModule;

public class SettingActivity extends BaseFragmentActivity implements SettingView {
    /**
     * Filled by inject; the update branch of onClick calls it.
     */
    @Inject
    SettingPresenter presenter;

    @BindView(R.id.has_new_version) ImageView mHasNewVersionIcon;
    @BindView(R.id.wait_obtain_update_info) ProgressBar mWaitUpdatePb;
    @BindView(R.id.version_tv) TextView mVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this must
        // come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.setting_activity);
        mVersion.setText(AppUtil.getInstance().getVersionName(SettingActivity.this));
    }

    @Override
    public void inject(ActivityComponent component) {
        DaggerSettingComponent.builder().activityComponent(component).settingViewModule(new SettingViewModule(this)).build().inject(this);
    }

    @Override
    @OnClick({R.id.clear_app_cache_item, R.id.about_us_item, R.id.left_image, R.id.account_safe_item, R.id.logout_account_item, R.id.feedback_item, R.id.app_version_update })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                this.finish();
                break;
            case R.id.clear_app_cache_item:
                ConfirmDialog confirmDialog = new ConfirmDialog(this, R.style.CustomPopupDialog);
                confirmDialog.setTitleText(getString(R.string.main_info));
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                // The size from getFileSize is divided by 1024, cast to float and given two
                // decimals; for example, 1536 gives "1.50", shown as KB.
                String sizeString = df.format((float) (CaptureFiles.getFileSize(new File(FolderManager.getAartarPath())) / 1024d));
                confirmDialog.setContent("确认清除" + sizeString + "KB的缓存？");
                confirmDialog.setConfirmListener(new ClearCacheConfirmListener(SettingActivity.this, confirmDialog));
                confirmDialog.setCancelListener(new ClearCacheCancelListener(SettingActivity.this, confirmDialog));
                confirmDialog.show();
                break;
            case R.id.feedback_item:
                // A null or empty user id sends the user to login instead of the feedback chat.
                String userId = PreferenceUtil.getString("userid", null);
                UmengManager.getInstance().joinUmengEventStats(this, "mine", "setting", "advice");
                if (userId == null || "".equals(userId)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The chat opens with fixed "userid" and "title" extras.
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("userid", "kefu_feedback");
                    intent.putExtra("title", "意见反馈");
                    startActivity(intent);
                }
                break;
            case R.id.about_us_item:
                UmengManager.getInstance().joinUmengEventStats(this, "mine", "setting", "aboutus");
                startActivity(new Intent(this, DescXxyActivity.class));
                break;
            case R.id.logout_account_item:
                DialogHelper.createLogoutDialog(this).show();
                break;
            case R.id.account_safe_item:
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            case R.id.app_version_update:
                // The badge's visibility acts as state: it is visible only after an earlier check
                // found a newer version.
                if(mHasNewVersionIcon.getVisibility() == View.VISIBLE){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.pellatec.smallcredit"));
                    startActivity(intent);
                }else{
                    // The progress bar takes the version text's place until showUpdateInfo runs.
                    mWaitUpdatePb.setVisibility(View.VISIBLE);
                    mVersion.setVisibility(View.GONE);
                    presenter.checkUpdate(getPackageName(), AppUtil.getInstance().getVersionName(SettingActivity.this), AppUtil.getInstance().getChannel());
                }
                break;
        }
    }


    @Override
    public void showUpdateInfo(ResultData<AppUpdateInfo> updateInfo) {
        // The progress bar is hidden whatever the outcome.
        mWaitUpdatePb.setVisibility(View.GONE);
        if(updateInfo != null && updateInfo.isOkay()){
            // When a newer version is found, only the badge is shown; mVersion stays hidden from
            // the check, so the badge replaces it.
            if(AppUtil.isNewerVersion(SettingActivity.this,updateInfo.data.getLatestVersion())){
                mHasNewVersionIcon.setVisibility(View.VISIBLE);
            }else{
                mVersion.setVisibility(View.VISIBLE);
                mHasNewVersionIcon.setVisibility(View.GONE);
            }
        }else{
            // A null result shows a generic failure toast, while a non-OK result shows the
            // server's errmsg; both restore the version text.
            if(updateInfo == null){
                mVersion.setVisibility(View.VISIBLE);
                Toast.makeText(this, "获取更新信息失败", Toast.LENGTH_SHORT).show();
            }else{
                mVersion.setVisibility(View.VISIBLE);
                Toast.makeText(this, updateInfo.errmsg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
