/*
 * Logs the response to a sentence create request under the TestActivity tag, printing the returned
 * data on success and the HTTP error plus message on failure.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.SentenceCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class SentenceCreateCallback extends RequestCallBackAdapter<SentenceCreateBean> {
    final ApiDemoActivity activity;

    SentenceCreateCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SentenceCreateBean bean) {
        // Reading bean.data needs a non-null bean from the adapter.
        LemeLog.printI("TestActivity", "testSentenceCreate onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "testSentenceCreate onFailure " + error + ", var2: " + msg);
    }
}
