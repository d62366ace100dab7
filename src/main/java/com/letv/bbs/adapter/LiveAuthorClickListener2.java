package com.letv.bbs.adapter;

import android.view.View;

    /**
     * Author-name tap on a live card opens the author's personal page.
     */
    class LiveAuthorClickListener2 implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        LiveAuthorClickListener2(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openPersonalPage(v);
        }
    }
