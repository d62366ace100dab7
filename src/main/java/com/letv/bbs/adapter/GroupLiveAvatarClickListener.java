/*
 * Passes a tap on a live card's avatar, along with the tapped view, to
 * GroupLatestAdapter.openPersonalPage; the listener holds no row data of its own.
 */
package com.letv.bbs.adapter;

import android.view.View;

    /**
     * Avatar tap on a live card opens the author's personal page.
     */
    class GroupLiveAvatarClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        GroupLiveAvatarClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openPersonalPage(v);
        }
    }
