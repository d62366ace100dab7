/*
 * Sets up each screen in onCreate in a fixed order: the application context, then initData, then
 * initView, then the page code. pageTracker is read only after both hooks have run, so either hook
 * may set it.
 */
package com.letv.bbs.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.letv.bbs.report.PageCode;

/**
 * Base of the newer screens: keeps the application context, lets the screen name its page in
 * initData, and turns the page's reporting (BasePageReportActivity) on when it has one.
 */
public class BaseActivity extends AppCompatActivity {

    /** The application context, set in onCreate. */
    public Context appContext;

    /** The screen itself, for its callbacks; screens set it in initView. */
    public Activity currentActivity;

    /** The page this screen reports, set by initData; null reports nothing. */
    public PageCode pageTracker;

    /** The page name that BasePageReportActivity reports. */
    protected String currentPage;

    /** Whether BasePageReportActivity reports page starts and ends. */
    protected boolean uploadEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken after super.onCreate, so it is ready for both hooks.
        appContext = getApplicationContext();
        initData();
        initView();
        if (pageTracker != null) {
            currentPage = pageTracker.getCode();
            // Nothing shown sets this back to false, so reporting stays on for the life of the
            // screen.
            uploadEnabled = true;
        }
    }

    /** Sets the screen's data up before its views; names the page. */
    protected void initData() {
    }

    /**
     * Runs after initData, so the views can use the data it prepared.
     */
    protected void initView() {
    }
}
