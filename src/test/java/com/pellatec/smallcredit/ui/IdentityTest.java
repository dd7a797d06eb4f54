/*
 * Covers the identity chain against the fake server. The ID check stores the name and ID number,
 * the binding screen looks a card up, sends an SMS code and binds it, and the protocol screen
 * authorises the agencies. The my-bank and my-info screens then show and change the result. Tests
 * set up server.state directly (identities, cards, SMS codes) and drive the screens through the
 * AppTestBase helpers. They check toasts, started intents, preferences and the server state, and
 * use waitFor wherever the server answers asynchronously.
 */
package com.pellatec.smallcredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellatec.smallcredit.AppTestBase;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.bank.MyBankActivity;
import com.pellatec.smallcredit.ui.activities.bind_bank.BindBankActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.empower.ProtocolAuthActivity;
import com.pellatec.smallcredit.ui.activities.id_card_auth.AuthIDCardActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.ui.activities.user.MyInfoActivity;
import com.pellatec.smallcredit.ui.fragments.credit.CreditScoresFragment;
import com.pellatec.smallcredit.util.AppUrls;
import com.pellatec.smallcredit.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.State;

/** Identity check, bank cards, credit authorisation and my info. */
public class IdentityTest extends AppTestBase {

    private static final String NAME = "张三";
    /** An ID number the agencies hold score records for (data.json agency_scores). */
    private static final String ID_NUMBER = "110101199003070011";
    /**
     * Looks up as a debit card of a supported bank; it is the card bound in most tests.
     */
    private static final String DEBIT_CARD = "6228481234567890003";
    /**
     * The number the SMS code is sent to; server.state.smsCode(MOBILE) reads back the code issued
     * for it.
     */
    private static final String MOBILE = "13900139000";

    private static Intent waitStarted() {
        // A one-slot array, because the lambda cannot assign a local. The loop polls until some
        // screen has been started and returns that intent.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static void waitLoaded() {
        // Screens show a dialog while loading, so the latest dialog no longer showing means the
        // loaded values have been applied.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static State.User verified() {
        // A logged-in user whose name and ID number are already on the server, as after a passed
        // ID check.
        State.User user = loggedIn(false, false);
        State.Identity identity = server.state.identity(user.userid);
        identity.realName = NAME;
        identity.idNumber = ID_NUMBER;
        return user;
    }

    private static State.BankCard card(State.User user, String number, String shortName) {
        State.BankCard card = new State.BankCard();
        card.bank_card_number = number;
        card.card_type = "借记卡";
        card.bank_shortname = shortName;
        card.bank_name = shortName + "银行";
        // The bank name is the short name plus "银行", so "ICBC" gives the "ICBC银行" the my-bank rows
        // show. The card id is "c" followed by the number.
        card.card_id = "c" + number;
        server.state.identity(user.userid).cards.add(card);
        return card;
    }

    /** The intent AuthIDCardActivity starts the binding with. */
    private static Intent bindIntent() {
        // The same three extras, name, num and tag, that the ID check passes on.
        return new Intent(RuntimeEnvironment.getApplication(), BindBankActivity.class)
                .putExtra("name", NAME).putExtra("num", ID_NUMBER).putExtra("tag", "tag");
    }

    private static void lookUp(BindBankActivity activity, String cardNumber) {
        type(activity, R.id.register_bind_bank_banknum_edit, cardNumber);
        click(activity, R.id.register_bind_bank_real2);
        // Only a successful lookup makes the bank type visible, so this helper suits cards the
        // server knows.
        waitFor(() -> activity.findViewById(R.id.register_bind_bank_banktype).getVisibility() == View.VISIBLE);
    }

    /** Looks the card up, asks for the code and binds with it; returns the screen started next. */
    private static Intent bind(BindBankActivity activity, String cardNumber) {
        lookUp(activity, cardNumber);
        type(activity, R.id.register_bind_bank_phone_edit, MOBILE);
        // The code must be sent, and its toast seen, before the server holds a code to read back
        // for MOBILE.
        clickAndWaitToast(activity, R.id.register_bind_bank_sendverifybtn);
        assertEquals("验证码发送成功，请注意查收", latestToast());
        type(activity, R.id.register_bind_bank_verify_edit, server.state.smsCode(MOBILE));
        click(activity, R.id.register_bind_bank_finishbtn);
        return waitStarted();
    }

