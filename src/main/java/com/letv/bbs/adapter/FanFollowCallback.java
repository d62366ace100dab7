/*
 * Handles the reply to a follow request started from a fan row. On success it marks the fan as
 * followed in the shared model and gives that row's button the followed look; on failure it only
 * logs.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class FanFollowCallback extends RequestCallBackAdapter<CommonBean> {
    final FanFollowClickListener fanFollowClickListener;

    FanFollowCallback(FanFollowClickListener fanFollowClickListener) {
        this.fanFollowClickListener = fanFollowClickListener;
    }

    @Override
    public void onSuccess(CommonBean commonBean) {
        LemeLog.printI("MyFanAdapter", "CommonBean onSuccess " + commonBean);
        // Updating the model as well as the view means the next bind of this row, which reads
        // followed, shows the same state.
        fanFollowClickListener.userFans.followed = fanFollowClickListener.myFanAdapter.followedState;
        fanFollowClickListener.followView.setText(fanFollowClickListener.context.getString(R.string.followed));
        fanFollowClickListener.followView.setBackground(fanFollowClickListener.context.getDrawable(R.drawable.shape_rectangle_with_solid_4dp_eaFFFFFF_strokeCccccc));
        fanFollowClickListener.followView.setTextColor(fanFollowClickListener.context.getResources().getColor(R.color.color_a1a1a1));
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LemeLog.printI("MyFanAdapter", "UserShowBean onFailure " + e + ", var2: " + s);
    }
}
