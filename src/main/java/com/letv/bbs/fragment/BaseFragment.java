/*
 * Reports page start and end events to DataReportUtil and UmengReportUtil under the name set by
 * setPageName, driven by the resume, pause and show/hide lifecycle callbacks that subclasses
 * inherit.
 */
package com.letv.bbs.fragment;

import android.support.v4.app.Fragment;

import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UmengReportUtil;

public class BaseFragment extends Fragment {

	private static final String TAG = BaseFragment.class.getSimpleName();
	
	/**
	 * Stays null until setPageName is called. Subclasses in this package call it before
	 * super.onResume, so the first report already carries the name.
	 */
	private String mPageName = null;
	public void setPageName(String pageName) {
		this.mPageName = pageName;
	}

	/**
	 * Resume and pause report only while the fragment is visible, so a fragment resumed while
	 * hidden starts no page. Its start comes later from onHiddenChanged.
	 */
	@Override
	public void onResume() {
		super.onResume();
		boolean isVisible = isVisible();
		LemeLog.printD(TAG, "onResume mPageName=" + mPageName + ", isVisible=" + isVisible);
		if (isVisible) {
			DataReportUtil.getInstance(getActivity()).uploadPageStart(mPageName);
			UmengReportUtil.getInstance(getActivity()).uploadPageStart(mPageName);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		boolean isVisible = isVisible();
		LemeLog.printD(TAG, "onPause mPageName=" + mPageName + ", isVisible=" + isVisible);
		if (isVisible) {
			DataReportUtil.getInstance(getActivity()).uploadPageEnd(mPageName);
			UmengReportUtil.getInstance(getActivity()).uploadPageEnd(mPageName);
		}
	}

	/**
	 * Hiding ends the page and showing starts it, with no visibility check, which pairs with the
	 * checked reports in onResume and onPause.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LemeLog.printI(TAG, "onHiddenChanged mPageName=" + mPageName + ", hidden=" + hidden);
		if (hidden) {
			DataReportUtil.getInstance(getActivity()).uploadPageEnd(mPageName);
			UmengReportUtil.getInstance(getActivity()).uploadPageEnd(mPageName);
		} else {
			DataReportUtil.getInstance(getActivity()).uploadPageStart(mPageName);
			UmengReportUtil.getInstance(getActivity()).uploadPageStart(mPageName);
		}
	}
}
