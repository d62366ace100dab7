/*
 * Passes a tap on a live card's author name, along with the tapped view, to
 * GroupLatestAdapter.openPersonalPage; the listener holds no row data.
 */
package com.letv.bbs.adapter;

import android.view.View;

    /**
     * Author-name tap on a live card opens the author's personal page.
     */
    class GroupLiveAuthorClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        GroupLiveAuthorClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openPersonalPage(v);
        }
    }
