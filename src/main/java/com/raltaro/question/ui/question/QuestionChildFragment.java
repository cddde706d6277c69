/*
 * Shows one exam list, loaded page by page, for a grade and course passed in as arguments. Pull
 * gestures call the presenter, which fetches pages and calls back into the view methods here.
 * Those calls replace or extend the adapter's list, close the refresh or load animation, and
 * switch between the list, an empty page and a network-error page. The grade and course getters
 * are how the presenter learns what to request. Their values come from the arguments read in
 * onCreate.
 */
package com.raltaro.question.ui.question;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.ExambystageModel;
import com.raltaro.question.R;
import com.raltaro.question.adapter.QuestionListAdapter;
import com.raltaro.question.base.BaseMvpFragment;
import com.raltaro.question.weight.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of exams for one grade and course. The presenter decides what to load, and this
 * class only updates its views.
 */
public class QuestionChildFragment extends BaseMvpFragment<QuesttionContract.View, QuesttionContract.Presenter>
        implements QuesttionContract.View {

    /**
     * Bundle keys; newInstance and onCreate must use the same constants, or the values come back
     * null.
     */
    private static final String GRADE_NAME = "SUJECTNAME";
    private static final String COURSENAME = "COURSENAME";
    private String gradeName;
    private String courseName;

    @BindView(R.id.Question_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    RequestResultStatusView mRrsv;
    @BindView(R.id.Question_srl)
    SmartRefreshLayout mSrl;
    private QuestionListAdapter mAdapter;

    public QuestionChildFragment() {

    }

    /**
     * The values go in the arguments bundle rather than plain fields, so they can be read again
     * when the system recreates the fragment.
     */
    public static QuestionChildFragment newInstance(String gradeName, String courseName) {
        Bundle bundle = new Bundle();
        bundle.putString(GRADE_NAME, gradeName);
        bundle.putString(COURSENAME, courseName);
        QuestionChildFragment fragment = new QuestionChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both names stay null, and null is then what the presenter sends in its
        // requests.
        if (getArguments() != null) {
            gradeName = getArguments().getString(GRADE_NAME);
            courseName = getArguments().getString(COURSENAME);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.question_child_fragment;
    }

    @Override
    protected QuesttionContract.Presenter bindPresenter() {
        // Each fragment builds its own presenter, so each tab keeps its own page counter.
        return new QuestionDataPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh always restarts from the first page; the list's end loads the next.
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        mAdapter = new QuestionListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Opens the exam screen for the tapped item, using its exam id.
        mAdapter.setOnItemViewClickListener((view, bean) -> {
            QuestionActivity.start(getActivity(),bean.getExamId());
        });
    }

    @Override
    public void onRefresh(List<ExambystageModel> beans) {
        // Refresh replaces the contents of the adapter's existing list and keeps the same list
        // object.
        mAdapter.getData().clear();
        mAdapter.getData().addAll(beans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // Zero is the delay before the refresh header closes.
        mSrl.finishRefresh(0);
    }

    @Override
    public void onLoadMore(List<ExambystageModel> beans) {
        // Appends to what is already shown, so pages stay in load order.
        mAdapter.getData().addAll(beans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSrl.finishLoadMore(0);
    }

    @Override
    public void onNoMore(boolean hasNoMore) {
        // True tells the footer there is nothing more to load; the presenter sets it when the
        // first page comes back empty.
        mSrl.setNoMoreData(hasNoMore);
    }

    @Override
    public void showList(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getGradeName() {
        return gradeName;
    }

    @Override
    public String getCourseName() {
        return courseName;
    }

    @Override
    public void showEmptyPage() {
        mRrsv.setVisibility(View.VISIBLE);
        mRrsv.empty(R.mipmap.home_data_empty);
    }

    @Override
    public void showBadNetworkPage() {
        // The retry action goes through the presenter's retry, which reloads from the first page.
        mRrsv.badNetwork(() -> {
            getPresenter().retry();
        }).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusLayout() {
        mRrsv.setVisibility(View.GONE);
    }


}
