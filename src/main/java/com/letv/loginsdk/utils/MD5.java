/*
 * MD5 digests of UTF-8 text, as 32 lower-case hex characters.
 */
package com.letv.loginsdk.utils;

import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex text.
 */
public class MD5 {

    public static String toMd5(String s) {
        try {
            // A null argument throws inside the try and gives "".
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 gives exactly two hex digits per byte, so byte -1 becomes
                // "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String MD5Encode(String s) {
        // Same result as toMd5.
        return toMd5(s);
    }
}
