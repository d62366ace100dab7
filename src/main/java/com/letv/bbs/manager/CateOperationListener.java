/*
 * Failure-aware callback; CateListCallback calls onOperation with a null code and message on
 * success.
 */
package com.letv.bbs.manager;

public interface CateOperationListener extends FailureListener {

    public void onOperation(String code, String msg);
}
