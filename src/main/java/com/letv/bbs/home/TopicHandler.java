package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;

/**
 * Runs delayed fragment actions on the main thread; unknown message codes are ignored.
 */
class TopicHandler extends Handler {
    final TopicFragment fragment;

    TopicHandler(TopicFragment topicFragment) {
        this.fragment = topicFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // 49 and 50 match MSG_RELOAD_MY_TOPIC and MSG_OPEN_RECOMMENDATION in TopicFragment.
            case 49:
                this.fragment.reloadMyTopic();
                return;
            case 50:
                this.fragment.openRecommendation();
                return;
            default:
                return;
        }
    }
}
