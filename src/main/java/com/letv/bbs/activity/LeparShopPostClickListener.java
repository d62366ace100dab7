/*
 * Opens the tapped stick thread of a shop in ShowWebActivity, passing PAGE_THREAD and the thread's
 * tid.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.ItemClickCallback;

class LeparShopPostClickListener implements ItemClickCallback {
    final LeparShopDetailActivity activity;
    LeparShopPostClickListener(LeparShopDetailActivity activity) { this.activity = activity; }
    /**
     * 点击事件
     */
    @Override
    public void onItemClick(int position, View view) {
        // A null or empty stickThreads list ignores the tap. Position indexes the list stored by
        // the shop info callback.
        if (activity.stickThreads != null && activity.stickThreads.size() != 0) {
            LemeLog.printD("LeparShopDetailActivity", "lepar shop post id: " +
                    activity.stickThreads.get(position).tid);
            LemeLog.printD("LeparShopDetailActivity", "lepar shop post subject: " +
                    activity.stickThreads.get(position).subject);
            Intent intent = new Intent(activity, ShowWebActivity.class);
            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", activity.stickThreads.get(position).tid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
