/*
 * Result of the sso-token exchange. Either method can receive empty values, because the exchange
 * reads the reply with optString and optInt.
 */
package com.fendetia.facesdk;

/**
 * Receives the result of exchanging a partner sso token (FaceLoginEntry.exchangeSsoToken): the
 * server request token, or the error code and message.
 */
public interface ServerTokenCallback {
    void onSuccess(String serverToken);

    void Fail(int errorCode, String message);
}
