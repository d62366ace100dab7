/*
 * Set on the author name of a three-image card; hands the clicked view to openPersonalPage, which
 * reads its index tag.
 */
package com.letv.bbs.adapter;

import android.view.View;

    class GroupAuthorClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        GroupAuthorClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openPersonalPage(v);
        }
    }
