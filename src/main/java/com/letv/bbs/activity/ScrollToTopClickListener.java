/*
 * Scrolls the post's comment list so position 1 sits just below the top, then reports the tap.
 */
package com.letv.bbs.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.DensityUtils;

/**
 * 点击跳转评论列表第一条，并上报日志
 */
class ScrollToTopClickListener implements View.OnClickListener {
	private final static int TOP_OFFSET = 36;
	final TopicPostDetailActivity activity;

	ScrollToTopClickListener(TopicPostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LinearLayoutManager manager = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
		// Position 1 is used because position 0 is the header row; the 36 dp offset is converted
		// to pixels for the screen.
		manager.scrollToPositionWithOffset(1, DensityUtils.dipToPx(v.getContext(), TOP_OFFSET));
		manager.setStackFromEnd(true);
		//上报日志
		ReportDispatcher.getInstance(activity.appContext).load();
	}
}
