/*
 * A plain View with no drawing or sizing of its own; it only reserves space, and the layout
 * holding it sets the size.
 */
package com.talrinex.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The strip above a toolbar where the status bar would be; the layout gives its height. */
public class StatusBarHolderView extends View {
    public StatusBarHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
