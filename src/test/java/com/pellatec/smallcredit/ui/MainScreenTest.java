/*
 * Robolectric tests that drive MainActivity against the stub server, whose state (`server.state`)
 * each test seeds before the activity starts, because the activity fetches its data during setup.
 * Helpers log a user in with an identity and agency tokens, seed a report, and find the
 * CreditScoresFragment. `waitForList` then polls until that fragment's RecyclerView shows a header
 * plus card rows. The tests click views and check the next started intent, the popup views, the
 * `isbank`/`isbinding` preferences and the greenDAO table. Server changes made after start are
 * only seen through `onRefresh` or a fresh `startMain`.
 */
package com.pellatec.smallcredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellatec.smallcredit.AppTestBase;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.SmallCreditApp;
import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.ui.activities.bank.MyBankActivity;
import com.pellatec.smallcredit.ui.activities.creditScoreAnalysis.CreditScoreAnalysisActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.action.XDBorrowMoneyAction;
import com.pellatec.smallcredit.ui.activities.empower.ProtocolAuthActivity;
import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterActivity;
import com.pellatec.smallcredit.ui.activities.id_card_auth.AuthIDCardActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.ui.activities.personalstatus.PersonalStatusActivity;
import com.pellatec.smallcredit.ui.activities.setGestureLock.SetGestureLockActivity;
import com.pellatec.smallcredit.ui.activities.setting.SettingActivity;
import com.pellatec.smallcredit.ui.activities.user.MyInfoActivity;
import com.pellatec.smallcredit.ui.fragments.credit.CreditScoresFragment;
import com.pellatec.smallcredit.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.State;

