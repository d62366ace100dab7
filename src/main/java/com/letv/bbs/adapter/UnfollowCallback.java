/*
 * Handles the response to an unfollow request for one row of another user's follow list. On
 * success it resets the row's follow status to none and restyles the button as the blue follow
 * button. On failure it only logs, so the data and the button keep their followed look.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class UnfollowCallback extends RequestCallBackAdapter<CommonBean> {

    final ConcernFollowClickListener listener;

    UnfollowCallback(ConcernFollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(CommonBean commonBean) {
        LemeLog.printI("HisConcernAdapter", "reqUserFollowDestroy onSuccess " + commonBean);
        // Storing the none status in the bean makes the adapter's next bind of this row draw the
        // follow button too.
        listener.follows.followed = listener.adapter.statusNone;
        listener.nameView.setText(listener.context.getString(ResourceIds.string.follow_button));
        listener.nameView.setBackground(listener.context.getDrawable(ResourceIds.drawable.unfollow_btn_bg));
        listener.nameView.setTextColor(listener.context.getResources().
                getColor(ResourceIds.color.item_blue));
    }

    @Override
    public void onFailure(HttpException e, String var2) {
        LemeLog.printI("HisConcernAdapter", "reqUserFollowDestroy onFailure " + e+", var2: "+var2);
    }

}
