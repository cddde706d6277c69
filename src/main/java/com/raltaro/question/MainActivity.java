/*
 * Hosts the app's top-level pages in one container and switches among them with a row of text tabs
 * built from mPages. initView makes one equal-width tab per mPages row and then selects page 0.
 * Each tap calls select, which adds the chosen fragment under the tag "page" + index the first
 * time. After that it only shows or hides the fragments the FragmentManager already holds, so each
 * page keeps its state across switches.
 */
package com.raltaro.question;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raltaro.question.ui.poetry.PoetryFragment;
import com.raltaro.question.ui.paper.QuestionFragment;
import com.raltaro.question.ui.poetry.base.BaseActivity;
import com.raltaro.question.ui.question.TestQuestionFragment;
import com.raltaro.question.ui.question_new.QuestionBankFragmentNew;

/** The start: one top-level page at a time, picked by the bottom tab row. */
public class MainActivity extends BaseActivity {
    /** The top-level pages, one line each: {"tab title", new SomePageFragment()}. */
    private final Object[][] mPages = {
            {"考试", TestQuestionFragment.newInstance()},
            {"试卷", QuestionFragment.newInstance()},
            {"题库", new QuestionBankFragmentNew()},
            {"诗词", new PoetryFragment()},
    };

    private LinearLayout mTabs;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTabs = findViewById(R.id.mainTabs);
        for (int i = 0; i < mPages.length; i++) {
            TextView tab = new TextView(this);
            tab.setText((String) mPages[i][0]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            // Width 0 with weight 1 splits the row evenly among the tabs, however many rows mPages
            // has.
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Selecting page 0 here adds the first fragment, so the container is not empty when the
        // screen opens.
        select(0);
    }

    /** Shows page index (added on first use, kept afterwards) and hides the others. */
    private void select(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            // The lookup is by tag because only the FragmentManager knows whether a page was
            // already added, for example after an earlier select.
            Fragment page = fm.findFragmentByTag("page" + i);
            if (i == index && page == null) {
                transaction.add(R.id.mainContainer, (Fragment) mPages[i][1], "page" + i);
            } else if (i == index) {
                transaction.show(page);
            } else if (page != null) {
                transaction.hide(page);
            }
            ((TextView) mTabs.getChildAt(i)).setTextColor(getResources().getColor(
                    i == index ? R.color.colorPrimary : R.color.textMain));
        }
        // commitNow applies the add, show and hide at once. A quick second tap then finds the page
        // by its tag instead of adding the same fragment again.
        transaction.commitNow();
    }
}
