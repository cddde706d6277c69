/*
 * Draws the answer sheet for a quiz in progress: one cell per question, numbered from one and
 * filled once any answer is recorded. It never checks correctness, only whether getMyAnswer holds
 * text.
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

/**
 * @Description: 题目列表
 */
public class DatiKaAdapter extends BaseAdapter<SelectOptionsListBean, BaseViewHolder> {
    public DatiKaAdapter(List<SelectOptionsListBean> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvAnswer = holder.itemView.findViewById(R.id.tvAnswer);
        tvAnswer.setText((position + 1) + "");
        // Null and "" both count as unanswered and get the neutral colour and background; any
        // other text, right or wrong, gets the filled style.
        if (!TextUtils.isEmpty(getData().get(position).getMyAnswer())) {
            tvAnswer.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            tvAnswer.setBackgroundResource(R.drawable.shape_round_answer_checked);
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
