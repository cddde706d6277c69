// Stand-in for com.weavey.loading.lib.LoadingLayout (not served): shows its content (Success), or in its place an
// empty page (Empty) or an error page whose reload button (android.R.id.button1) calls the OnReloadListener (Error).
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    /**
     * Weavey's LoadingLayout also has No_Network and Loading states; here any status other than
     * Success and Error shows the empty page.
     */
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;

    private final LinearLayout mPage;
    private final TextView mText;
    private final Button mReload;
    private int mStatus = Success;
    private String mEmptyText = "暂无数据", mErrorText = "加载失败";
    private OnReloadListener mOnReloadListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPage = new LinearLayout(context);
        mPage.setOrientation(LinearLayout.VERTICAL);
        mPage.setGravity(Gravity.CENTER);
        mText = new TextView(context);
        mText.setId(android.R.id.text1);
        mReload = new Button(context);
        mReload.setId(android.R.id.button1);
        mReload.setText("重新加载");
        mReload.setOnClickListener(v -> {
            if (mOnReloadListener != null) mOnReloadListener.onReload(v);
        });
        mPage.addView(mText);
        mPage.addView(mReload);
        addView(mPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setStatus(Success);
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mPage) child.setVisibility(status == Success ? VISIBLE : GONE);
        }
        mPage.setVisibility(status == Success ? GONE : VISIBLE);
        mText.setText(status == Error ? mErrorText : mEmptyText);
        mReload.setVisibility(status == Error ? VISIBLE : GONE);
    }

    public void setEmptyText(String text) {
        mEmptyText = text;
        setStatus(mStatus);
    }

    public void setErrorText(String text) {
        mErrorText = text;
        setStatus(mStatus);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mOnReloadListener = listener;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
