/*
 * Reports a failed bind login: it clears the message line in red, copies the error_code and
 * message fields of the reply into an Intent, and hands that Intent to facade.handleActivityResult
 * with code 128.
 */
package com.fendetia.facesdk.authflow;

import android.graphics.Color;
import android.content.Intent;

import com.fendetia.facesdk.api.JsonErrorCallback;

import org.json.JSONObject;

class LoginFailureListener implements JsonErrorCallback {
    final FaceBindFlow flow;

    LoginFailureListener(FaceBindFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onError(JSONObject json) {
        this.flow.facade.showMessageWithCode("", Color.RED);
        Intent result = new Intent();
        result.putExtra("error_code", json.optInt("error_code"));
        result.putExtra("message", json.optInt("message"));
        this.flow.facade.handleActivityResult(128, result);
    }
}
