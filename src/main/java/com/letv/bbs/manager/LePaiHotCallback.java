/*
 * Extends BaseListener with an onError hook taking a ret code and message.
 */
package com.letv.bbs.manager;

public interface LePaiHotCallback extends BaseListener {
	void onError(String ret, String msg);
}
