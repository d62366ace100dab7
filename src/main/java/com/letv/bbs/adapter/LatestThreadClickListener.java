/*
 * Opens a live card's thread when its subtitle is clicked. It reads the adapter's latestThreads
 * and context directly rather than calling openThread. The view's tag holds the thread index, and
 * an empty list makes the click do nothing.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;

    class LatestThreadClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        LatestThreadClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            if (adapter.latestThreads != null && adapter.latestThreads.size() > 0) {
                int position = Integer.parseInt(v.getTag().toString());
                String tid = adapter.latestThreads.get(position).tid;
                Intent intent = new Intent(adapter.context, ShowWebActivity.class);
                intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
                intent.putExtra("view_thread_tid", tid);
                // NEW_TASK allows the start from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
            }
        }
    }
