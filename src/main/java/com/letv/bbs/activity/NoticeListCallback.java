/*
 * Handles the home page notice list. The ishome preference is written on both success and failure.
 * A non-empty notice list opens SnapActivitiy with a bottom-up animation.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.NoticeListBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.PreferencesUtil;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

class NoticeListCallback extends RequestCallBackAdapter<NoticeListBean> {
    final HomePageActivity activity;
    NoticeListCallback(HomePageActivity activity) { this.activity = activity; }
    @Override public void onSuccess(NoticeListBean noticeListBean) {
        PreferencesUtil.getInstance(activity).putStringNow("ishome","isHome");
        // The cast assumes data is an ArrayList. A null data list is skipped below.
        ArrayList<NoticeListBean.Notice> snaps = (ArrayList<NoticeListBean.Notice>) noticeListBean.data;
        if (snaps != null && !snaps.isEmpty()) {
            activity.startActivity(SnapActivitiy.createIntent(activity, snaps));
            // overridePendingTransition must follow startActivity to apply to that transition; the
            // 0 leaves the exit animation off.
            activity.overridePendingTransition(R.anim.act_downtoup, 0);
        }
    }
    @Override public void onFailure(HttpException error, String msg) {
        PreferencesUtil.getInstance(activity).putStringNow("ishome","isHome");
    }
}
