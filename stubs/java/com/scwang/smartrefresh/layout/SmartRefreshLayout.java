// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (not served): holds its content child; a pull down
// at the top or autoRefresh() refreshes (neither while refresh is off), a pull up at the bottom or a RecyclerView
// scrolled to its end loads more.
// It draws no header or footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore = true, mNoMoreData, mRefreshing, mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    /** Turns refreshing, by the pull-down gesture or autoRefresh(), on or off. */
    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    /** Refreshes on the next pass of the main loop, so listeners set after this call are used. */
    public void autoRefresh() {
        if (mEnableRefresh) post(this::refresh);
    }

    public void finishRefresh() {
        mRefreshing = false;
    }

    /**
     * Ends refreshing at once, ignoring the delay; SmartRefreshLayout ends it after that many
     * milliseconds.
     */
    public void finishRefresh(int delayed) {
        finishRefresh();
    }

    public void finishLoadmore() {
        mLoading = false;
    }

    @Override
    public void finishLoadmore(boolean success) {
        mLoading = false;
    }

    /**
     * Also ignores the delay, unlike SmartRefreshLayout.
     */
    public void finishLoadMore(int delayed) {
        mLoading = false;
    }

    private void refresh() {
        if (mRefreshing || mLoading) return;
        mRefreshing = true;
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void loadMore() {
        if (!mEnableLoadMore || mNoMoreData || mRefreshing || mLoading
                || (mLoadMoreListener == null && mLoadmoreListener == null)) return;
        mLoading = true;
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        else mLoadmoreListener.onLoadmore(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && content != null) {
            float dy = ev.getY() - mDownY, min = 60 * getResources().getDisplayMetrics().density;
            if (dy > min && mEnableRefresh && !content.canScrollVertically(-1)) refresh();
            else if (dy < -min && !content.canScrollVertically(1)) loadMore();
        }
        return super.dispatchTouchEvent(ev) || mEnableRefresh || mEnableLoadMore;
    }
}
