/*
 * Opens the account detail page for a tapped row of the follows list.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.activity.OfficialAccountsDetailActivity;

public class FollowSubscriptionItemClickListener implements AdapterView.OnItemClickListener {

    final FollowSubscriptionFragment fragment;

    public FollowSubscriptionItemClickListener(FollowSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (fragment.followList != null && fragment.followList.size() > 0 && position > 0) {
            Intent intent = new Intent(fragment.context, OfficialAccountsDetailActivity.class);
            // The header shifts rows by one, so position 3 maps to followList index 2; the size
            // check ignores taps while the list is empty.
            intent.putExtra("accountId", fragment.followList.get(position - 1).uid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.context.startActivity(intent);
        }
    }
}
