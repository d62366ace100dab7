/*
 * Handles the first fans request for MyFanFragment. A non-empty result is added to the fragment's
 * fans list, that whole list is given to the adapter and the empty view is hidden, while a null or
 * empty result shows the empty view; both success and failure end by calling setLoadSucceeded.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.bean.UserFansBean.UserFans;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

public class FansLoadCallback extends RequestCallBackAdapter<UserFansBean> {
	final MyFanFragment fragment;

	public FansLoadCallback(MyFanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(UserFansBean result) {
		List<UserFans> fan = result.data;
		LemeLog.printD(tag, "data:=" + fan);
		if (fan != null && fan.size() > 0) {
			fragment.fans.addAll(fan);
			fragment.adapter.appendAll(fragment.fans);
			fragment.emptyView.setVisibility(View.GONE);
		} else {
			fragment.emptyView.setVisibility(View.VISIBLE);
		}
		fragment.setLoadSucceeded();
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		LemeLog.printD(tag, "onFailure");
		fragment.setLoadSucceeded();
	}
	private final String tag = "HisFansFragment";
}
