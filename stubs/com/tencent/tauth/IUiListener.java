// Stand-in for the QQ (Tencent) SDK: there is no QQ app here, so sign-in and share report that QQ is not available.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
