/*
 * Listener that ActiveLogRequest hands to its response handler as the success callback.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface ActiveLogSuccessCallback {
    void onActiveLogSuccess(JSONObject result);
}
