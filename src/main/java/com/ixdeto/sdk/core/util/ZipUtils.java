package com.ixdeto.sdk.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Packs a request body: gzip, then the Cryptos encryption.
 */
public class ZipUtils {

	public static byte[] gzipAndEncryptBody(String body) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(body.getBytes("UTF-8"));
			gzip.close();
		} catch (IOException e) {
			DebugLog.logErr("ZipUtils", e.getMessage());
		}
		return Cryptos.encrypt(out.toByteArray());
	}
}
