/*
 * Extends FailureListener with one callback that carries a message and title text.
 */
package com.letv.bbs.manager;

public interface ThreadActionListener extends FailureListener {
    abstract void onActionComplete(String message, String titleMsg);
}
