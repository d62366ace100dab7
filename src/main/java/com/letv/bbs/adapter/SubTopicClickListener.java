/*
 * Opens a stick thread's detail page when its row in the container at position 0 is tapped. Unlike
 * the list listeners, it fixes the tid when the listener is built rather than reading an index
 * from the view's tag.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;

class SubTopicClickListener implements View.OnClickListener {
    final ThreadListAdapter adapter;
    final String tid;

    SubTopicClickListener(ThreadListAdapter adapter, String tid) {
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
