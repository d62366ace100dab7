/*
 * Lists the share targets as an enum. Each constant stores three resource ids, a view id, an icon
 * and a name, set once by the constructor. values() and ordinal() follow the declaration order, so
 * reordering the constants changes any list built from them.
 */
package com.letv.bbs.constants;

import com.letv.bbs.R;

/**
 * The places a link can be shared to, in the order the share screen shows them: each with the
 * view id of its button, its icon and its name.
 */
public enum ShareChannel {
    WECHAT(R.id.share_wechat, R.drawable.share_channel_wechat, R.string.share_channel_wechat),
    WECHATMOMENTS(R.id.share_wechatmoments, R.drawable.share_channel_moments, R.string.share_channel_moments),
    MOBILEQQ(R.id.share_mobileqq, R.drawable.share_channel_qq, R.string.share_channel_qq),
    QZONE(R.id.share_qzone, R.drawable.share_channel_qzone, R.string.share_channel_qzone),
    SINAWEIBO(R.id.share_sinaweibo, R.drawable.share_channel_weibo, R.string.share_channel_weibo);

    /**
     * These fields are final and set only in the constructor, so each channel's ids never change.
     */
    private final int id;
    private final int iconRes;
    private final int nameRes;

    ShareChannel(int id, int iconRes, int nameRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    /**
     * Returns the button's view id, which lets a clicked view's id be matched to its channel by
     * comparing against getId on each value.
     */
    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }
}
