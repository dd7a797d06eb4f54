/*
 * Drives the account screens end to end against the stub server. Each test types into real views,
 * clicks and waits for answers on the main looper. It then checks both the screen (toasts, started
 * intents, finishing) and the stub's state or the stored preferences, so a change in either the
 * request or the handling of its answer shows up. One test swaps stub routes and puts them back;
 * another reads a private static list by reflection.
 */
package com.pellatec.smallcredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.pellatec.smallcredit.AppTestBase;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.findpassword.FindPwdActivity;
import com.pellatec.smallcredit.ui.activities.gestureLock.GestureLockActivity;
import com.pellatec.smallcredit.ui.activities.homestartup.HomeStartupActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.ui.activities.register.RegisterActivity;
import com.pellatec.smallcredit.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import server.State;
import server.StubServer;
import unnamed.EventBusHelper;

/** Register, log in, reset a forgotten password, the input checks and the hidden entry. */
public class AccountTest extends AppTestBase {

    @Test
    public void registerSendsCodeStoresSessionAndOffersGestureSetup() {
        // An existing user whose phone serves as the invite code typed below; the stub records it
        // as the new user's inviter.
        server.state.addUser("13900000001", "abc12345");
        RegisterActivity activity = start(RegisterActivity.class, new Intent());
        // Waited for because the invite row is shown asynchronously after the screen starts.
        waitFor(() -> activity.findViewById(R.id.invite_people_num_item).getVisibility() == View.VISIBLE);

        type(activity, R.id.register_er_phonenumber_edit, PHONE);
        click(activity, R.id.register_er_sendverifybtn);
        // The send button disables itself while its countdown runs; its label then contains the
        // seconds character.
        waitFor(() -> !activity.findViewById(R.id.register_er_sendverifybtn).isEnabled());
        assertTrue(text(activity, R.id.register_er_sendverifybtn).contains("秒"));

        // The code the stub issued for this phone, so the register request carries a valid code.
        type(activity, R.id.register_er_verify_edit, server.state.smsCode(PHONE));
        type(activity, R.id.register_er_userpwd_edit, "abc12345");
        type(activity, R.id.invite_people_num_edit, "13900000001");
        click(activity, R.id.register_er_nextbtn);
        // The gesture-setup prompt appears on the screen only once registration has succeeded.
        waitFor(() -> activity.findViewById(R.id.prompt_lock_btn) != null);

        State.User user = server.state.users.get(PHONE);
        assertEquals("13900000001", user.inviter);
        assertEquals(user.token, PreferenceUtil.getString("token", ""));
        assertEquals(user.userid, PreferenceUtil.getString("userid", ""));
        assertEquals("注册成功", latestToast());

        // The prompt offers two exits: its button opens gesture setup, tagged with the jump_type
        // extra, and the title subtitle skips to the main screen and finishes registration.
        click(activity, R.id.prompt_lock_btn);
        Intent gesture = nextStarted();
        assertEquals(GestureLockActivity.class.getName(), gesture.getComponent().getClassName());
        assertEquals("RegisterActivity", gesture.getStringExtra("jump_type"));
        click(activity, R.id.title_bar_subtitle);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void protocolLinksOpenTheProtocolPages() {
        RegisterActivity activity = start(RegisterActivity.class, new Intent());
        click(activity, R.id.register_second_xxy_xieyi);
        Intent page = nextStarted();
        assertEquals(EaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The protocol URLs are built from the configured server address, so they follow the
        // stub's URL.
        assertEquals(server.url() + "/pages/xxy_protocol", page.getStringExtra("url"));
        click(activity, R.id.register_second_sina_xieyi);
        assertEquals(server.url() + "/pages/sina_protocol", nextStarted().getStringExtra("url"));
    }

    @Test
    public void loginWithLastPhoneOpensMainScreenAndWrongPasswordShowsServerMessage() {
        server.state.addUser(PHONE, "abc12345");
        // The stored phone pre-fills the user name field.
        PreferenceUtil.putString("phone", PHONE);
        LoginActivity activity = start(LoginActivity.class, new Intent());
        assertEquals(PHONE, text(activity, R.id.login_username));

        // The eye button swaps the password field to a visible transformation.
        click(activity, R.id.login_eyebtn);
        assertTrue(((EditText) activity.findViewById(R.id.login_userpaw)).getTransformationMethod() instanceof HideReturnsTransformationMethod);

        type(activity, R.id.login_userpaw, "abc99999");
        // A wrong password gets the stub's own message as a toast, and the login screen stays
        // open.
        clickAndWaitToast(activity, R.id.begin_login_in);
        assertEquals("密码错误", latestToast());
        assertFalse(activity.isFinishing());

        type(activity, R.id.login_userpaw, "abc12345");
        clickAndWaitToast(activity, R.id.begin_login_in);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A successful login stores the stub user's token.
        assertEquals(server.state.users.get(PHONE).token, PreferenceUtil.getString("token", ""));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        server.state.addUser(PHONE, "abc12345");
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.begin_Forgot_password);
        // The forgot-password screen is built from the intent that login started, as the app
        // would.
        FindPwdActivity activity = start(FindPwdActivity.class, nextStarted());

        type(activity, R.id.forgetpwd_find_edit, PHONE);
        // Sending the code answers with a toast and disables the button for the countdown.
        clickAndWaitToast(activity, R.id.forgetpwd_find_verifybtn);
        assertFalse(activity.findViewById(R.id.forgetpwd_find_verifybtn).isEnabled());
        type(activity, R.id.forgetpwd_find_verifyedit, server.state.smsCode(PHONE));
        type(activity, R.id.forgetpwd_find_editnewpaw, "new12345");
        click(activity, R.id.forgetpwd_find_nextbtn);
        waitFor(activity::isFinishing);
        Intent back = nextStarted();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

        // Logging in again proves the stub changed the password: the old one now fails and the new
        // one opens the main screen.
        LoginActivity again = start(LoginActivity.class, back);
        type(again, R.id.login_username, PHONE);
        type(again, R.id.login_userpaw, "abc12345");
        clickAndWaitToast(again, R.id.begin_login_in);
        assertEquals("密码错误", latestToast());
        type(again, R.id.login_userpaw, "new12345");
        clickAndWaitToast(again, R.id.begin_login_in);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void inputChecksShowTheirToastAndSendNothing() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        // Each row is phone, code, password and expected toast. All three fields are retyped for
        // every row, so no value leaks between cases. The last two rows cover a six-character
        // password and a digits-only one.
        String[][] cases = {
                {"", "", "", "手机号不能为空"},
                {"1380013800", "", "", "请输入11位的手机号"},
                {PHONE, "", "abc12345", "验证码不能为空"},
                {PHONE, "123456", "", "密码不能为空"},
                {PHONE, "123456", "abc123", "请输入密码为8-16位的数字+字母或符号"},
                {PHONE, "123456", "12345678", "请输入密码是8~16的数字+字母或符号"},
        };
        for (String[] c : cases) {
            type(register, R.id.register_er_phonenumber_edit, c[0]);
            type(register, R.id.register_er_verify_edit, c[1]);
            type(register, R.id.register_er_userpwd_edit, c[2]);
            click(register, R.id.register_er_nextbtn);
            assertEquals(c[3], latestToast());
        }
        // With an empty phone, the send-code button shows its own prompt instead of requesting a
        // code.
        type(register, R.id.register_er_phonenumber_edit, "");
        click(register, R.id.register_er_sendverifybtn);
        assertEquals("请输入手机号", latestToast());

        FindPwdActivity find = start(FindPwdActivity.class, new Intent());
        type(find, R.id.forgetpwd_find_edit, PHONE);
        // Five digits are rejected before the password is checked; the next attempt fixes the code
        // and tries a digits-only password.
        type(find, R.id.forgetpwd_find_verifyedit, "12345");
        type(find, R.id.forgetpwd_find_editnewpaw, "abc12345");
        click(find, R.id.forgetpwd_find_nextbtn);
        assertEquals("请输入6位验证码", latestToast());
        type(find, R.id.forgetpwd_find_verifyedit, "123456");
        type(find, R.id.forgetpwd_find_editnewpaw, "12345678");
        click(find, R.id.forgetpwd_find_nextbtn);
        assertEquals("请输入密码为8-16位的数字、字母或符号", latestToast());

        // No code was issued and no user created: every case above was rejected before any
        // request.
        assertTrue(server.state.smsCodes.isEmpty());
        assertTrue(server.state.users.isEmpty());
    }

    @Test
    public void twentyLogoTapsLaunchTheHiddenEntry() {
        LoginActivity activity = start(LoginActivity.class, new Intent());
        for (int i = 1; i <= 15; i++) {
            click(activity, R.id.login_activity_img);
        }
        // After 15 taps the toast shows 5, the number of taps still needed to reach 20.
        assertEquals("5", latestToast());
        for (int i = 16; i <= 20; i++) {
            click(activity, R.id.login_activity_img);
        }
        // The twentieth tap shows a toast containing the server address the app is using.
        assertTrue(latestToast().contains(server.url()));
    }

    @Test
    public void registerAndPasswordResetWithoutAnAnswerCloseTheirDialogAndSaySo() {
        Map<String, StubServer.Route> routes = ReflectionHelpers.getField(server, "routes");
        // Answers with an HTML page instead of the expected JSON on both routes.
        StubServer.Route gateway = request -> new StubServer.Raw("text/html", "<html>502</html>".getBytes());
        // Map.put returns the previous route, which is kept so the finally block can restore it
        // even if an assertion fails.
        StubServer.Route register = routes.put("/v1/user/register", gateway);
        StubServer.Route reset = routes.put("/v1/user/reset_password", gateway);
        try {
            RegisterActivity activity = start(RegisterActivity.class, new Intent());
            type(activity, R.id.register_er_phonenumber_edit, PHONE);
            type(activity, R.id.register_er_verify_edit, "123456");
            type(activity, R.id.register_er_userpwd_edit, "abc12345");
            click(activity, R.id.register_er_nextbtn);
            // The progress dialog must close once the unusable answer arrives, and a generic error
            // toast must follow.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("糟糕，我们出现了一些小问题，请稍后再试.", latestToast());

            FindPwdActivity find = start(FindPwdActivity.class, new Intent());
            type(find, R.id.forgetpwd_find_edit, PHONE);
            type(find, R.id.forgetpwd_find_verifyedit, "123456");
            type(find, R.id.forgetpwd_find_editnewpaw, "new12345");
            click(find, R.id.forgetpwd_find_nextbtn);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("糟糕，我们出现了一些小问题，请稍后再试.", latestToast());
        } finally {
            routes.put("/v1/user/register", register);
            routes.put("/v1/user/reset_password", reset);
        }
    }

    @Test
    public void leftRegisterAndLandingScreensAreLetGo() {
        // A live reference to the static list, so removals made by the destroy calls below are
        // visible through it.
        List<?> kept = ReflectionHelpers.getStaticField(EventBusHelper.class, "registered");
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class).setup();
        click(register.get(), R.id.left_image);
        register.pause().stop().destroy();
        // the inviter switch comes back after the screen was left
        register.get().onInviterInfo(null);
        ActivityController<HomeStartupActivity> home = Robolectric.buildActivity(HomeStartupActivity.class).setup();
        home.pause().stop().destroy();
        // Neither destroyed screen, nor the late callback on the register screen, may leave an
        // activity in the list.
        assertFalse(kept.contains(register.get()));
        assertFalse(kept.contains(home.get()));
    }
}
