/*
 * Makes and shows a new toast on each call, short or long, from the given context and message.
 */
package com.talrinex.common.util;

import android.content.Context;
import android.widget.Toast;

/** Toasts. */
public class ToastUtils {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
