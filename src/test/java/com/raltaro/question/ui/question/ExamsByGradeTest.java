/*
 * Drives MainActivity in Robolectric against the ServerTest server and checks its first page. The
 * page shows the subjects of the chosen grade as tabs and each subject's exams in a
 * QuestionChildFragment; the tests cover opening a paper, choosing another grade from the popup,
 * paging, the empty page and retrying a failed load. open() builds a fresh activity and keeps its
 * "page0" fragment, and child() and shownList() look a subject's fragment up again on every call,
 * so they always see the one attached now. tabs() joins the tab texts with spaces so a whole tab
 * strip can be compared as one string.
 */
package com.raltaro.question.ui.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.question.MainActivity;
import com.raltaro.question.R;
import com.raltaro.question.ServerTest;
import com.raltaro.question.adapter.QuestionListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's first page: the subjects of a grade as tabs, each tab's exams. */
public class ExamsByGradeTest extends ServerTest {
    private MainActivity main;
    private TestQuestionFragment page;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast requires the fragment tagged "page0" to be a TestQuestionFragment; any other
        // type fails the test with a ClassCastException.
        page = (TestQuestionFragment) main.getSupportFragmentManager().findFragmentByTag("page0");
    }

    private QuestionChildFragment child(String subject) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            // Fragments still held by the manager but detached or without a view are skipped;
            // every child fragment is cast to QuestionChildFragment, so the pager may hold no
            // other type.
            if (f.isAdded() && f.getView() != null && subject.equals(((QuestionChildFragment) f).getCourseName())) {
                return (QuestionChildFragment) f;
            }
        }
        return null;
    }

    private RecyclerView shownList(String subject) {
        // A child count above zero means rows are laid out, not merely that data has arrived, so
        // callers can read getChildAt(0) at once.
        waitFor(() -> child(subject) != null && child(subject).mRecyclerView.getChildCount() > 0);
        return child(subject).mRecyclerView;
    }

    private String tabs() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < page.mTab.getTabCount(); i++) s.append(page.mTab.getTabAt(i).getText()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void gradeSubjectsAreTabsAnExamOpensItsPaperAndAnotherGradeIsRemembered() {
        open();
        // The first grade shown has three subjects, in this order.
        waitFor(() -> tabs().equals("语文 数学 英语"));
        RecyclerView list = shownList("语文");
        assertEquals(2, list.getChildCount());
        assertEquals("五年级语文期中测试", ((TextView) list.getChildAt(0)).getText().toString());
        // Tapping the second exam must start QuestionActivity with that exam's id "502" as the
        // "id" extra.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("502", started.getStringExtra("id"));

        main.findViewById(R.id.llSelect).performClick();
        // The grade picker is a popup window whose content view is itself the RecyclerView of
        // grades.
        RecyclerView grades = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> grades.getChildCount() == 9);
        // Row 5 is the sixth grade, which the later checks expect as "六年级" in tvSelect with the
        // tabs "数学 科学".
        grades.getChildAt(5).findViewById(R.id.tv_name).performClick();
        waitFor(() -> tabs().equals("数学 科学"));
        assertEquals("六年级", page.tvSelect.getText().toString());
        assertEquals("六年级数学期中测试", ((TextView) shownList("数学").getChildAt(0)).getText().toString());

        // A second, new activity shows the sixth grade again, so the choice outlives the first
        // activity.
        open();
        waitFor(() -> tabs().equals("数学 科学"));
        assertEquals("六年级", page.tvSelect.getText().toString());
    }

    /** A grade without subjects keeps the tabs shown, and the grade picker still opens. */
    @Test
    public void aGradeWithoutSubjectsKeepsTheTabs() {
        open();
        waitFor(() -> tabs().equals("语文 数学 英语"));
        main.findViewById(R.id.llSelect).performClick();
        RecyclerView grades = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> grades.getChildCount() == 9);
        // Grade 0 has no subjects; the loading dialog must close before the tabs are checked.
        grades.getChildAt(0).findViewById(R.id.tv_name).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        page.mTab.getTabAt(2).select();
        waitFor(() -> child("英语") != null);
        assertEquals("语文 数学 英语", tabs());
        main.findViewById(R.id.llSelect).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Scrolling to the end appends the next page once. */
    @Test
    public void examListLoadsTheNextPageAtItsEnd() {
        open();
        waitFor(() -> page.mTab.getTabCount() == 3);
        page.mTab.getTabAt(1).select();
        RecyclerView list = shownList("数学");
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // 100000 pixels is far past the list's height, so the last row comes into view and the
        // next page is asked for.
        list.scrollBy(0, 100_000);
        // The first page holds 10 exams; exactly 11 afterwards shows one further item appended,
        // with index 10 being "练习10".
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("五年级数学练习10", ((QuestionListAdapter) list.getAdapter()).getData().get(10).getExamName());
    }

    @Test
    public void subjectWithNoExamsShowsTheEmptyPage() {
        open();
        waitFor(() -> page.mTab.getTabCount() == 3);
        page.mTab.getTabAt(2).select();
        // mRrsv is the state view that replaces the list; for a subject with no exams it shows the
        // "暂无数据" text.
        waitFor(() -> child("英语") != null && child("英语").mRrsv.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) child("英语").mRrsv.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(View.GONE, child("英语").mRecyclerView.getVisibility());
    }

    @Test
    public void failedLoadShowsBadNetworkAndRetryReloads() {
        open();
        // Waiting for the first load means the failure below comes from a reload, not from the
        // initial request.
        shownList("语文");
        server.down(true);
        child("语文").mSrl.autoRefresh();
        // The fragment is held so the checks after the retry look at the same instance.
        QuestionChildFragment c = child("语文");
        waitFor(() -> c.mRrsv.getVisibility() == View.VISIBLE && c.mRecyclerView.getVisibility() == View.GONE);
        server.down(false);
        // button1 inside the state view is the retry; with the server back up it reloads the two
        // exams and swaps the list back in.
        c.mRrsv.findViewById(android.R.id.button1).performClick();
        waitFor(() -> c.mRrsv.getVisibility() == View.GONE && c.mRecyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2, c.mRecyclerView.getAdapter().getItemCount());
    }
}
