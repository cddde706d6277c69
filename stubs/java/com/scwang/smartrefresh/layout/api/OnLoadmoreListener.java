// Stand-in for com.scwang.smartrefresh.layout.api.OnLoadmoreListener (not served; the 1.0.x name).
package com.scwang.smartrefresh.layout.api;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshLayout);
}
