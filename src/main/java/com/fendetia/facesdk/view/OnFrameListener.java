/*
 * Single-method callback that receives one byte array per call.
 */
package com.fendetia.facesdk.view;

public interface OnFrameListener {
	
	public void onFrame(byte[] data);

}
