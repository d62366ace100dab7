/*
 * Opens a live thread's detail page when its subtitle is tapped. The view's tag is parsed as an
 * index into the adapter's threads, and that thread's tid is sent to ShowWebActivity with
 * PAGE_THREAD.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;

/**
 * 点击标题，跳转详情
 */
class LiveSubjectClickListener implements View.OnClickListener {
    final ThreadListAdapter adapter;

    LiveSubjectClickListener(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while the thread list is empty. Otherwise a non-numeric tag makes
        // Integer.parseInt throw NumberFormatException.
        if (adapter.threads != null && adapter.threads.size() > 0) {
            String tag = view.getTag().toString();
            int position = Integer.parseInt(tag);
            String tid = adapter.threads.get(position).tid;
            Intent intent = new Intent(adapter.context, ShowWebActivity.class);
            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", tid);
            // FLAG_ACTIVITY_NEW_TASK lets the adapter's context start the activity even when that
            // context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
