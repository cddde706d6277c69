/*
 * Covers the search screen's hot list and history, and the results screen's paging, empty page and
 * retry. Some tests replace a server route through server.route or switch the server off with
 * server.down. Every navigation is checked through the next started Intent, whose target class and
 * string extra next() asserts before handing the Intent back for further checks.
 */
package com.raltaro.question.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.question.ServerTest;
import com.raltaro.question.coursedetail.CourseDetailActivity;
import com.raltaro.question.ui.question.QuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

public class SearchTest extends ServerTest {

    /**
     * Assumes every child is a TextView. Any other child type throws ClassCastException.
     */
    private static List<String> labels(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) out.add(((TextView) group.getChildAt(i)).getText().toString());
        return out;
    }

    /**
     * Pops the next started Intent, so each call uses up one start. With nothing started, it
     * returns null and the class check throws.
     */
    private static Intent next(android.app.Activity a, Class<?> cls, String extra, String value) {
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        assertEquals(value, started.getStringExtra(extra));
        return started;
    }

    @Test
    public void searchKeepsHistoryOldestFirstOpensResultsAndClears() {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("TYPE", SearchActivity.TYPE_NORMAL)).setup();
        SearchActivity a = c.get();
        waitFor(() -> a.hotLayout.getChildCount() == 3);
        assertEquals(List.of("高中数学 函数与导数", "高中物理 力学", "初中语文 古诗文"), labels(a.hotLayout));
        // Each word is padded with spaces, while the expected CONTENT extra is the bare word, so
        // the screen must trim its input. 数学 is entered before 物理, which fixes the history order
        // checked below.
        for (String text : new String[]{"数学", "物理"}) {
            a.editSearch.setText(" " + text + " ");
            a.tvSearch.performClick();
            assertEquals(SearchActivity.TYPE_NORMAL, next(a, SearchResultActivity.class, "CONTENT", text).getStringExtra("TYPE"));
        }
        // History is read back on resume, so a pause and resume is needed before checking it. The
        // list shows the oldest entry first.
        c.pause().resume();
        assertEquals(View.VISIBLE, a.llHistory.getVisibility());
        assertEquals(List.of("数学", "物理"), labels(a.historyLayout));
        // A hot item tap starts results with that item's text, here the second label 高中物理 力学.
        a.hotLayout.getChildAt(1).performClick();
        next(a, SearchResultActivity.class, "CONTENT", "高中物理 力学");

        // Clearing shows in the view only after another resume, which then hides the whole history
        // block.
        a.ivDelete.performClick();
        c.pause().resume();
        assertEquals(View.GONE, a.llHistory.getVisibility());

        // The exam type asks for a different hot list: two exam titles instead of three courses.
        SearchActivity exams = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("TYPE", SearchActivity.TYPE_EXAM)).setup().get();
        waitFor(() -> exams.hotLayout.getChildCount() == 2);
        assertEquals(List.of("五年级语文期中测试", "六年级数学期中测试"), labels(exams.hotLayout));
    }

    private static SearchResultActivity results(String text, String type) {
        return Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("CONTENT", text).putExtra("TYPE", type)).setup().get();
    }

    @Test
    public void loadMoreAppendsPageTwoThenNoMoreAndTapOpensCourse() {
        SearchResultActivity a = results("数学", SearchActivity.TYPE_NORMAL);
        waitFor(() -> a.adapter.getItemCount() == 10);
        // A very large scroll reaches the list's end and starts loading page two. Ten rows plus
        // two more give 12, with 小学数学 分数 at index 10.
        a.mRv.scrollBy(0, 100_000);
        waitFor(() -> a.adapter.getItemCount() == 12 && !a.mSrl.isLoading());
        assertEquals("小学数学 分数", a.adapter.getData().get(10).getCourseName());
        // A second scroll to the end after the short page starts no load, so paging has stopped.
        a.mRv.scrollBy(0, 100_000);
        assertFalse(a.mSrl.isLoading());
        // Row 0 is scrolled back into view and waited on, because its holder may have been
        // recycled during the long scroll.
        a.mRv.scrollToPosition(0);
        waitFor(() -> a.mRv.findViewHolderForAdapterPosition(0) != null);
        a.mRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        next(a, CourseDetailActivity.class, "id", "101");
    }

    @Test
    public void loadMoreWithoutPageDataKeepsTheList() {
        SearchResultActivity a = results("数学", SearchActivity.TYPE_NORMAL);
        waitFor(() -> a.adapter.getItemCount() == 10);
        // From the second request onward, the route answers with no data. The load-more must end
        // with the list still visible and its 10 rows kept.
        server.route("/appManage/app/teachinginfo/seachcourseinfo2", q -> StubServer.resp(null));
        a.mRv.scrollBy(0, 100_000);
        waitFor(() -> !a.mSrl.isLoading());
        assertEquals(View.VISIBLE, a.mSrl.getVisibility());
        assertEquals(10, a.adapter.getItemCount());
    }

    @Test
    public void noMatchShowsEmptyPage() {
        // No result matches 化学, so the status view shows 暂无数据 and the refresh layout is hidden.
        SearchResultActivity a = results("化学", SearchActivity.TYPE_NORMAL);
        waitFor(() -> a.mRrsv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.mSrl.getVisibility());
        assertEquals("暂无数据", ((TextView) a.mRrsv.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void badNetworkPageRetriesAndExamTapOpensQuestion() {
        // With the server down, the first load fails and the status view shows its retry button in
        // place of the list.
        server.down(true);
        SearchResultActivity a = results("物理", SearchActivity.TYPE_EXAM);
        View retry = a.mRrsv.findViewById(android.R.id.button1);
        waitFor(() -> a.mRrsv.getVisibility() == View.VISIBLE && retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.mSrl.getVisibility());
        server.down(false);
        // Retry after the server is back loads two exam rows and hides the status view. An exam
        // row opens QuestionActivity with id 113.
        retry.performClick();
        waitFor(() -> a.adapter.getItemCount() == 2 && a.mRrsv.getVisibility() == View.GONE);
        RecyclerView rv = a.mRv;
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        next(a, QuestionActivity.class, "id", "113");
    }
}
