/*
 * Sends verification codes and uploads face files for an auth screen, recording a tracker step
 * before each request. Results come back through callback objects built with this presenter. Those
 * callbacks read its view, activity and tracker fields.
 */
package com.fendetia.facesdk.login;

import android.app.Activity;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.callback.AuthView;

import java.io.File;

public class AuthPresenter {

    AuthView view;
    Activity activity;
    com.fendetia.facesdk.analytics.BehaviourCollector tracker;

    public AuthPresenter(AuthView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        this.tracker = com.fendetia.facesdk.analytics.BehaviourCollector.getInstance(activity);
    }

    /**
     * The username is kept in the error callback so that a retry resends to the same user.
     */
    public void sendCode(String username) {
        this.tracker.addStep("111");
        RequestParamsBuilder.sendVerifyCode(this.activity, username, new ActivityFailCallback(this), new NetErrorCallback(this, username));
    }

    public void uploadFace(String userName, File file, String accessToken, String appToken) {
        this.tracker.addStep("107");
        this.view.showMessage("");
        // Sends the stored app_token, the passed appToken and the session id. The access token
        // goes to the success callback, and the error callback receives every argument of this
        // call.
        new com.fendetia.facesdk.api.AccessTokenRequest(this.activity, com.fendetia.facesdk.common.UserInfoStore.getString(this.activity, "app_token"), appToken, com.fendetia.facesdk.common.UserSession.getInstance().sessionId, userName, file, new UserInfoCallback(this, accessToken), new UploadErrorCallback(this, userName, file, accessToken, appToken));
    }
}
