/*
 * Test screen click handler that hands a fixed image path to LetvShare's Moments share.
 */
package com.letv.bbs.test;

import android.view.View;

import com.letv.leshare.utils.LetvShare;

/**
 * Click handler that shares one fixed local image path to WeChat Moments.
 */
class ShareWXMomentsClickListener implements View.OnClickListener {
    /**
     * The activity serves as the context passed to the share call.
     */
    final ShareTestActivity activity;

    ShareWXMomentsClickListener(ShareTestActivity shareTestActivity) {
        this.activity = shareTestActivity;
    }

    @Override
    public void onClick(View view) {
        // The path is hard-coded, so sharing works only if that file exists on the device.
        LetvShare.shareLocalImgToWXMoments(activity, "/storage/emulated/0/DCIM/Camera/IMG_20160308_144603.jpg");
    }
}
