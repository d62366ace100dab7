/*
 * Receives the login SDK's nickname-change result on behalf of an SdkAccountProvider; in every
 * state, success included, the method returns without acting on the name, uid or provider.
 */
package com.letv.bbs.account;

import com.letv.loginsdk.callback.ModifyNickNameSuccessCallBack;
import com.letv.loginsdk.callback.ModifyNickNameSuccessCallBack.ModifyNickNameSuccessState;

class NickNameCallback extends ModifyNickNameSuccessCallBack {
    final SdkAccountProvider provider;

    NickNameCallback(SdkAccountProvider provider) {
        this.provider = provider;
    }

    @Override
    public void modifyNickNameSuccessCallBack(ModifyNickNameSuccessState state, String nickName, String uid) {
        // a successful rename needs no further handling
        if (state == ModifyNickNameSuccessState.MODIFYNICKNAMESUCCESS) {
            ;
        }

    }
}
