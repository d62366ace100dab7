/*
 * Replaces the contents of AusleseFragment's recAdapter with the videos from a successful
 * response; a failed request leaves the adapter as it was.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class VideoListCallback extends RequestCallBackAdapter<VideoListBean> {
	final AusleseFragment fragment;

	VideoListCallback(AusleseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(VideoListBean data) {
		fragment.recAdapter.clear();
		fragment.recAdapter.appendAll(data.data);
	}

    @Override
    public void onFailure(HttpException exception, String msg) {
    }
}
