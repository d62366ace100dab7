/*
 * Logs topic suggestions returned by a request under the TestActivity tag, with the bean's data on
 * success and the error plus message on failure.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.TopicSuggestBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicSuggestCallback extends RequestCallBackAdapter<TopicSuggestBean> {
    final ApiDemoActivity activity;

    TopicSuggestCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TopicSuggestBean bean) {
        LemeLog.printI("TestActivity", "TopicThreadTagsBean onSuccess " + bean.data);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The activity is not changed on either path.
        LemeLog.printI("TestActivity", "TopicThreadTagsBean onFailure " + error + ", var2: " + msg);
    }
}
