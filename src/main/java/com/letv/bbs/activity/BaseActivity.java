/*
 * Activity base class that reports page-view start and end to two analytics utilities on every
 * resume and pause. Subclasses must call setPageName before onResume, usually in onCreate, or the
 * reports carry a null name. Each resume sends page start plus activity start to Umeng, and each
 * pause sends the matching end events.
 */
package com.letv.bbs.activity;

import android.app.Activity;

import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UmengReportUtil;

public class BaseActivity extends Activity {
    
    private static final String TAG = BaseActivity.class.getSimpleName();
    private String mPageName = null;
    
    public void setPageName(String pageName){
        this.mPageName = pageName;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        LemeLog.printD(TAG, "onResume mPageName= " + mPageName);
        DataReportUtil.getInstance(this).uploadPageStart(mPageName);
        UmengReportUtil.getInstance(this).uploadPageStart(mPageName);
        UmengReportUtil.getInstance(this).uploadActivityStart(mPageName);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        LemeLog.printD(TAG, "onPause mPageName= " + mPageName);
        DataReportUtil.getInstance(this).uploadPageEnd(mPageName);
        UmengReportUtil.getInstance(this).uploadPageEnd(mPageName);
        UmengReportUtil.getInstance(this).uploadActivityEnd(mPageName);
    }

}
