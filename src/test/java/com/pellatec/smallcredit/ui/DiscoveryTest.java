/*
 * Robolectric tests that drive the discovery tab of MainActivity, the DiscoverySceneActivity
 * opened for one card class, and the private customisation flow through PrivateCustomActivity,
 * CustomResultActivity and CustomExplainActivity. Each test sets a login state with loggedIn,
 * builds the screen and waits until the data from the stub server is laid out. It then taps views
 * and checks the started intents, toasts, popups and preferences. Several tests change
 * server.state seed arrays or routes before a refresh or a build, so the server's answer depends
 * on that change. The static helpers find views by section index or shown title, and each one
 * needs its target to be laid out already.
 */
package com.pellatec.smallcredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pellatec.smallcredit.AppTestBase;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.ChatActivity;
import com.pellatec.smallcredit.model.DiscoveryClassifyDto;
import com.pellatec.smallcredit.model.PrivateCustom;
import com.pellatec.smallcredit.ui.activities.customresult.CustomResultActivity;
import com.pellatec.smallcredit.ui.activities.discoverymodule.DiscoverySceneActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.empower.ProtocolAuthActivity;
import com.pellatec.smallcredit.ui.activities.id_card_auth.AuthIDCardActivity;
import com.pellatec.smallcredit.ui.activities.main.MainActivity;
import com.pellatec.smallcredit.ui.activities.privatecustom.PrivateCustomActivity;
import com.pellatec.smallcredit.ui.fragments.customexplain.CustomExplainActivity;
import com.pellatec.smallcredit.ui.fragments.discovery.DiscoveryFragment;
import com.pellatec.smallcredit.ui.fragments.discovery.adapter.DiscoveryListViewAdapter;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.widgets.CirclePageIndicator;
import com.pellatec.smallcredit.widgets.TagGroup;
import com.pellatec.smallcredit.widgets.view.loopingpager.LoopViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import server.StubServer;

