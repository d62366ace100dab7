/*
 * Extends FailureListener with a refresh callback that takes a message and a subject.
 */
package com.letv.bbs.manager;

public interface ThreadRefreshListener extends FailureListener {
	abstract void onRefreshed(String message, String subject);
}
