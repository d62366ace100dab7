/*
 * Extends FailureListener with one stick-change callback that takes a message and error text.
 */
package com.letv.bbs.manager;

public interface ThreadStickListener extends FailureListener {
	abstract void onStickChanged(String message, String errMsg);
}
