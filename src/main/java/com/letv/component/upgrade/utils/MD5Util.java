/*
 * Streams the file through a MessageDigest in 8 KB chunks, so large files are never loaded whole.
 * The 16-byte result is formatted as 32 hex characters.
 */
package com.letv.component.upgrade.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of a downloaded file, to check it is complete before it is used.
 */
public class MD5Util {

    /**
     * Lower-case hex MD5 of the file's bytes, or null when it cannot be read.
     */
    public static String fileMd5(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of file. Only len bytes are added each time, since the last
            // chunk rarely fills the buffer.
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff turns the signed byte into 0 to 255, so a byte of -1 prints as ff. %02x
                // pads to two digits, so 10 prints as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A missing file, a read error or a missing algorithm all end here and give null.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    // nothing to do
                }
            }
        }
    }
}
