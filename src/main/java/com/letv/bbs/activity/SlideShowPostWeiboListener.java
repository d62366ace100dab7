/*
 * Handles the Weibo authorization result for SlideShowPostActivity. On cancel it shows a toast,
 * switches weiboButton to the slide-show cancelled icon and logs. On completion it hands the
 * Bundle to WeiboUtil.handleAuthResponse and then stores getAccessToken's result in
 * activity.accessToken.
 */
package com.letv.bbs.activity;

import android.os.Bundle;

import com.letv.bbs.R;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.utils.WeiboUtil;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class SlideShowPostWeiboListener implements WeiboAuthListener {
    final SlideShowPostActivity activity;
    SlideShowPostWeiboListener(SlideShowPostActivity activity){
         this.activity=activity;
    }
    @Override
    public void onCancel() {
        ToastUtils.show(activity, "取消授权");
        activity.weiboButton.setBackground(activity.getResources().getDrawable(
                R.drawable.icon_weibo_cancelled_slideshow));
        LemeLog.printD("SlideShowPostActivity", "weiboListener----onCancel-->");
    }

    @Override
    public void onComplete(Bundle values) {
        LemeLog.printD("SlideShowPostActivity", "weiboListener----onComplete-->");
        // 从 Bundle 中解析 Token
        WeiboUtil.getInstance().handleAuthResponse(activity, values);
        activity.accessToken = WeiboUtil.getInstance().getAccessToken(activity);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // An authorization error is only logged, so weiboButton and accessToken keep their
        // previous values.
        LemeLog.printD("SlideShowPostActivity", "weiboListener-----onWeiboException-->");
    }
}
