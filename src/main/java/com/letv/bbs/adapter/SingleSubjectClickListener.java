/*
 * Set on the subject text of a single-image card; passes the view to openThread to open that
 * thread.
 */
package com.letv.bbs.adapter;

import android.view.View;

    class SingleSubjectClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        SingleSubjectClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openThread(v);
        }
    }
