/*
 * Fills one flow row with a tag view per PoetBean, each labelled with the author's name. setData
 * clears the row first because a recycled holder still holds the previous tags. Each tag's click
 * reports the poet with its index in the list, not the adapter position.
 */
package com.raltaro.question.ui.poetry.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.question.R;
import com.raltaro.question.ui.poetry.entity.PoetBean;

import java.util.List;

/** One row holding every poet by name; a tap reports that poet. */
public class PoetHolder extends VBaseAdapter.Holder<List<PoetBean>> {
    private final ViewGroup flowLayout;

    public PoetHolder(View itemView) {
        super(itemView);
        flowLayout = itemView.findViewById(R.id.flowLayout);
    }

    @Override
    public void setData(int position, List<PoetBean> data) {
        flowLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            PoetBean poet = data.get(i);
            TextView tv = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.r_item_poetry_tag, flowLayout, false);
            tv.setText(poet.getAuthorName());
            final int index = i;
            // mListener is assigned by VBaseAdapter before setData, so a listener must be set on
            // the adapter before rows are tapped.
            tv.setOnClickListener(v -> mListener.onItemClick(v, index, poet));
            flowLayout.addView(tv);
        }
    }
}
