/*
 * Listener passed to ExperienceLogRequest's response handler as the success callback.
 */
package com.fendetia.facesdk.api;

import org.json.JSONObject;

public interface ExperienceLogSuccessCallback {
    void onExperienceLogSuccess(JSONObject result);
}
