/*
 * Encrypts byte arrays with AES under one static key shared by the whole process; ZipUtils calls
 * it between gzip and Base64.
 */
package com.ixdeto.sdk.core.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import java.util.Arrays;

/**
 * AES encryption of request bodies under the SDK's secret key (set at start-up).
 */
public class Cryptos {

	public static String secretKey;

	/** AES/ECB/PKCS5Padding with the first 16 bytes of secretKey; the data as is without a key. */
	public static byte[] encrypt(byte[] data) {
		if (secretKey == null) {
			return data;
		}
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// The UTF-8 key bytes are cut or zero-padded to exactly 16, so a key of any length
			// gives an AES-128 key.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(secretKey.getBytes("UTF-8"), 16), "AES"));
			return cipher.doFinal(data);
		} catch (Exception e) {
			DebugLog.logErr("Cryptos", e.getMessage());
			return data;
		}
	}
}
