/*
 * Single-method callback that receives one string per call.
 */
package com.fendetia.facesdk.view;

public interface OnResultListener {

	public void onResult(String result);
}
