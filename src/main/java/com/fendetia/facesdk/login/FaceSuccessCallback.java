/*
 * Attributes success step: shows the green success tip, puts the attributes JSON into the facedata
 * extra as text, and finishes with result code 112.
 */
package com.fendetia.facesdk.login;

import android.graphics.Color;
import android.content.Intent;

import com.fendetia.facesdk.api.AttributesCallback;
import com.fendetia.facesdk.common.ResourceUtil2;

import org.json.JSONObject;

/**
 * Success callback that returns the face data to the caller.
 */
class FaceSuccessCallback implements AttributesCallback {
    final AvatarPresenter host;

    FaceSuccessCallback(AvatarPresenter host) {
        this.host = host;
    }

    @Override
    public void onAttributes(JSONObject data) {
        host.view.showMessageWithCode(
                host.activity.getString(ResourceUtil2.getStringId(
                        host.activity, "superid_tips_getsuccess")),
                Color.GREEN);

        // Return face data to caller
        Intent result = new Intent();
        // The empty-string concatenation calls JSONObject.toString, so a null object yields the
        // text null rather than an exception.
        result.putExtra("facedata", "" + data);
        host.activity.setResult(112, result);
        host.activity.finish();
    }
}
