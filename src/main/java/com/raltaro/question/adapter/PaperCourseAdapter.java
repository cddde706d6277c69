/*
 * Lists the course entries of a PaperMenuListModel by name, in the same item_drawer_popup row used
 * by the area and paper-type lists. mPosition marks the one highlighted row, with the FF7A45 color
 * and the selected drawable, while every other row gets the 808080 color and the normal drawable.
 * setPosition updates the mark and rebinds every row.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.PaperMenuListModel;
import com.raltaro.question.R;

import java.util.List;

public class PaperCourseAdapter extends BaseAdapter<PaperMenuListModel.CourseListBean, BaseViewHolder> {
    public PaperCourseAdapter(List<PaperMenuListModel.CourseListBean> data) {
        super(data);
    }
    /**
     * Because this starts at 0, the first course shows as selected before any call to setPosition.
     */
    private int mPosition;
    public void setPosition(int position) {
        mPosition = position;
        // Every row is rebound, not just the two that change, so the old highlight is cleared and
        // the new one is drawn in the same pass.
        notifyDataSetChanged();
    }
    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvName = holder.itemView.findViewById(R.id.tvNM);
        tvName.setText(getData().get(position).getName());
        // Both the color and the background are reset in each branch, which keeps recycled rows
        // from carrying a stale highlight.
        if (mPosition == position) {
            tvName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_FF7A45));
            tvName.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_selected));
        } else {
            tvName.setTextColor(holder.itemView.getResources().getColor(R.color.color_808080));
            tvName.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_normal));
        }
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_drawer_popup;
    }
}
