/*
 * Shows one WebView per string in the list, each string loaded as a page address with JavaScript
 * turned on. mList refers to the same list passed to the base class, so both read the same items
 * by position.
 */
package com.raltaro.question.adapter;

import android.view.View;
import android.webkit.WebView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.raltaro.question.R;

import java.util.ArrayList;
import java.util.List;

public class GongShiAdapter extends BaseAdapter<String, BaseViewHolder> {
    /**
     * The empty list is replaced in the constructor by the caller's list.
     */
    List<String> mList = new ArrayList<>();

    public GongShiAdapter(List<String> data) {
        super(data);
        mList = data;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        String obj = mList.get(position);
        // Null entries are skipped, so no page load starts for them.
        if (obj != null) {
            WebView webView = holder.itemView.findViewById(R.id.web);
            //设置支持javascript
            webView.getSettings().setJavaScriptEnabled(true);
            //加载要显示页面的url
            webView.loadUrl(obj);
        }
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_gongshi_detail;
    }

    public interface ISelectValue {
        void getSelectValue(String id, String name, int position);
    }
}
