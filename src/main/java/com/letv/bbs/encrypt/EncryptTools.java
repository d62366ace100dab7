/*
 * Builds a request signature from a parameter map: the map is flattened to sorted key=value pairs,
 * hashed, joined with encryptionKey, upper-cased, hashed again and cut down to one segment, which
 * generateSign returns.
 */
package com.letv.bbs.encrypt;

import java.util.Set;
import java.util.TreeMap;

public class EncryptTools{

    private static final String encryptionKey = "YOUR_SIGN_KEY";
    /**
     * 对请求参数加密(生成sign)
     */
    public static String generateSign(TreeMap<String, String> tm){
        // 对排序后的请求参字符串MD5加密，与KEY相连并转成大写后，再对整个字符串进
        // 行MD5加密，截取其中一段作为sign
        String list = ParseMD5.parseStrToMd5L32(TreeMapCConvertString(tm));
        String key = (list + encryptionKey).toUpperCase();
        String sign = ParseMD5.parseStrToMd5L32(key);
        sign = ParseMD5.interceptionString(sign, 10, 22);
        return sign;
    }

    /**
     * Keys come out in the TreeMap's ascending order, so {b=2, a=1} gives "a=1&b=2". A null or
     * empty map gives "", and a null value is written as the text null.
     */
    public static String TreeMapCConvertString(TreeMap<String, String> tm) {
        String values = "";
        if (tm != null && tm.size() > 0) {
            Set<String> set = tm.keySet();
            for (String s : set) {
                values += s + "=" + tm.get(s) + "&";
            }
            if (values.endsWith("&")) {
                values = values.substring(0, values.length() - 1);
            }
        }
        return values;
    }

}
