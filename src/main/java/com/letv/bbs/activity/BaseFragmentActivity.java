/*
 * FragmentActivity counterpart of BaseActivity that reports page-view start and end on resume and
 * pause. It sends only activity-level events to Umeng, with no Umeng page start or end.
 * setPageName must be called before onResume, or a null name is reported.
 */
package com.letv.bbs.activity;

import android.support.v4.app.FragmentActivity;

import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UmengReportUtil;

public class BaseFragmentActivity extends FragmentActivity {
    private static final String TAG = BaseFragmentActivity.class.getSimpleName();
    private String mPageName = null;
    
    public void setPageName(String pageName){
        this.mPageName = pageName; 
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        LemeLog.printD(TAG, "onResume mPageName= " + mPageName);
        DataReportUtil.getInstance(this).uploadPageStart(mPageName);
        UmengReportUtil.getInstance(this).uploadActivityStart(mPageName);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        LemeLog.printD(TAG, "onPause mPageName= " + mPageName);
        DataReportUtil.getInstance(this).uploadPageEnd(mPageName);
        UmengReportUtil.getInstance(this).uploadActivityEnd(mPageName);
    }

}
