/*
 * Contract for receiving a login state together with the logged-in bean.
 */
package com.letv.loginsdk.callback;

import com.letv.loginsdk.bean.LetvBaseBean;

public interface LoginSuccessCallBackInterface {
    void loginSuccessCallBack(LoginSuccessCallBack.LoginSuccessState vrsLoginSuccessState, LetvBaseBean userBean);
}
