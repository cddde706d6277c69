// Stand-in for com.alibaba.android.vlayout.VirtualLayoutManager (served only on the old support library): a vertical
// linear layout manager; each section's LayoutHelper (applied by DelegateAdapter) sets its items' spacing.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context);
    }
}
