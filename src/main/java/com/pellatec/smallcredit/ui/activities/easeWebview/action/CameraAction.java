/*
 * Turns camera links clicked in the page into ID photo capture and upload. A token link opens the
 * camera for one of three slots (front, back, hand), recording the slot in currentToken and the
 * target file in imageFile. When the result returns, the photo is shrunk, saved back to the same
 * file, marked not uploaded and shown to the page through cameraCallback. The upload link sends
 * every captured slot in one multipart request. currentToken and imageFile hold only one pending
 * capture, so a second capture started before the first result replaces them.
 */
package com.pellatec.smallcredit.ui.activities.easeWebview.action;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.Toast;

import com.pellatec.smallcredit.model.CertFront;
import com.pellatec.smallcredit.model.CertHand;
import com.pellatec.smallcredit.model.CertPicture;
import com.pellatec.smallcredit.model.CertPictureStatu;
import com.pellatec.smallcredit.model.CertReverse;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.BitmapSaver;
import com.pellatec.smallcredit.util.CaptureFiles;
import com.pellatec.smallcredit.util.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.support.annotation.NonNull;

public class CameraAction extends WebViewAction {

    public static final String CAMERA_URL = "inapp://camera";
    public static final String CAMERA_UPLOAD_URL = "inapp://camera?upload";
    public static final String FONT_TOKEN_URL = "inapp://camera?token=font";
    public static final String BEHIND_TOKEN_URL = "inapp://camera?token=behind";
    public static final String HAND_TOKEN_URL = "inapp://camera?token=hand";

    public static final String FONT_TOKEN = "font";
    public static final String BEHIND_TOKEN = "behind";
    public static final String HAND_TOKEN = "hand";

    /**
     * Request code that EaseWebViewActivity.onActivityResult matches to forward results here; it
     * must differ from IEaseWebView.REQUEST_CODE_PICK.
     */
    public static final int REQUEST_CODE_CAMERA = 0x667;  // 拍照

    public static final String MULTIPART_MEDIA_TYPE = "multipart/form-data";

    WebView webView;

    File imageFile;


    /**
     * Always holds the three token keys from the constructor, so uploadPictures can call getFile
     * on each entry without hitting a missing-key null.
     */
    private Map<String, CertPictureStatu> pictureStatuses = new HashMap<>(3);
    private String currentToken;

    public static final Creator<CameraAction> CREATOR = new Creator<CameraAction>() {
        @Override
        public CameraAction createFromParcel(Parcel source) {
            // The parcel is ignored: the restored action has a null webView and three empty slots,
            // and handleUrl sets webView on first use.
            return new CameraAction((WebView) null);
        }

        @Override
        public CameraAction[] newArray(int size) {
            return new CameraAction[size];
        }
    };

    public CameraAction(WebView webView) {
        this.webView = webView;
        pictureStatuses.put(FONT_TOKEN, new CertPictureStatu());
        pictureStatuses.put(BEHIND_TOKEN, new CertPictureStatu());
        pictureStatuses.put(HAND_TOKEN, new CertPictureStatu());
    }

    @Override
    public boolean handleUrl(WebView view, String url) {
        // Remembered so the capture result, which arrives later with no view, can still run script
        // in the page.
        webView = view;
        if (FONT_TOKEN_URL.equals(url)) {
            openCamera(FONT_TOKEN);
        } else if (BEHIND_TOKEN_URL.equals(url)) {
            openCamera(BEHIND_TOKEN);
        } else if (HAND_TOKEN_URL.equals(url)) {
            openCamera(HAND_TOKEN);
        } else if (CAMERA_UPLOAD_URL.equals(url)) {
            uploadPictures(pictureStatuses);
        } else {
            return false;
        }
        return true;
    }


    @Override
    public boolean canHandle(String url) {
        // A prefix test, so every link constant above qualifies because each starts with
        // CAMERA_URL.
        return url.startsWith(CAMERA_URL);
    }


    /**
     * 打开相机
     */
    private synchronized void openCamera(String token) {
        activity.setGestureCheckPending(false);

        currentToken = token;

        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full photo to this file instead of returning
            // it in the result intent, which is why the result handler ignores data.
            imageFile = new File(CaptureFiles.newCapturePath(activity));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            // Started on the host activity, so the result arrives at
            // EaseWebViewActivity.onActivityResult and comes back here only for RESULT_OK.
            activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "未知错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleCameraResult();
    }

