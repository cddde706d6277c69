/*
 * Gives code under util the list split of QuestionFragmentNew by plain delegation, with no logic
 * of its own.
 */
package com.raltaro.question.util;

import com.raltaro.question.ui.question_new.QuestionFragmentNew;

import java.util.List;

public class StringUtil {

    /** The comma split that QuestionFragmentNew.split does. */
    public static List<String> split(String text) {
        return QuestionFragmentNew.split(text);
    }
}
