/*
 * Lazily builds one shared AES cipher in CFB mode without padding, keyed from a Base64 string with
 * a fixed 16-byte IV, and uses it to encrypt or decrypt whole byte arrays. Each method
 * reinitialises that cipher under the instance lock, so callers on any thread go through
 * getInstance. Errors are logged, not thrown.
 */
package com.quadatec.stvpush.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    private Cipher cipher;
    private SecretKeySpec keyspec;
    private IvParameterSpec ivSpec;
    private String transformation = "AES/CFB/NoPadding";

    public static AesUtils sInstance = null;

    private AesUtils() {
        String mKey = "BASE64_AES_KEY_PLACEHOLDER";
        try {
            byte[] key = Base64.decode(mKey, Base64.DEFAULT);
            cipher = Cipher.getInstance(transformation);
            keyspec = new SecretKeySpec(key, "AES");
            ivSpec = new IvParameterSpec(new byte[] { 7, 0, 14, 1, 2, 4, 5, 9, 6, 3, 13, 8, 10, 11, 12, 15 });
        } catch (Exception e) {
            // If setup fails, the fields stay null, so later calls fail inside their try and
            // return their fallback.
            LogUtils.e(e);
        }
    }

    // 单独创建个实例
    public static synchronized AesUtils getInstance() {
        if (sInstance == null) {
            sInstance = new AesUtils();
        }
        return sInstance;
    }

    /**
     * CFB with no padding gives output the same length as input; on failure the input array itself
     * is returned.
     */
    public synchronized byte[] encrypt(byte[] clear) {
        try {
            // Re-initialising with the same IV restarts the stream, so each call is independent of
            // earlier ones.
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivSpec);
            clear = cipher.doFinal(clear);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return clear;
    }


    /**
     * Returns null on any failure.
     */
    public synchronized String decrypt(byte[] encrypted) {

        String decryptedStr = null;
        try {
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivSpec);
            byte[] decryptedBytes = cipher.doFinal(encrypted);
            decryptedStr = new String(decryptedBytes, "utf-8");
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return decryptedStr;
    }

    /**
     * Unlike encrypt, returns null rather than the input when decryption fails.
     */
    public synchronized byte[] decrypt2Array(byte[] encrypted) {

        byte[] decryptedBytes = null;
        try {
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivSpec);
            decryptedBytes = cipher.doFinal(encrypted);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return decryptedBytes;
    }
}
