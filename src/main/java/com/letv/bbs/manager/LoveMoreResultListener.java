/*
 * Adds to FailureListener one boolean check that takes three strings.
 */
package com.letv.bbs.manager;

/**
 * Check callback returning a boolean; the love-more path passes the count as errMsg.
 */
public interface LoveMoreResultListener extends FailureListener {
    abstract boolean shouldHandle(String id, String message, String errMsg);
}
