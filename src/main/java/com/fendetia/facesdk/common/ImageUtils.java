/*
 * Compresses a raw NV21 camera buffer to a JPEG under SdkConstants.SDK_DIR, deriving the width
 * from the buffer size and the height. Errors are logged, not thrown.
 */
package com.fendetia.facesdk.common;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves an NV21 camera frame as a JPEG file in the SDK folder.
 */
public class ImageUtils {

	public static void saveJpeg(byte[] nv21, int quality, int height, String fileName) {
		// NV21 takes 1.5 bytes per pixel, so width = length × 2 / 3 / height. Example: 460800
		// bytes at height 480 gives 921600 / 3 / 480 = 640. height must be non-zero.
		int width = nv21.length * 2 / 3 / height;
		FileOutputStream out = null;
		try {
			// The folder is created first so that opening the file does not fail on a missing
			// directory.
			FaceSdkUtils.getOrCreateDir(SdkConstants.SDK_DIR);
			out = new FileOutputStream(SdkConstants.SDK_DIR + "/" + fileName);
			new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), quality, out);
		} catch (IOException e) {
			Logger.logError(e.getMessage());
		} finally {
			// The stream is closed in finally whatever happened, and close errors are also only
			// logged.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Logger.logError(e.getMessage());
				}
			}
		}
	}
}
