/*
 * Set on the subject text (timeText) of a three-image card; passes the view to openThread to open
 * that thread.
 */
package com.letv.bbs.adapter;

import android.view.View;

    class GroupSubjectClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        GroupSubjectClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openThread(v);
        }
    }
