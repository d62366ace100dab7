/*
 * Listener that ExperienceLogRequest passes to its response handler as the error callback.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface ExperienceLogCallback {
    void onExperienceLog(JSONObject result);
}
