/*
 * Binds each comment into one row: user name, time text, comment body and a star rating. The views
 * are looked up by id on every bind, and all four values come straight from the bean at the bound
 * position with no formatting here.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CommentListBean;
import com.raltaro.question.R;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * @Description: 评论列表
 */
public class CommentAdapter extends BaseAdapter<CommentListBean, BaseViewHolder> {
    public CommentAdapter(List<CommentListBean> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvUserName = holder.itemView.findViewById(R.id.tvUserName);
        ScaleRatingBar ratingBar = holder.itemView.findViewById(R.id.simpleRatingBar);
        TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
        TextView tvCommentContent = holder.itemView.findViewById(R.id.tvCommentContent);
        tvUserName.setText(getData().get(position).getUserinfoName());
        tvTime.setText(getData().get(position).getCommentTime());
        tvCommentContent.setText(getData().get(position).getCommentContent());
        // The score is passed unchanged as the rating; no rounding or clamping is done in this
        // adapter.
        ratingBar.setRating(getData().get(position).getCommentScore());
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_comment;
    }
}
