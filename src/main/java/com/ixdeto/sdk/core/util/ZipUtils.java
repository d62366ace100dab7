/*
 * Compresses, encrypts and Base64-encodes a string so it can be used as a request body.
 */
package com.ixdeto.sdk.core.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Packs a request body: gzip, then the Cryptos encryption, then Base64, so that the body survives
 * being carried as text (LetvCmdPostRequest makes a String of it).
 */
public class ZipUtils {

	public static byte[] gzipAndEncryptBody(String body) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(body.getBytes("UTF-8"));
			// Closing finishes the gzip stream and writes its trailer, so it has to happen before
			// out is read.
			gzip.close();
		} catch (IOException e) {
			DebugLog.logErr("ZipUtils", e.getMessage());
		}
		// NO_WRAP leaves out all line breaks.
		return Base64.encode(Cryptos.encrypt(out.toByteArray()), Base64.NO_WRAP);
	}
}
