/*
 * Implements every pop-up window callback with an empty body, so a caller can subclass it and
 * override only the callbacks it needs.
 */
package com.letv.loginsdk.network.task;

import com.letv.loginsdk.bean.UserBean;

public class PopWindowCallback implements PopWindowCallbackInterface {
    @Override
    public void getCallBackData(String data) {
    }

    @Override
    public void getPopWindowShowOrDismiss(boolean isShow) {
    }

    @Override
    public void getThirdPartLoginCallBackData(UserBean bean) {
    }

    @Override
    public void getAreaCallBackData(String areaName, String areaId) {
    }
}
