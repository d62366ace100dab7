/*
 * Failure-aware callback whose success path delivers a code and message through onAction.
 */
package com.letv.bbs.manager;

public interface CateActionListener extends FailureListener {

    public void onAction(String code, String msg);
}