    /**
     * 处理相机返回结果
     */
    private void handleCameraResult() {
        // Assumes openCamera has set imageFile; if the camera wrote nothing to it, the user sees a
        // failure toast.
        if (imageFile.exists()) {
            // The scaled bitmap overwrites the original file, so later uploads send the reduced
            // image, and the page receives the same image as Base64.
            Bitmap bitmap = BitmapSaver.decodeScaled(imageFile.getAbsolutePath(), 800, 800);
            boolean saveLocalSuccess = BitmapSaver.saveToFile(imageFile.getPath(), bitmap, 100);
            if (saveLocalSuccess) {
                CertPictureStatu statu = pictureStatuses.get(currentToken);
                if (statu == null) {
                    pictureStatuses.put(currentToken, statu = new CertPictureStatu());
                }
                statu.setFile(imageFile);
                statu.setUploadStatu(CertPictureStatu.NOT_UPLOAD);
                if (webView != null) {
                    // The token and the Base64 text are placed in single-quoted JS string
                    // arguments, for example cameraCallback('font','...').
                    String str = "javascript:cameraCallback('" + currentToken + "','" + BitmapSaver.toBase64(bitmap) + "')";
                    webView.loadUrl(str);
                }
            } else {
                Toast.makeText(activity, "图片处理失败，请重新操作", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "获取照片失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 上传已拍摄的证件照片
     *
     * @param pictureStatuses
     */
    public void uploadPictures(Map<String, CertPictureStatu> pictureStatuses) {
        CertPicture certPicture = new CertPicture();

        // Slots that were never captured have a null file and contribute neither metadata nor a
        // file part; their parts are passed as null.
        File frontPic = pictureStatuses.get(FONT_TOKEN).getFile();
        File behindPic = pictureStatuses.get(BEHIND_TOKEN).getFile();
        File handPic = pictureStatuses.get(HAND_TOKEN).getFile();
        MultipartBody.Part frontBody = null;
        MultipartBody.Part behindBody = null;
        MultipartBody.Part handBody = null;

        if (frontPic != null) {
            certPicture.setCertFront(new CertFront());
            certPicture.getCertFront().setFname(frontPic != null ? frontPic.getName() : null);
            frontBody = createFilePart(frontPic.getName(), frontPic);
        }
        if (behindPic != null) {
            certPicture.setCertReverse(new CertReverse());
            certPicture.getCertReverse().setFname(behindPic != null ? behindPic.getName() : null);
            behindBody = createFilePart(behindPic.getName(), behindPic);
        }
        if (handPic != null) {
            certPicture.setCertHand(new CertHand());
            certPicture.getCertHand().setFname(handPic != null ? handPic.getName() : null);
            handBody = createFilePart(handPic.getName(), handPic);
        }

        RequestBody uid = createTextBody(AppContextHolder.getUid());
        RequestBody type = createTextBody("loan_user");
        String json = GsonUtils.toJson(certPicture, CertPicture.class);
        // Base64.DEFAULT wraps the output with line breaks, so the server receives the encoded
        // JSON in wrapped form.
        String encodeStr = Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
        RequestBody data = createTextBody(encodeStr);

        // Sent asynchronously; the outcome is handled by CertPictureUploadCallback, not in this
        // method.
        getCallback().getApiService().uploadCertPictures(uid, type, data, frontBody, behindBody, handBody)
                .enqueue(new CertPictureUploadCallback(this));

    }

    String buildReturnScript(CertPicture certPicture) {
        String str;
        if (certPicture == null) {
            str = "javascript:cameraReturn({'" + FONT_TOKEN + "':false," +
                    "'" + HAND_TOKEN + "':false," +
                    "'" + BEHIND_TOKEN + "':false})";
        } else {
            // Keys are written in the order font, hand, behind for the slots that are present.
            // Example: front status s1 and hand status s2 with no back slot give
            // javascript:cameraReturn({'font':s1,'hand':s2}).
            StringBuilder builder = new StringBuilder("javascript:cameraReturn({");
            if (certPicture.getCertFront() != null) {
                builder.append("'").append(FONT_TOKEN).append("':").append(certPicture.getCertFront().getStatus());
                if (certPicture.getCertFront() != null || certPicture.getCertReverse() != null) {
                    builder.append(",");
                }
            }
            if (certPicture.getCertHand() != null) {
                builder.append("'").append(HAND_TOKEN).append("':").append(certPicture.getCertHand().getStatus());
                if (certPicture.getCertReverse() != null) {
                    builder.append(",");
                }
            }

            if (certPicture.getCertReverse() != null) {
                builder.append("'").append(BEHIND_TOKEN).append("':").append(certPicture.getCertReverse().getStatus());
            }
            builder.append("})");
            str = builder.toString();
        }
        return str;
    }


    @NonNull private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse(MULTIPART_MEDIA_TYPE), text);
    }

    @NonNull private MultipartBody.Part createFilePart(String name, File file) {
        RequestBody body = RequestBody.create(MediaType.parse(MULTIPART_MEDIA_TYPE), file);

        // Callers pass the file's own name as name, so the form field name and the file name are
        // the same.
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, matching createFromParcel, which reads nothing back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
