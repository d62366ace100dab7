/*
 * Opens the author's page when the user name on a text topic row is clicked, by passing the uid of
 * the thread it was built with to TopicHomeAdapter.openPersonalPage.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.TopicThreadsBean.TopicThreads;

class TopicCardNameClickListener implements View.OnClickListener {
    final TopicHomeAdapter adapter;
    final TopicThreads topicThreads;

    TopicCardNameClickListener(TopicHomeAdapter adapter, TopicThreads topicThreads) {
        this.adapter = adapter;
        this.topicThreads = topicThreads;
    }

    @Override
    public void onClick(View v) {
        adapter.openPersonalPage(topicThreads.uid);
    }
}
