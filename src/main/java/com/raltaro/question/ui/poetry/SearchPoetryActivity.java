/*
 * Runs a keyword search for poems and shows the results as a two-column grid with pull-to-refresh
 * and paged load-more. A search from the keyboard's search key, the search button or a pull
 * refresh stores the trimmed text in keyword and asks the presenter for page 1. Load-more asks for
 * the next page with that stored keyword. Results come back through getContentListSuccess or
 * getContentListFailure, which use the refresh layout's current state to decide whether to replace
 * or append rows. Tapping a result opens its details, or the login screen when no user is logged
 * in.
 */
package com.raltaro.question.ui.poetry;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.ui.view.radius.RadiusEditText;
import com.raltaro.question.R;
import com.raltaro.question.alilogin.AppUtils;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.ui.poetry.base.BaseMvpActivity;
import com.raltaro.question.ui.poetry.base.ModelCallback;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.poetry.entity.PoetryBean;
import com.raltaro.question.ui.poetry.poetry.PoetrysPresenter;
import com.raltaro.question.ui.poetry.poetry.PoetrysView;
import com.raltaro.question.ui.poetry.util.BundleBuilder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchPoetryActivity  extends BaseMvpActivity<PoetrysPresenter> implements PoetrysView {

    @BindView(R.id.tv_search)
    RadiusEditText tvSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<PoetryBean> mData;
    private CommonAdapter<PoetryBean> listAdapter;

    /**
     * The last page returned; its total count and page number decide whether load-more asks for a
     * page and which one. Null until the first success.
     */
    private BasePage<PoetryBean> page;
    /** The keyword of the last page-1 request, which load-more pages on. */
    private String keyword;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_poetry;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initLoading();
        initRecyclerView();
        tvSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) tvSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // The assignment stores the trimmed text as the keyword that later load-more
                    // requests reuse; the four empty strings are passed the same way in every
                    // call.
                    getMvpPresenter().getContentList(keyword = getKeyword(), "", "", "", "", 1);
                    return true;
                }
                return false;
            }
        });

        // Opens the soft keyboard on the search box as soon as the screen is set up.
        KeyboardUtils.showSoftInput(tvSearch);

        findViewById(R.id.goSearch).setOnClickListener(v -> {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) tvSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Same page-1 request as the search key, so both entry points reset the keyword.
            getMvpPresenter().getContentList(keyword = getKeyword(), "", "", "", "", 1);
        });
    }

    private void initRecyclerView() {
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns with 15dp spacing; the third argument is true, so the outer edges get
        // spacing as well.
        recycler.addItemDecoration(new GridSpacingItemDecoration(2, AppUtils.dp2px(this, 15), true));
        mData = new ArrayList<>();
        listAdapter = new CommonAdapter<PoetryBean>(this, R.layout.r_item_poet_works, mData) {
            @Override
            protected void convert(ViewHolder holder, PoetryBean mItem, int position) {
                TextView tvTitle = holder.getView(R.id.tvTitle);
                tvTitle.setText(mItem.getTitle());
            }
        };
        listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Without a login the tap opens the login screen and returns, so details never
                // open.
                if(!isLogin()){
                    startActivity(WXLoginActivity.class);
                    return;
                }
                // The row's position indexes mData, the list the adapter was built on; the poem id
                // goes under the key poetry_des_id.
                startActivity(PoetryDesActivity.class, new BundleBuilder()
                        .putString("poetry_des_id", mData.get(position).getId())
                        .create());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycler.setAdapter(listAdapter);
    }

    private void initLoading() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull refresh rereads the box, so text that was edited but not submitted becomes
            // the new keyword.
            getMvpPresenter().getContentList(keyword = getKeyword(), "", "", "", "", 1);
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for another page only while the server's count exceeds the rows held. With
                // a count of 25, 20 rows and page number 2, page 3 is requested. With no search
                // yet, or with all rows loaded, the load-more state just ends.
                if (page != null && page.getCount() > mData.size()) {
                    getMvpPresenter().getContentList(keyword, "", "", "", "", page.getPageNo() + 1);
                }else {
                    if(refreshLayout!=null){
                        refreshLayout.finishLoadmore(true);
                    }
                }
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (refreshLayout != null) {
                    // autoRefresh starts a refresh, which runs the refresh listener above and asks
                    // for page 1 again.
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    protected PoetrysPresenter createPresenter() {
        return new PoetrysPresenter(this);
    }

    @Override
    public void getContentListSuccess(BaseModel<BasePage<PoetryBean>> model) {
        // Any NullPointerException in this block, for example from missing data in the response,
        // is caught and only logged.
        try {
            // Stored first so the next load-more sees this response's count and page number.
            page = model.getData();
            if (loadingLayout != null && loadingLayout.getStatus() != LoadingLayout.Success) {
                loadingLayout.setStatus(LoadingLayout.Success);
            }
            // A pull refresh replaces the rows and a load-more appends them. Any other request,
            // such as a search from the key or button, also replaces them and ends any refresh
            // state.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
                mData.clear();
                mData.addAll(page.getList());
                listAdapter.notifyDataSetChanged();
            } else if (refreshLayout.isLoading()) {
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
            // A failed refresh or new search empties the list, so the empty or error state below
            // applies.
            if (!refreshLayout.isLoading()) {
                refreshLayout.finishRefresh();
                mData.clear();
                listAdapter.notifyDataSetChanged();
            }
            // A load-more failure keeps the rows already shown and only ends the load-more state.
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
            // After the clearing above, the non-empty branches below are reached only by a failed
            // load-more. For example, a failed page 3 with 40 rows kept shows a toast, while a
            // failed new search shows the empty text or the error message in the loading layout.
            if (ModelCallback.DATA_EMPTY.equals(msg)) {
                if (mData != null && mData.size() <= 0) {
                    loadingLayout.setStatus(LoadingLayout.Empty);
                    loadingLayout.setEmptyText("未找到相关内容！");
                } else if (loadingLayout.getStatus() != LoadingLayout.Success) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                }
            } else {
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
     * Trimmed text of the search box, so surrounding spaces never reach the request.
     */
    private String getKeyword() {
        return tvSearch.getText().toString().trim();
    }
}
