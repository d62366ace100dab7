/*
 * Extends BaseListener with an onSuccess hook taking ret and msg.
 */
package com.letv.bbs.manager;

public interface LePaiLiveCallback extends BaseListener {
	void onSuccess(String ret, String msg);
}
