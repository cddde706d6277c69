/*
 * Shows a two-column, paged list of poem titles filtered by the poet, poetry type or form passed
 * in the launching Intent, and closes when none of the three has an id. Pull-to-refresh asks the
 * presenter for page 1 and load-more asks for the next page. The presenter answers through
 * getContentListSuccess or getContentListFailure, which merge the page into mData according to
 * which gesture is still running, and then set the LoadingLayout status. Tapping a title needs a
 * login, posts the tapped item on the default EventBus and opens PoetryDesActivity with its id.
 */
package com.raltaro.question.ui.poetry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltaro.question.R;
import com.raltaro.question.alilogin.AppUtils;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.ui.poetry.base.BaseMvpActivity;
import com.raltaro.question.ui.poetry.base.ModelCallback;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.poetry.entity.FormBean;
import com.raltaro.question.ui.poetry.entity.PoetBean;
import com.raltaro.question.ui.poetry.entity.PoetryBean;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;
import com.raltaro.question.ui.poetry.poetry.PoetrysPresenter;
import com.raltaro.question.ui.poetry.poetry.PoetrysView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PoetWorksActivity extends BaseMvpActivity<PoetrysPresenter> implements PoetrysView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CommonAdapter<PoetryBean> listAdapter;
    /**
     * The filter beans are replaced with empty instances in initView when their extra is absent,
     * so the request lambdas never call getId() on a null bean.
     */
    private PoetBean mPoet;
    /**
     * Last page returned by a successful load; while it is null, load-more ends at once without a
     * request.
     */
    private BasePage<PoetryBean> page;
    /**
     * Backing list shared with listAdapter; it is changed in place and then notifyDataSetChanged
     * is called, so reassigning it would detach it from the adapter.
     */
    private List<PoetryBean> mData;
    private FormBean mForm;
    private PoetryTypeBean mPoetryType;


    @Override
    protected void initView(Bundle savedInstanceState) {
        mPoet = getIntent().getParcelableExtra("Poet_Bean");
        mPoetryType = getIntent().getParcelableExtra("Poetry_Type_Bean");
        mForm = getIntent().getParcelableExtra("Form_Bean");
        // The title is set for each present extra in the order poet, type, form, so the last
        // present one wins: with both a poet and a form, the form's name is shown.
        if (mPoet == null) {
            mPoet = new PoetBean();
        } else {
            titleBar.setTitleMainText(mPoet.getAuthorName());
        }
        if (mPoetryType == null) {
            mPoetryType = new PoetryTypeBean();
        } else {
            titleBar.setTitleMainText(mPoetryType.getName());
        }
        if (mForm == null) {
            mForm = new FormBean();
        } else {
            titleBar.setTitleMainText(mForm.getName());
        }
        // finish() does not return early, so the setup below still runs and starts one refresh
        // even when the screen is closing.
        if (TextUtils.isEmpty(mPoet.getId()) && TextUtils.isEmpty(mPoetryType.getId()) && TextUtils.isEmpty(mForm.getId())) {
            finish();
        }
        initLoading();
        initRecyclerView();
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.addItemDecoration(new GridSpacingItemDecoration(2, AppUtils.dp2px(this, 15.0F), true));
        mData = new ArrayList<>();
        listAdapter = new CommonAdapter<PoetryBean>(this, R.layout.r_item_poet_works, mData) {

            @Override
            protected void convert(ViewHolder holder, PoetryBean poetryBean, int position) {
                TextView tvTitle = holder.getView(R.id.tvTitle);
                tvTitle.setText(poetryBean.getTitle());
            }
        };
        listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (!isLogin()) {
                    startActivity(WXLoginActivity.class);
                    return;
                }
                // The tapped bean itself is posted before the detail screen starts, while only its
                // id travels in the Intent under poetry_des_id.
                EventBus.getDefault().post(mData.get(position));
                startActivity(new Intent(PoetWorksActivity.this, PoetryDesActivity.class).putExtra("poetry_des_id", mData.get(position).getId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycler.setAdapter(listAdapter);
    }

    private void initLoading() {
        // Refresh always requests page 1 with the current filter ids; the first and third
        // arguments are passed empty.
        refreshLayout.setOnRefreshListener(refreshLayout -> getMvpPresenter().getContentList("", mPoet.getId(), "", mPoetryType.getId(), mForm.getId(), 1));

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page only while the server count exceeds what is loaded: with
                // count 25, 20 items loaded and page 2 current, page 3 is requested. Otherwise the
                // footer is closed without a request.
                if (page != null && page.getCount() > mData.size()) {
                    getMvpPresenter().getContentList("", mPoet.getId(), "", mPoetryType.getId(), mForm.getId(), page.getPageNo() + 1);
                } else {
                    if (refreshLayout != null) refreshLayout.finishLoadmore(true);
                }
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_load_s_r;
    }

    @Override
    protected void setTitleBar() {

    }


    @Override
    protected PoetrysPresenter createPresenter() {
        return new PoetrysPresenter(this);
    }

    @Override
    public void getContentListSuccess(BaseModel<BasePage<PoetryBean>> baseModel) {
        try {
            // Stored before the list is touched so onLoadMore can read pageNo and count. A null
            // data object makes page.getList() throw, and the catch below absorbs it, leaving the
            // list as it was.
            page = baseModel.getData();
            if (loadingLayout != null && loadingLayout.getStatus() != LoadingLayout.Success) {
                loadingLayout.setStatus(LoadingLayout.Success);
            }
            // Which gesture is still running decides the merge: a refresh replaces the list, a
            // load-more appends to it, and a response that arrives when neither is running
            // replaces it like a refresh.
            if (refreshLayout.isRefreshing()) {//开始刷新
                refreshLayout.finishRefresh();
                mData.clear();
                mData.addAll(page.getList());
                listAdapter.notifyDataSetChanged();
            } else if (refreshLayout.isLoading()) {//开始加载更多
                refreshLayout.finishLoadmore();
                mData.addAll(page.getList());
                listAdapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishRefresh();
                mData.clear();
                mData.addAll(page.getList());
                listAdapter.notifyDataSetChanged();
            }
        } catch (NullPointerException e) {
            Log.e("SPK_ZW", "variable not attached");
        }
    }

    @Override
    public void getContentListFailure(String msg) {
        try {
            // A failed refresh empties the list so items from an earlier load are not left on
            // screen; a failed load-more keeps them.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
                mData.clear();
                listAdapter.notifyDataSetChanged();
            }
            if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
            // DATA_EMPTY shows the empty view only when nothing is loaded; when items are already
            // shown, for example after a load-more finds no more, the list stays visible.
            if (ModelCallback.DATA_EMPTY.equals(msg)) {
                if (mData != null && mData.size() <= 0) {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    loadingLayout.setEmptyText("未找到相关内容！");
                } else if (loadingLayout.getStatus() != LoadingLayout.Success) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                }
            } else {
                // Other errors replace an empty list with the error view carrying msg, but only
                // raise a toast when items are shown.
                if (mData != null && mData.size() <= 0) {
                    loadingLayout.setStatus(LoadingLayout.Error);
                    loadingLayout.setErrorText(msg);
                } else {
                    showToast(msg);
                }
            }

        } catch (NullPointerException e) {
            Log.e("SPK_ZW", "variable not attached");
        }

    }


    /**
     * Any PoetBean delivered by EventBus closes this screen, whatever its id.
     */
    @Subscribe
    public void onFinishEvent(PoetBean event) {
        finish();
    }
}
