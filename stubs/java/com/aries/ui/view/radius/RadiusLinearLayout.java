// Stand-in for com.aries.ui.view.radius.RadiusLinearLayout (not served): a plain LinearLayout; layouts give it its background.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadiusLinearLayout extends LinearLayout {
    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
