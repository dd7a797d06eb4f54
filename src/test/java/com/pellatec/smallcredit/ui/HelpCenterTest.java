/*
 * Exercises the help centre screens against the test server. The home screen loads FAQ classes
 * into a grid and questions into a list, and a class screen loads that class's questions. The
 * search screen filters the questions it has fetched. Tapping any question starts the web view
 * with that question's page URL. Lists fill asynchronously, so each test waits on adapter counts
 * before asserting, and screens started by a tap are read back with nextStarted and built by hand.
 */
package com.pellatec.smallcredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.pellatec.smallcredit.AppTestBase;
import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.activity.ChatActivity;
import com.pellatec.smallcredit.model.FaqBean;
import com.pellatec.smallcredit.model.FaqClassifyBean;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterActivity;
import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterFaqClassifyInfoActivity;
import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The help centre, a FAQ class, the search and the feedback chat. */
public class HelpCenterTest extends AppTestBase {

    private static ListAdapter adapter(Activity activity, int id) {
        // Works for both the grid and the lists, since each is an AdapterView whose adapter is a
        // ListAdapter.
        return (ListAdapter) ((AdapterView<?>) activity.findViewById(id)).getAdapter();
    }

    private static String title(ListAdapter adapter, int position) {
        return ((FaqBean) adapter.getItem(position)).getTitle();
    }

    /** Taps a row: the web view is started with the page's url, which is returned. */
    private static String tapPage(Activity activity, int id, int position) {
        AdapterView<?> list = activity.findViewById(id);
        // Passing a null view and an id equal to the position fires the item listener the way a
        // tap on that row would.
        list.performItemClick(null, position, position);
        Intent intent = nextStarted();
        assertEquals(EaseWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void homeShowsClassesAndQuestionsAClassListsItsQuestions() {
        HelpCenterActivity home = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // Waits for both requests: three classes in the grid and five questions in the list.
        waitFor(() -> adapter(home, R.id.helpecenter_gridview).getCount() == 3
                && adapter(home, R.id.helpecenter_listview).getCount() == 5);
        assertEquals("信用评分", ((FaqClassifyBean) adapter(home, R.id.helpecenter_gridview).getItem(1)).getName());
        assertEquals(server.url() + "/pages/faq_password", tapPage(home, R.id.helpecenter_listview, 0));

        AdapterView<?> grid = home.findViewById(R.id.helpecenter_gridview);
        // Tapping the class at position 1 starts the class screen with that class in the intent.
        // The class screen uses its name as the title and loads its questions.
        grid.performItemClick(null, 1, 1);
        Intent intent = nextStarted();
        HelpCenterFaqClassifyInfoActivity classify =
                Robolectric.buildActivity(HelpCenterFaqClassifyInfoActivity.class, intent).setup().get();
        assertEquals("信用评分", text(classify, R.id.title_bar_title));
        waitFor(() -> adapter(classify, R.id.help_center_faqclassify_activity_listview).getCount() == 2);
        assertEquals("如何提高信用评分", title(adapter(classify, R.id.help_center_faqclassify_activity_listview), 1));
        assertEquals(server.url() + "/pages/faq_score_raise",
                tapPage(classify, R.id.help_center_faqclassify_activity_listview, 1));
        // The left icon in the title bar closes the class screen.
        click(classify, R.id.left_image);
        assertTrue(classify.isFinishing());
    }

    @Test
    public void searchFiltersTheQuestionsAndOpensAResult() {
        HelpCenterActivity home = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        click(home, R.id.helpecenter_sou);
        HelpCenterSearchActivity search = Robolectric.buildActivity(HelpCenterSearchActivity.class, nextStarted()).setup().get();
        // Search only matches questions once they have arrived, so typing is repeated inside
        // waitFor until some result shows.
        waitFor(() -> typeFinds(search, "怎么"));
        EditText box = search.findViewById(R.id.helep_center_search_edittext);

        // Surrounding spaces are ignored, so the padded text matches the same two questions. The
        // adapter object is kept and read again after each new text.
        box.setText(" 信用评分 ");
        ListAdapter results = adapter(search, R.id.help_center_search_listview);
        assertEquals(2, results.getCount());
        assertEquals("信用评分多久更新一次", title(results, 0));
        assertEquals(server.url() + "/pages/faq_score_update", tapPage(search, R.id.help_center_search_listview, 0));

        box.setText("贷款");
        assertEquals(0, results.getCount());
        // Text made only of spaces matches nothing.
        box.setText("   ");
        assertEquals(0, results.getCount());
        click(search, R.id.helep_center_search_cancel);
        assertTrue(search.isFinishing());
    }

    /** Types {@code text}: true once the questions have arrived and some match. */
    private static boolean typeFinds(HelpCenterSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.helep_center_search_edittext)).setText(text);
        // A count above zero means the questions have loaded and the typed text matched.
        return adapter(search, R.id.help_center_search_listview).getCount() > 0;
    }

    @Test
    public void feedbackOpensTheChatAndAFailedLoadLeavesTheListEmpty() {
        HelpCenterActivity home = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        click(home, R.id.helpecenter_feedback);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefu_feedback", chat.getStringExtra("kefu_id"));
        assertEquals("意见反馈", chat.getStringExtra("title"));

        // a class the server does not know: it answers the failure, with no data
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Two strings are written and the parcel is rewound to position 0, so createFromParcel
        // reads them back from the start.
        parcel.writeString("99");
        parcel.writeString("旧分类");
        parcel.setDataPosition(0);
        FaqClassifyBean gone = FaqClassifyBean.CREATOR.createFromParcel(parcel);
        ActivityController<HelpCenterFaqClassifyInfoActivity> controller = Robolectric.buildActivity(
                HelpCenterFaqClassifyInfoActivity.class, new Intent().putExtra(HelpCenterActivity.TAG, gone)).create();
        HelpCenterFaqClassifyInfoActivity classify = controller.get();
        boolean[] answered = {false};
        adapter(classify, R.id.help_center_faqclassify_activity_listview).registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        controller.start().resume().visible();
        // The failed answer still notifies the adapter, and the list is left empty.
        waitFor(() -> answered[0]);
        assertEquals(0, adapter(classify, R.id.help_center_faqclassify_activity_listview).getCount());
    }
}
