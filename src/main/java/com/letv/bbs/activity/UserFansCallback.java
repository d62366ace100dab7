package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

/**
 * Fills the fan list from a fans response. The data list replaces the activity's fans field, is
 * appended to the adapter, and hides the empty layout. A null or empty list shows the empty layout
 * instead.
 */
public class UserFansCallback extends RequestCallBackAdapter<UserFansBean> {
    final MyFanActivity activity;

    public UserFansCallback(MyFanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
    }

    @Override
    public void onSuccess(UserFansBean paramUserFansBean) {
        this.activity.fans = paramUserFansBean.data;
        if ((this.activity.fans != null) && (this.activity.fans.size() > 0)) {
            this.activity.adapter.appendAll(this.activity.fans);
            this.activity.emptyLayout.setVisibility(View.GONE);
            return;
        }
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
