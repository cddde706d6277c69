/*
 * Lists the videos of a course as numbered rows, highlights one selected row and marks the first
 * two rows for users who are not VIP. A tap on a row's name hands that row's address, name and
 * position to the ISelectValue listener; the adapter does not move the highlight itself, so the
 * caller moves it with setPositionSelect.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CourseDetailModel;
import com.raltaro.question.MyApplication;
import com.raltaro.question.R;

import java.util.List;

public class CourseBottomSelectdapter extends BaseAdapter<CourseDetailModel.VdataBean.ListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int mCurrentPosition = 0;
    ISelectValue mISelectValue;

    public CourseBottomSelectdapter(List<CourseDetailModel.VdataBean.ListBean> data) {
        super(data);
    }

    public void setPositionSelect(int mCurrentPosition) {
        // A full refresh is needed because both the old and the new row change their look.
        this.mCurrentPosition = mCurrentPosition;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_course_bottom_select;
    }

    public void setISelectValue(ISelectValue ISelectValue) {
        this.mISelectValue = ISelectValue;
    }

    public interface ISelectValue {
        void getSelectValue(String value, String text,int position);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        View rootView = holder.itemView.findViewById(R.id.rootView);
        ImageView ivNotVipLook = holder.itemView.findViewById(R.id.ivNotVipLook);
        // Position 0 with name "Intro" reads "1.Intro": the one-based number and the name joined
        // by a dot.
        tvName.setText((position + 1) + "." + getData().get(position).getVname());
        if (mCurrentPosition == position) {
            tvName.setSelected(true);
            rootView.setBackgroundResource(R.drawable.shape_bottom_selection_pressed);
        } else {
            tvName.setSelected(false);
            rootView.setBackgroundResource(R.drawable.shape_bottom_selection_normal);
        }
        // VIP status is read on every bind; for a non-VIP user positions 0 and 1 show the marker
        // and positions 2 and up hide it, while VIP users never see it.
        if (!MyApplication.getInstance().isVip()) {
            if (position >= 2) {
                ivNotVipLook.setVisibility(View.GONE);
            } else {
                ivNotVipLook.setVisibility(View.VISIBLE);
            }
        } else {
            ivNotVipLook.setVisibility(View.GONE);
        }
        // The listener is called with no null check, so setISelectValue must run before the first
        // tap.
        tvName.setOnClickListener(v -> {
                mISelectValue.getSelectValue(getData().get(position).getAddress(),getData().get(position).getVname(),position);
        });
    }
}
