/*
 * Listener given a JSONObject; ActiveLogRequest passes it in as the error callback.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface ActiveLogCallback {
    void onActiveLog(JSONObject result);
}
