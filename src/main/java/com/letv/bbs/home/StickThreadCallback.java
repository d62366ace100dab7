/*
 * Handles the sticky-thread reply for the hot-thread screen. Success reads the list from
 * PraiseHelper, posts it as message 2 for the handler to pass to the adapter, hides the loading
 * state and marks firstPageLoaded; failure shows the failed state.
 */
package com.letv.bbs.home;

import android.os.Message;

import com.letv.bbs.bean.StickThreadBean;
import com.letv.bbs.manager.ThreadStickListener;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class StickThreadCallback implements ThreadStickListener {

    final GroupHotRecycleDetailFragment fragment;

    public StickThreadCallback(GroupHotRecycleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickChanged(String resultCode, String message) {
        List<StickThreadBean.ChildThread> stickThreadList = fragment.stickDataManager.getStickThreadList();
        Message stickMessage = fragment.handler.obtainMessage();
        stickMessage.obj = stickThreadList;
        stickMessage.what = 2;
        stickMessage.sendToTarget();
        fragment.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        fragment.firstPageLoaded = true;

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The firstPageLoaded flag stays false here, so the next loadData requests the sticky
        // threads again.
        fragment.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
    }
}
