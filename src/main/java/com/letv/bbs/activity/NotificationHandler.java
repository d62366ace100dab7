/*
 * Handles message 1, which carries a loaded page of notices. A non-empty page is appended to the
 * adapter. Each id not yet in the "notice_readed_id" preference is added to that string with a
 * trailing comma. A page shorter than 10, or an empty result that installs an empty layout,
 * switches the list to manual refresh only. Every message 1 ends the refresh animation.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.letv.bbs.bean.NoticeListBean.Notice;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;

import java.util.List;

class NotificationHandler extends Handler {
    final NotificationActivity activity;

    NotificationHandler(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                List<Notice> localList = (List) msg.obj;
                if (!localList.isEmpty()) {
                    this.activity.adapter.addNotices(localList);
                    String readIds = this.activity.appUtils.getString("notice_readed_id", "");
                    String newIds = "";
                    for (int i = 0; i < localList.size(); i++) {
                        String noticeId = localList.get(i).id;
                        // 只记录尚未标记为已读的通知
                        if (!readIds.contains(noticeId))
                            newIds = newIds + noticeId + ",";
                    }
                    LemeLog.printD(NotificationActivity.TAG, "noticeId:---" + newIds);
                    // newIds is never null, so the string is always written, even when nothing new
                    // was added.
                    if (newIds != null)
                        this.activity.appUtils.putStringNow("notice_readed_id", readIds + newIds);
                    // A page of 7 notices is below 10, so pulling for more is switched off.
                    if (localList.size() < Integer.parseInt("10"))
                        this.activity.listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
                } else {
                    EmptyLayout emptyLayout = new EmptyLayout(this.activity);
                    // The empty layout, shown when the first result has no notices.
                    emptyLayout.setLoadState(EmptyLayout.STATE_EMPTY);
                    this.activity.listView.setEmptyView(emptyLayout);
                    this.activity.listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
                }
                this.activity.listView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
