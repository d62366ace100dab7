/*
 * Set on the title text of a single-image card, which shows the author; passes the view to
 * openPersonalPage.
 */
package com.letv.bbs.adapter;

import android.view.View;

    class SingleAuthorClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        SingleAuthorClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openPersonalPage(v);
        }
    }
