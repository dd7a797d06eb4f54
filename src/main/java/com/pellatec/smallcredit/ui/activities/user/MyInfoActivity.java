/*
 * Shows the profile of the user whose id is stored under userid and lets that user replace the
 * head image. onCreate asks the presenter for the info and shows a loading dialog, which
 * showUserInfo closes after filling in the image, masked phone, name and masked id number. Tapping
 * myinfo_touxiang opens a Popuw with photoClickListener. Camera and gallery results come back to
 * onActivityResult, which starts the system crop. The cropped image is saved under IMAGE_DIR and
 * posted to the upload URL with the user id and token, and finalFile carries that file from
 * saveCroppedImage to uploadHeadImage.
 */
package com.pellatec.smallcredit.ui.activities.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.MyHead;
import com.pellatec.smallcredit.model.Popuw;
import com.pellatec.smallcredit.model.TempUserInfo;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.bank.MyBankActivity;
import com.pellatec.smallcredit.util.BitmapSaver;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.smallcredit.widgets.view.circle.XCRoundRectImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import unnamed.ActivityComponent;
import unnamed.ApiUrls;
import unnamed.DaggerUserComponent;
import unnamed.ImageLoadHelper;
import unnamed.LoadingDialog;
import unnamed.ServerConfig;
import unnamed.UserModule;

public class MyInfoActivity extends BaseFragmentActivity implements BaseFragmentActivity.WeakHandler.MessageListener, MessageCallback {

    @BindView(R.id.my_myinformation_img)
    XCRoundRectImageView img;
    @BindView(R.id.my_myinformation_name)
    TextView name;
    @BindView(R.id.my_myinformation_mobile)
    TextView mobile;
    @BindView(R.id.my_myinformation_shenfennum)
    TextView shenfenNum;

    @Inject
    UserInfoPresenter presenter;

    private LoadingDialog loadingDialog;
    private String userId;
    private ImageLoadHelper imageLoader;

    private final String actionImage = "action_image";

    // 声明所需的常量
    private static final int REQUEST_CAMERA = 50; // 启动系统相机
    private static final int REQUEST_PICK = 60; // 打开系统相册
    /**
     * In this class only cropImage starts an activity with a request code, REQUEST_CROP; the
     * camera and gallery codes are only matched in onActivityResult.
     */
    private static final int REQUEST_CROP = 70; // 裁剪照片

    // 定义图片路径
    static final File IMAGE_DIR = new File(Environment.getExternalStorageDirectory() + "/dotOrderImage");

    MyHead myHead;
    Popuw popupWindow;
    File imageFile;
    Uri cameraUri; // 照相后的图片的路径地址
    String tempPath; // 临时的图片的储存路径地址
    /**
     * Set by saveCroppedImage and read by uploadHeadImage; saved and restored with instance state
     * so it survives the activity being recreated.
     */
    private File finalFile;


