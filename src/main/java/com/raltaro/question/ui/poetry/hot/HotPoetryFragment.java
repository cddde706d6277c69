/*
 * Shows poetry categories and authors together in one RecyclerView. The view is split into four
 * stacked vlayout sections: category title, categories, author title, authors. initView builds the
 * adapters first and then asks the presenter for both lists. The presenter answers through the
 * success or failure callbacks below, and each callback refills only its own two sections, so the
 * two requests can finish in either order. Taps on a title ask the parent PoetryFragment to switch
 * view. Taps on a list item require a login, otherwise they open WXLoginActivity, and after login
 * they open a detail screen with the tapped bean as a Parcelable extra.
 */
package com.raltaro.question.ui.poetry.hot;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.raltaro.question.R;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.ui.poetry.PoetDesActivity;
import com.raltaro.question.ui.poetry.PoetWorksActivity;
import com.raltaro.question.ui.poetry.PoetryFragment;
import com.raltaro.question.ui.poetry.SearchPoetryActivity;
import com.raltaro.question.ui.poetry.WorksActivity;
import com.raltaro.question.ui.poetry.adapter.ItemListener;
import com.raltaro.question.ui.poetry.adapter.PoetHolder;
import com.raltaro.question.ui.poetry.adapter.PoetryTitleHolder;
import com.raltaro.question.ui.poetry.adapter.PoetryTypeHolder;
import com.raltaro.question.ui.poetry.adapter.VBaseAdapter;
import com.raltaro.question.ui.poetry.base.BaseMvpFragment;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.poetry.entity.PoetBean;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class HotPoetryFragment extends BaseMvpFragment<HotPoetryPresenter> implements HotPoetryView {


    /**
     * Assigned by the generated binding class; unbind later resets these to null.
     */
    @BindView(R.id.rlToSearch)
    RadiusLinearLayout rlToSearch;
    @BindView(R.id.tvToSearch)
    TextView tvToSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Kept as fields so the presenter callbacks can clear and refill each section after the list
     * is already attached.
     */
    private VBaseAdapter poetsTitleAdapter;
    private VBaseAdapter poetsListAdapter;
    private VBaseAdapter typeTitleAdapter;
    private VBaseAdapter typeListAdapter;
    private DelegateAdapter delegateAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poetry_hot;
    }

    @Override
    protected void initView() {
        initLoading();
        initRecyclerView();
        rlToSearch.setFocusable(true);
        rlToSearch.setFocusableInTouchMode(true);
        // Both requests run after initRecyclerView, so the adapters exist by the time a callback
        // dereferences them.
        getMvpPresenter().getPoetryTypeList();
        getMvpPresenter().getPoetsList();
    }

    private void initLoading() {
        // Pull gestures for refresh and load-more are off, and with them autoRefresh() in the
        // reload listener below: this refresh listener is not reached (nor is the reload, as the
        // page never shows its error view).
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getMvpPresenter().getPoetryTypeList();
            getMvpPresenter().getPoetsList();
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (null != refreshLayout) {
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    private void initRecyclerView() {
        //竖直布局
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mActivity);
        recycler.setLayoutManager(layoutManager);
        // false means the sub-adapters are not assumed to share consistent view types, so the
        // DelegateAdapter keeps their item types apart.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        //模块配置
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // This helper serves only the category title section, giving it a top margin of 15 pixels.
        linearLayoutHelper.setMarginTop(15);

        // 类型模块
        typeTitleAdapter = new VBaseAdapter<>(mActivity)
                .setData(new ArrayList<>())
                .setLayout(R.layout.r_item_poetry_title)
                .setLayoutHelper(linearLayoutHelper)
                .setHolder(PoetryTitleHolder.class)
                .setListener(new ItemListener() {
                    @Override
                    public void onItemClick(View v, int position, Object data) {
                        ((PoetryFragment)getParentFragment()).jumpView(1);
                    }

                    @Override
                    public void onItemLongClick(View v, int position, Object data) {

                    }
                });
        // Each list section calls getListHelper for its own helper, because one vlayout
        // LayoutHelper instance describes the range of a single section and cannot be shared.
        typeListAdapter = new VBaseAdapter<>(mActivity)
                .setData(new ArrayList<>())
                .setLayoutHelper(getListHelper())
                .setLayout(R.layout.r_item_poetry_type)
                .setHolder(PoetryTypeHolder.class)
                .setListener(new ItemListener<PoetryTypeBean>() {
                    @Override
                    public void onItemClick(View v, int position, PoetryTypeBean data) {
                        // Tapping a category while logged out opens the login screen and navigates
                        // nowhere else.
                        if (!isLogin()) {
                            mActivity.startActivity(new Intent(getActivity(), WXLoginActivity.class));
                            return;
                        }

                        // A category with sub-categories opens WorksActivity. One with a null or
                        // empty child list, for example size 0, opens PoetWorksActivity. Either
                        // way the bean and its whole subtree are passed under "Poetry_Type_Bean".
                        if (data.getChild() != null && data.getChild().size() > 0) {
                            mActivity.startActivity(new Intent(mActivity, WorksActivity.class).putExtra("Poetry_Type_Bean", data));
                        } else {
                            mActivity.startActivity(new Intent(mActivity, PoetWorksActivity.class).putExtra("Poetry_Type_Bean", data));
                        }
                    }

                    @Override
                    public void onItemLongClick(View v, int position, PoetryTypeBean data) {

                    }
                });

        //诗人模块
        poetsTitleAdapter = new VBaseAdapter<>(mActivity)
                .setData(new ArrayList<>())
                .setLayout(R.layout.r_item_poetry_title)
                .setLayoutHelper(new LinearLayoutHelper())
                .setHolder(PoetryTitleHolder.class)
                .setListener(new ItemListener() {
                    @Override
                    public void onItemClick(View v, int position, Object data) {
                        ((PoetryFragment)getParentFragment()).jumpView(2);
                    }

                    @Override
                    public void onItemLongClick(View v, int position, Object data) {

                    }
                });
        poetsListAdapter = new VBaseAdapter<>(mActivity)
                .setData(new ArrayList<>())
                .setLayoutHelper(getListHelper())
                .setLayout(R.layout.r_item_poet)
                .setHolder(PoetHolder.class)
                .setListener(new ItemListener<PoetBean>() {
                    @Override
                    public void onItemClick(View v, int position, PoetBean data) {
                        if (!isLogin()) {
                            mActivity.startActivity(new Intent(getActivity(), WXLoginActivity.class));
                            return;
                        }
                        // The tapped author travels whole as a Parcelable under "Poet_Bean".
                        mActivity.startActivity(new Intent(mActivity, PoetDesActivity.class).putExtra("Poet_Bean", data));
                    }

                    @Override
                    public void onItemLongClick(View v, int position, PoetBean data) {

                    }
                });

        // The order of addAdapter calls is the on-screen order of the sections from top to bottom.
        delegateAdapter.addAdapter(typeTitleAdapter);
        delegateAdapter.addAdapter(typeListAdapter);
        delegateAdapter.addAdapter(poetsTitleAdapter);
        delegateAdapter.addAdapter(poetsListAdapter);
        recycler.setAdapter(delegateAdapter);
    }

    /**
     * Builds a new LinearLayoutHelper on every call, so each caller gets its own instance.
     */
    private LayoutHelper getListHelper() {
        //线性
        return new LinearLayoutHelper();
    }


    @OnClick(R.id.rlToSearch)
    public void onViewClicked(View view) {
        // Butter Knife forwards only the search row here; the id check keeps other views from
        // opening search if more ids are bound later.
        if (view.getId() == R.id.rlToSearch) {
            mActivity.startActivity(new Intent(mActivity, SearchPoetryActivity.class));
        }

    }

    @Override
    protected HotPoetryPresenter createPresenter() {
        // The presenter keeps this fragment as its view and reports results through the four
        // callbacks below.
        return new HotPoetryPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取诗词类型数据成功
     */
    @Override
    public void getPoetryTypeListSuccess(BaseModel<List<PoetryTypeBean>> bean) {
        // Any NullPointerException in this block is caught and only logged. That covers callbacks
        // arriving after unbind has set the bound views to null, and a null result from the
        // response.
        try {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            loadingLayout.setStatus(LoadingLayout.Success);
            typeTitleAdapter.getData().clear();
            // The title section always holds exactly one item, the heading text, so it shows only
            // when category data has arrived.
            typeTitleAdapter.getData().add("诗词类型");
            typeTitleAdapter.notifyDataSetChanged();
            typeListAdapter.getData().clear();
            // Adds the whole List as a single element, so this section's data then holds one item:
            // the complete category list.
            typeListAdapter.getData().add(bean.getData());
            typeListAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            Log.e("SPK_NAIN", "variable not attached");
        }

    }


    /**
     * 获取诗词类型数据失败
     */
    @Override
    public void getPoetryTypeListFailure(String message) {
        try {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            loadingLayout.setStatus(LoadingLayout.Success);
            // Clearing the title along with the list hides the category heading entirely when this
            // request fails.
            typeTitleAdapter.getData().clear();
            typeTitleAdapter.notifyDataSetChanged();
            typeListAdapter.getData().clear();
            typeListAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            Log.e("SPK_NAIN", "variable not attached");
        }

    }

    /**
     * 获取诗人数据成功
     */
    @Override
    public void getPoetListSuccess(BaseModel<BasePage<PoetBean>> bean) {
        try {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            loadingLayout.setStatus(LoadingLayout.Success);
            poetsTitleAdapter.getData().clear();
            // Same one-item pattern as the category title: the heading appears only once author
            // data is present.
            poetsTitleAdapter.getData().add("作者");
            poetsTitleAdapter.notifyDataSetChanged();
            poetsListAdapter.getData().clear();
            // Adds the page's author list as one element; a null page or list here throws and
            // lands in the catch below.
            poetsListAdapter.getData().add(bean.getData().getList());
            poetsListAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            Log.e("SPK_NAIN", "variable not attached");
        }

    }

    /**
     * 获取诗人数据失败
     */
    @Override
    public void getPoetListFailure(String message) {
        try {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            loadingLayout.setStatus(LoadingLayout.Success);
            // Empties only the author sections, leaving the category sections as they were.
            poetsTitleAdapter.getData().clear();
            poetsTitleAdapter.notifyDataSetChanged();
            poetsListAdapter.getData().clear();
            poetsListAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            Log.e("SPK_NAIN", "variable not attached");
        }

    }
}
