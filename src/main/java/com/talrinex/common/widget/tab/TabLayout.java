/*
 * Replaces the selected-tab indicator with a drawable of fixed width: whatever bounds the tab
 * layout assigns, setBounds keeps their centre and uses the given width.
 */
package com.talrinex.common.widget.tab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/** Material's TabLayout with a selected-tab indicator of a fixed width, centred under the tab. */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorWidth(final int width) {
        GradientDrawable indicator = new GradientDrawable() {
            @Override
            public void setBounds(int left, int top, int right, int bottom) {
                // Example: bounds 0..200 with width 40 give centre 100 and bounds 80..120. An odd
                // width loses a pixel, because width / 2 truncates.
                int center = (left + right) / 2;
                super.setBounds(center - width / 2, top, center + width / 2, bottom);
            }
        };
        indicator.setSize(width, getTabSelectedIndicator().getIntrinsicHeight());
        setSelectedTabIndicator(indicator);
    }
}
