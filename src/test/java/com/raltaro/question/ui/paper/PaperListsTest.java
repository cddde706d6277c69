/*
 * Drives the paper page and the question bank page, each opened by tapping a label in a new
 * MainActivity. open() searches the fragment tree, nested child managers included, for the page
 * fragment. The activity is kept in main so that tapFirst can read what it started.
 * loadMoreAndFilter holds the checks shared by both pages, which page and filter by area the same
 * way. Menu entries are found by text through text(), which can insist on a shown option view.
 * Some tests reroute or take down the server before opening a page to drive its failure and search
 * paths.
 */
package com.raltaro.question.ui.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.question.MainActivity;
import com.raltaro.question.R;
import com.raltaro.question.adapter.PaperListAdapter;
import com.raltaro.question.ServerTest;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.search.SearchActivity;
import com.raltaro.question.ui.question.QuestionActivity;
import com.raltaro.question.ui.question_new.QuestionFragmentNew;
import com.raltaro.question.vip.VIPActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrinex.data.model.PaperListModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.PaperRoutes;
import stubserver.StubServer;

/** The two paper lists, each reached from MainActivity's tab row, against the server stand-in. */
public class PaperListsTest extends ServerTest {
    /**
     * Set by every open() call. The most recently opened page's activity is the one tapFirst
     * reads.
     */
    private MainActivity main;

    @Test
    public void papersPageLoadsMoreFiltersAndOpensPaperAfterSignIn() {
        View page = open("试卷", QuestionFragment.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        loadMoreAndFilter(page, list);

        // Signed out, the first row opens the sign-in screen. After signIn(false), the same tap
        // opens the paper with id "1".
        assertEquals(WXLoginActivity.class.getName(), tapFirst(list).getComponent().getClassName());
        signIn(false);
        Intent paper = tapFirst(list);
        assertEquals(QuestionActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("1", paper.getStringExtra("id"));
        // tvPai opens the search screen in exam mode.
        page.findViewById(R.id.tvPai).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(SearchActivity.TYPE_EXAM, search.getStringExtra("TYPE"));
    }

    @Test
    public void papersPageShowsBadNetworkAndRetries() {
        // Taking the server down before opening makes the first load fail. The status view then
        // replaces the refresh layout and shows the network message.
        server.down(true);
        View page = open("试卷", QuestionFragment.class);
        View status = page.findViewById(R.id.emptyView);
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.srl).getVisibility());
        assertEquals("网络不给力，请检查网络", ((TextView) status.findViewById(android.R.id.text1)).getText().toString());

        server.down(false);
        status.findViewById(android.R.id.button1).performClick();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // After retry, the first page of 10 rows arrives, the status view hides and the refresh
        // layout is shown again.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, status.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.srl).getVisibility());
    }

