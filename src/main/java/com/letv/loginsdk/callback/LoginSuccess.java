/*
 * Process-wide singleton that delivers a finished login back to the screen that asked for it. The
 * login screen registers itself with initContext, and an optional listener is stored with
 * setmLoginSuccessCallBack. callBack puts the user bean into a result intent, sets LOGIN_SUCCESS
 * on the activity, notifies the listener and finishes the activity. releaseActivity clears both
 * references, after which callBack does nothing. A request code is kept alongside for the page
 * that started the login.
 */
package com.letv.loginsdk.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.constant.LoginConstant;
import com.letv.loginsdk.utils.LogInfo;

public class LoginSuccess {

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile LoginSuccess mLoginSuccess = null;
    private Activity mActivity; //Activity上下文
    private LoginSuccessCallBack mLoginSuccessCallBack;
    private int mLoginRequestCode;

    private LoginSuccess() {
        mLoginRequestCode = 0;
    }

    public static LoginSuccess getInstance() {
        if (mLoginSuccess == null) {
            synchronized (LoginSuccess.class) {
                if (mLoginSuccess == null) {
                    mLoginSuccess = new LoginSuccess();
                }
            }
        }
        return mLoginSuccess;
    }

    public void initContext(Activity activity) {
        mActivity = activity;
    }

    public void callBack(UserBean userBean) {
        //数据成功返回
        LogInfo.log("ZSM callBack userBean ==" + userBean);
        // With no registered activity, the whole delivery is skipped, including the listener, so
        // initContext must run before callBack.
        if (mActivity != null) {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("userBean", userBean);
            data.putExtras(bundle);
            // The result is set before finish so the caller receives LOGIN_SUCCESS with the bean.
            mActivity.setResult(LoginConstant.LOGIN_SUCCESS, data);//通用页面操作
            LoginSuccess loginSuccess = LoginSuccess.getInstance();
            LoginSuccessCallBack loginSuccessCallBack = loginSuccess.getmLoginSuccessCallBack();
            if (loginSuccessCallBack != null) {
                loginSuccessCallBack.loginSuccessCallBack(LoginSuccessCallBack.LoginSuccessState.LOGINSUCCESS, userBean);
            }
            mActivity.finish();
        }
    }

    public void releaseActivity() {
        mActivity = null;
        mLoginSuccessCallBack = null;
    }

    public LoginSuccessCallBack getmLoginSuccessCallBack() {
        return mLoginSuccessCallBack;
    }

    public void setmLoginSuccessCallBack(LoginSuccessCallBack callBack) {
        this.mLoginSuccessCallBack = callBack;
    }

    /**
     * 此字段的意义：对主模块发起登陆的页面分发请求码
     *
     * @param loginRequestCode 登录请求码
     */
    public void setmLoginRequestCode(int loginRequestCode) {
        this.mLoginRequestCode = loginRequestCode;
    }

    public int getmLoginRequestCode() {
        return mLoginRequestCode;
    }
}
