/*
 * Opens QuestionActivity with an "id" extra and answers the paper served for it. click() idles the
 * main looper after each tap so posted work finishes before the next assertion, and choose() waits
 * until a question's page is bound before tapping an option in its rgOptions group. The main test
 * walks a three-question paper: answering, moving with tv_next and tv_on, the AnswerDialog card,
 * the CommitLayoutDialog confirmation and the AnswerActivity started for a result with the answers
 * as JSON.
 */
package com.raltaro.question.ui.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.raltaro.question.R;
import com.raltaro.question.ServerTest;
import com.raltaro.question.ui.question_new.AnswerActivity;
import com.raltaro.question.ui.question_new.AnswerDialog;
import com.raltaro.question.ui.question_new.CommitLayoutDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Answering a paper: pages, previous/next, the answer card and the commit. */
public class QuestionActivityTest extends ServerTest {

    private static QuestionActivity open(String id) {
        Intent intent = new Intent().putExtra("id", id);
        return Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void choose(QuestionActivity a, int question, int option) {
        RecyclerView pages = a.findViewById(R.id.questionRy);
        // A page's view holder is null until the RecyclerView has bound that position.
        waitFor(() -> pages.findViewHolderForAdapterPosition(question) != null);
        RadioGroup options = pages.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.rgOptions);
        // option is a child index in the RadioGroup, so 1 is the second choice.
        click(options.getChildAt(option));
    }

    private static String num(QuestionActivity a) {
        return ((TextView) a.findViewById(R.id.tvNum)).getText().toString();
    }

    @Test
    public void answerTwoMoveOpenTheCardAndCommit() {
        QuestionActivity a = open("1");
        RecyclerView pages = a.findViewById(R.id.questionRy);
        waitFor(() -> pages.getAdapter().getItemCount() == 3);
        assertEquals("1/3", num(a));
        choose(a, 0, 1);
        click(a.findViewById(R.id.tv_next));
        assertEquals("2/3", num(a));
        choose(a, 1, 0);
        click(a.findViewById(R.id.tv_on));
        assertEquals("1/3", num(a));
        // Going back from the first question leaves the counter at 1/3.
        click(a.findViewById(R.id.tv_on));
        assertEquals("1/3", num(a));
        RadioGroup first = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rgOptions);
        // The second option chosen on page one is still checked after going to page two and back;
        // that button carries id 2.
        assertEquals(2, first.getCheckedRadioButtonId());

        click(a.findViewById(R.id.tvCommit));
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof AnswerDialog);
        RecyclerView cells = card.findViewById(R.id.bottomPopRy);
        int answered = 0;
        for (int i = 0; i < 3; i++) {
            View cell = cells.getChildAt(i).findViewById(R.id.tvAnswer);
            // An answered cell is recognised by its background being built from
            // shape_round_answer_checked; two of the three questions were answered.
            if (shadowOf(cell.getBackground()).getCreatedFromResId() == R.drawable.shape_round_answer_checked) answered++;
        }
        assertEquals(2, answered);
        // Tapping the third cell closes the card and jumps straight to that question, 3/3.
        click(cells.getChildAt(2));
        assertFalse(card.isShowing());
        assertEquals("3/3", num(a));

        click(a.findViewById(R.id.tvCommit));
        // tvCommitPaper on the card opens the confirmation; tvOk there starts the answer sheet.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCommitPaper));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof CommitLayoutDialog);
        click(confirm.findViewById(R.id.tvOk));

        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AnswerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(QuestionActivity.REQUEST_ANSWER, started.requestCode);
        // The "data" extra is a JSON array of the questions: option index 1 was sent as "B" and
        // index 0 as "A", and the unanswered third has no myAnswer or a JSON null.
        JsonArray list = JsonParser.parseString(started.intent.getStringExtra("data")).getAsJsonArray();
        assertEquals(3, list.size());
        assertEquals("B", list.get(0).getAsJsonObject().get("myAnswer").getAsString());
        assertEquals("A", list.get(1).getAsJsonObject().get("myAnswer").getAsString());
        JsonElement third = list.get(2).getAsJsonObject().get("myAnswer");
        assertTrue(third == null || third.isJsonNull());
    }

    @Test
    public void unknownPaperShowsAMessage() {
        // "999" is a paper the server does not have; the activity shows the "试卷不存在" toast, keeps
        // an empty list and stays open.
        QuestionActivity a = open("999");
        waitFor(() -> "试卷不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.questionRy)).getAdapter().getItemCount());
        assertFalse(a.isFinishing());
    }
}
