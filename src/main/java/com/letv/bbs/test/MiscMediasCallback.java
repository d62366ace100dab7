/*
 * Logs the MiscMediasBean request outcome for ApiDemoActivity under the TestActivity tag, and does
 * nothing else.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class MiscMediasCallback extends RequestCallBackAdapter<MiscMediasBean> {
    final ApiDemoActivity owner;

    MiscMediasCallback(ApiDemoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(MiscMediasBean bean) {
        // Reads bean.data directly, so this relies on a non-null response bean; a null bean would
        // throw a NullPointerException here.
        LemeLog.printI("TestActivity", "MiscMediasBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("TestActivity", "MiscMediasBean onFailure " + e + ", var2: " + s);
    }
}
