/*
 * Shows the paged results for one query in a pull-to-refresh list and acts as the view half of
 * SearchResultContract. start() passes the query text and search type as extras, and initData
 * reads them. getCourseName hands the query to SearchResultPresenter, which drives paging through
 * the refresh, load-more and status callbacks below. The search type only decides where a tapped
 * result leads.
 */
package com.raltaro.question.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.SearchResultBean;
import com.raltaro.question.R;
import com.raltaro.question.adapter.SearchAdapter;
import com.raltaro.question.base.BaseToolbarMvpActivity;
import com.raltaro.question.coursedetail.CourseDetailActivity;
import com.raltaro.question.ui.question.QuestionActivity;
import com.raltaro.question.weight.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseToolbarMvpActivity<SearchResultContract.View, SearchResultContract.Presenter> implements SearchResultContract.View {

    /**
     * Extra key for the query text.
     */
    private static String CONTENT = "CONTENT";
    private static final String TYPE = "TYPE";
    public static final String TYPE_NORMAL = "TYPE_NORMAL";//普通类型的搜索
    public static final String TYPE_EXAM = "TYPE_EXAM";//我的考试页的搜索

    @BindView(R.id.searchRy)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rrsv)
    RequestResultStatusView mRrsv;

    private String mContent;
    private String mType;
    SearchAdapter adapter;

    /**
     * course is the query text and type is TYPE_NORMAL or TYPE_EXAM, as sent by SearchActivity.
     */
    public static void start(Activity from, String course, String type) {
        Intent intent = new Intent(from, SearchResultActivity.class);
        intent.putExtra(CONTENT, course);
        intent.putExtra(TYPE, type);
        from.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            mContent = getIntent().getStringExtra(CONTENT);
            mType = getIntent().getStringExtra(TYPE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull gestures only forward to the presenter, which resets or advances the page and calls
        // back into this view.
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());

        // The adapter starts empty, and onRefresh and onLoadMore edit its own list in place.
        adapter = new SearchAdapter(new ArrayList<>());
        adapter.setOnItemViewClickListener((position, data) -> {
            // Normal searches open the course detail screen; any other type, including null, opens
            // the question screen. Both take the course id as a string, so id 42 is passed as
            // "42".
            if (TYPE_NORMAL.equals(mType)) {
                CourseDetailActivity.start(getBaseActivity(), data.getCourseId() + "");
            } else {
                QuestionActivity.start(getBaseActivity(), data.getCourseId() + "");
            }
        });
        mRv.setAdapter(adapter);
    }


    @Override
    protected SearchResultContract.Presenter bindPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    public void showList(boolean visible) {
        mSrl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getCourseName() {
        return mContent;
    }

    @Override
    public void showEmptyPage() {
        // The status view returned by empty is made visible; hideStatusLayout hides it again once
        // results arrive.
        mRrsv.empty(R.mipmap.search_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void showBadNetworkPage() {
        // The retry button re-runs the presenter's first-page request.
        mRrsv.badNetwork(() -> getPresenter().retry()).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStatusLayout() {
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(List<SearchResultBean> data) {
        // Replaces the whole list with the first page.
        adapter.getData().clear();
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // A zero delay closes the header as soon as the response is handled.
        mSrl.finishRefresh(0);
    }

    @Override
    public void onLoadMore(List<SearchResultBean> data) {
        // Appends the next page after the existing rows.
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        mSrl.finishLoadMore(0);
    }

    @Override
    public void onNoMore(boolean hasNoMore) {
        // True stops further load-more triggers; a later refresh that reports more pages passes
        // false and turns them back on.
        mSrl.setNoMoreData(hasNoMore);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected String toolbarTitle() {
        return "搜索结果";
    }

    @Override
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_back;
    }

}
