/*
 * Lists the child entries of one formula category as rows showing each child's name;
 * GongShiListAdapter builds one per parent row and attaches the click listener that forwards the
 * pick.
 */
package com.raltaro.question.adapter;

import android.view.View;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ClassificationModel;
import com.raltaro.question.R;

import java.util.List;

public class GongShiChildAdapter extends BaseAdapter<ClassificationModel.ChildBean, BaseViewHolder> {
    public GongShiChildAdapter(List<ClassificationModel.ChildBean> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_course_name, getData().get(position).getCname());
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_gongsi_child;
    }
}
