/*
 * Callback reporting one of two outcomes, success or failure, with no data attached.
 */
package com.letv.bbs.account;

public interface LoginStateListener {
    void onSuccess();

    void onFailure();
}
