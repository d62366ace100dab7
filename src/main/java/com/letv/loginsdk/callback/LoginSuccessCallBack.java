/*
 * Default listener whose method does nothing; subclasses override loginSuccessCallBack to react to
 * the single LOGINSUCCESS state.
 */
package com.letv.loginsdk.callback;

import com.letv.loginsdk.bean.LetvBaseBean;

public class LoginSuccessCallBack implements LoginSuccessCallBackInterface {

    @Override
    public void loginSuccessCallBack(LoginSuccessCallBack.LoginSuccessState state, LetvBaseBean userBean) {

    }

    public enum LoginSuccessState {
        LOGINSUCCESS,//登录成功
    }
}
