package com.letv.loginsdk.callback;

/**
 * Only one state exists, so listeners receive only success.
 */
public enum LoginSuccessCallBack$LoginSuccessState {
    LOGINSUCCESS,//登录成功
}
