package com.fendetia.facesdk;

/**
 * Receives the result of exchanging a partner sso token (a_2.a): the server request token, or the
 * error code and message.
 */
public interface ai {
    void onSuccess(String serverToken);

    void Fail(int errorCode, String message);
}
