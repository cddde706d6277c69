/*
 * Shows a list of ChildBeanX rows, and tapping a row that has children toggles an inline nested
 * list driven by PracticeChildAdapter. A tap goes from onClick to setCurrentPosition, which
 * updates the two position fields and rebinds every row. onBindBaseViewHolder then decides each
 * row's icon and nested-list visibility from those fields alone. As a result at most one row is
 * expanded at a time.
 */
package com.raltaro.question.ui.question_new;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.raltaro.question.R;

import java.util.List;

public class PracticeSecondListAdapter extends BaseAdapter<ChildBeanX, BaseViewHolder> implements BaseAdapter.OnItemViewClickListener<ChildBeanX> {
    /**
     * Both fields use -1 for "none". mCurrentPosition is the tapped row, and mLastPosition is the
     * row that the taps left expanded.
     */
    private int mCurrentPosition = -1;
    private int mLastPosition = -1;



    /**
     * Registers itself as the item click listener, so every tap on a row arrives at onClick below.
     */
    public PracticeSecondListAdapter(List<ChildBeanX> list) {
        super(list);
        super.setOnItemViewClickListener(this);
    }

    /**
     * A second tap on the same row finds last==current and collapses it, resetting last to -1.
     * Rebinds all rows so that only the tapped row can stay expanded.
     */
    public void setCurrentPosition(int currentPosition) {
        mLastPosition = mLastPosition == currentPosition ? -1 : currentPosition;
        mCurrentPosition = currentPosition;
        notifyDataSetChanged();
    }


    @Override
    protected int getItemViewLayoutResId(int viewType) {
        // The row layout must contain tv_course_name, iv_status and the nested itemChildRy list.
        return R.layout.item_second_practice;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(final BaseViewHolder holder, final int position) {
        final ChildBeanX item = getData().get(position);
        holder.setText(R.id.tv_course_name, item.getTitle());
        // Each row carries its own nested RecyclerView for the tapped row's children.
        RecyclerView childList = holder.itemView.findViewById(R.id.itemChildRy);

        ImageView leftImage = holder.itemView.findViewById(R.id.iv_status);
        // Binding only shows the state that setCurrentPosition left, so a rebind changes nothing.
        if (mCurrentPosition == position) {
            // With rows 0 and 1, tapping 0 expands row 0. Tapping 1 then sets both fields to 1, so
            // row 1 expands and row 0 collapses through the else branch. Tapping 1 again sets last
            // to -1, so row 1 collapses here.
            if (mLastPosition != mCurrentPosition) {
                childList.setVisibility(View.GONE);
                leftImage.setImageResource(R.mipmap.ic_pra_normal);
            } else {
                if(item.getChild()!=null&&item.getChild().size()>0){
                    childList.setVisibility(View.VISIBLE);
                    leftImage.setImageResource(R.mipmap.ic_pra_pressed);
                    // A new child adapter and layout manager are attached on every bind of the
                    // expanded row.
                    PracticeChildAdapter adapter = new PracticeChildAdapter(getData().get(position).getChild());
                    childList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                    childList.setAdapter(adapter);
                }


            }

        } else {
            leftImage.setImageResource(R.mipmap.ic_pra_normal);
            childList.setVisibility(View.GONE);
        }
    }

    public void setISelectValue(ISelectValue ISelectValue) {
        this.mISelectValue = ISelectValue;
    }

    ISelectValue mISelectValue;

    @Override
    public void onClick(int position, ChildBeanX data) {
        // Rows without children ignore taps, so the current position only ever points at a row
        // that can expand.
        if(getData().get(position).getChild()!=null&&getData().get(position).getChild().size()>0){
            setCurrentPosition(position);
        }
    }

    public interface ISelectValue {
        void getSelectValue(String ShowValue, String value, int position, List<String> mSubTypeList, String isNext);
    }
}
