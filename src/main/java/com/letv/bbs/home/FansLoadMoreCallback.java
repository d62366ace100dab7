/*
 * Handles a further page of fans for MyFanFragment, rebuilding the adapter from the accumulated
 * fans list when the page has entries and undoing one step of pageIndex when the request fails.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.bean.UserFansBean.UserFans;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class FansLoadMoreCallback extends RequestCallBackAdapter<UserFansBean> {
	final MyFanFragment fragment;

	public FansLoadMoreCallback(MyFanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(UserFansBean data) {
		List<UserFans> fan = data.data;
		if (fan != null && fan.size() > 0) {
			// Clearing first keeps earlier pages from appearing twice, since the whole accumulated
			// list is appended.
			fragment.adapter.clear();
			fragment.fans.addAll(fan);
			fragment.adapter.appendAll(fragment.fans);
		}
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		fragment.pageIndex--;
	}
}
