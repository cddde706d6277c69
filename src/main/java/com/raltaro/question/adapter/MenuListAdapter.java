/*
 * Shows one menu row per ClassificationModel, using its cname as the label. The row at
 * mCurrentPosition is drawn in the textMain color and every other row in textSub, and
 * setCurrentPosition rebinds all rows so that the color moves. A selection listener can be stored
 * through setISelectValue.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ClassificationModel;
import com.raltaro.question.R;

import java.util.List;

/**
 * 课程菜单
 */
public class MenuListAdapter extends BaseAdapter<ClassificationModel, BaseViewHolder> {
    ISelectValue mISelectValue;
    /**
     * The value -1 matches no row, so nothing is highlighted until setCurrentPosition is called.
     */
    private int mCurrentPosition = -1;

    public MenuListAdapter(List<ClassificationModel> data) {
        super(data);
    }

    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
        // A full refresh is used so that both the previously selected row and the newly selected
        // row are recolored.
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        ClassificationModel bean = getData().get(position);
        TextView tvCourseName = holder.itemView.findViewById(R.id.tv_course_name);
        tvCourseName.setText(bean.getCname());
        // Both branches set a color, so a recycled row drops the highlight it had for its earlier
        // position.
        if (mCurrentPosition == position) {
            tvCourseName.setTextColor(holder.itemView.getResources().getColor(R.color.textMain));
        } else {
            tvCourseName.setTextColor(holder.itemView.getResources().getColor(R.color.textSub));
        }

    }

    public void setISelectValue(ISelectValue mISelectValue) {
        this.mISelectValue = mISelectValue;
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_menu;
    }

    public interface ISelectValue {
        void getSelectValue(int value);
    }
}
