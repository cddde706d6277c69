// Stand-in for com.aries.ui.view.radius.RadiusEditText (not served): a plain EditText; layouts give it its background.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class RadiusEditText extends EditText {
    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
