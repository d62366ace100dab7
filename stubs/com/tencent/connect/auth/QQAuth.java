// Stand-in for the QQ (Tencent) SDK: there is no QQ app here, so sign-in and share report that QQ is not available.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
    private QQAuth() {
    }

    /**
     * Both arguments are ignored.
     */
    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth();
    }
}
