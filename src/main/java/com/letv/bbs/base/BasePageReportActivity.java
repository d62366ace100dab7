/*
 * Brackets a screen's visible time with a page start on resume and a page end on pause, sent
 * through UmengReportUtil with the application context. BaseActivity's onCreate fills currentPage
 * and uploadEnabled before the first resume.
 */
package com.letv.bbs.base;

import com.letv.bbs.report.UmengReportUtil;

/**
 * Reports a page start on resume and a page end on pause, using currentPage, only while
 * uploadEnabled is set.
 */
public abstract class BasePageReportActivity extends BaseActivity {

	@Override
	protected void onResume() {
		super.onResume();
		// When the screen has no pageTracker, uploadEnabled stays false and nothing is sent.
		if (uploadEnabled) {
			UmengReportUtil.getInstance(appContext).uploadPageStart(currentPage);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (uploadEnabled) {
			UmengReportUtil.getInstance(appContext).uploadPageEnd(currentPage);
		}
	}

}
