/*
 * Opens a thread's detail page when the badge image of a GroupViewHolder row is tapped. The view's
 * tag is used as the index into the adapter's threads, and that thread's tid goes to
 * ShowWebActivity.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;

/**
 * 点击跳转详情
 */
class SingleImageClickListener implements View.OnClickListener {
    final ThreadListAdapter adapter;

    SingleImageClickListener(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String tag = view.getTag().toString();
        int position = Integer.parseInt(tag);
        String tid = adapter.threads.get(position).tid;
        Intent intent = new Intent(adapter.context, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
        intent.putExtra("view_thread_tid", tid);
        // This flag lets the adapter's context start the activity even when that context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
