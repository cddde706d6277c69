/*
 * Fills one item_paper_list row per PaperListModel with the paper title, the area name and a
 * question-count line. Rows have no selection state and no click handling in this adapter.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.PaperListModel;
import com.raltaro.question.R;

import java.util.List;

public class PaperListAdapter extends BaseAdapter<PaperListModel, BaseViewHolder> {
    public PaperListAdapter(List<PaperListModel> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView textName = holder.getView(R.id.tvName);
        TextView textArea = holder.getView(R.id.tvArea);
        TextView textNum = holder.getView(R.id.tvNum);

        // The null check skips filling the text views when the base adapter holds no list, leaving
        // whatever text the row already had.
        if (getData() != null) {

            textName.setText(getData().get(position).getPaperTitle());
            textArea.setText(getData().get(position).getAreaName());
            // The count is wrapped in Chinese text reading "N questions in total". For example, a
            // topic count of 20 shows as 共20道题.
            textNum.setText("共" + getData().get(position).getTopicNum() + "道题");
        }
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_paper_list;
    }
}
