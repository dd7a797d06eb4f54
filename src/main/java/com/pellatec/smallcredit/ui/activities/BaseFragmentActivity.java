/*
 * Base for the app's screens. It binds views once the layout is set, turns the back key into
 * finish, and runs a gesture-password check when the app returns from the background. That check
 * rests on one static flag shared by every subclass: onStop sets it when the app has left the
 * foreground, and the next onStart clears it and opens the verify screen if the gesture preference
 * is on and the screen is not exempt. onActivityResult also clears the flag, so coming back from
 * the camera or another result screen asks for no gesture. Photo capture writes to a file kept in
 * a field and hands it to onPhotoCaptured.
 */
package com.pellatec.smallcredit.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.LayoutRes;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pellatec.smallcredit.ui.activities.homestartup.HomeStartupActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.ui.activities.register.RegisterActivity;
import com.pellatec.smallcredit.ui.activities.splash.SplashActivity;
import com.pellatec.smallcredit.ui.activities.verifyGesturePsw.VerifyGesturePswActivity;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.CaptureFiles;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 基础Activity：视图绑定、手势密码校验与拍照
 */
public abstract class BaseFragmentActivity extends InjectorFragmentActivity {

    /**
     * Only setContentView(int) assigns this, and onDestroy unbinds it, so a subclass must set its
     * layout through that overload.
     */
    private Unbinder unbinder;

    protected long  lastTimestamp  ;
    private   File photoFile;
    //判定是否在后台
    protected boolean      backgrounded;
    /**
     * Static, so one value serves every activity in the process, and whichever activity starts
     * next consumes it.
     */
    public static boolean gestureCheckPending;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
            unbinder = ButterKnife.bind(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // The default exitActivity always finishes and returns true. Back is therefore
                // consumed here, and the superclass handler runs only when a subclass returns
                // false.
                if (exitActivity()) {
                    return true;
                }
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean exitActivity() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Drops queued messages so none arrive after destruction. The default handler is null, so
        // this only acts for subclasses that supply one.
        if (getMessageHandler() != null) {
            getMessageHandler().removeCallbacksAndMessages(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 处理消息事件
     */
    public WeakHandler getMessageHandler() {
        return null;
    }


    /**
     * Brings up the home screen, which sends the app to the background without finishing this
     * activity.
     */
    public void goHome() {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /******** 拍照操作/start  ******/
    public void takePhoto() {
        // The camera writes to external storage, so capture is refused with a toast when storage
        // is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {

                // 调用相机的intent
                final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // 创建一个用来保存照片的文件
                photoFile = new File(CaptureFiles.createCaptureFile(this));

                // 声明图片uri
                final Uri imageUri = Uri.fromFile(photoFile);

                // 将拍照结果保存至photo_file的Uri中，不保留在相册中
                intent.putExtra("orientation", 0);
                // The output Uri points the camera at photoFile. The file stays in the field so
                // onActivityResult can pass it on after the camera returns.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                //　立刻开启相机
                startActivityForResult(intent, 1);
            } catch (final ActivityNotFoundException anfe) {
                // Raised when no installed app can handle the image-capture intent.
                Toast.makeText(this, "未知错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
        }
    }
    /******** 拍照操作/end  ******/

    public static class WeakHandler<T extends WeakHandler.MessageListener> extends Handler {

        /**
         * A weak reference lets the listener be garbage-collected even while messages for it are
         * still queued.
         */
        private WeakReference<T> listenerRef;

        public WeakHandler(T listener) {
            listenerRef = new WeakReference<T>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            // The listener may already be collected; its message is then dropped.
            T listener = listenerRef.get();
            if (listener != null) {
                listener.onMessage(msg);
            }
        }

        public interface MessageListener {
            void onMessage(Message msg);
        }
    }

    public boolean getGestureCheckPending() {

        return BaseFragmentActivity.gestureCheckPending;
    }

    public void setGestureCheckPending(final boolean inGestureChecking) {
        BaseFragmentActivity.gestureCheckPending = inGestureChecking;
    }

    @Override
    protected void onStart() {
        // Runs before super.onStart. Clearing the flag first means one trip to the background
        // prompts at most once.
        if (BaseFragmentActivity.gestureCheckPending) {
            BaseFragmentActivity.gestureCheckPending = false;

            // The verify screen is exempt along with splash, startup, login and register, which
            // stops it from launching another copy of itself.
            if (PreferenceUtil.getBoolean(AppContextHolder.getContext(),"is_open_gesture_psw",false) && !isGestureExempt()) {
                Intent intent = new Intent(this, VerifyGesturePswActivity.class);
                startActivity(intent);
            }
        }
        super.onStart();
    }

    private boolean isGestureExempt() {
       return this instanceof SplashActivity || this instanceof HomeStartupActivity
               ||this instanceof LoginActivity ||this instanceof RegisterActivity
               ||this instanceof VerifyGesturePswActivity ;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag mirrors this result, so a stop while the app stays in the foreground leaves no
        // check pending.
        backgrounded = !isAppForeground();
        BaseFragmentActivity.gestureCheckPending = backgrounded;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //在拍摄以及修改手势密码后不需要进行手势密码的验证
        BaseFragmentActivity.gestureCheckPending = false;

        // A cancelled capture returns a different result code, so onPhotoCaptured is not called
        // and photoFile is simply left as created.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //系统照相机返回数据
                case 1: {
                    onPhotoCaptured(photoFile);
                    break;
                }
            }
        }
    }

    /**
     * Empty hook. Subclasses override it to use the captured file.
     */
    public void onPhotoCaptured(File photo) {

    }

}
