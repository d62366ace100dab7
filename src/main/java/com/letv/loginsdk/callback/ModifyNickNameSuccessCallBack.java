/*
 * Default no-op listener for nickname changes; subclasses override the method to receive the new
 * nickname and uid with MODIFYNICKNAMESUCCESS.
 */
package com.letv.loginsdk.callback;

public class ModifyNickNameSuccessCallBack implements ModifyNickNameSuccessCallBackInterface {
    @Override
    public void modifyNickNameSuccessCallBack(ModifyNickNameSuccessCallBack.ModifyNickNameSuccessState modifyNickNameSuccessState, String nickName, String uid) {

    }

    public enum ModifyNickNameSuccessState {
        MODIFYNICKNAMESUCCESS,//修改昵称成功
    }
}
