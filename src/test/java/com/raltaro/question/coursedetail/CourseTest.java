/*
 * Walks from the signed-in user's course list into one course's detail screen and checks its
 * lessons against the test server. The Intent that the list's click starts is the one used to
 * build CourseDetailActivity, so the detail screen gets exactly the extras the list put in. Lesson
 * selection is checked by tapping one row and watching which rows are selected.
 */
package com.raltaro.question.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.question.R;
import com.raltaro.question.ServerTest;
import com.raltaro.question.ui.question.UserCoursActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CourseTest extends ServerTest {

    /**
     * Reads one view from row i. It throws if that row has no bound view holder, which is why each
     * list is first waited on until its last row's holder exists.
     */
    private static TextView row(RecyclerView rv, int i, int id) {
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    @Test
    public void userCoursesOpenTheCourseWithItsLessons() {
        signIn(false);
        UserCoursActivity mine = Robolectric.buildActivity(UserCoursActivity.class).setup().get();
        RecyclerView courses = mine.findViewById(R.id.userCourseRy);
        waitFor(() -> courses.getAdapter().getItemCount() == 2 && courses.findViewHolderForAdapterPosition(1) != null);
        assertEquals("高中物理 电磁学", row(courses, 1, R.id.tv_course_name).getText().toString());
        // Row 0 is tapped, not row 1, so the detail screen is expected to show the first course,
        // 高中数学 函数与导数.
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(mine).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), started.getComponent().getClassName());

        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, started).setup().get();
        TextView name = detail.findViewById(R.id.tvCourseName);
        RecyclerView lessons = detail.findViewById(R.id.courseRy);
        waitFor(() -> lessons.getAdapter().getItemCount() == 3 && lessons.findViewHolderForAdapterPosition(2) != null);
        assertEquals("高中数学 函数与导数", name.getText().toString());
        assertEquals("2.函数与导数 第2讲", row(lessons, 1, R.id.tv_name).getText().toString());
        row(lessons, 1, R.id.tv_name).performClick();
        // Selection follows the tap only after some work, so it is waited for. Row 0 must then be
        // unselected, so only one lesson is selected at a time.
        waitFor(() -> row(lessons, 1, R.id.tv_name).isSelected());
        assertFalse(row(lessons, 0, R.id.tv_name).isSelected());
    }
}
