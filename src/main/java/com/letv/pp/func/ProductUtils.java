/*
 * Gives the device model name as the platform reports it.
 */
package com.letv.pp.func;

import android.os.Build;

public class ProductUtils {

	public static String getProductName() {
		return Build.MODEL;
	}
}
