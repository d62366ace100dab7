/*
 * Relays the misc-stats reply from CateManager to GroupFragment. A success posts the stats as
 * message 1 to the fragment's handler, which animates the three counters, and then shows content;
 * a failure shows the error state.
 */
package com.letv.bbs.home;

import android.os.Message;

import com.letv.bbs.bean.CateInfoBean;
import com.letv.bbs.manager.CateInfoListener;
import com.lidroid.xutils.exception.HttpException;

public class CateInfoCallback implements CateInfoListener {

    final GroupFragment fragment;

    public CateInfoCallback(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.showError();
    }

    @Override
    public void onCateInfo(String resultCode, String message, CateInfoBean.CateInfo cateInfo) {
        Message msg = fragment.handler.obtainMessage();
        msg.obj = cateInfo;
        msg.what = 1;
        msg.sendToTarget();
        fragment.showContent();
    }
}
