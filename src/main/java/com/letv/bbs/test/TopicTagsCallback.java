/*
 * Logs the returned topic tags, then for each tag follows it and reloads the user's tags through
 * the activity.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.bean.TopicTagsBean.TopicTags;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.Iterator;

class TopicTagsCallback extends RequestCallBackAdapter<TopicTagsBean> {
    final ApiDemoActivity activity;

    TopicTagsCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TopicTagsBean bean) {
        LemeLog.printI("TestActivity", "TopicTagsBean onSuccess " + bean.data);
        Iterator<TopicTags> iterator = bean.data.iterator();

        while(iterator.hasNext()) {
            TopicTags tags = iterator.next();
            this.activity.followTopic(tags.tagid);
            // Runs inside the loop with arguments 1 and 10, so three tags give three followTopic
            // and three loadUserTags calls, and an empty list gives none.
            this.activity.loadUserTags(1, 10);
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "TopicTagsBean onFailure " + error + ", var2: " + msg);
    }
}
