/*
 * Fills the setup screen from a user-info response. It stores the uid on the activity and shows
 * the username, sightml and phone in the account, interest and tag views; failures leave the views
 * unchanged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class SetUpUserInfoCallback extends RequestCallBackAdapter<UserShowBean> {
    final SetUpActivity activity;

    public SetUpUserInfoCallback(SetUpActivity setupactivity) {
        activity = setupactivity;
    }

    @Override
    public void onSuccess(UserShowBean usershowbean) {
        activity.userId = usershowbean.data.uid;
        activity.accountView.setText(usershowbean.data.username);
        activity.interestView.setText(usershowbean.data.sightml);
        activity.tagView.setText(usershowbean.data.phone);
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
    }
}
