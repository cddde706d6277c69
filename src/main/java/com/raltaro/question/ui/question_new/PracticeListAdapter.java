package com.raltaro.question.ui.question_new;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.raltaro.question.R;

import java.util.List;

/**
 * Top-level list whose rows expand to show a second-level list.
 */
public class PracticeListAdapter extends BaseAdapter<PracticeTabModel, BaseViewHolder> implements BaseAdapter.OnItemViewClickListener<PracticeTabModel> {
    /**
     * Both fields use -1 for "none". mCurrentPosition is the tapped row, and mLastPosition is the
     * row that the taps left expanded.
     */
    private int mCurrentPosition = -1;
    private int mLastPosition = -1;



    public PracticeListAdapter(List<PracticeTabModel> list) {
        super(list);
        super.setOnItemViewClickListener(this);
    }

    /**
     * Tapping row 2 expands it and sets last=2. Tapping row 2 again finds last==current, so the row
     * collapses and last resets to -1. Rebinds every row, so the previous row collapses through the
     * else branch.
     */
    public void setCurrentPosition(int currentPosition) {
        mLastPosition = mLastPosition == currentPosition ? -1 : currentPosition;
        mCurrentPosition = currentPosition;
        notifyDataSetChanged();
    }


    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_practice;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(final BaseViewHolder holder, final int position) {
        final PracticeTabModel item = getData().get(position);
        holder.setText(R.id.tv_course_name, item.getTitle());
        RecyclerView childList = holder.itemView.findViewById(R.id.itemChildRy);

        ImageView leftImage = holder.itemView.findViewById(R.id.iv_status);
        // Binding only shows the state that setCurrentPosition left, so a rebind changes nothing.
        if (mCurrentPosition == position) {
            if (mLastPosition != mCurrentPosition) {
                childList.setVisibility(View.GONE);
                leftImage.setImageResource(R.mipmap.ic_pra_1_normal);
            } else {
                if(item.getChild()!=null&&item.getChild().size()>0){
                    childList.setVisibility(View.VISIBLE);
                    leftImage.setImageResource(R.mipmap.ic_pra_1_pressed);
                    // A new child adapter is created on each expansion.
                    PracticeSecondListAdapter adapter = new PracticeSecondListAdapter(getData().get(position).getChild());
                    childList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                    childList.setAdapter(adapter);
                }


            }

        } else {
            leftImage.setImageResource(R.mipmap.ic_pra_1_normal);
            childList.setVisibility(View.GONE);
        }
    }

    public void setISelectValue(ISelectValue ISelectValue) {
        this.mISelectValue = ISelectValue;
    }

    ISelectValue mISelectValue;

    @Override
    public void onClick(int position, PracticeTabModel data) {
        // Only rows that have children can be selected, so the expand branch always has a list to
        // show.
        if(getData().get(position).getChild()!=null&&getData().get(position).getChild().size()>0){
            setCurrentPosition(position);
        }
    }

    public interface ISelectValue {
        void getSelectValue(String ShowValue, String value, int position, List<String> mSubTypeList, String isNext);
    }
}
