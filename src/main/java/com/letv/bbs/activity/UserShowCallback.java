/*
 * Applies the user profile fetched after login: the VIP flag sets the global AppConstants.isDebug
 * switch, and the avatar frame is saved to preferences under "avatar_frame".
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.lidroid.xutils.exception.HttpException;

class UserShowCallback extends RequestCallBackAdapter<UserShowBean> {
    final LoginActivity activity;

    UserShowCallback(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    @Override
    public void onFailure(HttpException paramHttpException, String paramString) {
        LemeLog.printI("LoginActivity", "UserShowBean onFailure " + paramHttpException + ", var2: " + paramString);
    }

    @Override
    public void onSuccess(UserShowBean paramUserShowBean) {
        LemeLog.printI("LoginActivity", "UserShowBean onSuccess " + paramUserShowBean.data);
        // isDebug becomes true only when data and new_data_30 are present and is_vip == 1. A
        // missing level or any other is_vip value sets it to false, so each response overwrites
        // the previous setting.
        if ((paramUserShowBean.data != null)
                && (paramUserShowBean.data.new_data_30 != null)
                && (paramUserShowBean.data.new_data_30.is_vip == 1)) {
            AppConstants.isDebug = true;
        } else {
            AppConstants.isDebug = false;
        }
        LemeLog.printI("LoginActivity", "Config.vip: " + AppConstants.isDebug);
        //保存头像挂件
        if (paramUserShowBean.data != null) {
            PreferencesUtil.getInstance(this.activity.appContext).putStringNow("avatar_frame", paramUserShowBean.data.avatar_frame);
        }
    }
}
