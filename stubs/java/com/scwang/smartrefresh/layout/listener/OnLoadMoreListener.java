// Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener (not served; the 1.1.x name).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
