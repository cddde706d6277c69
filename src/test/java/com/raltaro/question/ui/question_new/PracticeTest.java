/*
 * Drives MainActivity to its "题库" tab and then to the second segment, where PracticeFragment shows
 * a TabLayout of practice categories and a ViewPager of PracticeChildFragment pages with nested
 * expandable lists. open() performs that navigation and returns the tab strip. page(), rows(),
 * row() and text() look the current page's views up again on every call, so they never hold views
 * a rebind has replaced. The tests cover expanding two levels, sign-in and VIP checks before a
 * practice starts, the grade picker, empty tabs, a reply that cannot be decoded, and reloading
 * once the network returns; close() destroys each test's activity.
 */
package com.raltaro.question.ui.question_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.dialog.widget.NormalListDialog;
import com.flyco.tablayout.SegmentTabLayout;
import com.raltaro.question.MainActivity;
import com.raltaro.question.R;
import com.raltaro.question.ServerTest;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.ui.question.QuestionActivity;
import com.raltaro.question.vip.VIPActivity;
import com.talrinex.common.widget.tab.TabLayout;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Practice trees (PracticeFragment, PracticeChildFragment) on MainActivity's question-bank page. */
public class PracticeTest extends ServerTest {
    private ActivityController<MainActivity> controller;
    private PracticeFragment practice;

    @After
    public void close() {
        // Destroying ends this test's MainActivity so its fragments and pending work do not carry
        // into the next test.
        controller.destroy();
    }

