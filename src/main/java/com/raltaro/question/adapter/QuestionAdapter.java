/*
 * Binds one answerable page per SelectOptionsListBean and rebuilds the option RadioButtons on
 * every bind. The chosen letter is written straight into the bean with setMyAnswer, so the list
 * data itself holds the user's answers. A rebound page restores its checked option from that data.
 */
package com.raltaro.question.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.SelectOptionsListBean;
import com.raltaro.question.R;

import java.util.List;

/** One page per question while answering: a tap on option i records the letter 'A' + i as the answer. */
public class QuestionAdapter extends BaseAdapter<SelectOptionsListBean, BaseViewHolder> {

    public QuestionAdapter(List<SelectOptionsListBean> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        final SelectOptionsListBean bean = getData().get(position);
        holder.setText(R.id.tvTitle, (position + 1) + ". " + bean.getTitle());
        ImageView ivImg = holder.getView(R.id.ivImg);
        ivImg.setVisibility(TextUtils.isEmpty(bean.getImg()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getImg())) {
            Glide.with(ivImg).load(bean.getImg()).placeholder(R.drawable.shape_img_placeholder).into(ivImg);
        }
        RadioGroup rgOptions = holder.getView(R.id.rgOptions);
        // The group is cleared and emptied first because the view is recycled. Otherwise a
        // previous question's buttons and checked state would remain.
        rgOptions.clearCheck();
        rgOptions.removeAllViews();
        List<String> options = bean.getOptions();
        // A null options list leaves the page without buttons.
        for (int i = 0; options != null && i < options.size(); i++) {
            final String letter = String.valueOf((char) ('A' + i));
            RadioButton option = new RadioButton(rgOptions.getContext());
            // Ids run from 1, matching the check(i + 1) call below: a stored answer "B" (i = 1)
            // checks the button with id 2.
            option.setId(i + 1);
            option.setText(letter + ". " + options.get(i));
            // The answer is recorded on click, so the bean changes as soon as the user taps, with
            // no separate save step.
            option.setOnClickListener(v -> bean.setMyAnswer(letter));
            rgOptions.addView(option);
            // check comes after addView because the group finds the button by id among its
            // children.
            if (letter.equals(bean.getMyAnswer())) {
                rgOptions.check(i + 1);
            }
        }
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_question;
    }
}
