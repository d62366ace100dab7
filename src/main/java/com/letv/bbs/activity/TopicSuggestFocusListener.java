/*
 * Sends a topic suggestion request, through the activity's requestManager, whenever the title
 * field loses focus with non-blank text. TopicSuggestCallback receives this listener rather than
 * the activity.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.bean.TopicSuggestBean;
import com.letv.bbs.download.HttpRequestFactory;

/**
 * When the title loses focus, topics matching it are asked for and the first two are suggested as
 * tags.
 */
class TopicSuggestFocusListener implements View.OnFocusChangeListener {

    final TopicCreateActivity activity;

    TopicSuggestFocusListener(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The title is read on every focus change, but a request goes out only on loss of focus.
        // Leaving the field twice with the same title sends two requests, and a whitespace-only
        // title sends none.
        String subject = activity.titleEdit.getText().toString().trim();
        if (!hasFocus && !TextUtils.isEmpty(subject)) {
            HttpRequestFactory.suggestTopic(activity, activity.requestManager.request(TopicSuggestBean.class,
                    new TopicSuggestCallback(this)), subject);
        }
    }
}
