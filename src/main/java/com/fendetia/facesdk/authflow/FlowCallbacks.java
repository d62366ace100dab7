package com.fendetia.facesdk.authflow;

/**
 * Request steps of the face bind flow, each sent with the captured face.
 */
public interface FlowCallbacks {

    void rebind();

    void requestBind(String phone);

    void loginWithToken(String phone, String resId);

    void login(String account);

    void requestAuthState(String phone, String account);

    void unfreeze(String phone);
}
