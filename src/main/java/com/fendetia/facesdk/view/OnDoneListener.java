/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.fendetia.facesdk.view;

public interface OnDoneListener {
	void onDone();
}
