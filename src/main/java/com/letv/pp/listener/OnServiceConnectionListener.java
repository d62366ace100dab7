/*
 * Told by CdeHelper when its CdeService binding is made and when it is lost.
 */
package com.letv.pp.listener;

public interface OnServiceConnectionListener {

	void onServiceConnected();

	void onServiceDisconnected();
}
