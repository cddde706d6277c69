/*
 * Shows a subject's video list as numbered rows, marking the current row with a playing icon and
 * its own background. A tap on a row reports its video path, name and position to the ISelectValue
 * listener; the caller then calls setPositionSelect to move the mark, and getCurrentPosition reads
 * it back. Non-VIP users see a label on the first two rows only.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.SelectionModel;
import com.raltaro.question.MyApplication;
import com.raltaro.question.R;

import java.util.List;

/**
 * @Description: 选择adapter
 */
public class CourseSelectAdapter extends BaseAdapter<SelectionModel, BaseViewHolder> {
    /**
     * Defaults to 0, so before any call the first row shows as playing.
     */
    private int mCurrentPosition = 0;
    ISelectValue mISelectValue;

    public CourseSelectAdapter(List<SelectionModel> data) {
        super(data);
    }

    public void setPositionSelect(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
        // Rebinding everything lets the old current row lose its icon and the new one gain it.
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }
    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_course_select;
    }

    public void setISelectValue(ISelectValue ISelectValue) {
        this.mISelectValue = ISelectValue;
    }

    public interface ISelectValue {
        void getSelectValue(String value, String text, int position);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        View rootView = holder.itemView.findViewById(R.id.rootView);
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        ImageView ivPlaying = holder.itemView.findViewById(R.id.ivPlaying);
        TextView tvNotVip = holder.itemView.findViewById(R.id.tvNotVip);
        // A row at position 2 reads "3." followed by the video name.
        tvName.setText((position + 1) + "." + getData().get(position).getSubjectVideoName() );
        if (mCurrentPosition == position) {
            tvName.setSelected(true);
            ivPlaying.setVisibility(View.VISIBLE);
            rootView.setBackgroundResource(R.drawable.shape_round_course_bg);
        } else {
            tvName.setSelected(false);
            ivPlaying.setVisibility(View.GONE);
            rootView.setBackgroundResource(R.drawable.shape_round_course_bg_normal);
        }
        // VIP status is checked at bind time, so a change shows only after a refresh; for non-VIP
        // users positions 0 and 1 show the label and 2 onward hide it.
        if (!MyApplication.getInstance().isVip()) {
            if (position >= 2) {
                tvNotVip.setVisibility(View.GONE);
            } else {
                tvNotVip.setVisibility(View.VISIBLE);
            }
        } else {
            tvNotVip.setVisibility(View.GONE);
        }
        // The whole row is the tap target, and taps with no listener set are ignored. The lambda
        // keeps the bind-time position, which stays correct as long as the list changes only
        // through full refreshes.
        rootView.setOnClickListener(v -> {
            if (mISelectValue != null) {
                mISelectValue.getSelectValue(getData().get(position).getVideoPath(), getData().get(position).getSubjectVideoName(),position);
            }
        });
    }
}
