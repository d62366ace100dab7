/*
 * On click, shares to Weibo through LetvShare.shareToWeiBo with a fixed link, title, description
 * and local image path, passing the activity's weiboListener as the callback.
 */
package com.letv.bbs.test;

import android.view.View;

import com.letv.leshare.utils.LetvShare;

class ShareWeiboClickListener implements View.OnClickListener {
    final ShareTestActivity activity;

    ShareWeiboClickListener(ShareTestActivity shareTestActivity) {
        this.activity = shareTestActivity;
    }

    @Override
    public void onClick(View v) {
        LetvShare.shareToWeiBo(this.activity, "http://www.baidu.com", "weibo Share title", "share description description description", "/storage/emulated/0/DCIM/Camera/IMG_20160308_144603.jpg", this.activity.weiboListener);
    }
}
