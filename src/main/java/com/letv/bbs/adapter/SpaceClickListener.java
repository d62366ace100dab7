/*
 * Click handler that SameCityAdapter sets on a card row's avatar. At click time it parses the
 * view's tag, written during binding as the adapter position minus headerCount, to pick a thread
 * from the adapter's list. An empty list makes the click do nothing.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;

/**
 * Opens the tagged thread author's web space page (PAGE_SPACE) keyed by authorid.
 */
class SpaceClickListener implements View.OnClickListener{
    final SameCityAdapter adapter;
    SpaceClickListener(SameCityAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (adapter.threads != null && adapter.threads.size() > 0) {
            int pos = Integer.parseInt(v.getTag().toString());
            String userId = adapter.threads.get(pos).authorid;
            Intent intent = new Intent(adapter.context, ShowWebActivity.class);
            intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
            intent.putExtra("space_uid", userId);
            // Android requires this flag when startActivity is called on a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
