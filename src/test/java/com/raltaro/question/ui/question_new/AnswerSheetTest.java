/*
 * Checks the answer sheet (AnswerActivity) and the analysis pages (ParsingActivity) with no
 * server: PAPER is handed in directly as the "data" extra. The sheet colours one cell per
 * question, and a tap on a cell or on tvLook starts ParsingActivity with the same data and a
 * POSITION extra. ParsingActivity is then opened at a position and its page checked, including the
 * image dialog.
 */
package com.raltaro.question.ui.question_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.raltaro.question.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The answer sheet (AnswerActivity) and the analysis pages (ParsingActivity). */
@RunWith(RobolectricTestRunner.class)
public class AnswerSheetTest {
    /**
     * Question 1 is answered right, question 2 wrong, and question 3 has no myAnswer, which gives
     * the checked, error and normal cell shapes in that order; only question 2 has an img for
     * ivImg.
     */
    static final String PAPER = "[{\"title\":\"1+1=?\",\"options\":[\"1\",\"2\"],\"answer\":\"B\",\"myAnswer\":\"B\",\"analysis\":\"one and one\"},"
            + "{\"title\":\"2+2=?\",\"img\":\"http://img.example/q2.png\",\"options\":[\"4\",\"5\"],\"answer\":\"A\",\"myAnswer\":\"B\",\"analysis\":\"two and two\"},"
            + "{\"title\":\"3+3=?\",\"options\":[\"6\",\"7\"],\"answer\":\"A\",\"analysis\":\"three and three\"}]";

    @Test
    public void sheetShowsEachStateAndOpensTheAnalysisAtTheTappedCell() {
        Intent intent = new Intent().putExtra("data", PAPER);
        AnswerActivity activity = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.answerRy);
        // Idling the main looper lets the grid lay out its cells before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] shapes = {R.drawable.shape_round_answer_checked, R.drawable.shape_round_answer_error, R.drawable.shape_round_answer_normal};
        for (int i = 0; i < 3; i++) {
            TextView cell = grid.getChildAt(i).findViewById(R.id.tvAnswer);
            // Cells are numbered from 1, so cell i shows i + 1.
            assertEquals(String.valueOf(i + 1), cell.getText().toString());
            assertEquals(shapes[i], shadowOf(cell.getBackground()).getCreatedFromResId());
        }

        grid.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParsingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra(ParsingActivity.POSITION, -1));
        // The JSON is compared as parsed trees, so spacing or key order in the passed string does
        // not matter, only its content.
        assertEquals(JsonParser.parseString(PAPER), JsonParser.parseString(started.getStringExtra("data")));

        activity.findViewById(R.id.tvLook).performClick();
        // tvLook opens the analysis at the first question, position 0.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra(ParsingActivity.POSITION, -1));
        activity.findViewById(R.id.tvComplete).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void analysisOpensAtPositionAndShowsTheImageDialog() {
        Intent intent = new Intent().putExtra("data", PAPER).putExtra(ParsingActivity.POSITION, 1);
        ParsingActivity activity = Robolectric.buildActivity(ParsingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = activity.findViewById(R.id.answerRy);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(1);
        TextView title = page.itemView.findViewById(R.id.tvTitle);
        TextView analysis = page.itemView.findViewById(R.id.tvAnalysis);
        // The title is prefixed with the question's number counted from 1, so position 1 reads "2.
        // 2+2=?".
        assertEquals("2. 2+2=?", title.getText().toString());
        assertTrue(analysis.getText().toString().contains("two and two"));

        // Question 2 has an image; tapping ivImg shows it in an ImgDialogNew.
        page.itemView.findViewById(R.id.ivImg).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImgDialogNew);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
