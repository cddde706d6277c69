/*
 * Shows the named groups of one poetry type, each as a titled row holding a two-column grid of its
 * poems. initView reads the type from the launching intent, titles the screen with its name, and
 * asks the presenter for the whole list by the type's id. The result lands in
 * getPoetryTypeListSuccess or getPoetryTypeListFailure, which replace the rows or switch the
 * loading layout to an empty or error view. Tapping a poem opens its details, or the login screen
 * when no user is logged in.
 */
package com.raltaro.question.ui.poetry;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.ScreenUtils;
import com.raltaro.question.R;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.ui.poetry.base.BaseMvpActivity;
import com.raltaro.question.ui.poetry.base.ModelCallback;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.PoetBean;
import com.raltaro.question.ui.poetry.entity.PoetryBean;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;
import com.raltaro.question.ui.poetry.type.TypePoetrysPresenter;
import com.raltaro.question.ui.poetry.type.TypePoetrysView;
import com.raltaro.question.ui.poetry.util.BundleBuilder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorksActivity extends BaseMvpActivity<TypePoetrysPresenter> implements TypePoetrysView {

    private CommonAdapter<PoetryTypeBean> listAdapter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<PoetryTypeBean> mData;

    /**
     * The type this screen was opened for; its id keys every list request.
     */
    private PoetryTypeBean mPoetryType;

    /**
     * One decoration shared by every nested poem grid.
     */
    private GridSpacingItemDecoration mDecoration;

    @Override
    protected int getLayout() {
        return R.layout.activity_poetry_work;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The launching intent must carry the type under Poetry_Type_Bean, because its name and id
        // are used right away.
        mPoetryType = getIntent().getParcelableExtra("Poetry_Type_Bean");
        titleBar.setTitleMainText(mPoetryType.getName());
        initLoading();
        initRecyclerView();
        getMvpPresenter().getContentList(mPoetryType.getId());
    }

    private void initRecyclerView() {
        // 10dp spacing with outer edges included; it is applied to each nested grid, not to the
        // outer list.
        mDecoration = new GridSpacingItemDecoration(2, ScreenUtils.dp2px(10), true);
        // The outer list stacks the groups in a single vertical column.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        listAdapter = new CommonAdapter<PoetryTypeBean>(this, R.layout.r_item_poet_works2, mData) {
            @Override
            protected void convert(ViewHolder holder, PoetryTypeBean mItem, int position) {
                TextView tvTitle = holder.getView(R.id.tvTitle);
                RecyclerView poemRecycler = holder.getView(R.id.recycler);
                LinearLayout rtvPoetType = holder.getView(R.id.rtvPoetType);
                tvTitle.setText(mItem.getName());
                // A group with no poems, whether its list is null or empty, hides its grid
                // container.
                if (mItem.getContentList() != null && mItem.getContentList().size() > 0) {
                    rtvPoetType.setVisibility(View.VISIBLE);
                    // A recycled row may already hold the shared decoration, so it is removed
                    // before being added, which leaves exactly one and avoids doubled spacing.
                    poemRecycler.setLayoutManager(new GridLayoutManager(WorksActivity.this, 2));
                    poemRecycler.removeItemDecoration(mDecoration);
                    poemRecycler.addItemDecoration(mDecoration);
                    // A new adapter is built on each bind, over this group's own poem list.
                    CommonAdapter<PoetryBean> poemAdapter = new CommonAdapter<PoetryBean>(WorksActivity.this, R.layout.r_item_poet_works, mItem.getContentList()) {
                        @Override
                        protected void convert(ViewHolder holder, PoetryBean mItem, int position) {
                            TextView tvTitle = holder.getView(R.id.tvTitle);
                            tvTitle.setText(mItem.getTitle());
                        }
                    };
                    poemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Without a login the tap opens the login screen and returns.
                            if(!isLogin()){
                                startActivity(new Intent(WorksActivity.this, WXLoginActivity.class));
                                return;
                            }
                            // mItem here is the outer group, so position indexes that group's poem
                            // list.
                            startActivity(PoetryDesActivity.class, new BundleBuilder()
                                    .putString("poetry_des_id", mItem.getContentList().get(position).getId())
                                    .create());
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    poemRecycler.setAdapter(poemAdapter);
                } else {
                    rtvPoetType.setVisibility(View.GONE);
                }
            }
        };
        // Taps on the group row itself do nothing; only the poems inside it respond.
        listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycler.setAdapter(listAdapter);
    }

    private void initLoading() {
        // Both gestures are off, and with them autoRefresh. The whole list arrives in one call,
        // which the reload button makes again.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getMvpPresenter().getContentList(mPoetryType.getId());
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (refreshLayout != null) {
                    getMvpPresenter().getContentList(mPoetryType.getId());
                }
            }
        });
    }

    @Override
    protected TypePoetrysPresenter createPresenter() {
        return new TypePoetrysPresenter(this);
    }

    @Override
    public void getPoetryTypeListSuccess(BaseModel<List<PoetryTypeBean>> data) {
        // The list is replaced in full on each result, because this screen has no paging.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        loadingLayout.setStatus(LoadingLayout.Success);
        mData.clear();
        mData.addAll(data.getData());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPoetryTypeListFailure(String msg) {
        // A NullPointerException in this block is caught and only logged.
        try {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            // An empty-data reply shows the empty view and any other message shows the error view;
            // either way the rows are cleared.
            if (ModelCallback.DATA_EMPTY.equals(msg)) {
                loadingLayout.setStatus(LoadingLayout.Empty);
            } else {
                loadingLayout.setStatus(LoadingLayout.Error);
            }
            mData.clear();
            listAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            Log.e("SPK_NAIN", "variable not attached");
        }
    }

    /**
     * Any PoetBean event delivered here closes the screen; the event's fields are not read.
     */
    @Subscribe
    public void onFinishEvent(PoetBean poetBean) {
        finish();
    }
}
