/*
 * Callback that hands a single untyped result object to its caller.
 */
package com.letv.loginsdk.network.task;

public interface GetUrlResultCallback {
    public void response(Object obj);
}
