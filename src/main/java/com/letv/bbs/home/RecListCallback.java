/*
 * Handles each feed page response. Success posts the item list as message 6 and restarts the 1.5 s
 * timer for message 2, which hides the update tip. Failure steps currentPage back, since fetchFeed
 * advanced it before sending, so a retry requests the same page.
 */
package com.letv.bbs.home;

import android.os.Message;

import com.letv.bbs.R;
import com.letv.bbs.bean.RecListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

class RecListCallback extends RequestCallBackAdapter<RecListBean> {
	private final HomeHotFragment homeFragment;

	RecListCallback(HomeHotFragment fragment) {
		this.homeFragment = fragment;
	}

	@Override
	public void onSuccess(final RecListBean obj) {
		homeFragment.setLoadSucceeded();
		if (obj.data != null) {
			final Message msg = homeFragment.handler.obtainMessage(6,
					obj.data);
			msg.sendToTarget();
		}
		homeFragment.refreshLayout.setRefreshing(false);
		// Removing the pending message first keeps only a single hide scheduled.
		homeFragment.handler.removeMessages(2);
		homeFragment.handler.sendEmptyMessageDelayed(2, 1500L);
	}

	@Override
	public void onFailure(HttpException e, final String msg) {
		homeFragment.setLoadFailed();
		homeFragment.refreshLayout.setRefreshing(false);
		homeFragment.topButtonIcon.clearAnimation();
		if (homeFragment.currentPage >= 1) {
			homeFragment.currentPage--;
		}
		ToastUtils.showToast(homeFragment.appContext, R.string.threads_fetch_failed);
	}
}
