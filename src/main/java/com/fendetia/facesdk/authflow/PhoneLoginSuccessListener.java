/*
 * Finishes a phone login in the bind flow. It saves the returned account fields, together with the
 * session's phone and user name, to UserInfoStore, and writes the access token file outside mock
 * mode. It then returns openid, info, phone and server_request_token to the facade with result
 * code 101 and closes the activity. Unlike OpenIdLoginListener, it runs without a finishing check.
 */
package com.fendetia.facesdk.authflow;

import android.graphics.Color;
import android.content.Intent;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.api.AuthStateRequestSuccessCallback;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.UserSession;
import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONObject;

class PhoneLoginSuccessListener implements AuthStateRequestSuccessCallback {
    final FaceBindFlow flow;
    final String phone;

    PhoneLoginSuccessListener(FaceBindFlow flow, String phone) {
        this.flow = flow;
        this.phone = phone;
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.flow.facade.showMessageWithCode("", Color.GREEN);
        JSONObject data = response.optJSONObject("data");
        UserInfoStore.putStrings(this.flow.activity, "uid", data.optString("app_uid"), "open_id", data.optString("open_id"), "access_token", data.optString("access_token"), "server_request_token", data.optString("server_request_token"), "phone", UserSession.getInstance().phoneNumber, "name", UserSession.getInstance().userName, "info", data.optString("info"));
        // expired is read from the top-level response while the other fields come from data; if
        // the key is missing, 0 is stored.
        UserInfoStore.putInt(this.flow.activity, "access_token_expired", response.optInt("expired"));
        if (!RequestParamsBuilder.getInstance().getMockMode().equals("true")) {
            FaceSdkUtils.writeBase64File("a089ddpew3fd0m8hg.bin", data.optString("access_token"));
        }
        Intent intent = new Intent();
        // open_id is read back from UserInfoStore, so this line must follow the putStrings call
        // above.
        intent.putExtra("openid", UserInfoStore.getString(this.flow.activity, "open_id"));
        intent.putExtra("superiddata", data.optString("info"));
        intent.putExtra("phone", this.phone);
        intent.putExtra("server_request_token", data.optString("server_request_token"));
        this.flow.facade.handleActivityResult(101, intent);
        // The activity is closed only after the result has been passed on.
        this.flow.activity.finish();
    }
}
