/*
 * Static entry points for the host's login screens. setDebug and init forward to
 * RequestParamsBuilder, and init starts the app-token request whose stored result the later calls
 * read. startFaceLogin launches the detection activity for a result. exchangeSsoToken sends the
 * stored app token and position together with the sso token, then turns the JSON reply into
 * ServerTokenCallback calls. exchangeSsoToken reads whatever token init has stored, and before
 * that token arrives it reads an empty string.
 */
package com.fendetia.facesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fendetia.facesdk.api.FaceRequestFailureCallback;
import com.fendetia.facesdk.api.FaceRequestOwner;
import com.fendetia.facesdk.api.FaceRequestSuccessCallback;
import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONObject;

/**
 * Entry points that the login screens call: debug switch, init, face login, and the partner
 * sso-token exchange.
 */
public class FaceLoginEntry {
    /** Request code of the face login screen; its result codes (101 logged in, 102 cancelled) come back to the caller. */
    public static final int REQUEST_FACE_LOGIN = 100;

    public static void setDebug(boolean debug) {
        RequestParamsBuilder.getInstance().setDebug(debug);
    }

    public static void init(Context context) {
        RequestParamsBuilder.init(context);
    }

    /** Opens the face login screen (action 1). */
    public static void startFaceLogin(Activity activity) {
        Intent intent = new Intent();
        // The target is named by a string and resolved in the calling activity's package, so the
        // host manifest has to declare that activity for the intent to resolve.
        intent.setClassName(activity, "com.fendetia.facesdk.aty.Aty_FaceDetect");
        intent.putExtra("intent_action", 1);
        activity.startActivityForResult(intent, REQUEST_FACE_LOGIN);
    }

    /** Exchanges the partner sso token for a server request token. */
    public static void exchangeSsoToken(Activity activity, String ssoToken,
            final ServerTokenCallback callback) {
        // A stored app_token or position that is missing goes out as an empty string, because
        // UserInfoStore returns "" for absent keys. The request object is not kept; its two
        // callbacks carry the result.
        new FaceRequestOwner(activity, null, UserInfoStore.getString(activity, "app_token"), ssoToken,
                UserInfoStore.getString(activity, "position"), new FaceRequestSuccessCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // optString yields "" when the reply has no server_request_token, so a
                        // success can still deliver an empty token.
                        callback.onSuccess(data.optString("server_request_token"));
                    }
                }, new FaceRequestFailureCallback() {
                    @Override
                    public void onError(JSONObject result) {
                        // A missing error_code arrives as 0 and a missing message as "", through
                        // optInt and optString.
                        callback.Fail(result.optInt("error_code"), result.optString("message"));
                    }
                });
    }
}
