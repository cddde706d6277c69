/*
 * Pairs a segment tab row with a pager, both driven by the one mPages table, so tab i always shows
 * page i. Tapping a tab moves the pager, and swiping the pager moves the tab highlight, so each
 * listener keeps the other side in step.
 */
package com.raltaro.question.ui.question_new;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltaro.question.R;
import com.raltaro.question.ui.poetry.base.BaseFragment;

/** The question bank: a segment tab row over a pager of the new version's pages. */
public class QuestionBankFragmentNew extends BaseFragment {
    @BindView(R.id.quetion_suspension)
    SegmentTabLayout quetionSuspension;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /** The pages, one line each: {"tab title", new SomePageFragment()}. */
    private final Object[][] mPages = {
            {"试卷", new QuestionFragmentNew()},
            {"练习", new PracticeFragment()},
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_bank_new;
    }

    @Override
    protected void initView() {
        // Column 0 of each row must be a String and column 1 a Fragment, or this cast and the one
        // in getItem throw ClassCastException.
        String[] titles = new String[mPages.length];
        for (int i = 0; i < mPages.length; i++) {
            titles[i] = (String) mPages[i][0];
        }
        // With this behaviour only the page on screen is resumed. getItem is asked only for a page
        // the child FragmentManager does not yet hold, so each mPages instance is used at most on
        // first creation.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return (Fragment) mPages[position][1];
            }

            @Override
            public int getCount() {
                return mPages.length;
            }
        });
        quetionSuspension.setTabData(titles);
        quetionSuspension.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the page fires onPageSelected below, which sets the tab already chosen.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                quetionSuspension.setCurrentTab(position);
            }
        });
    }
}
