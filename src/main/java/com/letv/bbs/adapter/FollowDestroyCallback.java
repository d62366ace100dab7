/*
 * Handles the response to an unfollow request made from a fan row. On success it sets the owner's
 * user to the adapter's unfollowedState value and restyles the follow button with the follow
 * label, blue background and blue text. On failure it only logs. All state it touches is read
 * through fields of the FanFollowClickListener that created it.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class FollowDestroyCallback extends RequestCallBackAdapter<CommonBean> {
    final FanFollowClickListener owner;

    FollowDestroyCallback(FanFollowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommonBean commonBean) {
        LemeLog.printI("MyFanAdapter", "reqUserFollowDestroy onSuccess " + commonBean);
        this.owner.userFans.followed = this.owner.myFanAdapter.unfollowedState;
        this.owner.followView.setText(this.owner.context.getString(R.string.btn_follow));
        this.owner.followView.setBackground(this.owner.context.getDrawable(R.drawable.bg_button_blue));
        this.owner.followView.setTextColor(this.owner.context.getResources().getColor(R.color.blue));
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("MyFanAdapter", "reqUserFollowDestroy onFailure " + e + ", var2: " + s);
    }
}
