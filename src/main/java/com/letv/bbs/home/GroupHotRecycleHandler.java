package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.bean.StickThreadBean;
import com.letv.bbs.utils.LemeLog;

import java.util.List;

/**
 * Message 1 appends thread pages and ends any refresh; message 2 sets the sticky threads.
 */
class GroupHotRecycleHandler extends Handler {

    final GroupHotRecycleDetailFragment fragment;

    GroupHotRecycleHandler(GroupHotRecycleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                List threads = (List) msg.obj;
                if (threads != null && threads.size() > 0) {
                    // Results are appended; the pull-to-refresh clears the list before its
                    // request, so a refresh result does not duplicate rows. A load-more's page
                    // moves pageIndex on; after an empty one the next load-more asks again.
                    if (fragment.loadingMore) {
                        fragment.pageIndex++;
                    }
                    fragment.threadAdapter.addThreads(threads);
                }
                fragment.loadingMore = false;
                fragment.refreshLayout.setRefreshing(false);
                // Re-enables touch handling that the refresh blocked, even when the page came back
                // empty.
                fragment.idle = true;
                break;
            case 2:
                List<StickThreadBean.ChildThread> threadList = (List<StickThreadBean.ChildThread>) msg.obj;
                fragment.threadAdapter.setStickThreads(threadList);//设置置顶信息
                // A null sticky list, as for a group that is gone, is logged as size 0.
                LemeLog.printI("GroupHotRecycleDetialFragment", "HOT    :threadList" + (threadList == null ? 0 : threadList.size()));
                break;

        }
    }
}
