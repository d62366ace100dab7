/*
 * Handles the reply to a request started from a SubscribeClickListener. On success it logs the
 * body and toggles the owner's item on its host by tag id. On failure it only logs, so the item
 * stays as it was.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

    class TopicUnsubscribeCallback extends RequestCallBackAdapter<CommonBean> {

        final SubscribeClickListener owner;

        TopicUnsubscribeCallback(SubscribeClickListener owner) {
            this.owner = owner;
        }

        @Override
        public void onSuccess(CommonBean body) {
            LemeLog.printI("AllAttentionRightAdapter", "testTopicUnsubscribe onSuccess " + body.toString());
            owner.host.toggleItem(owner.tags.tagid);
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            LemeLog.printI("AllAttentionRightAdapter", "testTopicUnsubscribe onFailure " + error + ", var2: " + msg);
        }
    }
