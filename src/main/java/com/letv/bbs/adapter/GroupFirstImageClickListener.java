/*
 * Set on the cover image of a three-image card; passes the view to openThread, which opens the
 * tagged thread.
 */
package com.letv.bbs.adapter;

import android.view.View;

    class GroupFirstImageClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        GroupFirstImageClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openThread(v);
        }
    }
