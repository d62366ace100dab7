/*
 * Click handler that SameCityAdapter sets on a card row's author name. At click time it turns the
 * view's integer tag back into an index into the adapter's shared threads list, then opens that
 * thread author's page.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;

/**
 * Same action as SpaceClickListener, attached to the author name: web space page (PAGE_SPACE) for
 * authorid.
 */
class AuthorSpaceClickListener implements View.OnClickListener{
    final SameCityAdapter adapter;
    AuthorSpaceClickListener(SameCityAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (adapter.threads != null && adapter.threads.size() > 0) {
            // The tag was set at bind time to the adapter position minus headerCount. For example,
            // adapter position 4 gives index 1.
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
