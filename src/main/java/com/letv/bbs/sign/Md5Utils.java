/*
 * Hex digest helper used by request signing. Null input gives null, and missing MD5 or UTF-8
 * support becomes an IllegalStateException.
 */
package com.letv.bbs.sign;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a UTF-8 string as 32 lower-case hex digits.
 */
public class Md5Utils {

    public static String md5(String content) {
        if (content == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte yields two digits, high nibble first, and the masks undo sign
                // extension: 0xA3 (-93) gives 'a' then '3', and 16 bytes give 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
