/*
 * Stores the result of an open-id login in the bind flow, but only while the activity is not
 * finishing. It clears the message line in green and saves app_uid, open_id, access_token and info
 * from the reply, along with the session's user name. It stores the expiry as an int, then sets
 * title resource 127.
 */
package com.fendetia.facesdk.authflow;

import android.graphics.Color;

import com.fendetia.facesdk.api.JsonResultCallback;
import com.fendetia.facesdk.common.UserSession;
import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONObject;

class OpenIdLoginListener implements JsonResultCallback {
    final FaceBindFlow flow;

    OpenIdLoginListener(FaceBindFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (!this.flow.activity.isFinishing()) {
            this.flow.facade.showMessageWithCode("", Color.GREEN);
            UserInfoStore.putStrings(this.flow.activity, "uid", json.optString("app_uid"), "open_id", json.optString("open_id"), "access_token", json.optString("access_token"), "name", UserSession.getInstance().userName, "info", json.optString("info"));
            UserInfoStore.putInt(this.flow.activity, "access_token_expired", json.optInt("expired"));
            this.flow.facade.setTitleRes(127);
        }
    }
}
