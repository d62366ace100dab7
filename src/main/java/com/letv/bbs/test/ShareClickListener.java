/*
 * Click listener that starts a share of an H5 page to WeChat chats from the given
 * ShareTestActivity using fixed content.
 */
package com.letv.bbs.test;

import android.view.View;

import com.letv.leshare.utils.LetvShare;

class ShareClickListener implements View.OnClickListener {
    final ShareTestActivity context;

    ShareClickListener(ShareTestActivity context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Every click sends the same literal link, title, description and image path; the clicked
        // view is not used.
        LetvShare.shareH5ToWXChats(context, "http://www.baidu.com", "weixin share title", "weixin share description description description", "/storage/emulated/0/DCIM/Camera/IMG_20160308_144603.jpg");
    }
}
