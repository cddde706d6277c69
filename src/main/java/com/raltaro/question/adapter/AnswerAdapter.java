/*
 * Renders an answer sheet as a grid of numbered cells, one per question, styled by how the stored
 * answer compares with the correct one. onBindBaseViewHolder reads the bean at the bound position
 * and picks one of three looks for the item_answer cell.
 */
package com.raltaro.question.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.SelectOptionsListBean;
import com.raltaro.question.R;

import java.util.List;

public class AnswerAdapter extends BaseAdapter<SelectOptionsListBean,BaseViewHolder> {
    public AnswerAdapter(List<SelectOptionsListBean> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvAnswer = holder.itemView.findViewById(R.id.tvAnswer);
        // Cells are numbered from one, so position 0 shows "1" and position 9 shows "10".
        tvAnswer.setText((position + 1) +"");
        // TextUtils.isEmpty is true for both null and "", so an unanswered question of either kind
        // falls to the neutral style below.
        if(!TextUtils.isEmpty(getData().get(position).getMyAnswer())){
            // The comparison is exact string equality; if getAnswer returns null, any given answer
            // is styled as wrong.
            if(getData().get(position).getMyAnswer().equals(getData().get(position).getAnswer())){
                tvAnswer.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                tvAnswer.setBackgroundResource(R.drawable.shape_round_answer_checked);
            } else {
                tvAnswer.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                tvAnswer.setBackgroundResource(R.drawable.shape_round_answer_error);
            }
        } else {
            tvAnswer.setTextColor(holder.itemView.getResources().getColor(R.color.textMain));
            tvAnswer.setBackgroundResource(R.drawable.shape_round_answer_normal);
        }
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_answer;
    }
}
