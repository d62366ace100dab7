/*
 * Receives the Weibo authorization outcome started from the personal page's settings button. An
 * exception is only logged, and a cancel shows the text_toast_cancel toast.
 */
package com.letv.bbs.activity;

import android.os.Bundle;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.utils.WeiboUtil;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class PersonalWeiboAuthListener implements WeiboAuthListener {
    final PersonalActivity activity;

    PersonalWeiboAuthListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        // The returned bundle is handed to WeiboUtil first, so the authorization check on the next
        // line sees the new state.
        WeiboUtil.getInstance().handleAuthResponse(activity, values);
        boolean isAuthorized = WeiboUtil.getInstance().isWeiboAuthorized(activity);
        // The button is disabled once authorized, so it can be tapped only while unauthorized.
        activity.settingsButton.setEnabled(!isAuthorized);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        LemeLog.printD("PersonalActivity", "weiboListener-----onWeiboException-->");
    }

    @Override
    public void onCancel() {
        ToastUtils.show(activity, ResourceIds.string.text_toast_cancel);
    }
}
