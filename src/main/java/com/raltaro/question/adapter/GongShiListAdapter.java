/*
 * Shows formula categories as an accordion: tapping a category with children opens its nested list
 * and closes any other, and tapping it again closes it. The adapter is its own row-click listener,
 * so onClick filters taps, setCurrentPosition updates both position fields, and the rebind shows
 * the result. A child tap sends its id, the category name, its index, per-child page addresses and
 * a string form of the child list to ISelectValue.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.ClassificationModel;
import com.raltaro.question.R;

import java.util.ArrayList;
import java.util.List;

public class GongShiListAdapter extends BaseAdapter<ClassificationModel, BaseViewHolder> implements BaseAdapter.OnItemViewClickListener<ClassificationModel> {
    /**
     * The row last tapped; -2 matches no row, so every row starts closed.
     */
    private int mCurrentPosition = -2;
    /**
     * The row open now, or -1 when none is; compared with mCurrentPosition at bind time.
     */
    private int mLastPosition = -1;
    ISelectValue mISelectValue;

    public GongShiListAdapter(List<ClassificationModel> data) {
        super(data);
        super.setOnItemViewClickListener(this);
    }

    /**
     * Tap row 3: last 3, current 3, row 3 opens. Tap row 3 again: last -1, it closes. Tap row 5
     * after row 3: last 5, row 5 opens and row 3 closes because it is no longer current.
     */
    public void setCurrentPosition(int currentPosition) {
        // The toggle happens on the tap: if this row is already the open one, it collapses and
        // the record clears.
        mLastPosition = mLastPosition == currentPosition ? -1 : currentPosition;
        mCurrentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_gongsi;
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        ClassificationModel classificationModel = getData().get(position);
        holder.setText(R.id.tv_course_name, classificationModel.getCname());
        RecyclerView itemChildRy = holder.itemView.findViewById(R.id.itemChildRy);
        ImageView ivStatus = holder.itemView.findViewById(R.id.iv_status);
        if (mCurrentPosition == position) {
            // Binding only shows the state that setCurrentPosition left, so a rebind changes
            // nothing.
            if (mLastPosition != mCurrentPosition) {
                itemChildRy.setVisibility(View.GONE);
                ivStatus.setImageResource(R.mipmap.ic_gongsi_normal);
            } else {
                itemChildRy.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_gongsi_pressed);
            }
        } else {
            ivStatus.setImageResource(R.mipmap.ic_gongsi_normal);
            itemChildRy.setVisibility(View.GONE);
        }
        if (classificationModel.getChild() != null && classificationModel.getChild().size() > 0) {
            // A new child adapter is built on each bind, even for closed rows, so the nested list
            // is ready when the row opens.
            GongShiChildAdapter childAdapter = new GongShiChildAdapter(getData().get(position).getChild());
            itemChildRy.setAdapter(childAdapter);
            childAdapter.setOnItemViewClickListener((childPosition, childBean) -> {
                if (mISelectValue != null) {
                    // The addresses are rebuilt on each child tap in child order, so index i
                    // belongs to child i and childPosition selects the tapped one.
                    String jsonStr = GsonUtils.fromObject(getData().get(position).getChild());
                    List<String> urlList = new ArrayList<>();
                    for (int i = 0; i < getData().get(position).getChild().size(); i++) {
                        urlList.add("https://formula.example/appManage/app/formula/u/formulaInfo?id=" + getData().get(position).getChild().get(i).getId());
                    }
                    mISelectValue.getSelectValue(childBean.getId(), getData().get(position).getCname(), childPosition, urlList, jsonStr);
                }

            });
        }
    }

    /**
     * 只有包含子项的分类才会切换展开状态
     *
     * @param position
     * @param bean
     */
    @Override
    public void onClick(int position, ClassificationModel bean) {
        // Rows whose child list is null or empty ignore taps, leaving the open row unchanged.
        if (getData().get(position).getChild() != null && getData().get(position).getChild().size() > 0) {
            setCurrentPosition(position);
        }
    }

    public void setISelectValue(ISelectValue ISelectValue) {
        this.mISelectValue = ISelectValue;
    }

    public interface ISelectValue {
        void getSelectValue(String id, String name, int position, List<String> list, String jsonStr);
    }
}
