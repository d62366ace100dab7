/*
 * One-method contract, doWXLoginTask, taking a pcode, a version string and an Android Context.
 */
package com.letv.loginsdk.callback;

import android.content.Context;

public interface WXLoginTaskInterface {
    void doWXLoginTask(String pcode, String version, Context context);
}