/**
 * The discovery tab, a discovery class's screen, the private customisation with its
 * result and explanation.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h1600dp")
public class DiscoveryTest extends AppTestBase {

    /**
     * Application context used to build explicit intents, read string resources and open shared
     * preferences outside any activity.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The discovery tab of the main screen, once its banner and both class sections show. */
    private static DiscoveryFragment discoveryTab() {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached by the time the fragment manager is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        DiscoveryFragment tab = null;
        // Every attached fragment is checked and the last DiscoveryFragment found wins; tab stays
        // null if there is none, which the assert below reports.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiscoveryFragment) {
                tab = (DiscoveryFragment) fragment;
            }
        }
        assertNotNull("no discovery tab", tab);
        // The lambda below needs an effectively final variable, and tab is reassigned in the loop,
        // so it is copied here.
        DiscoveryFragment shown = tab;
        // section() returns null until the outer list has laid out that child, so each null check
        // must run before rows() is called on it. Both sections must have at least one row before
        // any test reads them.
        waitFor(() -> pager(shown).getAdapter() != null && pager(shown).getChildCount() > 0
                && section(shown, 0) != null && rows(section(shown, 0)).getChildCount() > 0
                && section(shown, 1) != null && rows(section(shown, 1)).getChildCount() > 0);
        return tab;
    }

    private static LoopViewPager pager(DiscoveryFragment tab) {
        return tab.getView().findViewById(R.id.view_pager);
    }

    /** Section 0 (loans) or 1 (credit cards) of the tab's list, or null before it shows. */
    private static View section(DiscoveryFragment tab, int section) {
        ListView list = tab.getView().findViewById(R.id.porcelain_list_view);
        // Class sections start at child index 1 of the list, so section 0 needs at least two
        // children laid out and section 1 needs three. Adapter positions 1 and 2 in the reuse test
        // follow the same offset.
        return list.getChildCount() > section + 1 ? list.getChildAt(section + 1) : null;
    }

    private static ListView rows(View section) {
        return section.findViewById(R.id.item_discovery_listview);
    }

    /** The card row of that title in a section. */
    private static View row(View section, String title) {
        // Only rows that are currently laid out are searched, so a card below the visible rows
        // causes the AssertionError here.
        ListView rows = rows(section);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(text(rows.getChildAt(i), R.id.discovery_items_title))) {
                // Returns the inner discovery_items_rll view rather than the row root, because
                // tests click that view.
                return rows.getChildAt(i).findViewById(R.id.discovery_items_rll);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The banner page showing that card. */
    private static View page(DiscoveryFragment tab, String title) {
        LoopViewPager pager = pager(tab);
        // Only the pages the pager currently holds as children are checked against the name text,
        // so a page that is not attached is reported as missing.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(text(pager.getChildAt(i), R.id.name))) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + title);
    }

    private static void tap(View view) {
        // The click is followed by a wait whose condition is already true; this lets work posted
        // by the click run before the caller checks intents, toasts or popups.
        view.performClick();
        waitFor(() -> true);
    }

    private static String page(String name) {
        // Expected card URL. For example, name "loan1" gives the server URL +
        // "/pages/loan1?card=loan1"; the tests append "&from=secondary" for list rows and scene
        // rows but not for banner pages.
        return server.url() + "/pages/" + name + "?card=" + name;
    }

    private static DiscoverySceneActivity scene(Intent intent) {
        // The scene is built from the given intent, so the class it shows comes from the intent's
        // extras.
        DiscoverySceneActivity activity = Robolectric.buildActivity(DiscoverySceneActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The wait holds only when every adapter item is a laid-out child and there is more than
        // the head at child 0. This relies on the tall screen set in @Config.
        waitFor(() -> list.getChildCount() > 1 && list.getAdapter().getItemCount() == list.getChildCount());
        return activity;
    }

    @Test
    public void discoveryTabShowsBannerAndClassCardsShowsMoreRefreshesAndOpensChat() {
        // Both loggedIn flags set; this test checks layout and refresh, not tap permissions.
        loggedIn(true, true);
        DiscoveryFragment tab = discoveryTab();

        assertEquals("发现", text(tab.getView(), R.id.title_bar_title));
        // The seeded discovery cards give three banner pages, and the circle indicator must report
        // the same count as the pager adapter.
        assertEquals(3, pager(tab).getAdapter().getCount());
        assertEquals(3, ((CirclePageIndicator) tab.getView().findViewById(R.id.indicator_circle)).getCount());
        assertEquals(0, pager(tab).getCurrentItem());
        View banner = page(tab, "新户专享借款");
        assertEquals("额度高", text(banner, R.id.left_tag));
        assertEquals("10万", text(banner, R.id.second_tag_value));
        assertEquals(5, ((ViewGroup) banner.findViewById(R.id.star_wrap_ll)).getChildCount());
        // Jumping to page 2 without animation sets up the check below that a refresh puts the
        // pager back on page 0.
        pager(tab).setCurrentItem(2, false);
        waitFor(() -> true);
        assertEquals(2, pager(tab).getCurrentItem());

        View loans = section(tab, 0);
        assertEquals("推荐贷款", text(loans, R.id.item_discovery_title));
        // The loan section shows 5 rows while more cards exist, so its more label is visible. The
        // card section has only 2 rows, so its label is GONE.
        assertEquals(5, rows(loans).getAdapter().getCount());
        assertEquals("工薪贷", text(rows(loans).getChildAt(0), R.id.discovery_items_title));
        assertEquals("更多产品", text(loans, R.id.item_discovery_more));
        View cards = section(tab, 1);
        assertEquals("信用卡办理", text(cards, R.id.item_discovery_title));
        assertEquals(2, rows(cards).getAdapter().getCount());
        assertEquals(View.GONE, cards.findViewById(R.id.item_discovery_more).getVisibility());

        tap(loans.findViewById(R.id.item_discovery_more));
        // Tapping more grows the loan rows from 5 to 6 and turns the label into the collapse text.
        assertEquals(6, rows(loans).getAdapter().getCount());
        assertEquals("点击收起", text(loans, R.id.item_discovery_more));

        // deepCopy keeps the new id and title off seeded card 0, which the other tests expect
        // unchanged. The copy becomes a fourth banner card.
        JsonObject banner4 = server.state.seedArray("discovery_cards").get(0).getAsJsonObject().deepCopy();
        banner4.addProperty("id", "banner4");
        banner4.addProperty("title", "信用分换额度");
        server.state.seedArray("discovery_cards").add(banner4);
        tab.onRefresh();
        // The first wait is for the refreshed adapter with four pages; the second lets the pager
        // settle before its position is read.
        waitFor(() -> pager(tab).getAdapter().getCount() == 4);
        waitFor(() -> true);
        assertEquals(0, pager(tab).getCurrentItem());

        // The title bar's right image opens the service chat, with the user id and title passed as
        // extras.
        tap(tab.getView().findViewById(R.id.right_image));
        Intent chat = nextStarted();
        assertStarted(ChatActivity.class, chat);
        assertEquals("kefu_zhuanqu", chat.getStringExtra("userid"));
        assertEquals("客服中心", chat.getStringExtra("title"));
    }

    @Test
    public void tapOpensAuditedCardsForAnyoneAndOtherCardsForBoundAuthorisedUsers() {
        // Neither loggedIn flag is set, yet the banner card and this loan row still open their web
        // pages.
        loggedIn(false, false);
        DiscoveryFragment tab = discoveryTab();
        tap(page(tab, "新户专享借款").findViewById(R.id.view_details));
        Intent banner = nextStarted();
        assertStarted(EaseWebViewActivity.class, banner);
        assertEquals(page("banner1"), banner.getStringExtra("url"));
        tap(row(section(tab, 0), "工薪贷"));
        Intent audited = nextStarted();
        assertStarted(EaseWebViewActivity.class, audited);
        assertEquals(page("loan1") + "&from=secondary", audited.getStringExtra("url"));

        // With the binding and bank preferences set to "1", the credit card row and a banner page
        // open their URLs too. The banner is tapped on the page itself here, not on its
        // view_details button.
        PreferenceUtil.putString("isbinding", "1");
        PreferenceUtil.putString("isbank", "1");
        tap(row(section(tab, 1), "白金信用卡"));
        Intent card = nextStarted();
        assertStarted(EaseWebViewActivity.class, card);
        assertEquals(page("credit1") + "&from=secondary", card.getStringExtra("url"));
        tap(page(tab, "信用卡新户礼"));
        assertEquals(page("banner2"), nextStarted().getStringExtra("url"));
    }

    @Test
    public void tapOfBoundUserWhoHasNotAuthorisedLeadsToAuthorisation() {
        // Bound but not authorised: the loan row shows a toast and opens ProtocolAuthActivity, and
        // the banner's details button does the same.
        loggedIn(true, false);
        DiscoveryFragment tab = discoveryTab();
        tap(row(section(tab, 0), "房主贷"));
        assertEquals("玩转信用,请先认证", latestToast());
        assertStarted(ProtocolAuthActivity.class, nextStarted());
        tap(page(tab, "信用卡新户礼").findViewById(R.id.view_details));
        assertStarted(ProtocolAuthActivity.class, nextStarted());
    }

    @Test
    public void tapOfUserWithoutBoundCardShowsPopupLeadingToIdCardAuth() {
        // With no flags set, a tap on this card starts nothing and opens a popup in the activity
        // instead.
        loggedIn(false, false);
        DiscoveryFragment tab = discoveryTab();
        Activity activity = tab.getActivity();
        tap(row(section(tab, 0), "房主贷"));
        assertNull(nextStarted());
        assertNotNull(popupView(activity, R.id.no_bingbank_no_autonym_popup_look));
        // The look button only closes the popup: the popup view is gone afterwards and no activity
        // starts.
        tap(popupView(activity, R.id.no_bingbank_no_autonym_popup_look));
        assertNull(popupView(activity, R.id.no_bingbank_no_autonym_popup_look));
        assertNull(nextStarted());

        tap(page(tab, "小额应急").findViewById(R.id.view_details));
        // The other popup button starts AuthIDCardActivity and closes the popup.
        tap(popupView(activity, R.id.no_bingbank_no_autonym_popup_to_autonym));
        assertStarted(AuthIDCardActivity.class, nextStarted());
        assertNull(popupView(activity, R.id.no_bingbank_no_autonym_popup_to_autonym));
    }

    @Test
    public void classTitleOpensItsSceneWithHeadAndCardsWhoseHeadOpensTheClassChat() {
        loggedIn(true, false);
        DiscoveryFragment tab = discoveryTab();
        // Tapping a section title starts the scene, and the started intent is reused to build it,
        // so the scene gets the class that was tapped.
        tap(section(tab, 0).findViewById(R.id.item_discovery_title));
        Intent intent = nextStarted();
        assertStarted(DiscoverySceneActivity.class, intent);
        DiscoverySceneActivity scene = scene(intent);

        assertEquals("借贷专区", text(scene.findViewById(R.id.fragment_credit_scores_titlebar), R.id.title_bar_title));
        RecyclerView list = scene.findViewById(R.id.recycler_view);
        // Seven items are the head at child 0 and six cards, so the first card is child 1.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("工薪贷", text(list.getChildAt(1), R.id.discovery_module_title));
        assertEquals("上班族专享，按月还款", text(list.getChildAt(1), R.id.discovery_module_description));
        assertFalse(scene.isFinishing());

        // The second loggedIn flag is false, so child 1 opens its page while child 2 needs
        // authorisation first.
        tap(list.getChildAt(1).findViewById(R.id.discovery_module_rll));
        assertEquals(page("loan1") + "&from=secondary", nextStarted().getStringExtra("url"));
        tap(list.getChildAt(2).findViewById(R.id.discovery_module_rll));
        assertEquals("玩转信用,请先认证", latestToast());
        assertStarted(ProtocolAuthActivity.class, nextStarted());

        // Removing seed card 3 and refreshing drops the scene from 7 items to 6.
        server.state.seedArray("discovery_cards").remove(3);
        scene.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 6);

        // The head image opens the class chat; the same id goes into both userid and kefu_id. The
        // card_id is passed as an extra and also stored in PreferenceUtil.
        tap(scene.findViewById(R.id.head_discovery_module_image));
        Intent chat = nextStarted();
        assertStarted(ChatActivity.class, chat);
        assertEquals("kefu_jiedai", chat.getStringExtra("userid"));
        assertEquals("kefu_jiedai", chat.getStringExtra("kefu_id"));
        assertEquals("借贷专区", chat.getStringExtra("title"));
        assertEquals("c_loan", chat.getStringExtra("card_id"));
        assertEquals("c_loan", PreferenceUtil.getString("card_id", ""));

        // The title bar's left image finishes the scene.
        tap(scene.findViewById(R.id.left_image));
        assertTrue(scene.isFinishing());
    }

    @Test
    public void headOfClassWithoutIconToastsInsteadOfOpeningChat() {
        loggedIn(true, true);
        // The second seeded class is parsed into the DTO and its icon is emptied before it is
        // passed as the Parcelable extra under the adapter's TAG key.
        DiscoveryClassifyDto classify = new Gson().fromJson(server.state.seedArray("discovery_classifies").get(1),
                DiscoveryClassifyDto.class);
        classify.icon = "";
        Intent intent = new Intent(app(), DiscoverySceneActivity.class);
        intent.putExtra(DiscoveryListViewAdapter.TAG, (android.os.Parcelable) classify);
        DiscoverySceneActivity scene = scene(intent);
        tap(scene.findViewById(R.id.head_discovery_module_image));
        // With an empty icon the head shows an error toast and starts no chat.
        assertEquals("参数错误", latestToast());
        assertNull(nextStarted());
    }

    @Test
    public void sceneRowsShowTheStatusIconAgainAndAHeadWithoutCardsStillOpensTheChat() {
        loggedIn(true, true);
        // The first category head is removed from the seed, and the head must still open the chat
        // with card_id c_loan.
        server.state.seedArray("category_heads").remove(0);
        Intent intent = new Intent(app(), DiscoverySceneActivity.class);
        intent.putExtra(DiscoveryListViewAdapter.TAG, (android.os.Parcelable) new Gson().fromJson(
                server.state.seedArray("discovery_classifies").get(0), DiscoveryClassifyDto.class));
        DiscoverySceneActivity scene = scene(intent);
        RecyclerView list = scene.findViewById(R.id.recycler_view);
        // Card 3 is removed and every remaining card gets is_new set to 1, so after the refresh
        // all six rows must show the status icon. The loop starts at 1 to skip the head.
        server.state.seedArray("discovery_cards").remove(3);
        for (com.google.gson.JsonElement card : server.state.seedArray("discovery_cards")) {
            card.getAsJsonObject().addProperty("is_new", 1);
        }
        scene.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        for (int i = 1; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.discovery_module_icon).getVisibility());
        }

        tap(scene.findViewById(R.id.head_discovery_module_image));
        Intent chat = nextStarted();
        assertStarted(ChatActivity.class, chat);
        assertEquals("c_loan", chat.getStringExtra("card_id"));
    }

    @Test
    public void classesAndBannerAnsweredWithoutDataLeaveTheTabStanding() {
        loggedIn(true, true);
        // The existing routes are saved so they can be put back, because other tests rely on them.
        StubServer.Route classifies = route("/v1/card/classifies");
        StubServer.Route cards = route("/v1/card/query");
        // Handlers that return null answer both endpoints without data; the test passes if both
        // failure toasts appear and the build does not throw.
        server.route("/v1/card/classifies", request -> null);
        server.route("/v1/card/query", request -> null);
        try {
            Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
            waitFor(() -> ShadowToast.showedToast(app().getString(R.string.get_failed_please_check))
                    && ShadowToast.showedToast("获取数据失败"));
        } finally {
            server.route("/v1/card/classifies", classifies);
            server.route("/v1/card/query", cards);
        }
    }

    @Test
    public void sectionsAndCardsWithoutTagsShowNothingOfAnotherWhenTheirRowsAreReused() {
        loggedIn(true, true);
        // Cards 0 and 3 get empty tag arrays: the banner's first tag must be GONE and the row's
        // apply text empty.
        server.state.seedArray("discovery_cards").get(0).getAsJsonObject().add("card_tags", new com.google.gson.JsonArray());
        server.state.seedArray("discovery_cards").get(3).getAsJsonObject().add("card_tags", new com.google.gson.JsonArray());
        DiscoveryFragment tab = discoveryTab();
        assertEquals(View.GONE, page(tab, "新户专享借款").findViewById(R.id.first_tag_name).getVisibility());
        assertEquals("", text(row(section(tab, 0), "工薪贷"), R.id.applfor));

        ListView list = tab.getView().findViewById(R.id.porcelain_list_view);
        // The loan section's view is passed in as convertView for position 2, so the adapter must
        // rebind it fully to the card section with its 2 rows.
        View reused = list.getAdapter().getView(2, section(tab, 0), list);
        assertEquals("信用卡办理", text(reused, R.id.item_discovery_title));
        assertEquals(2, rows(reused).getAdapter().getCount());
        // Binding the same view back to position 1 must show the loan title again and hide
        // item_discovery_v, so nothing from the card section remains.
        reused = list.getAdapter().getView(1, reused, list);
        assertEquals("推荐贷款", text(reused, R.id.item_discovery_title));
        assertEquals(View.GONE, reused.findViewById(R.id.item_discovery_v).getVisibility());
    }

    @Test
    public void customisationStoresChosenTagsAndResultShowsCardsTagsMaterialsAndCreditCheck() {
        loggedIn(true, true);
        PrivateCustomActivity custom = Robolectric.buildActivity(PrivateCustomActivity.class,
                new Intent(app(), PrivateCustomActivity.class)).setup().get();
        ExpandableListView list = custom.findViewById(R.id.list);
        // The customisation list has three tag groups. A tag can only be found after its group is
        // expanded and laid out.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 3);
        list.expandGroup(0);
        waitFor(() -> true);
        tap(tagView(list, "上班族"));
        list.expandGroup(1);
        waitFor(() -> true);
        // Opening group 1 collapses group 0, so only one group is open at a time.
        assertFalse(list.isGroupExpanded(0));
        tap(tagView(list, "有房"));
        // The submit view is the last laid-out child of the list. Tapping it finishes the
        // activity, starts the result screen and stores the ids of the chosen tags.
        tap(list.getChildAt(list.getChildCount() - 1));
        waitFor(() -> custom.isFinishing());
        assertStarted(CustomResultActivity.class, nextStarted());
        assertEquals(new HashSet<>(Arrays.asList("salary", "house")), PreferenceUtil.getStringSet("private_cus_tags"));

        CustomResultActivity result = Robolectric.buildActivity(CustomResultActivity.class,
                new Intent(app(), CustomResultActivity.class)).setup().get();
        TagGroup tags = result.findViewById(R.id.tag_group);
        LoopViewPager pager = result.findViewById(R.id.view_pager);
        // The result screen reads the stored tags: two tag views, the second selected, and a pager
        // with two cards.
        waitFor(() -> tags.getChildCount() == 2 && pager.getAdapter() != null);
        assertEquals("上班族", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("有房", ((TextView) tags.getChildAt(1)).getText().toString());
        assertTrue(tags.getChildAt(1).isSelected());
        assertEquals(2, pager.getAdapter().getCount());

        // The materials button opens the explanation, built from the started intent; its child 1
        // holds the material for the house tag.
        tap(result.findViewById(R.id.how_to_prepare_materials));
        Intent explain = nextStarted();
        assertStarted(CustomExplainActivity.class, explain);
        CustomExplainActivity explainActivity = Robolectric.buildActivity(CustomExplainActivity.class, explain).setup().get();
        RecyclerView materials = explainActivity.findViewById(R.id.recycler_view);
        waitFor(() -> materials.getChildCount() == 2);
        assertEquals("有房", text(materials.getChildAt(1), R.id.title));
        assertEquals("房产证或购房合同、近6个月房贷还款记录", text(materials.getChildAt(1), R.id.description));

        // With no online config value, the credit check opens a fixed URL. Once custom_result_rhcx
        // is written to the umeng_online_config preferences, the next tap opens that value
        // instead.
        tap(result.findViewById(R.id.people_bank_credit_check));
        assertEquals("http://pbc.credit.example/#!/rh/l", nextStarted().getStringExtra("url"));
        app().getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit()
                .putString("custom_result_rhcx", server.url() + "/pages/rhcx").commit();
        tap(result.findViewById(R.id.people_bank_credit_check));
        assertEquals(server.url() + "/pages/rhcx", nextStarted().getStringExtra("url"));

        // The subtitle reopens customisation and finishes the result screen. A new customisation
        // screen must show the stored tags as selected and the others as not selected.
        tap(result.findViewById(R.id.title_bar_subtitle));
        assertStarted(PrivateCustomActivity.class, nextStarted());
        assertTrue(result.isFinishing());
        PrivateCustomActivity again = Robolectric.buildActivity(PrivateCustomActivity.class,
                new Intent(app(), PrivateCustomActivity.class)).setup().get();
        ExpandableListView againList = again.findViewById(R.id.list);
        waitFor(() -> againList.getExpandableListAdapter().getGroupCount() == 3);
        againList.expandGroup(1);
        waitFor(() -> true);
        assertTrue(tagView(againList, "有房").isSelected());
        assertFalse(tagView(againList, "有车").isSelected());
    }

    /** The tag of that name in the open group of the customisation list. */
    private static View tagView(ExpandableListView list, String name) {
        // Only laid-out children that are TagGroups are searched, so the group holding the tag
        // must be expanded first. Each child of a TagGroup is cast to TextView, so any other kind
        // of child would throw ClassCastException.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TagGroup) {
                TagGroup group = (TagGroup) child;
                for (int j = 0; j < group.getChildCount(); j++) {
                    if (name.equals(((TextView) group.getChildAt(j)).getText().toString())) {
                        return group.getChildAt(j);
                    }
                }
            }
        }
        throw new AssertionError("no tag " + name);
    }
}
