/*
 * All conversions share one Gson with default settings; the capitalised methods are only other
 * names for toJson and fromJson.
 */
package com.kevin.core.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Use this overload for generic targets, such as a List of some class, which a Class object
     * can't express.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String ObjectToString(Object object) {
        return toJson(object);
    }

    public static <T> T StringToObject(String json, Class<T> cls) {
        return fromJson(json, cls);
    }
}
