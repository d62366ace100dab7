/*
 * Turns a JSON menu string into a FunctionalAreas bean with a new Gson, logging malformed input
 * and returning null for it.
 */
package com.letv.bbs.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.letv.bbs.bean.FunctionalAreas;

/**
 * Reads the title bar menu that a web page sends through the JS bridge (setTopNav).
 */
public class NavJsonParser {

    private static final String TAG = "NavJsonParser";

    /** The menu, or null when the JSON cannot be read. */
    public static FunctionalAreas parseNavJson(String json) {
        try {
            // Null or empty JSON is not a syntax error; it gives null with no log line.
            return new Gson().fromJson(json, FunctionalAreas.class);
        } catch (JsonSyntaxException e) {
            LemeLog.printE(TAG, "parseNavJson error: " + json, e);
            return null;
        }
    }
}
