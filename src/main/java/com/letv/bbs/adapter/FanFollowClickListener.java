/*
 * Toggles following for one fan row. Depending on the fan's current followed value, it sends a
 * follow or an unfollow request through the adapter's accountManager and sets a report header. The
 * row's model, button and context are kept so the callbacks can update them once the reply
 * arrives.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.report.ReportDispatcher;

class FanFollowClickListener implements View.OnClickListener {
    final MyFanAdapter myFanAdapter;
    final UserFansBean.UserFans userFans;
    final TextView followView;
    final Context context;

    FanFollowClickListener(MyFanAdapter myFanAdapter, UserFansBean.UserFans userFans, TextView followView, Context context) {
        this.myFanAdapter = myFanAdapter;
        this.userFans = userFans;
        this.followView = followView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A followed value other than the adapter's three states sends nothing. The button is not
        // changed here; FanFollowCallback restyles it only after the server reports success.
        if (userFans.followed == myFanAdapter.unfollowedState) {
            HttpRequestFactory.createFollow(v.getContext(), myFanAdapter.accountManager.request(CommonBean.class, new FanFollowCallback(this)), String.valueOf(userFans.uid));
            ReportDispatcher.getInstance(v.getContext()).setHeader("attention");
        } else if (userFans.followed == myFanAdapter.followedState || userFans.followed == myFanAdapter.mutualState) {
            // FollowDestroyCallback decides the state after an unfollow.
            HttpRequestFactory.destroyFollow(v.getContext(), myFanAdapter.accountManager.request(CommonBean.class, new FollowDestroyCallback(this)), String.valueOf(userFans.uid));
            ReportDispatcher.getInstance(v.getContext()).setHeader("unAttention");
        }
    }
}
