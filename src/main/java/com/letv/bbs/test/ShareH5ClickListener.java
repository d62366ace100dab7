/*
 * On click, shares a web page through LetvShare.shareH5ToQzone. It passes the activity as context,
 * a fixed link, title, description and image address, a false flag, and the activity's uiListener
 * as the result callback.
 */
package com.letv.bbs.test;

import android.view.View;

import com.letv.leshare.utils.LetvShare;

class ShareH5ClickListener implements View.OnClickListener {
    final ShareTestActivity activity;

    ShareH5ClickListener(ShareTestActivity shareTestActivity) {
        this.activity = shareTestActivity;
    }

    @Override
    public void onClick(View v) {
        LetvShare.shareH5ToQzone(this.activity, "http://www.baidu.com", "QQ Share title", "QQ share description description description", false, "http://c.hiphotos.baidu.com/image/pic/item/023b5bb5c9ea15ce9c017233b1003af33a87b219.jpg", this.activity.uiListener);
    }
}
