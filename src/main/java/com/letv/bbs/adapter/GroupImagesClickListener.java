/*
 * Set on the image strip of a three-image card; passes the view to openThread so the tagged
 * thread's page opens.
 */
package com.letv.bbs.adapter;

import android.view.View;

    class GroupImagesClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        GroupImagesClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openThread(v);
        }
    }