    @Test
    public void verifiedNameAndIdNumberLeadToCardBinding() {
        State.User user = loggedIn(false, false);
        AuthIDCardActivity activity = start(AuthIDCardActivity.class, new Intent());
        waitLoaded();
        type(activity, R.id.register_yi_username, NAME);
        type(activity, R.id.register_yi_shenfennum_edit, ID_NUMBER);
        // The check goes to the server, so the next screen is awaited. The test then asserts the
        // extras, the server identity and both preferences.
        click(activity, R.id.register_yi_nextbtn);
        Intent bind = waitStarted();
        assertEquals(BindBankActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(NAME, bind.getStringExtra("name"));
        assertEquals(ID_NUMBER, bind.getStringExtra("num"));
        assertEquals("tag", bind.getStringExtra("tag"));
        assertEquals(ID_NUMBER, server.state.identity(user.userid).idNumber);
        assertEquals(NAME, PreferenceUtil.getString("username", ""));
        assertEquals(ID_NUMBER, PreferenceUtil.getString("id_number", ""));

        // on a later visit the server's values are filled in and locked, and no check is made again
        AuthIDCardActivity again = start(AuthIDCardActivity.class, new Intent());
        waitFor(() -> ID_NUMBER.equals(text(again, R.id.register_yi_shenfennum_edit)));
        assertEquals(NAME, text(again, R.id.register_yi_username));
        assertFalse(again.findViewById(R.id.register_yi_username).isFocusable());
        // With the server's identities cleared before the tap and still empty after it, the tap is
        // shown to send nothing, while the next screen still gets the number.
        server.state.identities.clear();
        click(again, R.id.register_yi_nextbtn);
        assertEquals(ID_NUMBER, nextStarted().getStringExtra("num"));
        assertTrue(server.state.identities.isEmpty());
    }

    @Test
    public void idCheckRefusesAnEmptyField() {
        State.User user = loggedIn(false, false);
        AuthIDCardActivity activity = start(AuthIDCardActivity.class, new Intent());
        waitLoaded();
        type(activity, R.id.register_yi_username, "");
        type(activity, R.id.register_yi_shenfennum_edit, ID_NUMBER);
        // An empty name is refused locally: nothing starts and the server's ID number stays null.
        click(activity, R.id.register_yi_nextbtn);
        assertEquals("请完善您的实名信息", latestToast());
        assertNull(nextStarted());
        assertNull(server.state.identity(user.userid).idNumber);
    }

    @Test
    public void cardIsLookedUpByItsBinAndBoundWithTheSmsCode() {
        State.User user = verified();
        BindBankActivity activity = start(BindBankActivity.class, bindIntent());
        lookUp(activity, DEBIT_CARD);
        // The number is shown in groups of four. Its 19 digits become 4+4+4+4+3.
        assertEquals("6228 4812 3456 7890 003", text(activity, R.id.register_bind_bank_banknum_edit));
        assertEquals("中国农业银行", text(activity, R.id.register_bind_bank_banktype));
        assertEquals("借记卡", text(activity, R.id.register_bind_bank_banktypes));

        type(activity, R.id.register_bind_bank_phone_edit, MOBILE);
        clickAndWaitToast(activity, R.id.register_bind_bank_sendverifybtn);
        // After sending, the button is disabled and shows a countdown in seconds.
        assertFalse(activity.findViewById(R.id.register_bind_bank_sendverifybtn).isEnabled());
        assertTrue(text(activity, R.id.register_bind_bank_sendverifybtn).contains("秒"));
        type(activity, R.id.register_bind_bank_verify_edit, server.state.smsCode(MOBILE));
        click(activity, R.id.register_bind_bank_finishbtn);

        Intent next = waitStarted();
        // With isbank not "1", binding goes on to the protocol screen and passes the card number
        // along.
        assertEquals(ProtocolAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DEBIT_CARD, next.getStringExtra("cardnum"));
        State.BankCard bound = server.state.identity(user.userid).cards.get(0);
        assertEquals(DEBIT_CARD, bound.bank_card_number);
        assertEquals(MOBILE, bound.phone_no);
        assertEquals("ABC", bound.bank_shortname);
        // Binding marks the user as bound on the server and in the "isbinding" preference.
        assertEquals("1", user.isbinding);
        assertEquals("1", PreferenceUtil.getString("isbinding", ""));

        // The explanation link opens AppUrls.shuomingUrl in the web view.
        click(activity, R.id.register_bind_bank_shuoming);
        Intent note = nextStarted();
        assertEquals(EaseWebViewActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(AppUrls.shuomingUrl, note.getStringExtra("url"));
    }

    @Test
    public void bindingGoesOnToMyBankMainOrAuthorisation() {
        verified();
        // The MyBankActivity extra wins: binding returns to the card list and the screen finishes.
        BindBankActivity fromMyBank = start(BindBankActivity.class, bindIntent().putExtra("MyBankActivity", true));
        assertEquals(MyBankActivity.class.getName(), bind(fromMyBank, DEBIT_CARD).getComponent().getClassName());
        assertTrue(fromMyBank.isFinishing());

        // With isbank "1" the user has already authorised, so binding goes to the main screen and
        // finishes.
        PreferenceUtil.putString("isbank", "1");
        BindBankActivity authorised = start(BindBankActivity.class, bindIntent());
        assertEquals(MainActivity.class.getName(), bind(authorised, "6217001234567893").getComponent().getClassName());
        assertTrue(authorised.isFinishing());

        // With isbank "0" the protocol screen follows, and the binding screen stays open beneath
        // it.
        PreferenceUtil.putString("isbank", "0");
        BindBankActivity first = start(BindBankActivity.class, bindIntent());
        assertEquals(ProtocolAuthActivity.class.getName(), bind(first, "6222021234567890003").getComponent().getClassName());
        assertFalse(first.isFinishing());
    }

    @Test
    public void bindingChecksItsInputAndRefusesCreditAndUnknownCards() {
        State.User user = verified();
        BindBankActivity activity = start(BindBankActivity.class, bindIntent());
        // Sending the code checks, in this order: phone empty, card number empty, card type
        // missing. A type exists only after a successful lookup.
        click(activity, R.id.register_bind_bank_sendverifybtn);
        assertEquals("手机号不能为空", latestToast());
        type(activity, R.id.register_bind_bank_phone_edit, MOBILE);
        click(activity, R.id.register_bind_bank_sendverifybtn);
        assertEquals("银行卡号不能为空", latestToast());
        // A 15-digit number is refused by the lookup with a local message, so no type is set.
        type(activity, R.id.register_bind_bank_banknum_edit, "622848123456789");
        click(activity, R.id.register_bind_bank_real2);
        assertEquals("请输入正确的银行卡号", latestToast());
        click(activity, R.id.register_bind_bank_sendverifybtn);
        assertEquals("银行卡类型不能为空", latestToast());

        // The server refuses a credit card and an unknown bank. After the refused credit card the
        // bank type stays hidden.
        type(activity, R.id.register_bind_bank_banknum_edit, "6225751234567000");
        clickAndWaitToast(activity, R.id.register_bind_bank_real2);
        assertEquals("不支持该信用卡", latestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.register_bind_bank_banktype).getVisibility());
        type(activity, R.id.register_bind_bank_banknum_edit, "9999991234567890");
        clickAndWaitToast(activity, R.id.register_bind_bank_real2);
        assertEquals("暂不支持该银行", latestToast());

        lookUp(activity, DEBIT_CARD);
        // A ten-digit phone is refused when sending the code.
        type(activity, R.id.register_bind_bank_phone_edit, "1390013900");
        click(activity, R.id.register_bind_bank_sendverifybtn);
        assertEquals("请输入11位的手机号", latestToast());
        // On finishing, the empty code is reported ahead of the short phone, but an empty phone is
        // reported ahead of the code.
        click(activity, R.id.register_bind_bank_finishbtn);
        assertEquals("验证码不能为空", latestToast());
        type(activity, R.id.register_bind_bank_phone_edit, "");
        click(activity, R.id.register_bind_bank_finishbtn);
        assertEquals("预留手机号不能为空", latestToast());
        // None of the refusals above sent a code or bound a card.
        assertTrue(server.state.smsCodes.isEmpty());
        assertTrue(server.state.identity(user.userid).cards.isEmpty());
        assertNull(nextStarted());
    }

    @Test
    public void sendingTheCodeNeedsALookupOfTheCardAsItNowStands() {
        verified();
        BindBankActivity activity = start(BindBankActivity.class, bindIntent());
        type(activity, R.id.register_bind_bank_phone_edit, MOBILE);
        lookUp(activity, "6217001234567893");
        // Changing the number after a lookup drops the looked-up type, so sending is refused until
        // the new number is looked up.
        type(activity, R.id.register_bind_bank_banknum_edit, "6217001234567894");
        click(activity, R.id.register_bind_bank_sendverifybtn);
        assertEquals("银行卡类型不能为空", latestToast());

        lookUp(activity, DEBIT_CARD);
        // A refused lookup also clears the type left by the earlier successful one.
        type(activity, R.id.register_bind_bank_banknum_edit, "6259651234567890123");
        clickAndWaitToast(activity, R.id.register_bind_bank_real2);
        assertEquals("不支持该信用卡", latestToast());
        click(activity, R.id.register_bind_bank_sendverifybtn);
        assertEquals("银行卡类型不能为空", latestToast());
        assertTrue(server.state.smsCodes.isEmpty());
    }

    @Test
    public void myBankRowShowsTheTailOfACardOfAnyLength() {
        State.User user = verified();
        card(user, "6228481234567890003", "ABC");
        MyBankActivity activity = start(MyBankActivity.class, new Intent());
        ListView list = activity.findViewById(R.id.my_bank_listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // First a 19-digit card is loaded, then it is replaced on the server by an 18-digit one
        // and the list is refreshed.
        server.state.identity(user.userid).cards.clear();
        card(user, "621226123456789012", "ICBC");
        activity.onRefresh();
        // The row view is reused, so the wait is for its bank name to change rather than for a
        // count.
        waitFor(() -> "ICBC银行".equals(((TextView) list.getChildAt(0).findViewById(R.id.my_bank_item_banknames)).getText().toString()));
        // Only the last four digits remain whatever the length: "621226123456789012" shows as
        // three masked groups and "9012".
        assertEquals("****\t\t****\t\t****\t\t9012", ((TextView) list.getChildAt(0).findViewById(R.id.mybank_card_nums)).getText().toString());
    }

    @Test
    public void myBankListsRefreshesUnbindsAndAddsCards() {
        State.User user = verified();
        card(user, "6228481234567890003", "ABC");
        card(user, "6217001234567893", "CCB");
        MyBankActivity activity = start(MyBankActivity.class, new Intent());
        ListView list = activity.findViewById(R.id.my_bank_listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Makes the list create its row views so getChildAt returns them.
        shadowOf(list).populateItems();
        assertEquals("****\t\t****\t\t****\t\t0003", ((TextView) list.getChildAt(0).findViewById(R.id.mybank_card_nums)).getText().toString());
        assertEquals("CCB银行", ((TextView) list.getChildAt(1).findViewById(R.id.my_bank_item_banknames)).getText().toString());

        card(user, "6222021234567890003", "ICBC");
        activity.onRefresh();
        waitFor(() -> list.getAdapter().getCount() == 3);

        // Tapping a row opens a popup. Its delete button unbinds the card on the server, dropping
        // both lists from three cards to two and setting "isbinding" to "0".
        shadowOf(list).performItemClick(0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.bankbtn_delete).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("解绑成功", latestToast());
        assertEquals(2, server.state.identity(user.userid).cards.size());
        assertEquals("0", PreferenceUtil.getString("isbinding", ""));

        // a card the server no longer holds: the message dialog tells why
        server.state.identity(user.userid).cards.remove(0);
        shadowOf(list).performItemClick(0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bankbtn_delete).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof unnamed.MessageDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该银行卡未绑定", ((TextView) dialog.findViewById(R.id.message_dialog_message)).getText().toString());
        dialog.findViewById(R.id.message_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());

        // adding a card: straight to binding once name and ID number are stored, else the ID check first
        click(activity, R.id.bank_no);
        // With no name or ID number stored locally, adding a card starts the ID check first.
        assertEquals(AuthIDCardActivity.class.getName(), nextStarted().getComponent().getClassName());
        PreferenceUtil.putString("username", NAME);
        PreferenceUtil.putString("id_number", ID_NUMBER);
        click(activity, R.id.bank_no);
        Intent bind = nextStarted();
        assertEquals(BindBankActivity.class.getName(), bind.getComponent().getClassName());
        // With both stored, binding opens straight away, flagged to return to this list and
        // carrying the stored ID number.
        assertTrue(bind.getBooleanExtra("MyBankActivity", false));
        assertEquals(ID_NUMBER, bind.getStringExtra("num"));

        server.state.identity(user.userid).cards.clear();
        activity.onRefresh();
        // With no cards, the add-card view is shown and the list is hidden.
        waitFor(() -> activity.findViewById(R.id.bank_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void agreeingToTheProtocolsAuthorisesTheAgencies() {
        State.User user = verified();
        ProtocolAuthActivity activity = start(ProtocolAuthActivity.class, new Intent());
        waitLoaded();
        TextView links = activity.findViewById(R.id.protocol_auth_descrption);
        assertEquals("我已阅读并同意《中智诚征信授权协议》《中诚信征信授权协议》《考拉征信授权协议》", links.getText().toString());
        // The text carries three clickable spans, one per protocol. The third opens its page URL
        // in the web view.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(3, spans.length);
        spans[2].onClick(links);
        Intent page = nextStarted();
        assertEquals(EaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/pages/protocol_kaola", page.getStringExtra("url"));

        click(activity, R.id.register_shouquan_shouquanbtn);
        // Authorising before ticking the box only shows a toast.
        assertEquals("请先勾选同意授权协议", latestToast());
        // Each tap on the box toggles it. The second tap unticks it and disables the button, and
        // the third enables it again.
        click(activity, R.id.register_success_dialog_t1v);
        click(activity, R.id.register_success_dialog_t1v);
        assertFalse(activity.findViewById(R.id.register_shouquan_shouquanbtn).isEnabled());
        click(activity, R.id.register_success_dialog_t1v);
        assertTrue(activity.findViewById(R.id.register_shouquan_shouquanbtn).isEnabled());
        click(activity, R.id.register_shouquan_shouquanbtn);

        Intent main = waitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Authorising marks isbank on the server and in preferences, and stores a token for each
        // of the three agencies.
        assertEquals("1", user.isbank);
        assertEquals("[zhongzhicheng, zhongchengxin, kaola]",
                server.state.identity(user.userid).agencyTokens.keySet().toString());
        assertEquals("1", PreferenceUtil.getString("isbank", ""));

        // the home tab shows the scores of the three agencies just authorised
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        CreditScoresFragment tab = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CreditScoresFragment) {
                tab = (CreditScoresFragment) fragment;
            }
        }
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // The tab's header holds an inner list, which shows one score per authorised agency, three
        // in all.
        waitFor(() -> list.getChildCount() > 0 && ((RecyclerView) list.getChildAt(0)
                .findViewById(R.id.heaer_credit_scores_inner_recycler_view)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void myInfoWithANameButNoIdNumberShowsUnverified() {
        State.User user = loggedIn(false, false);
        server.state.identity(user.userid).realName = NAME;
        // A name with an empty ID number still counts as not verified.
        server.state.identity(user.userid).idNumber = "";
        MyInfoActivity activity = start(MyInfoActivity.class, new Intent());
        waitLoaded();
        assertEquals("未实名", text(activity, R.id.my_myinformation_shenfennum));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pictures for the upload and Glide
    public void myInfoShowsTheUserAndUploadsANewHeadPicture() {
        State.User user = verified();
        // The photo flow runs with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyInfoActivity activity = start(MyInfoActivity.class, new Intent());
        waitLoaded();
        assertEquals(NAME, text(activity, R.id.my_myinformation_name));
        assertEquals("110************0011", text(activity, R.id.my_myinformation_shenfennum));
        // The mobile is masked to its first three and last four digits.
        assertEquals("138****8000", text(activity, R.id.my_myinformation_mobile));

        click(activity, R.id.myinfo_touxiang);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera's RESULT_OK comes with no data. The crop is then started on the same URI the
        // camera was told to write to.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(photo, shadowOf(activity).getNextStartedActivityForResult().intent.getData());

        click(activity, R.id.myinfo_touxiang);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A picked image goes to the crop with the picked URI as its data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picked, crop.intent.getData());

        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xffcc3333);
        // The crop returns its bitmap in the "data" extra. That bitmap is uploaded, which sets the
        // server's headimg and image bytes and shows the success toast.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitFor(() -> server.state.identity(user.userid).headimg != null);
        waitFor(() -> "头像上传成功".equals(latestToast()));
        State.Identity identity = server.state.identity(user.userid);
        assertTrue(identity.headImage.length > 0);

        // the new picture comes back from the server under the image base, scaled to the view
        ImageView head = activity.findViewById(R.id.my_myinformation_img);
        // Waits until the view shows the picture served back by the server rather than the local
        // crop.
        waitFor(() -> servedHead(head) != null);
        assertTrue(servedHead(head).getWidth() < 200);

        click(activity, R.id.my_myinformation_bank);
        assertEquals(MyBankActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The head picture shown once Glide has loaded it from the server: red like the crop, not the crop itself. */
    private static Bitmap servedHead(ImageView head) {
        if (!(head.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) head.getDrawable()).getBitmap();
        int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Accepts a centre pixel within 12 of the crop's red and green values, allowing small
        // colour differences in the picture the server returns.
        boolean red = Math.abs(Color.red(centre) - 0xcc) < 12 && Math.abs(Color.green(centre) - 0x33) < 12;
        // A width of 200 would be the crop itself, so only a different-sized red bitmap counts as
        // the served picture.
        return red && bitmap.getWidth() != 200 ? bitmap : null;
    }
}
