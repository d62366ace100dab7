/*
 * Reports whether external storage is mounted with read and write access.
 */
package com.ixdeto.sdk.player.manager.util;

import android.os.Environment;

public class Utils {

	public static boolean isSdcardExist() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
