package com.pellatec.smallcredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pellatec.smallcredit.AppTestBase;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.UmengShareModel;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.IEaseWebView;
import com.pellatec.smallcredit.ui.activities.easeWebview.action.CameraAction;
import com.pellatec.smallcredit.ui.activities.easeWebview.action.WebViewAction;
import com.pellatec.smallcredit.ui.activities.easeWebview.action.XDBorrowMoneyAction;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import server.State;

/** The in-app web view, its share board and the loan pages' actions. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real JPEG pictures for the camera action
public class WebViewTest extends AppTestBase {

    private static Intent page(String name) {
        return new Intent(RuntimeEnvironment.getApplication(), EaseWebViewActivity.class)
                .putExtra("url", server.url() + "/pages/" + name);
    }

    private static EaseWebViewActivity start(Intent intent) {
        return Robolectric.buildActivity(EaseWebViewActivity.class, intent).setup().get();
    }

    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.webview_activity);
    }

    /** The page follows a link: the web view asks its client first. */
    private static boolean follow(Activity activity, String url) {
        boolean handled = shadowOf(web(activity)).getWebViewClient().shouldOverrideUrlLoading(web(activity), url);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    private static String loaded(Activity activity) {
        return shadowOf(web(activity)).getLastLoadedUrl();
    }

    private static void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadsThePageTitleFollowsAndBackGoesThroughHistoryThenCloses() throws Exception {
        String url = server.url() + "/pages/loan-help";
        EaseWebViewActivity activity = start(page("loan-help"));
        assertEquals(url, loaded(activity));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.title_bar_left_icon).getVisibility());

        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        shadowOf(web(activity)).getWebChromeClient().onReceivedTitle(web(activity), title);
        assertEquals("loan-help", text(activity, R.id.title_bar_title));

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        shadowOf(web(activity)).setCanGoBack(true);
        back(activity);
        assertEquals(1, shadowOf(web(activity)).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web(activity)).setCanGoBack(false);
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExtrasTellsThePageFailed() {
        Robolectric.buildActivity(EaseWebViewActivity.class).setup();
        assertEquals("页面加载出错啦.", latestToast());
    }

    @Test
    public void shareIconOpensTheBoardAndTheChosenPlatformReports() {
        UmengShareModel model = new UmengShareModel();
        model.setTitle("好卡");
        model.setContent("来办卡");
        model.setLink(server.url() + "/pages/card");
        model.setImageUrl(server.url() + "/img/card.png");
        model.setCard_key("card_1");
        EaseWebViewActivity activity = start(page("card").putExtra("shareObj", model));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_bar_left_icon).getVisibility());

        click(activity, R.id.title_bar_left_icon);
        assertEquals("open [SINA, WEIXIN_CIRCLE, WEIXIN, QQ]", ShareAction.RECORD.get(ShareAction.RECORD.size() - 1));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(board).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("share WEIXIN 好卡|来办卡|" + model.getLink() + "|" + model.getImageUrl(),
                ShareAction.RECORD.get(ShareAction.RECORD.size() - 1));
        assertEquals("分享成功", latestToast());
    }

    @Test
    public void loanPagePicksAContactAndUploadsTheContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        EaseWebViewActivity activity = start(page("loan").putExtra(WebViewAction.ACTION_EXTRA, new XDBorrowMoneyAction()));

        assertTrue(follow(activity, "inapp://addrBook?addrBook"));
        assertEquals("javascript:addrBook([{\"phone\":\"13800000001\",\"name\":\"张三\"},"
                + "{\"phone\":\"13800000002\",\"name\":\"李四\"}])", loaded(activity));

        assertTrue(follow(activity, "inapp://contact?setContact1"));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(IEaseWebView.REQUEST_CODE_PICK, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")));
        assertEquals("javascript:setContact1('张三','13800000001')", loaded(activity));

        assertTrue(follow(activity, "inapp://contact?upload"));
        waitFor(() -> server.state.contactUploads.size() == 1);
        assertEquals("{\"name1\":\"张三\",\"phone1\":\"13800000001\",\"name2\":\"李四\",\"phone2\":\"13800000002\","
                + "\"name3\":\"\",\"phone3\":\"\"}", server.state.contactUploads.get(0).toString());
    }

    @Test
    public void cameraActionComesThroughTheIntentReturnsThePictureAndUploadsIt() throws Exception {
        State.User user = server.state.addUser("13900000002", "abc12345");
        PreferenceUtil.putString("userid", user.userid);
        // the intent crosses processes as a parcel, so the action must come back from one
        Parcel parcel = Parcel.obtain();
        page("idcard").putExtra(WebViewAction.ACTION_EXTRA, new CameraAction(null)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        intent.setExtrasClassLoader(CameraAction.class.getClassLoader());
        EaseWebViewActivity activity = start(intent);

        assertTrue(follow(activity, "inapp://camera?token=font"));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(CameraAction.REQUEST_CODE_CAMERA, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        String callback = loaded(activity);
        assertTrue(callback, callback.startsWith("javascript:cameraCallback('font','"));
        byte[] jpeg = Base64.decode(callback.substring(callback.indexOf("','") + 3, callback.length() - 2), Base64.DEFAULT);
        assertEquals(800, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

        assertTrue(follow(activity, "inapp://camera?upload"));
        waitFor(() -> loaded(activity).startsWith("javascript:cameraReturn("));
        assertEquals("javascript:cameraReturn({'font':true,})", loaded(activity));
        assertTrue(server.state.certPictures.get(user.userid).containsKey("cert_front"));
    }

    @Test
    public void actionsTakeOnlyTheirOwnLinks() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        EaseWebViewActivity plain = start(page("plain"));
        assertFalse(follow(plain, "inapp://camera?token=font"));
        assertFalse(follow(plain, "inapp://contact?setContact1"));

        EaseWebViewActivity camera = start(page("idcard").putExtra(WebViewAction.ACTION_EXTRA, new CameraAction(null)));
        assertFalse(follow(camera, "inapp://camera?token=unknown"));
        assertFalse(follow(camera, "inapp://contact?setContact1"));
        assertNull(shadowOf(camera).getNextStartedActivityForResult());

        EaseWebViewActivity loan = start(page("loan").putExtra(WebViewAction.ACTION_EXTRA, new XDBorrowMoneyAction()));
        assertFalse(follow(loan, "inapp://camera?token=font"));
        // the address book is handed over without opening the contact picker
        assertTrue(follow(loan, "inapp://addrBook?addrBook"));
        assertNull(shadowOf(loan).getNextStartedActivityForResult());
        // a contact link naming no function still returns the contact
        assertTrue(follow(loan, "inapp://contact?"));
        ShadowActivity.IntentForResult pick = shadowOf(loan).getNextStartedActivityForResult();
        shadowOf(loan).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "2")));
        assertEquals("javascript:('李四','13800000002')", loaded(loan));
    }

    /** The address book: two contacts with one number each. */
    public static class Contacts extends ContentProvider {
        private static final String[][] PEOPLE = {{"1", "张三", "13800000001"}, {"2", "李四", "13800000002"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            boolean phones = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            String id = phones ? (selection == null ? null : selection.replaceAll("\\D", "")) : uri.getLastPathSegment();
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts._ID});
            for (String[] person : PEOPLE) {
                if (id == null || id.equals(person[0])) {
                    cursor.addRow(new Object[]{person[1], person[2], person[0]});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
