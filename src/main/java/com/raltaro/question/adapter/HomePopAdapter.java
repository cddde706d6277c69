/*
 * A single-choice list of plain strings. The row at mCurrentPosition gets the selected state and
 * the pressed background, and every other row gets the normal one. A tap passes the row's text and
 * index to the ISelectValue listener, and the host moves the highlight by calling
 * setPositionSelect, which rebinds all rows.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.raltaro.question.R;

import java.util.List;

public class HomePopAdapter extends BaseAdapter<String, BaseViewHolder> {
    ISelectValue mISelectValue;
    /**
     * This starts at 0, so the first string shows as selected until setPositionSelect is called.
     */
    private int mCurrentPosition = 0;

    public void setPositionSelect(int selectPosition) {
        mCurrentPosition = selectPosition;
        // A full refresh is needed because both the old and the new selected rows must be rebound.
        notifyDataSetChanged();
    }

    public HomePopAdapter(List<String> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tv = holder.itemView.findViewById(R.id.tv_name);
        tv.setText(getData().get(position));
        // Both the selected flag and the background are set in each branch, so a recycled view
        // never keeps the state of its previous row.
        if (mCurrentPosition == position) {
            tv.setSelected(true);
            tv.setBackgroundResource(R.drawable.shape_subject_pressed);
        } else {
            tv.setSelected(false);
            tv.setBackgroundResource(R.drawable.shape_subject_normal);
        }

        // A tap only reports the choice and does not change mCurrentPosition, so the highlight
        // stays where it is until the host calls setPositionSelect. The listener is read when the
        // tap happens, not when the row is bound.
        tv.setOnClickListener(v -> {
            mISelectValue.getSelectValue(getData().get(position), position);
        });

    }

    public void setISelectValue(ISelectValue mISelectValue) {
        this.mISelectValue = mISelectValue;
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_subject_pop;
    }

    public interface ISelectValue {
        void getSelectValue(String value, int position);
    }
}