    /** MainActivity's question-bank page, its practice tab. */
    private TabLayout open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup mainTabs = controller.get().findViewById(R.id.mainTabs);
        for (int i = 0; i < mainTabs.getChildCount(); i++) {
            // The main tabs are TextViews; the one titled "题库" is tapped.
            if ("题库".equals(((TextView) mainTabs.getChildAt(i)).getText().toString())) mainTabs.getChildAt(i).performClick();
        }
        FragmentManager fm = controller.get().getSupportFragmentManager();
        // get() throws if no QuestionBankFragmentNew has been added, which fails the test at once.
        Fragment bank = fm.getFragments().stream().filter(f -> f instanceof QuestionBankFragmentNew).findFirst().get();
        SegmentTabLayout segments = bank.getView().findViewById(R.id.quetion_suspension);
        ((View) segments.getTitleView(1).getParent().getParent()).performClick();
        // The fragment is taken only once it is resumed, so its view and tabLayout exist.
        waitFor(() -> bank.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PracticeFragment && f.isResumed()));
        practice = (PracticeFragment) bank.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PracticeFragment).findFirst().get();
        return practice.getView().findViewById(R.id.tabLayout);
    }

    /** The shown page of the practice pager. */
    private View page() {
        ViewPager pager = practice.getView().findViewById(R.id.viewPager);
        // Before the tabs arrive the pager has no adapter; null here makes rows() read as empty.
        if (pager.getAdapter() == null) return null;
        return ((PracticeChildFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private String rows(View parent, int listId) {
        RecyclerView list = parent == null ? null : parent.findViewById(listId);
        StringBuilder s = new StringBuilder();
        // A missing or hidden list gives "", so a collapsed node reads as having no rows; rows are
        // joined with ';', for example "Numbers;Shapes;".
        for (int i = 0; list != null && list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_course_name)).getText()).append(';');
        }
        return s.toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private View row(View parent, int listId, int i) {
        return ((RecyclerView) parent.findViewById(listId)).getChildAt(i);
    }

    /** Binds a list's rows again without a tap, as scrolling them out and back does. */
    private static void rebind(RecyclerView list) {
        list.getAdapter().notifyDataSetChanged();
        // Waiting until no adapter updates are pending lets the checks see the rebound rows.
        waitFor(() -> !list.hasPendingAdapterUpdates());
    }

    private Intent assertStarted(Class<?> screen, String id) {
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // A null id passes for screens started without an "id" extra, such as sign-in and VIP.
        assertEquals(id, started.getStringExtra("id"));
        return started;
    }

    @Test
    public void tabsListsExpandAndPracticeNeedsSignInThenVip() {
        TabLayout tabs = open();
        waitFor(() -> tabs.getTabCount() == 2 && "Numbers;Shapes;".equals(rows(page(), R.id.listRy)));
        assertEquals("Middle", tabs.getTabAt(1).getText().toString());
        // Both the fragment's header and the page show the first tab's subject and grade.
        assertEquals("Math", text(practice.getView(), R.id.tvMenu));
        assertEquals("Grade 1", text(practice.getView(), R.id.tvValue));
        assertEquals("Math", text(page(), R.id.tvMenu));
        assertEquals("Grade 1", text(page(), R.id.tvValue));

        row(page(), R.id.listRy, 0).performClick();
        waitFor(() -> "Counting;Adding;".equals(rows(row(page(), R.id.listRy, 0), R.id.itemChildRy)));
        // After the rows are bound again the first row must still show its children, so the
        // expanded state is not held only in the views.
        rebind(page().findViewById(R.id.listRy));
        assertEquals("Counting;Adding;", rows(row(page(), R.id.listRy, 0), R.id.itemChildRy));
        row(row(page(), R.id.listRy, 0), R.id.itemChildRy, 0).performClick();
        waitFor(() -> "Count to ten;Count to twenty;".equals(rows(row(row(page(), R.id.listRy, 0), R.id.itemChildRy, 0), R.id.itemChildRy)));
        rebind(row(page(), R.id.listRy, 0).findViewById(R.id.itemChildRy));
        assertEquals("Count to ten;Count to twenty;", rows(row(row(page(), R.id.listRy, 0), R.id.itemChildRy, 0), R.id.itemChildRy));
        View go = row(row(row(page(), R.id.listRy, 0), R.id.itemChildRy, 0), R.id.itemChildRy, 1).findViewById(R.id.tvLianXi);
        go.performClick();
        // With no user signed in, tapping tvLianXi starts WXLoginActivity instead of a practice.
        assertStarted(WXLoginActivity.class, null);
        signIn(false);
        go.performClick();
        // Signed in without VIP, the same tap starts VIPActivity.
        assertStarted(VIPActivity.class, null);
        signIn(true);
        go.performClick();
        Intent question = assertStarted(QuestionActivity.class, "k102");
        // The started intent is used to build QuestionActivity, which must load the one question
        // of practice "k102".
        RecyclerView questions = Robolectric.buildActivity(QuestionActivity.class, question).setup().get().findViewById(R.id.questionRy);
        waitFor(() -> questions.getAdapter().getItemCount() == 1);

        tabs.getTabAt(1).select();
        waitFor(() -> "Motion;".equals(rows(page(), R.id.listRy)));
        assertEquals("Physics", text(practice.getView(), R.id.tvMenu));
        // The second tab, "Middle", has no grade level, so tvValue is hidden on the header and on
        // the page.
        assertEquals(View.GONE, practice.getView().findViewById(R.id.tvValue).getVisibility());
        assertEquals(View.GONE, page().findViewById(R.id.tvValue).getVisibility());
    }

    @Test
    public void pickingAGrandchildReloadsTheListForIt() {
        open();
        waitFor(() -> "Numbers;Shapes;".equals(rows(page(), R.id.listRy)));
        page().findViewById(R.id.tvValue).performClick();
        NormalListDialog dialog = (NormalListDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.findViewById(android.R.id.list);
        // The picker behind tvValue lists three grades; position 1 picks the second, "Grade 2".
        assertEquals(3, items.getCount());
        items.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        waitFor(() -> "Times tables;".equals(rows(page(), R.id.listRy)));
        assertEquals("Grade 2", text(page(), R.id.tvValue));
    }

    /** A tab whose child list is empty or missing gets an empty page. */
    @Test
    public void tabsWithoutChildrenShowEmptyPages() throws Exception {
        List<Map<String, Object>> tree = server.data("practice_tabs.json");
        // An extra tab with an empty child list; "Other" below has no "child" key at all.
        tree.add(Map.of("title", "High", "isNnext", 0, "child", List.of()));
        tree.add(Map.of("title", "Other", "isNnext", 1));
        // The edited tree is served in place of the fixture, encoded by StubServer.encoded.
        server.route("/appManage/app/exam/u/exTypeTree", q -> StubServer.encoded(tree));
        TabLayout tabs = open();
        waitFor(() -> tabs.getTabCount() == 4);
        for (int i = 2; i < 4; i++) {
            tabs.getTabAt(i).select();
            // The page of a newly selected tab may not exist yet, so the loop waits for it before
            // reading it.
            waitFor(() -> page() != null);
            assertEquals(View.GONE, page().findViewById(R.id.tvValue).getVisibility());
            assertEquals("", rows(page(), R.id.listRy));
        }
    }

    /** No tabs and no exception on OkHttp's thread (on a device that would end the app). */
    @Test
    public void aReplyThatIsNotBase64JsonLeavesTheScreenAsItWas() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Any thread's uncaught exception is collected, because a failure in the reply's callback
        // thread would not reach the test thread.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        AtomicInteger asked = new AtomicInteger();
        server.route("/appManage/app/exam/u/exTypeTree", q -> {
            asked.incrementAndGet();
            return "error=server busy";
        });
        try {
            TabLayout tabs = open();
            waitFor(() -> asked.get() == 1);
            // The pause gives the callback thread time to fail after the request has been seen.
            Thread.sleep(500);
            // A waitFor whose condition is already true is used so work posted to the main thread
            // is processed before asserting.
            waitFor(() -> true);
            assertEquals(0, tabs.getTabCount());
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // The earlier handler is put back even when an assertion fails, so later tests are not
            // affected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** A NetEvent loads tabs that failed to load, and leaves loaded ones and the selected page as they are. */
    @Test
    public void aNetEventLoadsTheTabsOnlyWhileNoneHaveLoaded() throws Exception {
        // With the server down before open(), the first load fails and no tabs appear.
        server.down(true);
        TabLayout tabs = open();
        Thread.sleep(1000);
        waitFor(() -> true);
        assertEquals(0, tabs.getTabCount());
        server.down(false);
        // Once the network returns, the failed tabs are loaded.
        networkReturns();
        waitFor(() -> tabs.getTabCount() == 2 && "Numbers;Shapes;".equals(rows(page(), R.id.listRy)));

        tabs.getTabAt(1).select();
        waitFor(() -> "Motion;".equals(rows(page(), R.id.listRy)));
        // A second network return, with tabs loaded and tab 1 selected, must change neither the
        // selection nor the shown rows.
        networkReturns();
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("Motion;", rows(page(), R.id.listRy));
    }
}
