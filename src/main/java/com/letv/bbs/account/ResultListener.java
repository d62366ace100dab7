/*
 * Callback with a code-and-message result method and a separate argument-free completion method.
 */
package com.letv.bbs.account;

public interface ResultListener {

    public void onResult(String code, String msg);

    public void onComplete();
}
