/*
 * Converts dp to pixels with the display density, adding 0.5 so the int cast rounds: 10dp at
 * density 2.75 gives 27.5 + 0.5, that is 28.
 */
package com.raltaro.question.alilogin;

import android.content.Context;

public class AppUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
