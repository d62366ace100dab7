/*
 * Finishes a login once user info arrives: records step 198, stores the returned ids and tokens
 * with the session's phone and name, saves the token expiry, and outside mock mode writes the
 * access token to a Base64 file. It then either sends a code to the target or ends the activity
 * with result code 109.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.api.ObjectCallback;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.common.UserSession;

import org.json.JSONObject;

class UserInfoCallback implements ObjectCallback {
    final AuthPresenter owner;
    /**
     * Target for the follow-up code; an empty string means finish instead.
     */
    final String target;

    UserInfoCallback(AuthPresenter owner, String target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onObject(JSONObject data) {
        owner.tracker.addStep("198");

        // Save user info
        UserInfoStore.putStrings(owner.activity,
                "uid", data.optString("app_uid"),
                "open_id", data.optString("open_id"),
                "access_token", data.optString("access_token"),
                "phone", UserSession.getInstance().phoneNumber,
                "server_request_token", data.optString("server_request_token"),
                "name", UserSession.getInstance().userKey,
                "info", data.optString("info"));

        // Save token expiry
        UserInfoStore.putInt(owner.activity, "access_token_expired",
                data.optInt("expired"));

        // Write token to file if not mock mode
        boolean mockMode = RequestParamsBuilder.getInstance().getMockMode().equals("true");
        // Mock mode is on only when the builder's mock flag equals the exact string true; any
        // other value writes the file.
        if (!mockMode) {
            FaceSdkUtils.writeBase64File("a089ddpew3fd0m8hg.bin",
                    data.optString("access_token"));
        }

        // Continue with the target if given, otherwise finish
        if (!target.equals("")) {
            owner.sendCode(target);
        } else {
            owner.activity.setResult(109);
            owner.activity.finish();
        }
    }
}
