/*
 * Callbacks from a login pop-up window: raw string data, show or dismiss state, third-party login
 * user, and chosen area.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.UserBean;

public interface PopWindowCallbackInterface {
    void getCallBackData(String urlString);

    void getPopWindowShowOrDismiss(boolean isShow);

    public void getThirdPartLoginCallBackData(UserBean userBean);

    void getAreaCallBackData(String areaName, String areaId);
}