    @Test
    public void questionBankListLoadsMoreFiltersAndOpensPaperForVipOnly() {
        View page = open("题库", QuestionFragmentNew.class);
        RecyclerView list = page.findViewById(R.id.recycler);
        loadMoreAndFilter(page, list);

        assertEquals(WXLoginActivity.class.getName(), tapFirst(list).getComponent().getClassName());
        signIn(false);
        // The question bank adds a VIP gate. A signed-in non-VIP user is sent to VIPActivity, and
        // only signIn(true) reaches the paper.
        assertEquals(VIPActivity.class.getName(), tapFirst(list).getComponent().getClassName());
        signIn(true);
        Intent paper = tapFirst(list);
        assertEquals(QuestionActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("1", paper.getStringExtra("id"));
    }

    @Test
    public void questionBankSearchNeedsTextAndShowsEmptyPageWhenNothingMatches() {
        List<String> titles = new CopyOnWriteArrayList<>();
        // Wraps the list route to record each paperTitle parameter before answering with the usual
        // papers, so the requests can be counted.
        server.route(PaperRoutes.LIST, q -> {
            titles.add(q.param("paperTitle"));
            return PaperRoutes.papers(server, q);
        });
        View page = open("题库", QuestionFragmentNew.class);
        RecyclerView list = page.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && titles.size() == 1); // the first page (the paper page, not first, is not opened)
        // Drops the first load's entry, so only requests made by the search remain.
        titles.clear();
        // An empty search box shows a toast and sends no request. The final check, a single 物理
        // entry, confirms this.
        page.findViewById(R.id.tvSearch).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((TextView) page.findViewById(R.id.edtSearch)).setText("物理");
        page.findViewById(R.id.tvSearch).performClick();
        View status = page.findViewById(R.id.emptyView);
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) status.findViewById(android.R.id.text1)).getText().toString());
        // A search with no match empties the adapter as well as showing 暂无数据.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("物理"), titles);
    }

    /** A page that failed to load is asked for again, and after a NetEvent paging starts over from page 2. */
    @Test
    public void questionBankLoadMoreAfterAFailureOrANetEvent() throws Exception {
        View page = open("题库", QuestionFragmentNew.class);
        RecyclerView list = page.findViewById(R.id.recycler);
        SmartRefreshLayout srl = page.findViewById(R.id.srl);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The load-more made while the server is down must still end loading, so that the next
        // scroll can start another one. That retry then reaches 14 rows.
        server.down(true);
        scrollToEnd(list);
        waitFor(() -> !srl.isLoading());
        server.down(false);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 14);

        // networkReturns comes from ServerTest. After it, the list falls back to its first 10
        // rows, and another scroll appends the same four rows again.
        networkReturns();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("八年级英语期中卷", rows(list).get(13).getPaperTitle());
    }

    /** A scroll up and back down to the list's end, which asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // Pending adapter updates are waited out first, so the scrolls act on laid-out rows. The
        // small scroll up moves the list off its end, so the big scroll down crosses it again.
        waitFor(() -> !list.hasPendingAdapterUpdates());
        list.scrollBy(0, -100);
        list.scrollBy(0, 100_000);
    }

    /** Empty area and year lists leave those menus empty; the other menus fill as usual. */
    @Test
    public void emptyAreaAndYearListsLeaveTheOtherMenus() throws Exception {
        // Only the area and year lists are emptied. The type and course lists come from the
        // server's data files, so the type menu still offers 期中试卷.
        Map<String, Object> menu = Map.of("areaList", List.of(), "yearList", List.of(),
                "paperTypeList", server.data("paper_types.json"), "courseList", server.data("paper_courses.json"));
        server.route("/appManage/app/exam/u/paperMenu", q -> StubServer.encoded(menu));
        // Each page is opened in its own MainActivity. Both must still open the type menu despite
        // the empty lists.
        for (View page : List.of(open("试卷", QuestionFragment.class), open("题库", QuestionFragmentNew.class))) {
            View dropDown = page.findViewById(R.id.dropDownMenu);
            text(dropDown, "试卷类型", false).performClick();
            waitFor(() -> text(dropDown, "期中试卷", true) != null);
        }
    }

    /** Page 2 is appended at the list's end; then area 北京 reloads page 1 with that filter and relabels its tab. */
    private void loadMoreAndFilter(View page, RecyclerView list) {
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Ten rows plus page 2's four give 14, so index 13 is page 2's last row.
        list.scrollBy(0, 100_000);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("八年级英语期中卷", rows(list).get(13).getPaperTitle());

        View menu = page.findViewById(R.id.dropDownMenu);
        text(menu, "地区", false).performClick();
        waitFor(() -> text(menu, "北京", true) != null);
        ((View) text(menu, "北京", true).getParent()).performClick();
        // Page 1 filtered to 北京 has 5 rows, all in that area. The tab's label is replaced, so 地区
        // is no longer found anywhere in the menu.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        for (PaperListModel m : rows(list)) assertEquals("北京", m.getAreaName());
        assertTrue(text(menu, "北京", false).isShown());
        assertNull(text(menu, "地区", false));
        // Returns with row 0 bound, so callers can tap it straight away.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
    }

    private View open(String tab, Class<? extends Fragment> type) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        text(main.findViewById(R.id.mainTabs), tab, false).performClick();
        // The fragment can be present before its view exists, so both are waited for before the
        // view is read.
        waitFor(() -> find(main.getSupportFragmentManager(), type) != null && find(main.getSupportFragmentManager(), type).getView() != null);
        return find(main.getSupportFragmentManager(), type).getView();
    }

    /**
     * Searches depth first through each fragment and then its child manager. Returns the first
     * instance of type in that order, or null.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment hit = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The first TextView under root showing s (only a shown menu option, if option). */
    private static TextView text(View root, String s, boolean option) {
        // When option is true, a match must also have id tvNM and be shown, so tab labels and
        // hidden menu entries with the same text are skipped. Children are searched in layout
        // order, and the first match wins.
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())
                && (!option || root.getId() == R.id.tvNM && root.isShown())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView hit = text(((ViewGroup) root).getChildAt(i), s, option);
            if (hit != null) return hit;
        }
        return null;
    }

    private static List<PaperListModel> rows(RecyclerView list) {
        return ((PaperListAdapter) list.getAdapter()).getData();
    }

    /**
     * Needs row 0 to be bound. Returns null if the tap starts no activity.
     */
    private Intent tapFirst(RecyclerView list) {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
