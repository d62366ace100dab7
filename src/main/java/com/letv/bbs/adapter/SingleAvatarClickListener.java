/*
 * Set on the avatar of a single-image card; passes the view to openPersonalPage to open the
 * author's page.
 */
package com.letv.bbs.adapter;

import android.view.View;

    class SingleAvatarClickListener implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        SingleAvatarClickListener(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openPersonalPage(v);
        }
    }
