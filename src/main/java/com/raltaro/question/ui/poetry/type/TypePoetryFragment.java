/*
 * Lists every poetry type in a single vlayout list and opens one on tap. initView wires the list
 * and asks the presenter for the types. The reply sets the loading layout to success or error and
 * refills the adapter. Taps need a signed-in user; otherwise they go to WXLoginActivity.
 */
package com.raltaro.question.ui.poetry.type;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.raltaro.question.R;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.ui.poetry.PoetWorksActivity;
import com.raltaro.question.ui.poetry.WorksActivity;
import com.raltaro.question.ui.poetry.adapter.ItemListener;
import com.raltaro.question.ui.poetry.adapter.PoetryTypeHolder;
import com.raltaro.question.ui.poetry.adapter.VBaseAdapter;
import com.raltaro.question.ui.poetry.base.BaseMvpFragment;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/** A poetry tab of all the poetry types; a type opens as in the hot tab. */
public class TypePoetryFragment extends BaseMvpFragment<TypePoetrysPresenter> implements TypePoetrysView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Kept so each reply can reset the adapter's data.
     */
    private VBaseAdapter typeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_s_r;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh and load-more are off. The refresh listener and the loading layout's
        // reload listener both rerun the same type request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> getMvpPresenter().getPoetryTypeList());
        loadingLayout.setOnReloadListener(v -> getMvpPresenter().getPoetryTypeList());
        // mActivity is set in onAttach, which comes before onViewCreated, so it is non-null here.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mActivity);
        recycler.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        typeAdapter = new VBaseAdapter<>(mActivity)
                .setData(new ArrayList<>())
                .setLayoutHelper(new LinearLayoutHelper())
                .setLayout(R.layout.r_item_poetry_type)
                .setHolder(PoetryTypeHolder.class)
                .setListener(new ItemListener<PoetryTypeBean>() {
                    @Override
                    public void onItemClick(View v, int position, PoetryTypeBean data) {
                        // Login is checked on each tap, so a user who signs in later can open
                        // types without reloading the list.
                        if (!isLogin()) {
                            mActivity.startActivity(new Intent(mActivity, WXLoginActivity.class));
                            return;
                        }
                        // A type with at least one child opens WorksActivity. One whose child list
                        // is null or empty opens PoetWorksActivity. Either way the type travels as
                        // the Poetry_Type_Bean extra.
                        Class<?> target = data.getChild() != null && data.getChild().size() > 0 ? WorksActivity.class : PoetWorksActivity.class;
                        mActivity.startActivity(new Intent(mActivity, target).putExtra("Poetry_Type_Bean", data));
                    }

                    @Override
                    public void onItemLongClick(View v, int position, PoetryTypeBean data) {
                    }
                });
        delegateAdapter.addAdapter(typeAdapter);
        recycler.setAdapter(delegateAdapter);
        // The first load starts once the views exist; replies land in the two callbacks below.
        getMvpPresenter().getPoetryTypeList();
    }

    @Override
    protected TypePoetrysPresenter createPresenter() {
        return new TypePoetrysPresenter(this);
    }

    @Override
    public void getPoetryTypeListSuccess(BaseModel<List<PoetryTypeBean>> data) {
        // A reply that arrives after onDestroyView finds the fields cleared by the unbinder and is
        // dropped.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        loadingLayout.setStatus(LoadingLayout.Success);
        typeAdapter.getData().clear();
        typeAdapter.getData().add(data.getData());
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPoetryTypeListFailure(String msg) {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        // On failure the list is emptied and the error state shown, and its reload listener
        // retries. The message itself is not displayed.
        loadingLayout.setStatus(LoadingLayout.Error);
        typeAdapter.getData().clear();
        typeAdapter.notifyDataSetChanged();
    }
}
