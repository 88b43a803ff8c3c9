// Stand-in for the DouYin open SDK's Gson helper, which can't be had here: only the members the code calls.
package com.bytedance.sdk.open.aweme.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
