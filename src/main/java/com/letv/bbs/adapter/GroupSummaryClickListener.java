/*
 * Set on the summary text of a three-image card; passes the view to openThread, which opens the
 * tagged thread.
 */
package com.letv.bbs.adapter;

import android.view.View;

    class GroupSummaryClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        GroupSummaryClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openThread(v);
        }
    }
