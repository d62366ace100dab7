/*
 * Contract for receiving a nickname-change state with the new nickname and uid.
 */
package com.letv.loginsdk.callback;

public interface ModifyNickNameSuccessCallBackInterface {

    void modifyNickNameSuccessCallBack(ModifyNickNameSuccessCallBack.ModifyNickNameSuccessState modifyNickNameSuccessState, String nickName, String uid);
}
