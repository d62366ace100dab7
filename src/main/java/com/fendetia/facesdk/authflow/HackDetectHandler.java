package com.fendetia.facesdk.authflow;

import android.graphics.Color;

import org.json.JSONObject;

import com.fendetia.facesdk.api.BehaviorRequestFailureCallback;
import com.fendetia.facesdk.common.ResourceUtil2;

/**
 * Failure callback of the behavior request.
 *
 * - 1023: hack detection needed -> show tip, start hack detection after a delay
 * - default: retry dialog
 */
class HackDetectHandler implements BehaviorRequestFailureCallback {
    final FaceBindFlow flow;

    HackDetectHandler(FaceBindFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onError(JSONObject res) {
        // A missing error_code reads as 0 and goes to the retry dialog.
        int errorCode = res.optInt("error_code");
        switch (errorCode) {
            case 1023: {
                // Show tip, wait, start hack detection
                flow.view.addStep("414");
                String msg = flow.activity.getString(ResourceUtil2.getStringId(flow.activity, "superid_need_hack_detect"));
                flow.facade.showMessageWithCode(msg, Color.WHITE);
                // Loading stays on through the 500 ms wait so the user cannot act before detection
                // starts.
                flow.facade.setLoading(true);
                flow.handler.postDelayed(new BehaviorHackDetectRunnable(this), 500L);
                break;
            }
            default: {
                // Retry dialog
                flow.view.addStep("410");
                // Unlike 1023, the retry dialog is skipped once the activity is finishing.
                if (!flow.activity.isFinishing()) {
                    flow.showNetworkError(new HackDetectFallbackAction(this));
                }
                break;
            }
        }
    }
}
