/*
 * Produces lowercase hexadecimal MD5 digests of strings: toMd5 hashes the UTF-8 bytes and
 * toHexString writes each digest byte as two hex digits.
 */
package com.letv.component.datastatistics.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 * 
 * 
 */
public class MD5 {

	public static String toMd5(String str) {
		String ret = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.reset();
			md.update(str.getBytes("utf-8"));
			ret = toHexString(md.digest());
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			// If UTF-8 is unsupported, the error is only printed and the empty string is returned.
			e.printStackTrace();
		}
		return ret;
	}

	private static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte element : b) {
			// Maps a signed byte into 0..255, so -1 becomes 255 ("ff"); values under 16 get a
			// leading zero, so 5 gives "05".
			int i = element;
			if (i < 0)
				i += 256;
			if (i < 16)
				sb.append("0");
			sb.append(Integer.toHexString(i));
		}
		return sb.toString();
	}
}
