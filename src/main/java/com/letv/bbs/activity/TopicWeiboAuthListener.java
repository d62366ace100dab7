/*
 * Handles the outcome of the Weibo authorisation started from the topic editor: on success the
 * editor gets the token that WeiboUtil now holds, and on a cancel or an error the Weibo share icon
 * is switched off.
 */
package com.letv.bbs.activity;

import android.os.Bundle;

import com.letv.bbs.R;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.utils.WeiboUtil;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Weibo authorisation for sharing the new post; a cancelled one turns sharing off again.
 */
class TopicWeiboAuthListener implements WeiboAuthListener {

    final TopicCreateActivity activity;

    TopicWeiboAuthListener(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onComplete(Bundle values) {
        WeiboUtil.getInstance().handleAuthResponse(activity, values);
        // The token is read back from WeiboUtil after it has handled the response, rather than
        // taken directly from values.
        activity.accessToken = WeiboUtil.getInstance().getAccessToken(activity);
    }

    @Override
    public void onCancel() {
        ToastUtils.show(activity, activity.getString(R.string.weibo_cancel_auth));
        activity.updateWeiboIcon(false);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // An error switches sharing off just as a cancel does, but it shows no toast.
        activity.updateWeiboIcon(false);
    }
}