    @Override
    public void onMessage(Message msg) {

    }
    @Override
    public WeakHandler getMessageHandler() {
        // Returns a new WeakHandler on each call, with this activity as its listener; onMessage
        // ignores every message.
        return new WeakHandler<>(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = ImageLoadHelper.getInstance();
        // 设置标题隐藏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView, since window features are fixed
        // once content is set.
        setContentView(R.layout.my_myinformation);
        // A missing userid is passed to the presenter as null.
        userId = PreferenceUtil.getString("userid", null);
        loadingDialog = new LoadingDialog(this);
        presenter.loadUserInfo(userId);
        // The dialog stays up until showUserInfo dismisses it, on success or failure alike.
        loadingDialog.show();
    }

    @Override
    public void inject(ActivityComponent appComponent) {
        DaggerUserComponent.builder()
                .activityComponent(appComponent)
                .userModule(new UserModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.left_image, R.id.myinfo_touxiang, R.id.my_myinformation_bank})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image:// 返回键
                finish();
                break;
            case R.id.myinfo_touxiang:
                // A new Popuw is made on each tap with photoClickListener and centered in the
                // window of the myinfo_user_touxiang view.
                popupWindow = new Popuw(MyInfoActivity.this, photoClickListener);
                popupWindow.showAtLocation((View) findViewById(R.id.myinfo_user_touxiang), Gravity.CENTER, 0, 0);
                break;
            case R.id.my_myinformation_bank:
                startActivity(new Intent(this, MyBankActivity.class));
                break;
        }
    }




    /**
     * Built once when the activity is constructed, with this activity passed in, and handed to
     * every Popuw made in onClick.
     */
    private View.OnClickListener photoClickListener = new PhotoClickListener(this);



    private void uploadHeadImage() {
        // Sends userid, the cropped file under the key data, and token in one POST to
        // UPLOAD_HEAD_IMAGE; UserInfoCallback gets the reply.
        AjaxParams params = new AjaxParams();
        try {
            params.put("userid", PreferenceUtil.getString("userid", null));
            params.put("data", finalFile);
            params.put("token", PreferenceUtil.getString("token", null));
        } catch (FileNotFoundException e) {
            // If the file can't be opened, the error is only printed and the POST still goes out
            // with the params added before it.
            e.printStackTrace();
        }
        FinalHttp fh = new FinalHttp();
        fh.post(ApiUrls.UPLOAD_HEAD_IMAGE,
                params, new UserInfoCallback(this));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Uses cameraUri rather than the returned Intent, so only the result code is
                // checked.
                if (resultCode != RESULT_CANCELED) {
                    cropImage(cameraUri);
                }
                break;
            case REQUEST_PICK:
                // The gallery result is judged by its data alone: with no picked uri nothing
                // happens, whatever the result code.
                if (data == null || data.getData() == null) {
                    return;
                }
                cropImage(data.getData());
                break;

            case REQUEST_CROP:
                if (resultCode == RESULT_CANCELED || data == null) {
                    return;
                }
                // Order matters: saveCroppedImage sets finalFile, which uploadHeadImage then
                // sends.
                saveCroppedImage(data);
                uploadHeadImage();
                break;
            default:
                break;
        }
    }

    final String createImageFileName() {
        Date now = new Date(System.currentTimeMillis());
        // The quoted IMG is literal, so a crop at 14:05:09 gets a name of the form
        // IMG_yyyyMMdd_140509.jpg; two crops in the same second get the same name.
        SimpleDateFormat timeFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        String fileName = timeFormat.format(now);

        return fileName + ".jpg";
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata 裁剪返回的Intent
     */
    private void saveCroppedImage(Intent picdata) {
        // Unless external storage is mounted, nothing is saved or shown and finalFile keeps its
        // earlier value.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Bundle bundle = picdata.getExtras();
            if (bundle != null) {
                // cropImage asked for return-data, so the cropped bitmap arrives in the data
                // extra.
                Bitmap mBitmap = bundle.getParcelable("data");
                // mkdirs creates IMAGE_DIR and any missing parents, and leaves an existing
                // directory as it is.
                IMAGE_DIR.mkdirs();
                finalFile = new File(IMAGE_DIR, createImageFileName());

                BitmapSaver.save(mBitmap, finalFile);
                Log.i("finalfile", finalFile.getAbsolutePath());
                Drawable drawable = new BitmapDrawable(mBitmap);
                // The cropped bitmap is shown at once, before any reply to the upload.
                img.setImageDrawable(drawable);
                System.out.println(drawable);
                try {
                    loadImageInto("data", img);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                System.out.println(finalFile.getAbsolutePath());
            }
        }
    }

    /**
     * 从文件读取图片填充ImageView
     *
     * @param uri
     *            图片文件路径
     * @param imageView
     *            图片视图
     * @throws IOException
     */
    public static void loadImageInto(String uri, ImageView imageView) throws IOException {
        // Opens the path as a file, decodes it and sets the bitmap. A file that can't be decoded
        // gives a null bitmap, which clears the view; a missing file throws before the view is
        // touched.
        FileInputStream fileInputStream = new FileInputStream(uri);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
        Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
        imageView.setImageBitmap(bitmap);

        bufferedInputStream.close();
        fileInputStream.close();
    }

    /**
     * 系统裁剪照片
     * @param uri 待裁剪图片的Uri
     */
    public void cropImage(Uri uri) {
        // Requests the crop action on the uri with a 1:1 frame, a 200 x 200 output and return-data
        // true, so the bitmap comes back in the result extras that saveCroppedImage reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        System.out.println("onSaveInstanceState");
        // Keeps tempPath and finalFile across recreation; File is Serializable, so it fits in the
        // Bundle.
        outState.putString("temppath", tempPath);
        outState.putSerializable("finalfile", finalFile);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        System.out.println("onRestoreInstanceState");
        // Reads back the keys written in onSaveInstanceState; either may be null if it was never
        // set.
        tempPath = savedInstanceState.getString("temppath");
        finalFile = (File) savedInstanceState.getSerializable("finalfile");
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 显示用户信息
     */
    @Override
    public void showUserInfo(ResultData<TempUserInfo> resultData) {
        // Requires a non-null result and data and isOkay; any other case shows the fixed failure
        // toast instead.
        if (resultData != null && resultData.data  != null && resultData.isOkay()) {
            if (resultData.data != null) {
                String touxiang = resultData.data.headimg;
                String shenfennum = resultData.data.idnumber;
                // The head image URL is IMAGE_BASE_URL followed by headimg.
                imageLoader.display(ServerConfig.IMAGE_BASE_URL + touxiang, img);

                String tempName = resultData.data.name;
                String mobileNumber = resultData.data.phone;
                // Keeps the first 3 chars and chars 7 to 10, so 12345678901 becomes 123****8901;
                // the phone must be at least 11 chars long.
                String userMobile = mobileNumber.substring(0, 3) + "****" + mobileNumber.substring(7, 11);
                mobile.setText(userMobile);
                // A null or empty id number, or an empty name, shows the unverified text.
                if (shenfennum == null || "".equals(shenfennum) || "".equals(tempName)) {
                    shenfenNum.setText("未实名");
                    name.setText("未实名");
                } else {
                    name.setText(tempName);
                    // Keeps the first 3 and chars 14 to 17 of an 18-char id, so 123456789012345678
                    // becomes 123************5678.
                    shenfenNum.setText(shenfennum.substring(0, 3) + "************" + shenfennum.substring(14, 18));
                }
            } else {
                ToastUtil.show(this, resultData.errmsg);
            }
        } else {
            ToastUtil.show(this, "请求数据失败");
        }
        // Runs on every path, so the dialog from onCreate closes whether or not the data was
        // usable.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
