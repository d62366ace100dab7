/*
 * Puts a just-written comment into SlidePictureDetalisActivity's list without reloading it. When a
 * non-empty score comes back, it builds a StatusComments from the current account's nickname,
 * avatar and user id plus the stored avatar_frame. It then prepends that comment through the
 * adapter and raises the shown comment count by one.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.StatusCommentsBean;
import com.letv.bbs.bean.StatusCommentsBean.StatusComments;
import com.letv.bbs.ui.TripleStringListener;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.PreferencesUtil;

class SlidePictureCommentCallback implements TripleStringListener {
    final SlidePictureDetalisActivity activity;
    SlidePictureCommentCallback(SlidePictureDetalisActivity activity){
        this.activity=activity;
    }

    /** 写完Comment后返回的内容 */
    @Override
    public void onResult(String score, String tip, String cid) {
        if (!TextUtils.isEmpty(score)) {
            // pendingComments is cleared first so prependComments receives only this new comment,
            // not ones left from earlier results.
            activity.pendingComments.clear();
            StatusComments c = new StatusComments();
            // The shown text is tip followed directly by score, e.g. tip "Rated " and score "5"
            // gives "Rated 5".
            c.setContent(tip + score);
            c.setUsername(
                    AccountHelper.getInstance(activity.getApplicationContext()).getNickName());
            c.setTimestamp(DateUtils.nowSecondsString());
            c.setAvatar(AccountHelper.getInstance(
                    activity.getApplicationContext()).getPicUrl());
            c.setPraised(false);
            c.setPraises("0");
            c.setUid(AccountHelper.getInstance(activity.getApplicationContext())
                    .getUserId());
            c.setCid(cid);
            // 添加挂件
            c.avatar_frame = PreferencesUtil.getInstance(
                    activity.appContext).getString(
                    "avatar_frame", "");
            activity.pendingComments.add(c);
            activity.adapter.prependComments(activity.pendingComments);
            // statusShow.comments holds the count as a string, so it is parsed, incremented and
            // written back: "7" becomes "8" and the label reads "(8)". A non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            int comments = Integer.valueOf(activity.statusShow.comments);
            comments += 1;
            activity.statusShow.comments = String.valueOf(comments);
            activity.scoreView.setText("(" + activity.statusShow.comments + ")");
        }
    }
}
