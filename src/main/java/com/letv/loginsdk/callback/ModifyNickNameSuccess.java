/*
 * Process-wide singleton that forwards a nickname change to one registered listener. setmCallBack
 * stores the listener. callBack passes the new nickname and uid along with the
 * MODIFYNICKNAMESUCCESS state. When no listener is set, the call does nothing.
 */
package com.letv.loginsdk.callback;

public class ModifyNickNameSuccess {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ModifyNickNameSuccess mModifyNickNameSuccess = null;
    private ModifyNickNameSuccessCallBack mCallBack;

    private ModifyNickNameSuccess() {
    }

    public static ModifyNickNameSuccess getInstance() {
        if (mModifyNickNameSuccess == null) {
            synchronized (ModifyNickNameSuccess.class) {
                if (mModifyNickNameSuccess == null) {
                    mModifyNickNameSuccess = new ModifyNickNameSuccess();
                }
            }
        }
        return mModifyNickNameSuccess;
    }

    public ModifyNickNameSuccessCallBack getmCallBack() {
        return mCallBack;
    }

    public void setmCallBack(ModifyNickNameSuccessCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void callBack(String nickName, String uid) {
        //数据成功返回
        ModifyNickNameSuccess modifyNickNameSuccess = ModifyNickNameSuccess.getInstance();
        // The constructor is private, so the instance returned here is this same object.
        ModifyNickNameSuccessCallBack modifyNickNameSuccessCallBack = modifyNickNameSuccess.getmCallBack();
        if (modifyNickNameSuccessCallBack != null) {
            modifyNickNameSuccessCallBack.modifyNickNameSuccessCallBack(ModifyNickNameSuccessCallBack.ModifyNickNameSuccessState.MODIFYNICKNAMESUCCESS, nickName, uid);
        }

    }
}
