/*
 * Builds the request signature string from a sorted map and hashes it with Md5Utils.
 */
package com.letv.bbs.sign;

import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: the md5 of the parameters in key order, joined as "k1=v1&k2=v2".
 */
public class SignUtils {

    public static String createSign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value is written as empty, so {b=2, a=1, c=null} becomes "a=1&b=2&c=" before
            // hashing.
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return Md5Utils.md5(sb.toString());
    }
}
