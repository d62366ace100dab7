/*
 * Logs the result of subscribing to a topic under the TestActivity tag, calling toString on the
 * common bean rather than reading a data field.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicSubscribeCallback extends RequestCallBackAdapter<CommonBean> {
    final ApiDemoActivity activity;

    TopicSubscribeCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        // An explicit toString throws on a null bean, unlike plain concatenation.
        LemeLog.printI("TestActivity", "testTopicSubscribe onSuccess " + bean.toString());
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "testTopicSubscribe onFailure " + error + ", var2: " + msg);
    }
}
