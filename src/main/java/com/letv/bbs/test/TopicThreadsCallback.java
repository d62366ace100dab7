/*
 * Takes the topic threads reply and, for the first thread only, posts a new comment and loads that
 * thread's comments.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.TopicThreadsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class TopicThreadsCallback extends RequestCallBackAdapter<TopicThreadsBean> {

    final ApiDemoActivity activity;

    TopicThreadsCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TopicThreadsBean bean) {
        LemeLog.printI("TestActivity", "TopicThreadsBean onSuccess " + bean.data);

        // Only the first thread is used
        for (TopicThreadsBean.TopicThreads topicThreads : bean.data) {
            // Creates a comment on the first thread's ttid; TopicCommentCreateCallback then starts
            // the praise chain on it.
            activity.createTopicComment(topicThreads.ttid, "demouser test", "");
            // Loads comments for the same ttid, issued right after the create call.
            activity.loadTopicComments(topicThreads.ttid, 1, 2, "");
            // Stops after the first thread, so an empty data list issues neither request.
            break;
        }
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "TopicThreadsBean onFailure " + exception + ", var2: " + arg1);
    }
}
