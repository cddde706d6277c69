// Stand-in for com.alibaba.android.vlayout.LayoutHelper (served only on the old support library): lays out the items
// of one section of a DelegateAdapter.
package com.alibaba.android.vlayout;

import android.view.View;

public abstract class LayoutHelper {
    /** Lays out the section's item at position (within the section) before it is shown. */
    public abstract void layoutItem(View item, int position);
}
