/*
 * Opens a stick thread's detail page for the rows the adapter builds when a stick-thread list
 * longer than five is cut to its first five. It keeps its tid from construction and starts
 * ShowWebActivity the same way SubTopicClickListener does.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;

class SubTopicFallbackClickListener implements View.OnClickListener {
    final ThreadListAdapter adapter;
    final String tid;

    SubTopicFallbackClickListener(ThreadListAdapter adapter, String tid) {
        this.adapter = adapter;
        this.tid = tid;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
        intent.putExtra("view_thread_tid", tid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
