/*
 * Builds one flow row of tag views, one per PoetryTypeBean, each labelled by getName. The row is
 * emptied at each bind because holders are reused. A tapped tag passes its index within the type
 * list and the bean to the listener the adapter assigned.
 */
package com.raltaro.question.ui.poetry.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.question.R;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;

import java.util.List;

/** One row holding every poetry type by name; a tap reports that type. */
public class PoetryTypeHolder extends VBaseAdapter.Holder<List<PoetryTypeBean>> {
    private final ViewGroup flowLayout;

    public PoetryTypeHolder(View itemView) {
        super(itemView);
        flowLayout = itemView.findViewById(R.id.flowLayout);
    }

    @Override
    public void setData(int position, List<PoetryTypeBean> data) {
        flowLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            PoetryTypeBean type = data.get(i);
            TextView tv = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.r_item_poetry_tag, flowLayout, false);
            tv.setText(type.getName());
            final int index = i;
            // index and type are captured per tag, so each click reports its own type: the third
            // tag reports index 2.
            tv.setOnClickListener(v -> mListener.onItemClick(v, index, type));
            flowLayout.addView(tv);
        }
    }
}
