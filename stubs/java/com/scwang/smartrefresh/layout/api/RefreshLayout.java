// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (not served): what listeners call on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishLoadmore(boolean success);
}
