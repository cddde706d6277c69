// Stand-in for UIWidget's TitleBarView (com.aries.ui, not served): a title bar showing its main title.
package com.aries.ui.view.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TitleBarView extends TextView {

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        setText(text);
        return this;
    }
}
