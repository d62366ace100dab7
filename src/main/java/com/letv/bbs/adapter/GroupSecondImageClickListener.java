/*
 * Set on the thumbTwo image of a three-image card; passes the view to openThread, which opens the
 * tagged thread.
 */
package com.letv.bbs.adapter;

import android.view.View;

    class GroupSecondImageClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        GroupSecondImageClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openThread(v);
        }
    }
