/*
 * Static helpers that treat null like empty, so callers can skip their own null checks.
 */
package com.letv.loginsdk.utils;

import java.util.List;
import java.util.Map;

/**
 * Null-safe checks and conversions of plain values.
 */
public class BaseTypeUtils {

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static String ensureStringValidate(String s) {
        // Turns null into "" so the result can be concatenated or compared safely.
        return s == null ? "" : s;
    }

    /**
     * Text to float; 0 for text that is no number.
     */
    public static float stof(String s) {
        try {
            // Float.parseFloat trims whitespace, so " 2.5 " gives 2.5. Null throws inside the try,
            // so it returns 0 like "abc".
            return Float.parseFloat(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
