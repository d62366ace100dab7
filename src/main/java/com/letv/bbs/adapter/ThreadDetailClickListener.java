/*
 * Click handler on a card row's title. At click time it parses the view's integer tag, written
 * during binding, into an index into the adapter's shared threads list, then launches
 * ShowWebActivity for that thread.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;

/**
 * Opens the thread detail page (PAGE_THREAD) for the tid of the tagged threads index.
 */
class ThreadDetailClickListener implements View.OnClickListener{
    final SameCityAdapter adapter;
    ThreadDetailClickListener(SameCityAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (adapter.threads != null && adapter.threads.size() > 0) {
            int pos = Integer.parseInt(v.getTag().toString());
            String thread_id = adapter.threads.get(pos).tid;
            Intent intent = new Intent(adapter.context, ShowWebActivity.class);
            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", thread_id);
            // Android requires this flag when startActivity is called on a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
