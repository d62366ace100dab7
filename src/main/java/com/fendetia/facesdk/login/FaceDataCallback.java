/*
 * Token success step that shows the green success tip, then returns the response JSON as the
 * string extra facedata with result code 112 and finishes the activity.
 */
package com.fendetia.facesdk.login;

import android.graphics.Color;
import android.content.Intent;

import com.fendetia.facesdk.api.TokenSuccessCallback;
import com.fendetia.facesdk.common.ResourceUtil2;

import org.json.JSONObject;

/**
 * Success callback that returns the face data to the caller.
 */
class FaceDataCallback implements TokenSuccessCallback {
    final AvatarPresenter host;

    FaceDataCallback(AvatarPresenter host) {
        this.host = host;
    }

    @Override
    public void onSuccess(JSONObject data) {
        host.view.showMessageWithCode(
                host.activity.getString(ResourceUtil2.getStringId(
                        host.activity, "superid_tips_getsuccess")),
                Color.GREEN);

        // Return face data to caller
        Intent result = new Intent();
        // Concatenating with an empty string uses JSONObject.toString, and a null response becomes
        // the text null instead of throwing.
        result.putExtra("facedata", "" + data);
        host.activity.setResult(112, result);
        host.activity.finish();
    }
}
