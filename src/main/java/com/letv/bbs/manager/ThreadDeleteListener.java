/*
 * Extends FailureListener with one callback that carries a message and error text.
 */
package com.letv.bbs.manager;

public interface ThreadDeleteListener extends FailureListener {
	abstract void onDeleted(String message, String errMsg);
}
