/*
 * After a topic thread is created, logs the data, loads that thread by its returned ttid and
 * follows the tag id given at construction.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.TopicThreadCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicThreadCreateCallback extends RequestCallBackAdapter<TopicThreadCreateBean> {
    final ApiDemoActivity activity;
    /**
     * Kept from construction because the tag is not read from the response bean; it is followed
     * only after success.
     */
    final String tagId;

    TopicThreadCreateCallback(ApiDemoActivity activity, String tagId) {
        this.activity = activity;
        this.tagId = tagId;
    }

    @Override
    public void onSuccess(TopicThreadCreateBean bean) {
        LemeLog.printI("TestActivity", "TopicThreadCreateBean onSuccess " + bean.data);
        this.activity.loadTopicThreadShow(bean.data.ttid);
        this.activity.followTopic(this.tagId);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "TopicThreadCreateBean onFailure " + error + ", var2: " + msg);
    }
}
