/*
 * Set on the avatar of a three-image card; passes the view to openPersonalPage to open that
 * thread's author page.
 */
package com.letv.bbs.adapter;

import android.view.View;

    class GroupAvatarClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        GroupAvatarClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openPersonalPage(v);
        }
    }
