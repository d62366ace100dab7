/*
 * Opens a stick thread from a header row built for one to five stick threads. The tid is fixed at
 * construction, so no view tag or list lookup is needed, and later list changes do not redirect
 * the click.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;

    class StickThreadClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;
        final String tid;

        StickThreadClickListener(GroupLatestAdapter adapter, String tid) {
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
