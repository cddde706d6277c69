package com.raltaro.question.ui.question;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** Answering a paper, by the paper's "id" extra (the screen comes with issue 3). */
public class QuestionActivity extends AppCompatActivity {
    public static void start(Activity from, String id) {
        from.startActivity(new Intent(from, QuestionActivity.class).putExtra("id", id));
    }
}
