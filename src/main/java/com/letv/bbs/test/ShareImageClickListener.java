/*
 * On click, shares one local image, given by a fixed path on external storage, through
 * LetvShare.shareIMGToQzone, passing the activity and its uiListener as the callback.
 */
package com.letv.bbs.test;

import android.view.View;

import com.letv.leshare.utils.LetvShare;

class ShareImageClickListener implements View.OnClickListener {
    final ShareTestActivity activity;

    ShareImageClickListener(ShareTestActivity shareTestActivity) {
        this.activity = shareTestActivity;
    }

    @Override
    public void onClick(View v) {
        LetvShare.shareIMGToQzone(this.activity, "/storage/emulated/0/DCIM/Camera/IMG_20160308_144603.jpg", this.activity.uiListener);
    }
}
