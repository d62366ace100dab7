/*
 * Callback for the video category request from VideoFragment.onCancel. On success it stores the
 * list in the fragment's categories, which tab and grid selection index into, and calls
 * showCategories to build the tab titles. A failure is ignored and leaves categories unset.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.VideoCateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class VideoCateCallback extends RequestCallBackAdapter<VideoCateBean> {
    final VideoFragment fragment;

    VideoCateCallback(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public void onSuccess(VideoCateBean videoCateBean) {
        this.fragment.categories = videoCateBean.data;
        this.fragment.showCategories(this.fragment.categories);
        LemeLog.printI("VideoFragment", "VideoCateBean onSuccess " + videoCateBean.data);
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
    }
}
