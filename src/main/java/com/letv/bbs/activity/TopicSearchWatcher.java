package com.letv.bbs.activity;

import android.text.Editable;
import android.view.View;

import com.letv.bbs.bean.TopicSearchBean;
import com.letv.bbs.download.HttpRequestFactory;

/**
 * Sends a topic search on each non-blank edit and restores the hot list when the field becomes
 * empty.
 */
class TopicSearchWatcher extends TopicSearchWatcherBase {
    final SearchTopicsActivity topicsActivity;

    TopicSearchWatcher(SearchTopicsActivity activity) {
        super(activity);
        this.topicsActivity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Whitespace-only text sends no request, but the title stays hidden if it was hidden
        // before.
        if (text != null && text.toString().trim().length() > 0) {
            this.topicsActivity.titleText.setVisibility(View.GONE);
            // Each edit starts its own request, so replies can come back out of order; only the
            // reply for the text the field still holds is shown.
            HttpRequestFactory.searchTopic(this.topicsActivity, this.topicsActivity.topicManager.request(TopicSearchBean.class, new TopicSearchCallback(this, text.toString())), text.toString().trim());
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only a fully empty field restores the hot list; text made of spaces does not.
        if (editable.length() == 0) {
            this.topicsActivity.titleText.setVisibility(View.VISIBLE);
            this.topicsActivity.tagList.setAdapter(this.topicsActivity.hotAdapter);
        }

    }
}
