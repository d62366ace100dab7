/*
 * Receives share results for ShareTestActivity as an IUiListener. Completion, cancel and error
 * events are each written to the error log under the activity's tagName, with the result object or
 * UiError appended through its string form.
 */
package com.letv.bbs.test;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QQUiListener implements IUiListener {
    final ShareTestActivity activity;

    QQUiListener(ShareTestActivity shareTestActivity) {
        this.activity = shareTestActivity;
    }

    @Override
    public void onComplete(Object o) {
        Log.e(this.activity.tagName, "mQQUIListener==============onComplete======>>>>" + o);
    }

    @Override
    public void onCancel() {
        Log.e(this.activity.tagName, "mQQUIListener--------------onCancel-------->>>>");
    }

    @Override
    public void onError(UiError e) {
        Log.e(this.activity.tagName, "mQQUIListener++++++++++++++onComplete++++++>>>>" + e);
    }
}
