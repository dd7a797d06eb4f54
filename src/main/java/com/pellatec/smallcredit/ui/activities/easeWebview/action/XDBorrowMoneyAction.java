/*
 * Serves contact-related links for a borrowing page. An address-book link and an upload link both
 * go through a contacts permission request whose callbacks do the work. Any other link picks one
 * contact if contacts have not been uploaded and permissionGranted is set; otherwise it shows a
 * dialog that leads to settings. The picked contact's name and first phone number are passed back
 * to the page by calling the JavaScript function named after the '?' in the link. pickContact
 * stores that name in pathParts, which onActivityResult reads later.
 */
package com.pellatec.smallcredit.ui.activities.easeWebview.action;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.pellatec.smallcredit.model.ContactInfo;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.IEaseWebView;
import com.pellatec.smallcredit.util.AppContextHolder;

import javax.inject.Inject;

import unnamed.DialogHelper;
import unnamed.PermissionHelper;

/**
 * 借款Activity中的WebView选择联系人等处理
 */
public class XDBorrowMoneyAction extends WebViewAction {

    public static final Parcelable.Creator<XDBorrowMoneyAction>
            CREATOR = new Parcelable.Creator<XDBorrowMoneyAction>() {
        @Override
        public XDBorrowMoneyAction createFromParcel(Parcel source) {
            return new XDBorrowMoneyAction(source);
        }

        @Override
        public XDBorrowMoneyAction[] newArray(int size) {
            return new XDBorrowMoneyAction[size];
        }
    };
    // 已请求上传通讯录
    public boolean contactsUploaded = false;
    public static final String TAG = "XDBorrowMoneyAction";

    private String[] pathParts;

    /**
     * Static, so the value is shared by every instance; this file only reads it.
     */
    public static boolean permissionGranted = false;

    public final String CONTACT_URL_PREFIX = "inapp://contact?";
    public final String ADDR_BOOK_URL = "inapp://addrBook?addrBook";
    public final String CONTACT_UPLOAD_URL = "inapp://contact?upload";
    public final String ADDR_BOOK_JS_FORMAT = "javascript:addrBook(%1$s)";

    @Inject
    public XDBorrowMoneyAction() {
    }

    protected XDBorrowMoneyAction(Parcel in) {
    }

    @Override
    public boolean handleUrl(WebView view, String url) {
        // Prefix match for the address book but exact match for upload; anything else, including
        // unknown links, falls to the pick branch.
        if (url.startsWith(ADDR_BOOK_URL)) {
            PermissionHelper.request(activity, PermissionHelper.CONTACTS).subscribe(new AddrBookPermissionCallback(this, view));
        }
        else if (CONTACT_UPLOAD_URL.equals(url)) {
            // Once set, later pick links are ignored but still reported as handled.
            contactsUploaded = true;
            UmengManager.getInstance().joinUmengEventStats(activity, "loan", "contacts", "request_for_upload");
            requestContactsPermission(activity, view, AppContextHolder.getUid());
        } else {
            if (!contactsUploaded) {
                if (permissionGranted) {
                    PermissionHelper.request(activity, PermissionHelper.CONTACTS).subscribe(new PickContactPermissionCallback(this, url));
                } else {
                    DialogHelper.createPermissionDialog(activity, new OpenSettingsListener(this)).show();
                }
            }
        }
        // Every link reaching here is reported as handled, even when nothing was done.
        return true;
    }

    final void pickContact(String url) {
        pathParts = url.split("\\?");
        if (pathParts != null && pathParts.length > 0) {
            // The result arrives at the host activity with REQUEST_CODE_PICK, which it forwards
            // here only for RESULT_OK.
            activity.startActivityForResult(new Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI),
                    IEaseWebView.REQUEST_CODE_PICK);
        }
    }

    @Override
    public boolean canHandle(String url) {
        return url.startsWith(CONTACT_URL_PREFIX) || url.startsWith(ADDR_BOOK_URL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data.getData() is the picked contact's URI; a null cursor shows a read-failure dialog
        // instead.
        ContentResolver contentResolver = activity.getContentResolver();
        // 取得联系人名字
        Cursor cursor = contentResolver.query(data.getData(), null, null, null, null);
        if (cursor == null) {
            // 数据读取失败
            DialogHelper.showReadFailedDialog(activity);
        } else {
            if (cursor.moveToFirst()) {
                int nameFieldColumnIndex = cursor.getColumnIndex(
                        ContactsContract.PhoneLookup.DISPLAY_NAME);
                String contact = cursor.getString(nameFieldColumnIndex);
                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phone = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                        null,
                        null);
                StringBuilder contactInfo = new StringBuilder();
                // Only the first non-empty number is kept, and a contact with no number yields an
                // empty phone string.
                while (phone.moveToNext()) {
                    String usernumber = phone.getString(phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (!TextUtils.isEmpty(usernumber)) {
                        contactInfo.append(usernumber);
                        break;
                    }
                }
                ContactInfo model = new ContactInfo();
                model.setName(contact);
                model.setPhone(contactInfo.toString());

                String name = TextUtils.isEmpty(model.getName()) ? "" : model.getName();
                String phoneNum = TextUtils.isEmpty(model.getPhone()) ? "" : model.getPhone();
                // 转义引号，避免联系人信息破坏脚本
                name = name.replace("\\", "\\\\").replace("'", "\\'");
                phoneNum = phoneNum.replace("\\", "\\\\").replace("'", "\\'");
                // Without a function name after '?', the script starts with "javascript:(" and
                // names no function.
                String js = "javascript:" + (pathParts != null && pathParts.length > 1 ? pathParts[1] : "")
                        + "('" + name + "','" + phoneNum + "')";
                ((EaseWebViewActivity) activity).loadUrl(js);
                // Both cursors are closed on every branch that opens them.
                if (!phone.isClosed()) {
                    phone.close();
                }
            } else {
                Toast.makeText(activity, "获取联系人失败", Toast.LENGTH_SHORT).show();
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }


    /**
     * 申请通讯录权限
     */
    public void requestContactsPermission(final Context context, final WebView view, final String uid) {
        // The work that follows the permission answer is done by ContactsPermissionCallback, which
        // receives the uid, view and context.
        PermissionHelper.request(context, PermissionHelper.CONTACTS).subscribe(new ContactsPermissionCallback(this, context, view, uid));
    }


    /**
     * The three name and phone pairs are sent asynchronously, and ContactsUploadCallback receives
     * the context and view along with the response.
     */
    public void uploadContacts(final Context context, final WebView view, String name1, String phone1, String name2, String phone2, String name3, String phone3) {
        // 将联系人数据提交后台
        getCallback().getApiService().uploadContacts(name1, phone1, name2, phone2, name3, phone3)
                .enqueue(new ContactsUploadCallback(this, context, view));
    }
}
