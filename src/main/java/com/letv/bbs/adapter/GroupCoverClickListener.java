/*
 * Passes a cover tap, along with the tapped view, to GroupLatestAdapter.openThread; the listener
 * holds no row data of its own.
 */
package com.letv.bbs.adapter;

import android.view.View;

    /**
     * Cover tap on a single-image card opens the thread.
     */
    class GroupCoverClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        GroupCoverClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openThread(v);
        }
    }
