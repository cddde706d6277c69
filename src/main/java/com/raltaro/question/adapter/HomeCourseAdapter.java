/*
 * Binds each HomeListModel.ListBean to an item_home_curse row, putting its name in the title text
 * and loading its image into the cover view with rounded corners. The base adapter supplies the
 * data list and calls getViewHolder and getItemViewLayoutResId to build each row.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.HomeListModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltaro.question.R;

import java.util.List;

/**
 * 首页课程适配器
 */
public class HomeCourseAdapter extends BaseAdapter<HomeListModel.ListBean, BaseViewHolder> {
    public HomeCourseAdapter(List<HomeListModel.ListBean> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        // The position indexes getData() directly, because this adapter adds no header rows before
        // the data.
        HomeListModel.ListBean listBean = getData().get(position);
        holder.setText(R.id.tv_course_name, listBean.getName());
        ImageView image=holder.itemView.findViewById(R.id.iv_course_cover);
        // The radius of 14 pixels is larger than the one in HeaderBottomAdapter. img_default is
        // shown while the image loads and also when loading fails.
        Glide.with(holder.itemView.getContext()).load(listBean.getImg()).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(image);

    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_home_curse;
    }
}
