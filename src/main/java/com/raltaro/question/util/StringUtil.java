package com.raltaro.question.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtil {

    /** Splits on commas, as QuestionFragmentNew.split does: "2019,2020" gives [2019, 2020]. */
    public static List<String> split(String text) {
        List<String> list;
        if (text.contains(",")) {
            list = Arrays.asList(text.split(","));
        } else {
            list = new ArrayList<>();
            list.add(text);
        }
        return list;
    }
}
