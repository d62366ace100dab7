/*
 * Passes the items list and the resolved cache-full message to FileUtil.ensureFilesInDir when run.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.utils.FileUtil;

import java.util.List;

class LeparCommentToastRunnable implements Runnable {
    final LeparCommentActivity activity;
    final List items;
    LeparCommentToastRunnable(LeparCommentActivity activity, List items) { this.activity = activity; this.items = items; }
    @Override public void run() {
        FileUtil.ensureFilesInDir(items, activity.getResources().getString(R.string.leepa_evaluated_cache_full));
    }
}
