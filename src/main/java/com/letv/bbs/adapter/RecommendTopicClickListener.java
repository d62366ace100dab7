/*
 * Starts TopicHomeActivity for one recommended tag and passes its tagid; the position is fixed
 * when the listener is made at bind time.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.TopicHomeActivity;

/**
 * Opens the topic home page for the tag at the captured position.
 */
class RecommendTopicClickListener implements View.OnClickListener {
    final RecommendTopicAdapter adapter;
    final int position ;
    RecommendTopicClickListener(RecommendTopicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TopicHomeActivity.class);
        // tagid is read from adapter.tags when the tap happens, not copied when the listener is
        // built.
        intent.putExtra("tagid", adapter.tags.get(position).tagid);
        // NEW_TASK is needed because the adapter context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
