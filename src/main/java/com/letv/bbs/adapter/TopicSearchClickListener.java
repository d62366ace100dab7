/*
 * Acts on a tap on a topic row. It reads the adapter's mode, topics and listeners when the tap
 * happens, not when the listener is created.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.TopicHomeActivity;

class TopicSearchClickListener implements View.OnClickListener {
    final TopicSearchAdapter adapter;
    final int position;


    TopicSearchClickListener(TopicSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {


        // Mode 2 opens TopicHomeActivity and then asks homeListener for storage permission; other
        // modes report the topic to selectListener.
        if (adapter.mode == 2) {
            Intent intent = new Intent(adapter.context, TopicHomeActivity.class);
            // tagid is an int, so it is turned into a string for the "tagid" extra.
            intent.putExtra("tagid", String.valueOf(adapter.topics.get(position).tagid));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
            adapter.homeListener.requestStoragePermission();
        }else {

            String name = adapter.topics.get(position).name;
            int tagId = adapter.topics.get(position).tagid;

            adapter.selectListener.onResult(name, tagId);
        }
    }
}
