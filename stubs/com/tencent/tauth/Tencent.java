// Stand-in for the QQ (Tencent) SDK: there is no QQ app here, so sign-in and share report that QQ is not available.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    /** Error code of a call that needs the QQ app. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** No QQ activity ever answers, so no result is for QQ. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSupportSSOLogin(Activity activity) {
        return false;
    }

    public boolean isSessionValid() {
        return false;
    }

    /**
     * Fails at once through onError on the caller's thread instead of opening QQ sign-in; scope
     * and the channel arguments are ignored.
     */
    public int loginWithOEM(Activity activity, String scope, IUiListener listener, String registerChannel, String installChannel, String businessId) {
        listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ is not available", mAppId));
        return ERROR_NOT_AVAILABLE;
    }

    public void logout(Context context) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ is not available", mAppId));
    }
}
