/*
 * Reuses SlideShowPostActivity's whole flow and changes two hooks: initData reports
 * PageCode.StatusCreateActivity, and createWeiboListener supplies StatusCreateWeiboListener for
 * authorisation.
 */
package com.letv.bbs.activity;

import com.letv.bbs.report.PageCode;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * 发布状态: the status composer; it posts like SlideShowPostActivity and reports its own page and
 * Weibo authorisation.
 */
public class StatusCreateActivity extends SlideShowPostActivity {

    @Override
    public void initData() {
        pageTracker = PageCode.StatusCreateActivity;
    }

    @Override
    WeiboAuthListener createWeiboListener() {
        return new StatusCreateWeiboListener(this);
    }
}
