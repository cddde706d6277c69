// Stand-in for com.alibaba.android.vlayout.layout.LinearLayoutHelper (served only on the old support library): a
// section of rows one under another, its top margin above its first row.
package com.alibaba.android.vlayout.layout;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    private int mMarginTop;

    public void setMarginTop(int marginTop) {
        mMarginTop = marginTop;
    }

    @Override
    public void layoutItem(View item, int position) {
        // Overwrites each row's own top margin; vlayout keeps a section margin outside row params.
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = position == 0 ? mMarginTop : 0;
        }
    }
}
