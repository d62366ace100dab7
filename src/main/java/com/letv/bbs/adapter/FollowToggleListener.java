/*
 * Toggles following a media account when its button is tapped. It flips medias.followed at once,
 * restyles the button to match the new state, sends the follow or unfollow request, then notifies
 * ReportDispatcher. The flag and button change before the request is sent; the response goes to
 * UserShowCallback or AttentionFollowCallback.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.report.ReportDispatcher;

/**
 * 点击关注/取消关注切换按钮时候的回调
 */
class FollowToggleListener implements View.OnClickListener {
    final AttentionRightAdapter controller;
    final MiscMediasBean.MiscMedias medias;
    final TextView followView;
    final Context context;

    FollowToggleListener(AttentionRightAdapter controller, MiscMediasBean.MiscMedias medias, TextView followView, Context context) {
        this.controller = controller;
        this.medias = medias;
        this.followView = followView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The flag is read before it is flipped, so tapping a followed account unfollows it.
        if (medias.followed) {
            // 取消关注
            medias.followed = false;
            followView.setBackground(context.getDrawable(R.drawable.bg_radiu10_hollow_gray));
            followView.setText(context.getString(R.string.follow_btn_text));
            followView.setTextColor(context.getResources().getColor(R.color.write_40));
            // The unfollow request is built through the controller's accountHelper with
            // UserShowBean as its response type, and the uid is sent as a string.
            HttpRequestFactory.destroyFollow(v.getContext(), controller.accountHelper.request(UserShowBean.class, new UserShowCallback(this)), String.valueOf(medias.uid));
            // After an unfollow the dispatcher syncs, while a follow makes it refresh.
            ReportDispatcher.getInstance(context).sync();
        } else {
            medias.followed = true;
            followView.setBackground(context.getDrawable(R.drawable.bg_radiu10_hollow_2ecb25));
            followView.setText(context.getString(R.string.followed_btn_text));
            followView.setTextColor(context.getResources().getColor(R.color.green_f));
            // The follow request expects a CommonBean response.
            HttpRequestFactory.createFollow(v.getContext(), controller.accountHelper.request(CommonBean.class, new AttentionFollowCallback(this)), String.valueOf(medias.uid));
            ReportDispatcher.getInstance(context).refresh();
        }
    }
}
