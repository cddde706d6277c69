/*
 * Shows the exam area: a grade picker, a search entry and one tab per subject, each tab holding a
 * QuestionChildFragment. Choosing a grade fetches that grade's subjects, and so does the saved or
 * fixed default grade on start. A non-empty reply replaces mDatas and rebuilds the pager. Its
 * pages read the grade from tvSelect's text, so the label must hold the grade before the tabs are
 * built.
 */
package com.raltaro.question.ui.question;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.common.widget.tab.TabLayout;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.SubjectsModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.HomeSubjectsTask;
import com.raltaro.question.R;
import com.raltaro.question.base.BaseFragment;
import com.raltaro.question.search.SearchActivity;
import com.raltaro.question.weight.ListPopWindow;

import java.util.ArrayList;
import java.util.List;

public class TestQuestionFragment extends BaseFragment {
    @BindView(R.id.homeTab)
    TabLayout mTab;
    @BindView(R.id.homeViewPager)
    ViewPager mViewPager;
    @BindView(R.id.viewTitle)
    View viewTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.llSelect)
    View llSelect;

    private ListPopWindow mPopWindow;
    /**
     * Subjects behind the tabs; the whole list is replaced on each non-empty reply.
     */
    private List<SubjectsModel> mDatas = new ArrayList<>();
    private String mSelectValue;

    public static TestQuestionFragment newInstance() {
        return new TestQuestionFragment();
    }

    /**
     * Reads the saved grade again on every resume but only updates the label; the tabs change only
     * when request runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        // An empty default means nothing is saved, and the fixed default grade is shown instead.
        String savedGrade = PreferencesRepository.getDefaultInstance().getString("QUESTION_DEFAULT_VALUE_SELECT_GRADE", "");
        if (!TextUtils.isEmpty(savedGrade)) {
            tvSelect.setText(savedGrade);
        }else {
            tvSelect.setText("五年级");
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_dashboard;
    }

    @Override
    protected void initView() {
        super.initView();
        mPopWindow = new ListPopWindow(getContext());
        mPopWindow.setType(1001);//设置考试的类型
        // The label is set before the request, because the rebuilt pages take their grade from it.
        mPopWindow.setOnItemClick(title -> {
            tvSelect.setText(title);
            request(title);
        });

        // The first load uses the saved grade when one exists, otherwise the fixed default.
        String savedGrade = PreferencesRepository.getDefaultInstance().getString("QUESTION_DEFAULT_VALUE_SELECT_GRADE", "");
        if (!TextUtils.isEmpty(savedGrade)) {
            tvSelect.setText(savedGrade);
            request(savedGrade);
        } else {
            request("五年级");
            tvSelect.setText("五年级");
        }
    }

    /**
     * Each call sets a new adapter, so the child pages are created again with the current grade
     * and subjects.
     */
    private void initTab() {
        if (mDatas != null && mDatas.size() > 0) {
            mTab.setIndicatorWidth(ScreenUtils.dp2px(20.0F));
            mTab.setTabMode(TabLayout.MODE_SCROLLABLE);

            mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Pages are made lazily, so the grade is the label text at the moment a page
                    // is first built, not when the tabs were set up.
                    return QuestionChildFragment.newInstance(tvSelect.getText().toString(),
                            mDatas.get(position).getSubjectName());
                }

                @Override
                public int getCount() {
                    return mDatas == null ? 0 : mDatas.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return mDatas == null ? "" : mDatas.get(position).getSubjectName();
                }
            });

            // Tab titles come from getPageTitle, one per subject.
            mTab.setupWithViewPager(mViewPager);
        }
    }

    private void request(String grade) {
        // The loading indicator stays on until either callback hides it.
        showLoading(false);
        UseCaseHandler.getInstance().execute(
                new HomeSubjectsTask(),
                new HomeSubjectsTask.RequestValues(grade),
                new UseCase.UseCaseCallback<HomeSubjectsTask.ResponseValue>() {
                    @Override
                    public void onSuccess(HomeSubjectsTask.ResponseValue response) {
                        hideLoading();
                        // Replaces the list object rather than its contents. The adapter below
                        // reads this field on every call, so a null or empty list keeps the old one
                        // and its tabs.
                        if (response.getData() != null && response.getData().size() > 0) {
                            mDatas = response.getData();
                            initTab();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });
    }

    @OnClick({R.id.llSelect, R.id.llSearch})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.llSelect:
                // The grade list opens only after subjects have loaded, and it is anchored under
                // the title bar.
                if(mDatas!=null&&mDatas.size()>0)mPopWindow.showPop(viewTitle);
                break;
            case R.id.llSearch:
                // Opens search in its exam mode.
                SearchActivity.start(getActivity(), SearchActivity.TYPE_EXAM);
                break;
            default:
                break;
        }

    }
}
