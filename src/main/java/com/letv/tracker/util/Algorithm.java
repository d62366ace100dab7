/*
 * Stateless static helpers that turn bytes into request text: desEncrypt gives cipher bytes,
 * byteArr2HexStr renders any bytes as hex, and stringChangeCapital upper-cases a string. Each call
 * builds its own Cipher and key factory, so no state is shared between threads.
 */
package com.letv.tracker.util;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Encoding helpers for identifiers sent in requests: DES encryption of the IMEI, hex output and
 * upper-casing.
 */
public class Algorithm {

    /**
     * Encrypts data with DES (ECB, PKCS5 padding) under the first 8 bytes of key.
     */
    public static byte[] desEncrypt(byte[] data, byte[] key) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // A key shorter than 8 bytes makes DESKeySpec throw InvalidKeyException. PKCS5 padding
        // always adds at least one byte, so 5 input bytes give 8 output bytes and 8 give 16; under
        // ECB, equal 8-byte input blocks give equal output blocks.
        cipher.init(Cipher.ENCRYPT_MODE, factory.generateSecret(new DESKeySpec(key)));
        return cipher.doFinal(data);
    }

    /**
     * Two lower-case hex digits per byte.
     */
    public static String byteArr2HexStr(byte[] arr) {
        StringBuilder sb = new StringBuilder(arr.length * 2);
        for (byte b : arr) {
            // Masking with 0xff turns a negative byte such as -1 into 255, which prints as "ff"
            // instead of the sign-extended "ffffffff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String stringChangeCapital(String s) {
        // Locale.US keeps the result independent of the device locale; under a Turkish locale "i"
        // would become a dotted capital I.
        return s.toUpperCase(Locale.US);
    }
}
