/*
 * Picks the first URL out of a comma-separated image field.
 */
package com.raltaro.question.ui.poetry.util;

import android.text.TextUtils;

public class StringSplitUtil {

    /** An image field may hold several comma-separated URLs: gives the first, or the text itself. */
    public static String getUrl(String text) {
        if (TextUtils.isEmpty(text)) return text;
        // Limit 2 stops at the first comma, so "a.png, b.png" gives "a.png". Text without a comma
        // comes back trimmed.
        return text.split(",", 2)[0].trim();
    }
}
