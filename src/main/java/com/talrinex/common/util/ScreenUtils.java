/*
 * Converts dp to px by the system display density, rounded: 10 dp at density 2.75 gives (int)
 * 28.0, which is 28.
 */
package com.talrinex.common.util;

import android.content.res.Resources;

public class ScreenUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
