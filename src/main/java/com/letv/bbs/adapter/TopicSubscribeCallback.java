/*
 * Handles the response of a topic subscribe request sent by SubscribeClickListener. On success it
 * toggles that listener's tag id in the listener's host and then logs the response bean. On
 * failure it only logs the exception and message, so the host's state is left unchanged.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class TopicSubscribeCallback extends RequestCallBackAdapter<CommonBean> {
    final SubscribeClickListener outer;

    TopicSubscribeCallback(SubscribeClickListener outer) {
        this.outer = outer;
    }

    public void onSuccess(CommonBean bean) {
        // The tag id comes from the listener that issued the request, so the toggled item is the
        // one that was tapped.
        this.outer.host.toggleItem(this.outer.tags.tagid);
        LemeLog.printI("AllAttentionRightAdapter", "testTopicSubscribe onSuccess " + bean.toString());
    }

    public void onFailure(HttpException exception, String message) {
        LemeLog.printI("AllAttentionRightAdapter", "testTopicSubscribe onFailure " + exception + ", var2: " + message);
    }
}
