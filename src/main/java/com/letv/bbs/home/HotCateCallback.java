/*
 * Handles the hot-category reply for GroupFragment. On success it ignores its arguments, reads the
 * list that CateManager holds, posts it as message 2 for the handler to render, and shows content;
 * on failure it shows the error state.
 */
package com.letv.bbs.home;

import android.os.Message;

import com.letv.bbs.bean.HotCateBean;
import com.letv.bbs.manager.CateErrorListener;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class HotCateCallback implements CateErrorListener {
    final GroupFragment fragment;

    public HotCateCallback(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result, String msg) {
        List<HotCateBean.HotCate> cates = fragment.dataManager.getHotCateList();
        Message message = fragment.handler.obtainMessage();
        message.obj = cates;
        message.what = 2;
        message.sendToTarget();
        fragment.showContent();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.showError();
    }
}
