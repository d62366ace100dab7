/*
 * Logs topic search results and then follows every topic found, one followTopic call per result in
 * list order.
 */
package com.letv.bbs.test;

import com.letv.bbs.bean.TopicSearchBean;
import com.letv.bbs.bean.TopicSearchBean.TopicSearch;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.Iterator;

class TopicSearchCallback extends RequestCallBackAdapter<TopicSearchBean> {
    final ApiDemoActivity activity;

    TopicSearchCallback(ApiDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TopicSearchBean bean) {
        LemeLog.printI("TestActivity", "TopicSearchBean onSuccess " + bean.data);
        // An empty result list follows nothing; a null data list would throw here.
        Iterator<TopicSearch> iterator = bean.data.iterator();

        while(iterator.hasNext()) {
            TopicSearch search = iterator.next();
            // The numeric tagid is converted with String.valueOf, so a tagid of 42 is passed as
            // "42".
            this.activity.followTopic(String.valueOf(search.tagid));
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("TestActivity", "TopicSearchBean onFailure " + error + ", var2: " + msg);
    }
}
