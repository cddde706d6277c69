package com.talrinex.common.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

/** The app's tab row: the library TabLayout (tabs from a ViewPager's page titles, custom tab views). */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
