package com.letv.loginsdk.callback;

/**
 * Only one state, so the callback only ever reports success.
 */
public enum ModifyNickNameSuccessCallBack$ModifyNickNameSuccessState {
    MODIFYNICKNAMESUCCESS,//修改昵称成功
}
