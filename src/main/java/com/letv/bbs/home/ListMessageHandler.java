/*
 * Main-thread handler for SameCityFragment that applies thread lists to the adapter: message 1
 * carries the latest threads posted by LatestListCallback, and message 2 carries the stick threads
 * posted by ThreadListCallback.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ListMessageHandler extends Handler {
    final SameCityFragment fragment;

    ListMessageHandler(SameCityFragment sameCityFragment) {
        this.fragment = sameCityFragment;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        switch (paramMessage.what) {
            default:
                return;
            // Only a non-empty list is appended, but the spinner stops and skipFirstLoad becomes
            // true in every case.
            case 1:
                List l = (List) paramMessage.obj;
                if (l != null && l.size() > 0)
                    this.fragment.adapter.addThreads(l);
                this.fragment.refreshLayout.setRefreshing(false);
                this.fragment.skipFirstLoad = true;
                return;
            // The list is passed on as it is, including when it is null or empty.
            case 2:
                this.fragment.adapter.setStickThreads((List) paramMessage.obj);
                return;
        }
    }
}
