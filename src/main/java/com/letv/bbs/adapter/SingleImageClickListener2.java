package com.letv.bbs.adapter;

import android.view.View;

    /**
     * Cover tap on a single-image card opens the thread.
     */
    class SingleImageClickListener2 implements View.OnClickListener {

        final GroupLatestAdapter adapter;

        SingleImageClickListener2(GroupLatestAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.openThread(v);
        }
    }
