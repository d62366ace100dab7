/*
 * Callback with a single no-argument completion method, onDone, that returns nothing.
 */
package com.letv.bbs.account;

public interface ActionListener {
    public void onDone();
}
