/*
 * Robolectric tests for the older activities, each started directly with an explicit intent
 * carrying the extras that screen reads, against the stub server's `server.state`. Helpers build
 * intents, mark an identity as verified, make bank cards, and temporarily swap one stub route
 * through reflection to feed a screen an answer it does not expect. Each test seeds server state
 * or a local database first, starts the screen, and drives it by typing and clicking. It then
 * checks toasts, loading-dialog state, started intents, preferences and the server's state
 * afterwards. Results between two started activities are delivered by hand through the shadow,
 * since nothing routes them automatically.
 */
package com.pellatec.smallcredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pellatec.smallcredit.AppTestBase;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.DescriptionActivity;
import com.pellatec.smallcredit.activity.MyBankActivity;
import com.pellatec.smallcredit.activity.MyCreditActivity;
import com.pellatec.smallcredit.activity.MyMessageActivity;
import com.pellatec.smallcredit.activity.My_MyInformationActivity;
import com.pellatec.smallcredit.activity.RegisterShouquanActivity;
import com.pellatec.smallcredit.activity.ResetPwdActivity;
import com.pellatec.smallcredit.activity.ReviseLoginPaw;
import com.pellatec.smallcredit.activity.SuggestSussessActivity;
import com.pellatec.smallcredit.activity.SuggestionActivity;
import com.pellatec.smallcredit.activity.WebViewActivity;
import com.pellatec.smallcredit.fragment.ScoreAnalysisFragment;
import com.pellatec.smallcredit.ui.activities.findpassword.FindPwdActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.util.AppConfig;
import com.pellatec.smallcredit.util.GsonUtils;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.utils.net.InternetURL;
import com.pellatec.smallcredit.vo.Home_score_DetailVo;
import com.pellatec.smallcredit.vo.MessageBean;
import com.pellatec.smallcredit.vo.MyInfo;

import lecho.lib.hellocharts.view.LineChartView;

import net.tsz.afinal.FinalDb;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import server.State;
import server.StubServer;

/** The screens from older versions, each started with the extras its code reads. */
public class OldScreensTest extends AppTestBase {

    /**
     * Fixed identity number for verified users; the information screen is expected to show only
     * its first ten and last four characters.
     */
    private static final String ID_NUMBER = "110101199003070011";

    private static Intent intent(Class<?> screen) {
        // An explicit component is needed so that `start` and the class-name checks on
        // `nextStarted()` see the intended screen.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static State.Identity verified(State.User user) {
        // The identity is changed in place, so the stub serves a real name and ID number from then
        // on.
        State.Identity identity = server.state.identity(user.userid);
        identity.realName = "张三";
        identity.idNumber = ID_NUMBER;
        return identity;
    }

