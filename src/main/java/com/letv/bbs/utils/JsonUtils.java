/*
 * Thin Gson wrappers that share one Gson instance and add reads by class, by Type and through a
 * JsonParser, plus writing, on top of JsonUtil. Gson exceptions pass straight to the caller.
 */
package com.letv.bbs.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JsonUtil with the forms the newer code calls: by class, by type, or through a JsonParser.
 */
public class JsonUtils extends JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, JsonParser<T> parser) {
        // The parser's type picks the Gson target, and its parse receives the result, which is
        // null for null or empty JSON, so parse must allow null.
        T data = gson.fromJson(json, parser.getType());
        return parser.parse(data);
    }

    public static <T> T parse(String json, JsonParser<T> parser) {
        return fromJson(json, parser);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public static String toJson(Object src, Type type) {
        return gson.toJson(src, type);
    }
}
