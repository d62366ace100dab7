/*
 * Handles an accepted unfreeze request: it records step 195 and shows the submitted message in
 * green, and 300 ms later UnfreezeRunnable sets title resource 119.
 */
package com.fendetia.facesdk.authflow;

import android.graphics.Color;

import com.fendetia.facesdk.api.UnfreezeCallback;
import com.fendetia.facesdk.common.ResourceUtil2;

import org.json.JSONObject;

class UnfreezeListener implements UnfreezeCallback {
    final FaceBindFlow flow;

    UnfreezeListener(FaceBindFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onSuccess(JSONObject json) {
        this.flow.view.addStep("195");
        this.flow.facade.showMessageWithCode(this.flow.activity.getResources().getString(ResourceUtil2.getStringId(this.flow.activity, "superid_tips_unfreezesubmit")), Color.GREEN);
        this.flow.handler.postDelayed(new UnfreezeRunnable(this), 300);
    }
}
