/*
 * Opens a stick thread from a header row built when there are more than five stick threads. Like
 * the other stick listener, it carries its tid from construction instead of reading a view tag.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;

    class StickThreadFallbackClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;
        final String tid;

        StickThreadFallbackClickListener(GroupLatestAdapter adapter, String tid) {
            this.adapter = adapter;
            this.tid = tid;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(adapter.context, ShowWebActivity.class);
            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", tid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
