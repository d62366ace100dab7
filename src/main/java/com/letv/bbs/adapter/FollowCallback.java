/*
 * Handles the response to a follow request for one row of another user's follow list. On success
 * it stores the followed status in that row's data and restyles the row's button as followed. On
 * failure it only logs, so the data and the button stay unchanged.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class FollowCallback extends RequestCallBackAdapter<CommonBean> {

    final ConcernFollowClickListener listener;

    FollowCallback(ConcernFollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(CommonBean commonBean) {
        LemeLog.printI("HisConcernAdapter", "CommonBean onSuccess " + commonBean);
        // Writing the status into the bean makes the adapter's next bind of this row draw the
        // followed style too.
        listener.follows.followed = listener.adapter.statusFollowed;
        listener.nameView.setText(listener.context.getString(ResourceIds.string.followed_button));
        listener.nameView.setBackground(listener.context.getDrawable(ResourceIds.drawable.followed_btn_bg));
        listener.nameView.setTextColor(listener.context.getResources().
                getColor(ResourceIds.color.white));
    }

    @Override
    public void onFailure(HttpException e, String var2) {
        LemeLog.printI("HisConcernAdapter", "UserShowBean onFailure " + e+", var2: "+var2);
    }

}
