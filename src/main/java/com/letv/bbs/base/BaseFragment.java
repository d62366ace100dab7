/*
 * Reports a fragment's page start and end to UmengReportUtil, using the code of pageTracker. Both
 * the visibility hint and the resume state feed the same reportPage call. A start is sent only
 * while the fragment is both resumed and visible, and an end is sent on pause or when it becomes
 * hidden. pageStarted holds the last reported state, so repeated calls never send the same event
 * twice.
 */
package com.letv.bbs.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.UmengReportUtil;

/**
 * Base of the newer fragments: the page code set in initView is reported while the fragment is
 * shown to the user.
 */
public class BaseFragment extends Fragment {

    /** The page reported while this fragment is shown; null reports nothing. */
    public PageCode pageTracker;

    /** The activity, set in onCreate. */
    public Context context;

    /**
     * True between a reported start and its end.
     */
    private boolean pageStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        initView();
    }

    /**
     * Sets the page up for being shown again (the pagers call it on each tab change).
     */
    public void initView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume only the hint is stored; onResume sends the start later.
        if (isResumed()) {
            reportPage(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while its hint is false sends no start.
        if (getUserVisibleHint()) {
            reportPage(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause; reportPage ignores it when no start was sent.
        reportPage(false);
    }

    private void reportPage(boolean start) {
        // Example: a resume while visible sends a start and sets pageStarted; a second
        // setUserVisibleHint(true) meets start == pageStarted and sends nothing; a pause then
        // sends one end. A null tracker or a detached fragment reports nothing.
        if (pageTracker == null || getActivity() == null || start == pageStarted) {
            return;
        }
        pageStarted = start;
        if (start) {
            UmengReportUtil.getInstance(getActivity()).uploadPageStart(pageTracker.getCode());
        } else {
            UmengReportUtil.getInstance(getActivity()).uploadPageEnd(pageTracker.getCode());
        }
    }
}
