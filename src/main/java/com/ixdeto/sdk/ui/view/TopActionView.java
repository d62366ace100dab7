/*
 * Strip of action labels whose highlighted background follows the scroll position. It receives
 * vertical scroll from MRelativelayout. Each onScroll re-runs getFirstVisiableView, which checks
 * mGoPro_TV, mSchedule_TV and mBroadcast_TV in that order and highlights the first one whose top
 * lies at or below the status bar. It fires the scroll-to-end listener when the scroll matches the
 * view's measured height. init hides mBroadcast_TV and shows mGoPro_TV only when
 * LiveConstants.isGoProOpen returns true.
 */
package com.ixdeto.sdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.util.LiveConstants;
import com.ixdeto.sdk.ui.util.Utils;

public class TopActionView extends LinearLayout implements
		MRelativelayout.OnScrollVerticalListener {
	private Activity mActivity;
	private int statusHeight;
	private TextView mGoPro_TV;
	private TextView mSchedule_TV;
	private TextView mBroadcast_TV;

	public TopActionView(Context context) {
		super(context);
		// The context is cast to Activity, so a non-Activity context throws ClassCastException;
		// the status bar height read here becomes the visibility threshold.
		mActivity = (Activity) context;
		statusHeight = Utils.getStatusHeight(mActivity);
		init();
	}

	void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_top_action,
				this, true);
		mGoPro_TV = (TextView) findViewById(R.id.top_action_1);
		mSchedule_TV = (TextView) findViewById(R.id.top_action_2);
		mBroadcast_TV = (TextView) findViewById(R.id.top_action_3);
		mBroadcast_TV.setVisibility(View.GONE);

		if (LiveConstants.isGoProOpen()) {
			mGoPro_TV.setVisibility(View.VISIBLE);
		} else {
			mGoPro_TV.setVisibility(View.GONE);
		}
	}

	public void setOnScheduleBroadcastListener(OnScheduleBroadcastListener l) {
		this.mScheduleBroadcastListener = l;
	}

	public void setOnScrollToEndListener(OnScrollToEndListener l) {
		this.mScrollToEndListener = l;
	}

	/**
	 * A label counts as visible when its on-screen top minus the status bar height is at least 0,
	 * e.g. a top of 40 with a status height of 50 does not count, and GONE labels never count. The
	 * first visible label in order is highlighted and remembered; if none is visible, the
	 * backgrounds stay as they were and null is returned.
	 */
	public View getFirstVisiableView() {
		int[] scheduleLocal = new int[2];
		int[] broadCastLocal = new int[2];
		int[] goproLocal = new int[2];
		mGoPro_TV.getLocationOnScreen(goproLocal);
		mSchedule_TV.getLocationOnScreen(scheduleLocal);
		mBroadcast_TV.getLocationOnScreen(broadCastLocal);
		boolean isGoProVisiable;
		boolean isScheduleVisiable;
		boolean isBroadcastVisiable;
		String f = broadCastLocal[1] + "";

		if (mGoPro_TV.getVisibility() == View.GONE) {
			isGoProVisiable = false;
		} else {
			isGoProVisiable = goproLocal[1] - statusHeight >= 0;
		}
		isScheduleVisiable = scheduleLocal[1] - statusHeight >= 0;
		if (mBroadcast_TV.getVisibility() == View.GONE) {
			isBroadcastVisiable = false;
		} else {
			isBroadcastVisiable = broadCastLocal[1] - statusHeight >= 0;
		}
		if (isGoProVisiable) {
			mGoPro_TV.setBackgroundResource(R.drawable.top_action_bg_selected);
			mSchedule_TV.setBackgroundResource(R.drawable.top_action_bg_normal);
			mBroadcast_TV.setBackgroundResource(R.drawable.top_action_bg_normal);
			mCurrentSelectedView = mGoPro_TV;
		} else if (isScheduleVisiable) {
			mGoPro_TV.setBackgroundResource(R.drawable.top_action_bg_normal);
			mSchedule_TV.setBackgroundResource(R.drawable.top_action_bg_selected);
			mBroadcast_TV.setBackgroundResource(R.drawable.top_action_bg_normal);
			mCurrentSelectedView = mSchedule_TV;
		} else if (isBroadcastVisiable) {
			mGoPro_TV.setBackgroundResource(R.drawable.top_action_bg_normal);
			mSchedule_TV.setBackgroundResource(R.drawable.top_action_bg_normal);
			mBroadcast_TV.setBackgroundResource(R.drawable.top_action_bg_selected);
			mCurrentSelectedView = mBroadcast_TV;
		} else {
			mCurrentSelectedView = null;
		}
		return mCurrentSelectedView;
	}

	@Override
	public void onScroll(float dy) {
		getFirstVisiableView();
		// Fires only when -dy exactly equals the measured height, e.g. a dy of -200 on a 200 px
		// view; partial or overshooting values do not fire it.
		if (-dy == this.getMeasuredHeight()) {
			if (mScrollToEndListener != null)
				mScrollToEndListener.scrollToEndListener();
		}
	}

	@Override
	public void onScrollEndAcyionUp() {
		// On release the tracked selection is cleared, but only when a schedule listener is set
		// and a label was selected.
		if (mScheduleBroadcastListener != null
				&& mCurrentSelectedView != null) {
			mCurrentSelectedView.getId();
			mCurrentSelectedView = null;
		}

	}

	private View mCurrentSelectedView = null;

	private OnScheduleBroadcastListener mScheduleBroadcastListener;

	private OnScrollToEndListener mScrollToEndListener;

	public interface OnScheduleBroadcastListener {
		public void onGoPro();

		public void onSchedule();

		public void onBroadcast();

	}

	public interface OnScrollToEndListener {
		public void scrollToEndListener();
	}
}
