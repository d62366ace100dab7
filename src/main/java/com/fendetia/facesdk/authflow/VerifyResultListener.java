/*
 * Handles a verify reply in the rebind flow and does nothing once the activity is finishing. A
 * true verify field records step 190, shows the success text in green and schedules
 * VerifySuccessRunnable after 800 ms. Anything else counts a failed attempt, shows the failure
 * text in red with loading on, and schedules VerifyFailRunnable after 800 ms.
 */
package com.fendetia.facesdk.authflow;

import android.graphics.Color;

import com.fendetia.facesdk.api.FaceVerifySuccessCallback;
import com.fendetia.facesdk.common.ResourceUtil2;

import org.json.JSONObject;

class VerifyResultListener implements FaceVerifySuccessCallback {
    final FaceRebindFlow flow;

    VerifyResultListener(FaceRebindFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (!this.flow.activity.isFinishing()) {
            // optBoolean gives false for a missing or non-boolean verify field, so such replies
            // take the failure path.
            if (json.optBoolean("verify")) {
                this.flow.view.addStep("190");
                this.flow.facade.showMessageWithCode(this.flow.activity.getString(ResourceUtil2.getStringId(this.flow.activity, "superid_tips_verifysuccess")), Color.GREEN);
                this.flow.handler.postDelayed(new VerifySuccessRunnable(this), 800);
                return;
            }
            this.flow.attempts++;
            this.flow.facade.showMessageWithCode(this.flow.activity.getString(ResourceUtil2.getStringId(this.flow.activity, "superid_tips_verifyfail")), Color.RED);
            this.flow.facade.setLoading(true);
            this.flow.handler.postDelayed(new VerifyFailRunnable(this), 800);
        }
    }
}
