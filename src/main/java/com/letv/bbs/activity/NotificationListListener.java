/*
 * Reads the list from the activity's noticeManager only once the task has finished. On failure,
 * only the pull-to-refresh indicator is closed.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.NoticeListBean.Notice;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.Iterator;
import java.util.List;

/**
 * Fetches notices, logs each one, and posts the list to the handler as message 1 so the UI changes
 * run on the handler's thread.
 */
class NotificationListListener implements ActionListener {
    final NotificationActivity activity;

    NotificationListListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        // Failure only stops the refresh indicator; the list is kept as it was.
        this.activity.listView.onRefreshComplete();
    }

    @Override
    public void onTaskFinished() {
        // The same list object is logged and then sent, so the handler receives exactly what was
        // logged.
        List<Notice> localList = activity.noticeManager.getNoticeList();
        Iterator<Notice> localIterator = localList.iterator();
        // The loop exits only through the return once every notice is logged, so one message is
        // posted per fetch, not one per notice.
        while (true) {
            if (!localIterator.hasNext()) {
                // With no handler present, the list is dropped without a message.
                if (activity.handler != null) {
                    activity.handler.obtainMessage(1, localList).sendToTarget();
                }
                return;
            }
            LemeLog.printD(NotificationActivity.TAG, localIterator.next().toString());
        }
    }
}
