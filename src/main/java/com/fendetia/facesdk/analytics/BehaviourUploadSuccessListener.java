/*
 * Resets a BehaviourCollector after its experience log was accepted, so the next upload starts
 * from empty state.
 */
package com.fendetia.facesdk.analytics;

import com.fendetia.facesdk.api.ExperienceLogSuccessCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class BehaviourUploadSuccessListener implements ExperienceLogSuccessCallback {
    final BehaviourCollector collector;

    BehaviourUploadSuccessListener(BehaviourCollector behaviourCollector) {
        this.collector = behaviourCollector;
    }

    // Clears all collected data once it has been uploaded
    @Override
    public void onExperienceLogSuccess(JSONObject jSONObject) {
        // New arrays and a new object replace the old ones instead of clearing them. With segments
        // empty, upload returns early and the next addStep restarts timing at 0. Setting the flags
        // and times to 0 makes buildReport leave them out.
        collector.segments = new JSONArray();
        collector.report = new JSONObject();
        collector.resourceIds = new JSONArray();
        collector.livenessScores = new JSONArray();
        collector.verificationCodeBackspace = 0;
        collector.loginPhoneBackspace = 0;
        collector.bindingPhoneBackspace = 0;
        collector.loginPhoneBackspace11 = 0;
        collector.bindingPhoneBackspace11 = 0;
        collector.verificationCodeBackspace4 = 0;

        collector.loginPhoneRemove = 0;
        collector.bindingPhoneRemove = 0;


        collector.isPhoneFromSim =0;
        collector.isPhoneFromToken =0;
        collector.smsBtnTime =0;
        collector.smsNetTime =0;
    }
}
