/*
 * After a thread favorite succeeds, it asks the activity to stick the same thread, whose id comes
 * from the constructor.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/**
 * Demo Bean Callback.
 */
class TopicThreadFavoriteCallback extends RequestCallBackAdapter<CommonBean> {

    final ApiDemoActivity activity;
    /**
     * Thread id supplied by the caller, because the CommonBean reply has no id to chain on.
     */
    final String threadId;

    TopicThreadFavoriteCallback(ApiDemoActivity activity, String threadId) {
        this.activity = activity;
        this.threadId = threadId;
    }

    @Override
    public void onSuccess(CommonBean bean) {
        LemeLog.printI("TestActivity", "testTopicThreadFavorite onSuccess " + bean.toString());
        // Chains the stick request on the stored threadId, so favorite and stick act on the same
        // thread.
        activity.stickTopicThread(threadId);
    }

    @Override
    public void onFailure(HttpException exception, String arg1) {
        LemeLog.printI("TestActivity", "testTopicThreadFavorite onFailure " + exception + ", var2: " + arg1);
    }
}
