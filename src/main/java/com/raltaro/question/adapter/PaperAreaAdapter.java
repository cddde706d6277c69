/*
 * Lists area names as plain strings in item_drawer_popup rows. The row at mPosition gets the
 * FF7A45 text color and the selected drawable, and every other row gets the 808080 color and the
 * normal drawable. setPosition stores the choice and rebinds all rows.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.raltaro.question.R;

import java.util.List;

public class PaperAreaAdapter extends BaseAdapter<String, BaseViewHolder> {
    public PaperAreaAdapter(List<String> data) {
        super(data);
    }
    /**
     * This is left at the int default of 0, so the first area is highlighted until setPosition is
     * called.
     */
    private int mPosition;
    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }
    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvName = holder.itemView.findViewById(R.id.tvNM);
        tvName.setText(getData().get(position));
        // Both branches set the text color and the background, so a recycled view always takes on
        // the look of its current position.
        if (mPosition == position) {
            tvName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_FF7A45));
            tvName.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_selected));
        } else {
            tvName.setTextColor(holder.itemView.getResources().getColor(R.color.color_808080));
            tvName.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_normal));
        }
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_drawer_popup;
    }
}
