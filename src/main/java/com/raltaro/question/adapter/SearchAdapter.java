/*
 * Uses the same pattern as the other list adapters: a plain BaseViewHolder and one
 * item_search_result layout for every row. Each row's position indexes straight into getData() and
 * writes only getCourseName into tv_name.
 */
package com.raltaro.question.adapter;

import android.view.View;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.SearchResultBean;
import com.raltaro.question.R;

import java.util.List;

/**
 * 搜索结果适配器：每行一门课程的名称
 */
public class SearchAdapter extends BaseAdapter<SearchResultBean, BaseViewHolder> {

    public SearchAdapter(List<SearchResultBean> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_name, getData().get(position).getCourseName());
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_search_result;
    }
}
