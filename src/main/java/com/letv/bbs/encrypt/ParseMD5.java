package com.letv.bbs.encrypt;

import com.letv.bbs.sign.Md5Utils;

/**
 * MD5 helpers of EncryptTools' sign.
 */
public class ParseMD5 {

    /** The MD5 of a string as 32 lower-case hex digits. */
    public static String parseStrToMd5L32(String str) {
        return Md5Utils.md5(str);
    }

    /** The characters from start (inclusive) to end (exclusive). */
    public static String interceptionString(String str, int start, int end) {
        return str.substring(start, end);
    }
}
