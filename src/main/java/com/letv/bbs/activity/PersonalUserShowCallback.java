/*
 * Applies the personal page's user-show response only when ret is "0" and data is present. In any
 * other case, including failure, nothing changes.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.home.ProfileFragment;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class PersonalUserShowCallback extends RequestCallBackAdapter<UserShowBean> {
    final PersonalActivity activity;

    PersonalUserShowCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserShowBean responseInfo) {
        LemeLog.printI("PersonalActivity", responseInfo.toString());
        if ("0".equals(responseInfo.ret) && responseInfo.data != null) {
            // userType is mapped from groupid before binding, so the code that reads it sees the
            // new value. PersonalBitmapCallback and PersonalClickListener both branch on it.
            activity.userType = ProfileFragment.getResIdByName(activity, responseInfo.data.groupid);
            activity.bindUserShow(responseInfo.data);
            activity.updateTabTitles(responseInfo.data);
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
    }
}
