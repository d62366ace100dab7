/*
 * Holds four public strings and turns them into JSON with Gson.
 */
package com.letv.bbs.bean;

import com.google.gson.Gson;

/**
 * The signed device check handed to the forum's web pages: the device sign, app key, time and
 * the sign over them.
 */
public class LCSignBean {

    public String lc;

    public String appKey;

    public String timeStamp;

    public String sign;

    /**
     * Builds a new Gson on every call and serializes the four public fields by their names. Gson
     * leaves null fields out by default, so an unset sign produces no sign key at all.
     */
    public String toJSON() {
        return new Gson().toJson(this);
    }
}
