/*
 * Set on the thumbOne image of a three-image card; passes the view to openThread, which opens the
 * tagged thread.
 */
package com.letv.bbs.adapter;

import android.view.View;

    class GroupThirdImageClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        GroupThirdImageClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openThread(v);
        }
    }
