/*
 * Binds a title string to one row and reports taps with the adapter position given to setData and
 * the title. The click listener is replaced on each bind, so a recycled row reports its current
 * title.
 */
package com.raltaro.question.ui.poetry.adapter;

import android.view.View;
import android.widget.TextView;

import com.raltaro.question.R;

/** A section's title row; a tap reports the title. */
public class PoetryTitleHolder extends VBaseAdapter.Holder<String> {
    private final TextView tvTitle;

    public PoetryTitleHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
    }

    @Override
    public void setData(int position, String data) {
        tvTitle.setText(data);
        itemView.setOnClickListener(v -> mListener.onItemClick(v, position, data));
    }
}
