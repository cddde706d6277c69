/*
 * Binds each ExambystageModel in the constructor's list to one item_question_list row and shows
 * only its exam name. The row position indexes straight into getData(), with a single layout for
 * every row.
 */
package com.raltaro.question.adapter;

import android.view.View;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ExambystageModel;
import com.raltaro.question.R;

import java.util.List;

/** One row per exam, showing its name. */
public class QuestionListAdapter extends BaseAdapter<ExambystageModel, BaseViewHolder> {
    public QuestionListAdapter(List<ExambystageModel> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        holder.setText(R.id.tvExamName, getData().get(position).getExamName());
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_question_list;
    }
}
