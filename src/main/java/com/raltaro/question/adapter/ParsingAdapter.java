/*
 * Binds read-only review pages for a list of SelectOptionsListBean, one question per page. The
 * title is numbered, the options are lettered from A, and the right answer, the user's answer and
 * the analysis follow. Glide loads the image only when the bean has one, and a tap on it passes
 * the URL and page position to whatever callback setImageCallback last stored.
 */
package com.raltaro.question.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.SelectOptionsListBean;
import com.raltaro.question.R;

import java.util.List;

/**
 * One page per question: the question and its image, the options, the right answer, the user's
 * answer and the analysis. A tap on the image goes to the IClickImageCallback.
 */
public class ParsingAdapter extends BaseAdapter<SelectOptionsListBean, BaseViewHolder> {
    /**
     * May stay null; image taps are then ignored.
     */
    private IClickImageCallback mImageCallback;

    public ParsingAdapter(List<SelectOptionsListBean> data) {
        super(data);
    }

    public void setImageCallback(IClickImageCallback imageCallback) {
        mImageCallback = imageCallback;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, final int position) {
        final SelectOptionsListBean bean = getData().get(position);
        // Numbering is 1-based: position 0 shows as "1. " followed by the title.
        holder.setText(R.id.tvTitle, (position + 1) + ". " + bean.getTitle());
        StringBuilder options = new StringBuilder();
        if (bean.getOptions() != null) {
            for (int i = 0; i < bean.getOptions().size(); i++) {
                // Option i gets the letter 'A' + i, so the third option (i = 2) prints as "C.
                // ...". Every line ends with a newline, and the trim below removes the last one.
                options.append((char) ('A' + i)).append(". ").append(bean.getOptions().get(i)).append('\n');
            }
        }
        holder.setText(R.id.tvOptions, options.toString().trim());
        holder.setText(R.id.tvAnswer, "正确答案：" + bean.getAnswer());
        // An empty or null user answer is shown as a fixed not-answered text instead of a blank.
        holder.setText(R.id.tvMyAnswer, "你的答案：" + (TextUtils.isEmpty(bean.getMyAnswer()) ? "未作答" : bean.getMyAnswer()));
        holder.setText(R.id.tvAnalysis, "解析：" + bean.getAnalysis());
        ImageView ivImg = holder.getView(R.id.ivImg);
        // Views are recycled, so both branches set visibility explicitly. An image left GONE
        // cannot be tapped even if an older listener remains on it.
        if (TextUtils.isEmpty(bean.getImg())) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            Glide.with(ivImg).load(bean.getImg()).placeholder(R.drawable.shape_img_placeholder).into(ivImg);
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImageCallback != null) {
                        // mImageCallback is read at tap time, so a callback set after binding
                        // still receives the tap.
                        mImageCallback.clickImg(bean.getImg(), position);
                    }
                }
            });
        }
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_parsing;
    }

    public interface IClickImageCallback {
        void clickImg(String imgUrl, int position);
    }
}
