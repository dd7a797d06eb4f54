/*
 * Tests the analysis screens with a user logged in before each test. Form tests walk
 * PersonalStatusActivity row by row. choose() opens the picker started for a row, picks an option
 * and hands its result back by hand, and submit() waits for either a validation toast or the form
 * finishing. The report the stub then stores under the user's id shows how the answers were
 * encoded. Score-analysis tests start CreditScoreAnalysisActivity with score lists in its intent
 * and read its private fields by reflection to know when loading is done.
 */
package com.pellatec.smallcredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellatec.smallcredit.AppTestBase;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.BasicInfo;
import com.pellatec.smallcredit.model.CreditScoreDescription;
import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.model.PersonalStatusInfo;
import com.pellatec.smallcredit.model.PersonalStatusList;
import com.pellatec.smallcredit.ui.activities.analysisofresults.AnalysisOfResultsActivity;
import com.pellatec.smallcredit.ui.activities.creditScoreAnalysis.CreditScoreAnalysisActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.ui.activities.personalstatus.PersonalStatusActivity;
import com.pellatec.smallcredit.ui.activities.personalstatus.PersonalStatusInfoChooseActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import server.State;
import server.StubServer;

/**
 * Credit-score analysis, the basic-information form and the analysis of its results. The
 * app is made after the test base has pointed the server setting at the stub server.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1600dp")
public class AnalysisTest extends AppTestBase {

    /**
     * Set in logIn(), which JUnit runs after the base class has reset the server.
     */
    private State.User user;

    @Before
    public void logIn() {
        // Neither a bound card nor authorised agencies, so the stored flags are both 0.
        user = loggedIn(false, false);
    }

    private static TextView row(ListView list, int position, int id) {
        // Converts an adapter position into a child index. ListView only has children for rows on
        // screen, which the tall screen qualifier keeps true for these forms; an off-screen row
        // gives a null child and a NullPointerException.
        return (TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id);
    }

    /** Taps a form row, picks the option shown as {@code value} in the picker, and hands the result back. */
    private static void choose(PersonalStatusActivity form, int position, String value) {
        ListView list = form.findViewById(R.id.personalstatus_activity_listview);
        // The row's view, position and id are passed as a real tap would pass them; the form is
        // expected to start the picker for a result.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        Intent request = nextStarted();
        assertEquals(PersonalStatusInfoChooseActivity.class.getName(), request.getComponent().getClassName());
        PersonalStatusInfoChooseActivity picker = Robolectric.buildActivity(PersonalStatusInfoChooseActivity.class, request).setup().get();
        ListView options = picker.findViewById(R.id.personalstatusinfochoose_activity_listview);
        // Stays -1 when no option matches; a later match replaces an earlier one.
        int index = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (value.equals(((com.pellatec.smallcredit.model.Optione) options.getAdapter().getItem(i)).getValue())) {
                index = i;
            }
        }
        options.performItemClick(null, index, index);
        assertTrue(picker.isFinishing());
        // The picker finishes with its result, and receiveResult delivers it to the form as
        // onActivityResult would.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // A condition that is already true makes waitFor a single idle of the main looper.
        waitFor(() -> true);
        assertEquals(value, row(list, position, R.id.yd_common_item_value).getText().toString());
    }

    private static void type(PersonalStatusActivity form, int position, String text) {
        ListView list = form.findViewById(R.id.personalstatus_activity_listview);
        ((EditText) row(list, position, R.id.yd_item_ed_value)).setText(text);
    }

    private static PersonalStatusActivity startForm(String workType) {
        // The work_type extra selects the form. officeWorkers, privateBusinessman and freeJob are
        // used below, and the first two report customer_type 1 and 3.
        return Robolectric.buildActivity(PersonalStatusActivity.class,
                new Intent().putExtra("work_type", workType)).setup().get();
    }

    private void submit(Activity form) {
        int toasts = ShadowToast.shownToastCount();
        click(form, R.id.yd_listview_footerview_btn);
        // A rejected form shows a toast and an accepted one finishes instead, so either ends the
        // wait.
        waitFor(() -> ShadowToast.shownToastCount() > toasts || form.isFinishing());
    }

    @Test
    public void analysisShowsSelectedAgencySwitchesOnTapAndShares() {
        // Seeds the stub identity with a token for each agency named in the scores below.
        State.Identity identity = server.state.identity(user.userid);
        identity.realName = "张三";
        identity.idNumber = "110101199003070011";
        identity.agencyTokens.put("kaola", "t1");
        identity.agencyTokens.put("zhongchengxin", "t2");
        ArrayList<CreditScoreInfo> scores = new ArrayList<>();
        scores.add(new CreditScoreInfo(731, "良好", "4", false, "考拉分", "kaola", "考拉征信服务有限公司"));
        scores.add(new CreditScoreInfo(701, "较好", "3", false, "万象分", "zhongchengxin", "中诚信征信有限公司"));
        Bundle bundle = new Bundle();
        // Scores go in under the key the screen reads, with select_index 0 choosing the first as
        // the shown tab.
        bundle.putParcelableArrayList("CreditScoreInfoList", scores);
        bundle.putInt("select_index", 0);
        CreditScoreAnalysisActivity activity = Robolectric.buildActivity(CreditScoreAnalysisActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.credit_score_analysis_activity_taglayout);
        // Both fragments fill in after their data arrives, so their text views are awaited before
        // asserting.
        waitFor(() -> activity.findViewById(R.id.analysis_fragmeny_company_tv) != null
                && activity.findViewById(R.id.score_company_fragment_companyname) != null);
        assertEquals("考拉分解读", tabs.getTabAt(0).getText().toString());
        assertEquals("信用等级良好", text(activity, R.id.analysis_fragmeny_company_tv));
        assertEquals("由考拉征信服务有限公司提供", text(activity, R.id.score_company_fragment_companyname));

        java.util.Map<String, ?> analyses = ReflectionHelpers.getField(activity, "analysisMap");
        // The map is read by reflection. The wait lasts until no entry is null and cardInfo is
        // set, so the tap below meets fully loaded data.
        waitFor(() -> !analyses.containsValue(null) && ReflectionHelpers.getField(activity, "cardInfo") != null);
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        // Tapping the second card switches the tab title, grade and provider to that agency.
        cards.getChildAt(1).performClick();
        waitFor(() -> true);
        assertEquals("万象分解读", tabs.getTabAt(0).getText().toString());
        assertEquals("信用等级较好", text(activity, R.id.analysis_fragmeny_company_tv));
        assertEquals("由中诚信征信有限公司提供", text(activity, R.id.score_company_fragment_companyname));

        click(activity, R.id.right_image);
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView platforms = board.getListView();
        // The share board is a dialog list; the label asserted at position 2 is the platform
        // tapped next.
        assertEquals("WEIXIN", platforms.getAdapter().getItem(2));
        shadowOf(platforms).performItemClick(2);
        waitFor(() -> true);
        assertEquals("分享成功", latestToast());
        // ShareAction.RECORD keeps each share as a string; the newest must begin with that
        // platform, the fixed share texts and the share page under the stub's address.
        String shared = ShareAction.RECORD.get(ShareAction.RECORD.size() - 1);
        assertTrue(shared, shared.startsWith("share WEIXIN 我的信用分|来小信用查查你的信用分|" + server.url() + "/pages/share_card|"));
    }

    @Test
    public void tappedCardShowsItsAnalysisWhenItArrivesAfterTheTap() throws Exception {
        State.Identity identity = server.state.identity(user.userid);
        identity.idNumber = "110101199003070011";
        identity.agencyTokens.put("kaola", "t1");
        identity.agencyTokens.put("zhongchengxin", "t2");
        ArrayList<CreditScoreInfo> scores = new ArrayList<>();
        scores.add(new CreditScoreInfo(731, "良好", "4", false, "考拉分", "kaola", "考拉征信服务有限公司"));
        scores.add(new CreditScoreInfo(701, "较好", "3", false, "万象分", "zhongchengxin", "中诚信征信有限公司"));
        // The stub's own detail route, wrapped below and restored in finally.
        StubServer.Route detail = route("/v1/credit/score_detail");
        java.util.concurrent.CountDownLatch tapped = new java.util.concurrent.CountDownLatch(1);
        server.route("/v1/credit/score_detail", request -> {
            try {
                if ("zhongchengxin".equals(request.param("credit_name"))) {
                    // Blocks the stub's request thread for the second agency until the test has
                    // tapped its card, so that analysis arrives only after the tap.
                    tapped.await();
                }
            } catch (InterruptedException e) {
                // An interrupt is turned into the stub's Failure.
                throw new StubServer.Failure("interrupted");
            }
            return detail.answer(request);
        });
        try {
            CreditScoreAnalysisActivity activity = Robolectric.buildActivity(CreditScoreAnalysisActivity.class,
                    new Intent().putExtra("CreditScoreInfoList", scores)).setup().get();
            ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
            // Released after the tap; the first agency's answer was never held.
            tapped.countDown();
            java.util.Map<String, ?> analyses = ReflectionHelpers.getField(activity, "analysisMap");
            waitFor(() -> !analyses.containsValue(null) && activity.findViewById(R.id.analysis_fragmeny_company_tv) != null);
            TabLayout tabs = activity.findViewById(R.id.credit_score_analysis_activity_taglayout);
            // The late answer must land on the tapped card's tab, not bring back the first agency.
            assertEquals("万象分解读", tabs.getTabAt(0).getText().toString());
            assertEquals("信用等级较好", text(activity, R.id.analysis_fragmeny_company_tv));
        } finally {
            server.route("/v1/credit/score_detail", detail);
        }
    }

    @Test
    public void formAnswersAreReportedAndOpenTheAnalysis() {
        PersonalStatusActivity form = startForm("officeWorkers");
        // The title is set from the work_type extra.
        assertEquals("上班族", ((TextView) form.findViewById(R.id.title_bar_title)).getText().toString());
        choose(form, 1, "本科");
        choose(form, 2, "33岁");
        choose(form, 3, "已婚");
        choose(form, 4, "按揭住房");
        ListView list = form.findViewById(R.id.personalstatus_activity_listview);
        // Row 5's key is checked before typing, so a shift in row order fails here rather than at
        // the report.
        assertEquals("房贷月还", row(list, 5, R.id.yd_common_item_key).getText().toString());
        type(form, 5, "3000");
        choose(form, 7, "民营企业");
        choose(form, 8, "3-5年");
        type(form, 10, "6000");
        submit(form);

        Intent next = nextStarted();
        assertEquals(AnalysisOfResultsActivity.class.getName(), next.getComponent().getClassName());
        // The stub keeps the latest report per user id. The asserts show answers sent as option
        // codes, except typed amounts, which pass through as typed.
        JsonObject report = server.state.reports.get(user.userid);
        assertEquals(1, report.get("customer_type").getAsInt());
        assertEquals("4", report.get("education").getAsString());
        assertEquals("2", report.get("house").getAsString());
        assertEquals("3000", report.get("house_loan").getAsString());
        assertEquals("1", report.get("credit_record").getAsString());
    }

    @Test
    public void tapBesideTheSubmitButtonOpensNoPicker() {
        PersonalStatusActivity form = startForm("officeWorkers");
        ListView list = form.findViewById(R.id.personalstatus_activity_listview);
        View footer = (View) form.findViewById(R.id.yd_listview_footerview_btn).getParent();
        long now = SystemClock.uptimeMillis();
        // A touch 20 px from the left and 4 px into the footer: inside the list's footer but not
        // on the submit button.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, footer.getTop() + 4, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 20, footer.getTop() + 4, 0));
        // A virtual second lets any click the list would post run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Nothing was started: the footer is not treated as a row that opens a picker.
        assertNull(nextStarted());
    }

    @Test
    public void reusedAmountFieldsStartEmptyAndTakeWholeAmounts() {
        PersonalStatusActivity form = startForm("privateBusinessman");
        ListView list = form.findViewById(R.id.personalstatus_activity_listview);
        type(form, 7, "45");
        // Passes row 7's view as the recycled view for position 9, as the list does when
        // scrolling.
        View flow = list.getAdapter().getView(9, list.getChildAt(7 - list.getFirstVisiblePosition()), list);
        EditText amount = flow.findViewById(R.id.yd_item_ed_value);
        // The reused amount field must not carry the 45 typed into row 7.
        assertEquals("", amount.getText().toString());
        amount.setText("1200");
        assertEquals("1200", amount.getText().toString());

        form = startForm("officeWorkers");
        type(form, 9, "   ");
        type(form, 9, "12345678901");
        // Eleven digits are cut to the first nine, so "12345678901" becomes "123456789"; the
        // spaces typed before are replaced.
        assertEquals("123456789", row(form.findViewById(R.id.personalstatus_activity_listview), 9, R.id.yd_item_ed_value).getText().toString());
    }

    @Test
    public void formGroupKeepsItsRowsThroughAParcel() {
        ArrayList<BasicInfo> rows = new ArrayList<>();
        rows.add(new BasicInfo("学历", "education", "choose"));
        Parcel parcel = Parcel.obtain();
        new PersonalStatusInfo(Collections.singletonList(new PersonalStatusList("基本信息", rows))).writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading back.
        parcel.setDataPosition(0);
        PersonalStatusList group = PersonalStatusInfo.CREATOR.createFromParcel(parcel).getData().get(0);
        // Recycled only after the group has been read out.
        parcel.recycle();
        assertEquals("基本信息", group.getClassify());
        assertEquals("education", group.getInfo().get(0).getName());
    }

    @Test
    public void formRequiresEachRowBeforeTheCreditRecord() {
        PersonalStatusActivity form = startForm("freeJob");
        submit(form);
        // An empty form fails on its first required row.
        assertEquals("学历不能为空", latestToast());
        choose(form, 1, "大专");
        choose(form, 2, "25岁");
        choose(form, 3, "未婚");
        choose(form, 4, "租房");
        // Rows 5 and 8 are left untouched; the next complaint is about the income row.
        choose(form, 6, "司机/代驾");
        choose(form, 7, "1-3年");
        submit(form);
        assertEquals("月收入不能为空", latestToast());
        // Neither failed submit sent a report.
        assertTrue(server.state.reports.isEmpty());
    }

    @Test
    public void ageAndAmountsAreBucketed() {
        PersonalStatusActivity form = startForm("privateBusinessman");
        choose(form, 1, "本科");
        choose(form, 2, "33岁");
        choose(form, 3, "未婚");
        choose(form, 4, "与父母同住");
        choose(form, 6, "5年以上");
        // A share typed as 45 arrives as share_ratio 0.45; a flow typed as 35 arrives as bucket 3
        // with flow_real 350000, that is 35 × 10000.
        type(form, 7, "45");
        type(form, 9, "35");
        submit(form);
        JsonObject report = server.state.reports.get(user.userid);
        assertNotNull(report);
        assertEquals(3, report.get("customer_type").getAsInt());
        // Age 33 is bucket 9 on this form but bucket 3 on the officeWorkers form below; age_real
        // keeps the number.
        assertEquals("9", report.get("age").getAsString());
        assertEquals("33", report.get("age_real").getAsString());
        assertEquals(0.45, report.get("share_ratio").getAsDouble(), 1e-9);
        assertEquals("3", report.get("flow").getAsString());
        assertEquals("350000", report.get("flow_real").getAsString());

        form = startForm("officeWorkers");
        // Rows are filled out of order, with age and income first, to show that answers stick
        // regardless of order.
        choose(form, 2, "33岁");
        type(form, 9, "6000");
        choose(form, 1, "本科");
        choose(form, 3, "未婚");
        choose(form, 4, "租房");
        choose(form, 6, "国有企业");
        choose(form, 7, "1年以内");
        submit(form);
        // The second submit replaced the first report under the same user id.
        report = server.state.reports.get(user.userid);
        assertEquals("3", report.get("age").getAsString());
        assertEquals("3", report.get("income").getAsString());
        assertEquals("6000", report.get("income_real").getAsString());
    }

    @Test
    public void resultsShowTheGradeAndDetailsAndAVoteLeadsHome() {
        // The report is put straight into the stub, so the results screen is tested without the
        // form.
        server.state.reports.put(user.userid, JsonParser.parseString("{\"customer_type\":1,\"uid\":\"" + user.userid
                + "\",\"income\":\"3\",\"income_real\":\"6000\",\"credit_record\":\"0\",\"overdue\":\"1\",\"age_real\":\"33\"}").getAsJsonObject());
        AnalysisOfResultsActivity results = Robolectric.buildActivity(AnalysisOfResultsActivity.class).setup().get();
        ListView details = results.findViewById(R.id.activity_analysis_of_result_listview);
        // Both the summary text and the detail list fill asynchronously.
        waitFor(() -> text(results, R.id.easy_read_report).length() > 0 && details.getAdapter().getCount() > 0);
        assertTrue(text(results, R.id.easy_read_report), text(results, R.id.easy_read_report).startsWith("小信用等级 A"));
        assertEquals(4, details.getAdapter().getCount());
        assertEquals("收入水平", row(details, 1, R.id.analysis_results_details_item_title).getText().toString());
        // The detail row quotes income_real from the stored report.
        assertEquals("月收入约6000元", row(details, 1, R.id.analysis_results_details_item_detail).getText().toString());

        // Voting thanks the user, starts the main screen with the result's description under
        // AnalysisOfResultsActivity.TAG, and finishes.
        click(results, R.id.userful_checkbox);
        assertEquals("感谢您的反馈,我们会再接再厉", latestToast());
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        CreditScoreDescription description = home.getParcelableExtra(AnalysisOfResultsActivity.TAG);
        assertEquals("A", description.getGrade());
        assertTrue(results.isFinishing());
    }
}
