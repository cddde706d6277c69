/*
 * One shared Gson converts objects to JSON and JSON arrays to typed lists.
 */
package com.talrinex.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * The TypeToken carries the element type that erasure drops, so the elements come back as T.
     */
    public static <T> List<T> toList(String json, TypeToken<List<T>> type) {
        return GSON.fromJson(json, type.getType());
    }

    public static String fromObject(Object object) {
        return GSON.toJson(object);
    }
}
