/*
 * Lists practice categories by title and gates each row's practice button. With no stored user id
 * it opens WXLoginActivity, without VIP status it opens VIPActivity, and otherwise it starts
 * QuestionActivity with that row's id.
 */
package com.raltaro.question.ui.question_new;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.raltaro.question.MyApplication;
import com.raltaro.question.R;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.ui.question.QuestionActivity;
import com.raltaro.question.vip.VIPActivity;

import java.util.List;

public class PracticeChildAdapter extends BaseAdapter<ChildBeanX, BaseViewHolder> {

    public PracticeChildAdapter(List<ChildBeanX> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, final int position) {

        holder.setText(R.id.tv_course_name, getData().get(position).getTitle());

        TextView tvLianXi = holder.itemView.findViewById(R.id.tvLianXi);
        // Each rebind replaces the row's previous listener. The checks run at click time, so a
        // login or VIP change since binding takes effect at once.
        tvLianXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MyApplication.getInstance().getUserId_2())) {
                    // The casts require each row's context to be an Activity, or a
                    // ClassCastException is thrown on click.
                    Intent intent = new Intent((Activity) holder.itemView.getContext(), WXLoginActivity.class);
                    holder.itemView.getContext().startActivity(intent);
                } else if (!MyApplication.getInstance().isVip()){
                    Intent intent = new Intent((Activity) holder.itemView.getContext(), VIPActivity.class);
                    holder.itemView.getContext().startActivity(intent);
                }else {
                    // The item is read at the bound position when clicked, so the list must still
                    // hold that index.
                    QuestionActivity.start((Activity) holder.itemView.getContext(), getData().get(position).getId());
                }
            }
        });

    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_practice_child;
    }


}
