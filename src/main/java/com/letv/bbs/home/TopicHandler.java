/*
 * Handler owned by TopicFragment that turns delayed messages into fragment calls:
 * MSG_RELOAD_MY_TOPIC runs reloadMyTopic, MSG_OPEN_RECOMMENDATION runs openRecommendation, and
 * other codes are ignored. It binds to the Looper of the thread that builds the fragment.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;

class TopicHandler extends Handler {
    final TopicFragment fragment;

    TopicHandler(TopicFragment topicFragment) {
        this.fragment = topicFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case TopicFragment.MSG_RELOAD_MY_TOPIC:
                this.fragment.reloadMyTopic();
                return;
            case TopicFragment.MSG_OPEN_RECOMMENDATION:
                this.fragment.openRecommendation();
                return;
            default:
                return;
        }
    }
}
