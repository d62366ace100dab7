/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters. toMd5 computes the digest and passes the raw bytes to toHexString for formatting.
 */
package com.ixdeto.sdk.player.manager.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Description: MD5是不可逆的
 */
@SuppressWarnings("unused")
public class MD5 {
    public static String toMd5(String data) {
        MessageDigest digest;
        String s = "";
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            // UTF-8 is fixed, so equal text gives an equal hash whatever the device's default
            // charset.
            digest.update(data.getBytes("UTF-8"));
            s = toHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            int i = b;
            // Java bytes are signed, so -1 is shifted to 255 (printed "ff") rather than a negative
            // value.
            if (i < 0) {
                i += 256;
            }
            // A value of 10 alone would print "a", so a "0" is prepended to give "0a" and keep two
            // characters per byte.
            if (i < 16) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(i));
        }
        return hexString.toString();
    }
}
