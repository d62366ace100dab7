/*
 * Completes a successful bind request. Outside mock mode it writes the returned access token to a
 * file through FaceSdkUtils; it then records step 199 and the resource id, shows the login-success
 * text in green, and removes the facade's cache file if one exists. Finally it passes openid,
 * info, phone and server_request_token to facade.handleActivityResult with code 101.
 */
package com.fendetia.facesdk.authflow;

import android.graphics.Color;
import android.content.Intent;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.api.BindRequestSuccessCallback;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONObject;

class LoginSuccessListener implements BindRequestSuccessCallback {
    final FaceBindFlow flow;
    final String phone;

    LoginSuccessListener(FaceBindFlow flow, String phone) {
        this.flow = flow;
        this.phone = phone;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // getMockMode must not return null, because equals is called on its result; mock mode is
        // recognised only by the exact string true.
        if (!RequestParamsBuilder.getInstance().getMockMode().equals("true")) {
            FaceSdkUtils.writeBase64File("a089ddpew3fd0m8hg.bin", json.optJSONObject("data").optString("access_token"));
        }
        this.flow.view.addStep("199");
        // The reply must carry a data object: optJSONObject gives null when data is absent, and
        // each chained optString call here would then throw.
        this.flow.view.addResourceId(json.optJSONObject("data").optString("resource_id"));
        this.flow.facade.showMessageWithCode(this.flow.activity.getString(ResourceUtil2.getStringId(this.flow.activity, "superid_tips_loginsuccess")), Color.GREEN);
        if (this.flow.facade.getCacheFile().exists()) {
            this.flow.facade.getCacheFile().delete();
        }
        Intent data = new Intent();
        // openid comes from UserInfoStore rather than from this reply, so it is whatever value was
        // stored earlier.
        data.putExtra("openid", UserInfoStore.getString(this.flow.activity, "open_id"));
        data.putExtra("superiddata", json.optJSONObject("data").optString("info"));
        data.putExtra("phone", this.phone);
        data.putExtra("server_request_token", json.optJSONObject("data").optString("server_request_token"));
        this.flow.facade.handleActivityResult(101, data);
    }
}