/**
 * The main screen, its scores tab (scores, cards, grade, authorisation state, notice,
 * bulb popup, refresh, the greenDAO copy), the score list's actions and the personal page.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1600dp")
public class MainScreenTest extends AppTestBase {

    /**
     * Fixed identity number given to verified users; it is used as-is and never parsed here.
     */
    private static final String ID_NUMBER = "110101199003070011";

    /** A logged-in user, verified and bound, with {@code agencies} authorised. */
    private static State.User logIn(boolean verified, String... agencies) {
        // The second flag passed to `loggedIn` is true only when at least one agency is named, so
        // `logIn(false)` gives a user with no agencies and no ID number.
        State.User user = loggedIn(verified, agencies.length > 0);
        // Only verified users get an ID number; the new-user test relies on its absence.
        if (verified) {
            server.state.identity(user.userid).idNumber = ID_NUMBER;
        }
        for (String agency : agencies) {
            // Each entry authorises one agency for the server; the token value only needs to be
            // distinct and non-empty. The score tests expect one header card per entry.
            server.state.identity(user.userid).agencyTokens.put(agency, "token_" + agency);
        }
        return user;
    }

    /** A basic-information report, from which the server works out the user's grade. */
    private static void report(State.User user) {
        // The first test expects these values to yield grade A. Without a report no grade text is
        // checked.
        JsonObject report = new JsonObject();
        report.addProperty("customer_type", 1);
        report.addProperty("uid", user.userid);
        report.addProperty("phone", user.phone);
        report.addProperty("income_real", "10000");
        report.addProperty("house_loan", "1000");
        report.addProperty("credit_record", "0");
        report.addProperty("overdue", "1");
        server.state.reports.put(user.userid, report);
    }

    private static MainActivity startMain() {
        // `setup()` runs the lifecycle through to a visible, resumed activity, so its fragments
        // are attached and their first requests are sent before the activity is returned.
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
    }

    private static CreditScoresFragment scoresTab(MainActivity activity) {
        // The tab is found by type rather than by tag or position, so pager ordering does not
        // matter; if it is missing, an AssertionError fails the test with a clear message.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CreditScoresFragment) {
                return (CreditScoresFragment) fragment;
            }
        }
        throw new AssertionError("no scores tab");
    }

    private static RecyclerView list(CreditScoresFragment tab) {
        return tab.getView().findViewById(R.id.recycler_view);
    }

    /** Waits until the list shows its header with {@code agencies} score cards and {@code cards} card rows. */
    private static View waitForList(CreditScoresFragment tab, int agencies, int cards) {
        RecyclerView list = list(tab);
        // The list holds the header at position 0 plus the card rows, so `waitForList(tab, 2, 2)`
        // waits for 3 adapter items, 3 laid-out children and 2 agency cards. Checking the child
        // count as well ensures the header view is bound before its inner list is read.
        waitFor(() -> list.getAdapter().getItemCount() == cards + 1 && list.getChildCount() == cards + 1
                && ((RecyclerView) list.getChildAt(0).findViewById(R.id.heaer_credit_scores_inner_recycler_view))
                .getAdapter().getItemCount() == agencies);
        return list.getChildAt(0);
    }

    @Test
    public void scoresTabShowsScoresCardsAndGradeKeepsThemAndRefreshes() {
        // Two agencies are authorised and a report is seeded, so real scores and a grade replace
        // the sample content.
        State.User user = logIn(true, "kaola", "zhongchengxin");
        report(user);
        MainActivity activity = startMain();
        CreditScoresFragment tab = scoresTab(activity);
        View header = waitForList(tab, 2, 2);
        // The sample tag hides only once real scores have replaced the sample cards.
        waitFor(() -> header.findViewById(R.id.sample_tag).getVisibility() == View.GONE);

        RecyclerView agencies = header.findViewById(R.id.heaer_credit_scores_inner_recycler_view);
        assertEquals("考拉分", text(agencies.getChildAt(0), R.id.credit_score_card_name));
        assertEquals("万象分", text(agencies.getChildAt(1), R.id.credit_score_card_name));
        // With two agencies authorised, the header reports one more agency still to authorise.
        assertEquals("更多1家征信机构的信用分", text(header, R.id.credit_agency_num_description));
        assertTrue(text(header, R.id.easy_read_report).startsWith("小信用等级 A"));
        assertEquals("私人定制", text(header, R.id.open_my_small_credit));
        waitFor(() -> header.findViewById(R.id.small_loan_item).getVisibility() == View.VISIBLE);
        // `isbank` follows the server's answer: it is "0" here and becomes "1" once a third agency
        // is authorised below.
        waitFor(() -> "0".equals(PreferenceUtil.getString("isbank", "")));

        // The scores are copied into the greenDAO table, one row per authorised agency.
        List<CreditScoreInfo> kept = ((SmallCreditApp) RuntimeEnvironment.getApplication()).getActivityComponent().daoSession()
                .getCreditScoreInfoDao().loadAll();
        assertEquals(2, kept.size());

        // This changes the server after the activity has loaded, so it only shows after a refresh.
        server.state.identity(user.userid).agencyTokens.put("zhongzhicheng", "token_zhongzhicheng");
        // Calling `onRefresh` directly stands in for the swipe gesture.
        tab.onRefresh();
        // The agency count rises to 3 while the card rows stay at 2.
        waitForList(tab, 3, 2);
        waitFor(() -> "1".equals(PreferenceUtil.getString("isbank", "")));
        // Three rows rather than five shows that the refresh replaces the kept scores instead of
        // appending duplicates.
        assertEquals(3, ((SmallCreditApp) RuntimeEnvironment.getApplication()).getActivityComponent().daoSession()
                .getCreditScoreInfoDao().loadAll().size());
    }

    @Test
    public void scoreLeftOutByTheServerShowsItsGradeAsGiven() {
        // With only the description set, `getCompleteDesc` returns it unchanged.
        CreditScoreInfo info = new CreditScoreInfo();
        info.setDesc("优秀");
        assertEquals("优秀", info.getCompleteDesc());
    }

    @Test
    public void noticeShowsOnceAndOpensItsPageAndBulbPopupLooksMoreOrCloses() {
        logIn(true, "kaola");
        MainActivity activity = startMain();
        CreditScoresFragment tab = scoresTab(activity);
        TextView prompt = tab.getView().findViewById(R.id.app_prompt);
        // The prompt appears only after the server's notice arrives, hence the wait.
        waitFor(() -> prompt.getVisibility() == View.VISIBLE);
        assertEquals("小信用新版上线，点击查看新功能", prompt.getText().toString());
        prompt.performClick();
        Intent notice = nextStarted();
        assertStarted(EaseWebViewActivity.class, notice);
        assertEquals(server.url() + "/pages/notice_1", notice.getStringExtra("url"));
        // The prompt hides as soon as it is clicked, not after the page returns.
        assertEquals(View.GONE, prompt.getVisibility());

        View bulb = tab.getView().findViewById(R.id.title_bar_left_icon);
        bulb.performClick();
        // The popup is looked up again inside the condition because it is created asynchronously
        // after the click.
        waitFor(() -> popupView(activity, R.id.home_bulb_popup_title) != null
                && "信用生活".equals(((TextView) popupView(activity, R.id.home_bulb_popup_title)).getText().toString()));
        popupView(activity, R.id.home_bulb_popup_lookmore).performClick();
        waitFor(() -> true);
        Intent more = nextStarted();
        assertStarted(EaseWebViewActivity.class, more);
        assertEquals(server.url() + "/pages/popup_card1", more.getStringExtra("url"));
        // Choosing "look more" both starts the page and dismisses the popup.
        assertNull(popupView(activity, R.id.home_bulb_popup_lookmore));

        bulb.performClick();
        waitFor(() -> popupView(activity, R.id.home_bulb_popup_nolook) != null);
        popupView(activity, R.id.home_bulb_popup_nolook).performClick();
        waitFor(() -> true);
        assertNull(popupView(activity, R.id.home_bulb_popup_nolook));
        // The other choice only closes the popup and starts nothing.
        assertNull(nextStarted());

        activity.finish();
        CreditScoresFragment again = scoresTab(startMain());
        // Waiting for the list first ensures the notice answer has been handled, so the GONE check
        // below cannot pass merely because nothing has loaded yet.
        waitForList(again, 1, 2);
        assertEquals(View.GONE, again.getView().findViewById(R.id.app_prompt).getVisibility());
    }

    @Test
    public void scoreListActionsReachTheirScreens() {
        State.User user = logIn(true, "kaola", "zhongchengxin", "zhongzhicheng");
        // Clearing `isbank` first means the wait below proves the server set it to "1".
        PreferenceUtil.putString("isbank", "");
        MainActivity activity = startMain();
        CreditScoresFragment tab = scoresTab(activity);
        View header = waitForList(tab, 3, 2);
        waitFor(() -> "1".equals(PreferenceUtil.getString("isbank", "")));
        RecyclerView agencies = header.findViewById(R.id.heaer_credit_scores_inner_recycler_view);

        // Clicking the second score card passes index 1 and the full score list, in server order,
        // to the analysis screen.
        agencies.getChildAt(1).performClick();
        waitFor(() -> true);
        Intent analysis = nextStarted();
        assertStarted(CreditScoreAnalysisActivity.class, analysis);
        assertEquals(1, analysis.getIntExtra("select_index", -1));
        List<CreditScoreInfo> scores = analysis.getParcelableArrayListExtra("CreditScoreInfoList");
        assertEquals("kaola", scores.get(0).getMechanism());
        assertEquals("zhongchengxin", scores.get(1).getMechanism());
        assertEquals(3, scores.size());

        header.findViewById(R.id.borrow_money_tv).performClick();
        waitFor(() -> true);
        Intent loan = nextStarted();
        assertStarted(EaseWebViewActivity.class, loan);
        assertTrue(loan.getParcelableExtra("Action") instanceof XDBorrowMoneyAction);
        // The loan page URL carries the user id; the repay URL below follows the same pattern with
        // a different path.
        assertTrue(loan.getStringExtra("url").startsWith("https://loan.service.example/#!/loan/index?userid=" + user.userid + "&android="));
        header.findViewById(R.id.repaid_money_tv).performClick();
        waitFor(() -> true);
        Intent repay = nextStarted();
        assertTrue(repay.getParcelableExtra("Action") instanceof XDBorrowMoneyAction);
        assertTrue(repay.getStringExtra("url").startsWith("https://loan.service.example/#!/repay/hq?userid=" + user.userid));

        RecyclerView list = list(tab);
        // Child 1 is the first card row, because child 0 is the header.
        list.getChildAt(1).findViewById(R.id.card_image).performClick();
        waitFor(() -> true);
        Intent card = nextStarted();
        assertStarted(EaseWebViewActivity.class, card);
        assertEquals(server.url() + "/pages/home_card1", card.getStringExtra("url"));

        // The preference is read at click time, so setting `isbank` to "0" after loading sends a
        // score-card click to the authorisation screen instead of the analysis screen.
        PreferenceUtil.putString("isbank", "0");
        agencies.getChildAt(0).performClick();
        waitFor(() -> true);
        assertStarted(ProtocolAuthActivity.class, nextStarted());

        // With `isbinding` also "0", the same click shows the verification popup instead; that
        // popup leads to ID-card verification and closes after the choice.
        PreferenceUtil.putString("isbinding", "0");
        agencies.getChildAt(0).performClick();
        waitFor(() -> popupView(activity, R.id.no_bingbank_no_autonym_popup_to_autonym) != null);
        popupView(activity, R.id.no_bingbank_no_autonym_popup_to_autonym).performClick();
        waitFor(() -> true);
        assertStarted(AuthIDCardActivity.class, nextStarted());
        assertNull(popupView(activity, R.id.no_bingbank_no_autonym_popup_to_autonym));
    }

    @Test
    public void personalPageStartsItsScreensAndTabsSwitch() {
        logIn(true, "kaola");
        MainActivity activity = startMain();
        ViewPager pager = activity.findViewById(R.id.main_view_pager);
        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        // Tab index 2 is the personal page; selecting it must move the pager to page 2.
        assertEquals("我的", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        waitFor(() -> true);
        assertEquals(2, pager.getCurrentItem());

        // `entries` and `screens` are parallel arrays: clicking `entries[i]` must start
        // `screens[i]`.
        int[] entries = {R.id.personal_my_info, R.id.personal_my_bank, R.id.personal_gesture_lock,
                R.id.personal_help_center, R.id.personal_setting};
        Class<?>[] screens = {MyInfoActivity.class, MyBankActivity.class, SetGestureLockActivity.class,
                HelpCenterActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(activity, entries[i]);
            Intent started = nextStarted();
            assertStarted(screens[i], started);
            if (screens[i] == SetGestureLockActivity.class) {
                // Only the gesture-lock screen is checked for the extra that marks it as opened
                // from the main screen.
                assertTrue(started.getBooleanExtra("by_main_to_gesture_lock", false));
            }
        }

        // Moving the pager must update the tabs too, so the two stay in sync in both directions.
        pager.setCurrentItem(0);
        waitFor(() -> true);
        assertTrue(tabs.getTabAt(0).isSelected());
    }

    @Test
    public void newUserSeesTheSampleScoresAndOpensTheBasicInformationForm() {
        // An unverified user with no agencies gets five sample cards with the sample tag and the
        // open-credit text.
        logIn(false);
        MainActivity activity = startMain();
        CreditScoresFragment tab = scoresTab(activity);
        View header = waitForList(tab, 5, 2);
        RecyclerView agencies = header.findViewById(R.id.heaer_credit_scores_inner_recycler_view);
        assertEquals(View.VISIBLE, agencies.getChildAt(0).findViewById(R.id.credit_score_card_sample).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.sample_tag).getVisibility());
        assertEquals("开通我的小信用", text(header, R.id.open_my_small_credit));
        waitFor(() -> "0".equals(PreferenceUtil.getString("isbank", "")));

        header.findViewById(R.id.open_my_small_credit).performClick();
        // The click opens a list dialog of work types; item 1 must start the personal-status form
        // with work_type "freeJob".
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("自由职业", dialog.getListView().getAdapter().getItem(1));
        org.robolectric.Shadows.shadowOf(dialog.getListView()).performItemClick(1);
        waitFor(() -> true);
        Intent form = nextStarted();
        assertStarted(PersonalStatusActivity.class, form);
        assertEquals("freeJob", form.getStringExtra("work_type"));
    }

    @Test
    public void withoutPopupCardsFlagOrServerTheTabShowsWhatItKept() {
        State.User user = logIn(true, "kaola");
        // The shared seed array is emptied in place by removing index 0 until none are left, so
        // the server returns no popup cards and the bulb icon hides.
        JsonArray popupCards = server.state.seedData("popup_cards").getAsJsonArray();
        while (popupCards.size() > 0) {
            popupCards.remove(0);
        }
        // Disabling the small-loan seed hides the small-loan row in the header.
        server.state.seedData("small_loan").getAsJsonObject().addProperty("enable", false);
        MainActivity activity = startMain();
        CreditScoresFragment tab = scoresTab(activity);
        View header = waitForList(tab, 1, 2);
        waitFor(() -> tab.getView().findViewById(R.id.title_bar_left_icon).getVisibility() == View.GONE);
        assertEquals(View.GONE, header.findViewById(R.id.small_loan_item).getVisibility());

        activity.finish();
        // Removing the user makes the server's answers fail, so the new tab shows the error toast.
        // It then falls back to the greenDAO copy kept by the first start: the header only,
        // holding the single kaola card.
        server.state.users.remove(user.phone);
        CreditScoresFragment offline = scoresTab(startMain());
        waitFor(() -> ShadowToast.showedToast("获取卡片信息失败"));
        RecyclerView list = list(offline);
        // A child count of 1 means only the header is laid out, with no card rows.
        waitFor(() -> list.getChildCount() == 1
                && ((RecyclerView) list.getChildAt(0).findViewById(R.id.heaer_credit_scores_inner_recycler_view)).getChildCount() == 1);
        assertEquals("考拉分", text(((RecyclerView) list.getChildAt(0).findViewById(R.id.heaer_credit_scores_inner_recycler_view))
                .getChildAt(0), R.id.credit_score_card_name));
    }
}