    /** Runs {@code steps} while the stub answers {@code path} with {@code body}, then puts its own answer back. */
    private static void whileAnswering(String path, String body, Runnable steps) {
        // The routes map is private to the stub, so it is read by reflection. The current route is
        // saved, and may be null, so it can be put back exactly.
        Map<String, StubServer.Route> routes = ReflectionHelpers.getField(server, "routes");
        StubServer.Route own = routes.get(path);
        // Every request on `path` gets `body` as text/html, even when the body is JSON, so the
        // screen has to parse whatever arrives regardless of content type.
        server.route(path, request -> new StubServer.Raw("text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8)));
        try {
            steps.run();
        } finally {
            // Restoring in `finally` keeps the swapped route from leaking into later steps when an
            // assertion inside `steps` fails.
            routes.put(path, own);
        }
    }

    private static void waitForToastWithoutDialog(String toast) {
        // This relies on the screen having shown a loading dialog; the assertion proves that
        // dialog was closed on the error path and not left spinning.
        waitFor(() -> toast.equals(latestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static State.BankCard card(String number) {
        // Only the number, bank name and card type are set; the bank screen below shows these
        // three fields.
        State.BankCard card = new State.BankCard();
        card.bank_card_number = number;
        card.bank_name = "中国工商银行";
        card.card_type = "借记卡";
        return card;
    }

    @Test
    public void descriptionShowsTheDetailsAttributesAndFollowsSwipes() {
        // Five attributes map to the five pages. Position 1 opens on the first page, whose title
        // and content are checked first.
        String json = "{\"errno\":200,\"errmsg\":\"成功\",\"data\":[{\"score\":\"731\",\"attributes\":["
                + "{\"attribute\":\"信用历史\",\"desc\":\"历史良好\"},{\"attribute\":\"行为偏好\",\"desc\":\"消费稳定\"},"
                + "{\"attribute\":\"身份特质\",\"desc\":\"信息完整\"},{\"attribute\":\"履约能力\",\"desc\":\"按时还款\"},"
                + "{\"attribute\":\"人脉关系\",\"desc\":\"关系稳定\"}]}]}";
        Intent intent = intent(DescriptionActivity.class)
                .putExtra("hmdesc", GsonUtils.fromJson(json, Home_score_DetailVo.class)).putExtra("position", 1);
        DescriptionActivity activity = start(DescriptionActivity.class, intent);
        assertEquals("信用历史", text(activity, R.id.company_credit_title));
        assertEquals("历史良好", text(activity, R.id.company_credit_content));

        ((ViewPager) activity.findViewById(R.id.description_activity)).setCurrentItem(4);
        // Idling the main looper lets the page-change listener run before the radio buttons are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.description_activity_firve)).isChecked());
        assertFalse(((android.widget.RadioButton) activity.findViewById(R.id.description_activity_one)).isChecked());
        assertEquals("人脉关系", text(activity, R.id.company_shejiao_title));
        assertEquals("关系稳定", text(activity, R.id.company_shejiao_content));

        click(activity, R.id.description_activity_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myBankListsTheBoundCardOrSaysNoneIsBound() {
        State.User user = loggedIn();
        MyBankActivity none = start(MyBankActivity.class, intent(MyBankActivity.class));
        // With no card bound, the screen shows a toast and never sets an adapter.
        waitFor(() -> "目前您没有绑定任何银行卡".equals(latestToast()));
        assertNull(((ListView) none.findViewById(R.id.my_bank_listview)).getAdapter());

        server.state.identity(user.userid).cards.add(card("6222020200112233445"));
        MyBankActivity activity = start(MyBankActivity.class, intent(MyBankActivity.class));
        ListView list = activity.findViewById(R.id.my_bank_listview);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // The 19-digit number is shown as its first four and last four digits, with tab-separated
        // masks between them.
        assertEquals("6222\t****\t****\t3445", text(activity, R.id.my_bank_item_banknum));
        assertEquals("中国工商银行", text(activity, R.id.my_bank_item_banknamename));
        assertEquals("借记卡", text(activity, R.id.my_bank_item_banktype));
        click(activity, R.id.my_bank_backbtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myBankWithAnExpiredSessionShowsTheServersMessage() {
        loggedIn();
        // The stub rejects this token, and the screen shows the server's message verbatim.
        PreferenceUtil.putString("token", "expired");
        start(MyBankActivity.class, intent(MyBankActivity.class));
        waitFor(() -> latestToast() != null);
        assertEquals("登录已过期，请重新登录", latestToast());
    }

    @Test
    public void olderScreensCloseTheirLoadingDialogOnAnAnswerTheyDoNotKnow() {
        loggedIn();
        // A JSON error code makes the screen show the server's `info` text; an HTML body it cannot
        // parse makes it show its own generic failure text. Both paths must close the dialog.
        whileAnswering("/index.php/Rest/My/mybank", "{\"code\":500,\"info\":\"服务器繁忙\"}", () -> {
            start(MyBankActivity.class, intent(MyBankActivity.class));
            waitForToastWithoutDialog("服务器繁忙");
        });
        whileAnswering("/index.php/Rest/My/mybank", "<html>502 Bad Gateway</html>", () -> {
            start(MyBankActivity.class, intent(MyBankActivity.class));
            waitForToastWithoutDialog("获取数据失败");
        });
        whileAnswering("/index.php/Rest/Reg/retpwd", "<html>502 Bad Gateway</html>", () -> {
            ResetPwdActivity reset = start(ResetPwdActivity.class, intent(ResetPwdActivity.class).putExtra("phone", PHONE));
            type(reset, R.id.resetpwd_newpwd, "new12345");
            type(reset, R.id.resetpwd_newsurepwd, "new12345");
            click(reset, R.id.resetpwd_surebtn);
            waitForToastWithoutDialog("密码找回失败");
        });
        // The route path is taken by stripping the server URL from the constant, so this only
        // works while `USER_SHOUQUAN` begins with `server.url()`.
        String authorise = InternetURL.USER_SHOUQUAN.substring(server.url().length());
        whileAnswering(authorise, "{\"errno\":500,\"errmsg\":\"服务器繁忙\"}", () -> {
            RegisterShouquanActivity activity = start(RegisterShouquanActivity.class, intent(RegisterShouquanActivity.class));
            ((CheckBox) activity.findViewById(R.id.register_success_dialog_t1v)).setChecked(true);
            click(activity, R.id.register_shouquan_shouquanbtn);
            waitForToastWithoutDialog("服务器繁忙");
        });
        // An empty body must also end in the failure toast with the dialog closed.
        whileAnswering(authorise, "", () -> {
            RegisterShouquanActivity activity = start(RegisterShouquanActivity.class, intent(RegisterShouquanActivity.class));
            ((CheckBox) activity.findViewById(R.id.register_success_dialog_t1v)).setChecked(true);
            click(activity, R.id.register_shouquan_shouquanbtn);
            waitForToastWithoutDialog("授权失败");
        });
    }

    @Test
    public void myCreditDrawsTheAuthorisedAgenciesHistories() {
        State.Identity identity = verified(loggedIn());
        identity.agencyTokens.put("kaola", "t1");
        identity.agencyTokens.put("zhongchengxin", "t2");
        MyCreditActivity activity = start(MyCreditActivity.class, intent(MyCreditActivity.class));
        ListView list = activity.findViewById(R.id.mycredit_listview);
        // The wait requires a second row to exist and the first chart to hold 3 lines, so both the
        // list and its chart data are bound before reading points.
        waitFor(() -> list.getChildCount() > 1
                && ((LineChartView) list.getChildAt(0).findViewById(R.id.qiwen_chart)).getLineChartData().getLines().size() == 3);
        LineChartView kaola = list.getChildAt(0).findViewById(R.id.qiwen_chart);
        assertEquals(731f, kaola.getLineChartData().getLines().get(2).getValues().get(2).getY(), 0f);
        assertEquals(300f, kaola.getMaximumViewport().bottom, 0f);
        LineChartView zhongzhichen = list.getChildAt(1).findViewById(R.id.qiwen_chart);
        // The agency in the second row is not authorised, so its chart has no lines at all.
        assertEquals(0, zhongzhichen.getLineChartData().getLines().size());
        // The third row may not be laid out in this small list, so its view is built through the
        // adapter directly.
        LineChartView zhongchengxin = list.getAdapter().getView(2, null, list).findViewById(R.id.qiwen_chart);
        assertEquals(699f, zhongchengxin.getLineChartData().getLines().get(3).getValues().get(3).getY(), 0f);
        click(activity, R.id.qiwen_backbtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myMessagesOpenTheirLinkMarkedReadAndReloadOnReturn() {
        // Opening FinalDb and querying once creates the message table, so the raw inserts below
        // have a table to write to. Its name is the class name with dots replaced by underscores.
        FinalDb.create(RuntimeEnvironment.getApplication(), AppConfig.DBNAME_MYMESSAGE, false).findAll(MessageBean.class);
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(AppConfig.DBNAME_MYMESSAGE, 0, null);
        String table = MessageBean.class.getName().replace('.', '_');
        // Both rows start with `statue` 1, which the list shows as a visible dot.
        db.execSQL("INSERT INTO " + table + " (title, link, statue) VALUES (?, ?, 1)", new Object[]{"活动通知", server.url() + "/pages/notice"});
        db.execSQL("INSERT INTO " + table + " (title, link, statue) VALUES (?, NULL, 1)", new Object[]{"系统消息"});

        MyMessageActivity activity = start(MyMessageActivity.class, intent(MyMessageActivity.class));
        ListView list = activity.findViewById(R.id.my_main_msg_listview);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.my_main_message_item_dian).getVisibility());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "/pages/notice", web.getStringExtra("url"));
        assertEquals("活动通知", web.getStringExtra("title"));

        // The web page is started from the same intent. Its back button returns RESULT_OK, which
        // is then handed to the message screen by hand so that it reloads.
        WebViewActivity page = start(WebViewActivity.class, web);
        click(page, R.id.webview_activity_imgback);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(activity).receiveResult(web, Activity.RESULT_OK, null);
        // After the reload, the opened message's dot is invisible while the untouched second
        // message keeps its dot.
        waitFor(() -> list.getChildCount() == 2
                && list.getChildAt(0).findViewById(R.id.my_main_message_item_dian).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.my_main_message_item_dian).getVisibility());

        // The message with a NULL link shows the no-link toast and starts nothing.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("无连接", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void myInformationShowsTheUserAndLogsOut() throws Exception {
        State.User user = loggedIn();
        State.Identity identity = verified(user);
        // The stub serves `headImage` at this path, and the wait below checks that Glide loads it
        // into the view.
        identity.headimg = "head/" + user.userid + ".jpg";
        identity.headImage = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");
        // The screen's data comes only from the `msg` extra, built by parsing the same JSON shape
        // the server returns.
        String json = new JSONObject().put("code", 200).put("data", new JSONObject().put("headimg", identity.headimg)
                .put("idnumber", ID_NUMBER).put("name", "张三").put("phone", PHONE)).toString();
        Intent intent = intent(My_MyInformationActivity.class).putExtra("msg", GsonUtils.fromJson(json, MyInfo.class));
        My_MyInformationActivity activity = start(My_MyInformationActivity.class, intent);
        assertEquals("张三", text(activity, R.id.my_myinformation_name));
        assertEquals("1101011990****0011", text(activity, R.id.my_myinformation_shenfennum));
        assertEquals(PHONE, text(activity, R.id.my_myinformation_mobile));
        android.widget.ImageView img = activity.findViewById(R.id.my_myinformation_img);
        waitFor(() -> img.getDrawable() instanceof GlideDrawable);

        click(activity, R.id.my_myinformation_bank);
        assertEquals(MyBankActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.my_myinformation_paw);
        assertEquals(ReviseLoginPaw.class.getName(), nextStarted().getComponent().getClassName());
        // Logging out starts the main screen, finishes this one and clears the stored userid and
        // token.
        click(activity, R.id.my_myinformation_outlogin);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("", PreferenceUtil.getString("userid", ""));
        assertEquals("", PreferenceUtil.getString("token", ""));
    }

    @Test
    public void myInformationOfAnUnverifiedUserSaysSo() throws Exception {
        // When only the phone is present, both the name and the ID fields show the unverified
        // text.
        String json = new JSONObject().put("code", 200).put("data", new JSONObject().put("phone", PHONE)).toString();
        Intent intent = intent(My_MyInformationActivity.class).putExtra("msg", GsonUtils.fromJson(json, MyInfo.class));
        My_MyInformationActivity activity = start(My_MyInformationActivity.class, intent);
        assertEquals("未实名", text(activity, R.id.my_myinformation_name));
        assertEquals("未实名", text(activity, R.id.my_myinformation_shenfennum));
    }

    @Test
    public void registerAuthorisationIsGatedByTheAgreementAndStoresTheFlags() {
        State.User user = loggedIn();
        verified(user);
        RegisterShouquanActivity activity = start(RegisterShouquanActivity.class, intent(RegisterShouquanActivity.class));
        Button authorise = activity.findViewById(R.id.register_shouquan_shouquanbtn);
        // The authorise button stays disabled until the agreement box is checked.
        assertFalse(authorise.isEnabled());
        ((CheckBox) activity.findViewById(R.id.register_success_dialog_t1v)).setChecked(true);
        assertTrue(authorise.isEnabled());

        // Each agreement link opens the web page with the agency's description URL followed by the
        // user id.
        click(activity, R.id.register_success_dialog_t4v);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(InternetURL.DESC_KAOLA + user.userid, page.getStringExtra("url"));
        assertEquals("授权书", page.getStringExtra("title"));
        click(activity, R.id.register_success_dialog_t2v);
        assertEquals(InternetURL.DESC_ZHONGZHICHENG + user.userid, nextStarted().getStringExtra("url"));

        // A successful authorisation stores `isbank` and `isbinding` as "1", returns to the main
        // screen and leaves three agency tokens on the server.
        clickAndWaitToast(activity, R.id.register_shouquan_shouquanbtn);
        assertEquals("授权成功", latestToast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("1", PreferenceUtil.getString("isbank", ""));
        assertEquals("1", PreferenceUtil.getString("isbinding", ""));
        assertEquals(3, server.state.identity(user.userid).agencyTokens.size());
        assertEquals("1", user.isbank);
    }

    @Test
    public void authorisationAnswersTheServersRefusal() {
        // This user is not verified, so the server refuses; the screen shows the refusal and stays
        // open.
        State.User user = loggedIn();
        RegisterShouquanActivity activity = start(RegisterShouquanActivity.class, intent(RegisterShouquanActivity.class));
        ((CheckBox) activity.findViewById(R.id.register_success_dialog_t1v)).setChecked(true);
        clickAndWaitToast(activity, R.id.register_shouquan_shouquanbtn);
        assertEquals("请先完成实名认证", latestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetPasswordChecksTheInputAndSendsTheNewPasswordsMd5() {
        State.User user = server.state.addUser(PHONE, "abc12345");
        // FindPwdActivity is started first so the check below can show that a successful reset
        // also finishes it.
        FindPwdActivity find = start(FindPwdActivity.class, intent(FindPwdActivity.class));
        // A find-password code is placed directly on the server, since the reset request depends
        // on it.
        State.SmsCode sent = new State.SmsCode();
        sent.code = "123456";
        sent.type = "findpwd";
        sent.sentAt = System.currentTimeMillis();
        server.state.smsCodes.put(PHONE, sent);

        ResetPwdActivity activity = start(ResetPwdActivity.class, intent(ResetPwdActivity.class).putExtra("phone", PHONE));
        // Validation runs in a fixed order, one toast per click: empty new password, empty
        // confirmation, mismatch, then length. "new1" has 4 characters and fails the 8–16 rule.
        click(activity, R.id.resetpwd_surebtn);
        assertEquals("请输入新密码", latestToast());
        type(activity, R.id.resetpwd_newpwd, "new12345");
        click(activity, R.id.resetpwd_surebtn);
        assertEquals("请输入确认密码", latestToast());
        type(activity, R.id.resetpwd_newsurepwd, "new12346");
        click(activity, R.id.resetpwd_surebtn);
        assertEquals("两次密码不一致", latestToast());
        type(activity, R.id.resetpwd_newpwd, "new1");
        type(activity, R.id.resetpwd_newsurepwd, "new1");
        click(activity, R.id.resetpwd_surebtn);
        assertEquals("请输入密码为8-16位的数字、字母或符号", latestToast());

        type(activity, R.id.resetpwd_newpwd, "new12345");
        type(activity, R.id.resetpwd_newsurepwd, "new12345");
        clickAndWaitToast(activity, R.id.resetpwd_surebtn);
        assertEquals("密码已修改", latestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(find.isFinishing());
        // The stored password now matches the new one, checked through the stub's own comparison.
        assertTrue(user.passwordIs("new12345"));
    }

    @Test
    public void resetPasswordWithoutACodeOrForAnUnknownPhoneFails() {
        // No SMS code is seeded, so the reset fails on the server side.
        server.state.addUser(PHONE, "abc12345");
        ResetPwdActivity activity = start(ResetPwdActivity.class, intent(ResetPwdActivity.class).putExtra("phone", PHONE));
        type(activity, R.id.resetpwd_newpwd, "new12345");
        type(activity, R.id.resetpwd_newsurepwd, "new12345");
        clickAndWaitToast(activity, R.id.resetpwd_surebtn);
        assertEquals("密码找回失败", latestToast());

        // An unknown phone gets a different message, the screen stays open, and the known user's
        // password is unchanged.
        ResetPwdActivity unknown = start(ResetPwdActivity.class, intent(ResetPwdActivity.class).putExtra("phone", "13900000009"));
        type(unknown, R.id.resetpwd_newpwd, "new12345");
        type(unknown, R.id.resetpwd_newsurepwd, "new12345");
        clickAndWaitToast(unknown, R.id.resetpwd_surebtn);
        assertEquals("手机号码错误", latestToast());
        assertFalse(unknown.isFinishing());
        assertTrue(server.state.users.get(PHONE).passwordIs("abc12345"));
    }

    @Test
    public void suggestionCountsCharactersAndSendsTheFeedback() {
        State.User user = loggedIn();
        SuggestionActivity activity = start(SuggestionActivity.class, intent(SuggestionActivity.class));
        click(activity, R.id.suggestion_btn);
        assertEquals("对不起，意见反馈不能为空", latestToast());

        StringBuilder longText = new StringBuilder();
        // 205 characters are typed into a field capped at 200, so the counter reads "200/200". The
        // 10-character text below then reads "10/200".
        for (int i = 0; i < 205; i++) {
            longText.append('字');
        }
        type(activity, R.id.suggestion_ed1, longText.toString());
        assertEquals(200, text(activity, R.id.suggestion_ed1).length());
        assertEquals("200/200字", text(activity, R.id.suggestion_tv1));
        type(activity, R.id.suggestion_ed1, "希望增加更多征信机构");
        assertEquals("10/200字", text(activity, R.id.suggestion_tv1));

        click(activity, R.id.suggestion_btn);
        waitFor(activity::isFinishing);
        Intent done = nextStarted();
        assertEquals(SuggestSussessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(1, server.state.feedback.size());
        assertEquals("希望增加更多征信机构", server.state.feedback.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(user.userid, server.state.feedback.get(0).getAsJsonObject().get("userid").getAsString());
        // Sending feedback leaves the stored token as it was.
        assertEquals(user.token, PreferenceUtil.getString("token", ""));

        SuggestSussessActivity success = start(SuggestSussessActivity.class, done);
        click(success, R.id.suggestsusses_backbtn);
        assertTrue(success.isFinishing());
    }

    @Test
    public void confirmationsRestoredWithoutTheScreensBehindThemStillClose() {
        // After the process was restarted on them, the static references to the screens behind are null.
        SuggestionActivity.instance = null;
        // `SuggestionActivity.instance` is null, so the success screen's back button must still
        // finish it without touching that reference.
        SuggestSussessActivity success = start(SuggestSussessActivity.class, intent(SuggestSussessActivity.class));
        click(success, R.id.suggestsusses_backbtn);
        assertTrue(success.isFinishing());

        // With `FindPwdActivity.instance` null, a successful reset must still finish its own
        // screen.
        FindPwdActivity.instance = null;
        server.state.addUser(PHONE, "abc12345");
        State.SmsCode sent = new State.SmsCode();
        sent.code = "123456";
        sent.type = "findpwd";
        sent.sentAt = System.currentTimeMillis();
        server.state.smsCodes.put(PHONE, sent);
        ResetPwdActivity reset = start(ResetPwdActivity.class, intent(ResetPwdActivity.class).putExtra("phone", PHONE));
        type(reset, R.id.resetpwd_newpwd, "new12345");
        type(reset, R.id.resetpwd_newsurepwd, "new12345");
        clickAndWaitToast(reset, R.id.resetpwd_surebtn);
        assertEquals("密码已修改", latestToast());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void scoreAnalysisWithoutAnAnalysisShowsItsNoDataPanel() {
        // A bare FragmentActivity hosts the fragment, and `commitNow` attaches it synchronously so
        // its views can be read immediately.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScoreAnalysisFragment fragment = new ScoreAnalysisFragment();
        // An empty Bundle carries no analysis, which selects the no-data panel and hides the list.
        fragment.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.VISIBLE, host.findViewById(R.id.analysis_fragmeny_rl).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.analysis_fragmeny_expandable_listview).getVisibility());
    }

    @Test
    public void suggestionWithAnExpiredSessionShowsTheServersMessage() {
        loggedIn();
        // With an expired token, the server's message is shown, the screen stays open and no
        // feedback is stored.
        PreferenceUtil.putString("token", "expired");
        SuggestionActivity activity = start(SuggestionActivity.class, intent(SuggestionActivity.class));
        type(activity, R.id.suggestion_ed1, "意见");
        clickAndWaitToast(activity, R.id.suggestion_btn);
        assertEquals("登录已过期，请重新登录", latestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, server.state.feedback.size());
    }
}
