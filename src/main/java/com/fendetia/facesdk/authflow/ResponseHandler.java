/*
 * Handles a failed rebind photo request started by FaceBindFlow.rebind(). It records any resource
 * id and then, unless the activity is finishing, clears loading and shows a dialog chosen by
 * error_code. The flow's retry counters are not touched.
 */
package com.fendetia.facesdk.authflow;

import org.json.JSONObject;

import com.fendetia.facesdk.api.PhotoRequestFailureCallback;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;

/**
 * Failure callback of the rebind photo request.
 */
class ResponseHandler implements PhotoRequestFailureCallback {

    final FaceBindFlow flow;

    ResponseHandler(FaceBindFlow flow) {
        this.flow = flow;
    }

    /**
     * Handles the error codes of the photo request:
     * - 1012: missing face
     * - 1021: rebundling
     * - default: retry dialog
     */
    @Override
    public void onError(JSONObject res) {
        // Save resource_id from error response
        if (res.optJSONObject("data") != null) {
            if (res.optJSONObject("data").optString("resource_id") != null) {
                // Unlike ErrorHandler, this stores the id without recording step "413".
                flow.view.addResourceId(res.optJSONObject("data").optString("resource_id"));
            }
        }

        if (!flow.activity.isFinishing()) {
            // Loading is cleared for every error code before its dialog is shown.
            flow.facade.setLoading(false);

            // Error codes: 1012=missing face, 1021=need rebundle
            switch (res.optInt("error_code")) {
                case 1012: {
                    flow.view.addStep("404");
                    // The dialog's action records "306", hides the content view and reopens the
                    // registration view.
                    DialogHelper.showSingleButtonDialog(flow.activity,
                            ResourceUtil2.getStringId(flow.activity, "superid_tips_missingface"),
                            ResourceUtil2.getStringId(flow.activity, "superid_tips_bundlemissingfaceoperate"),
                            new MissingFaceClickListener(this));
                    break;
                }
                case 1021: {
                    flow.view.addStep("412");
                    // The dialog's action records "308" and passes 123 to setTitleRes.
                    DialogHelper.showSingleButtonDialog(flow.activity,
                            ResourceUtil2.getStringId(flow.activity, "superid_tips_rebundling"),
                            ResourceUtil2.getStringId(flow.activity, "superid_action_sure"),
                            new RebindClickListener(this));
                    break;
                }
                default: {
                    flow.view.addStep("410");
                    // Confirming FallbackAction records "303" and calls rebind() again with the
                    // same pendingPhone; cancelling records "304".
                    flow.showNetworkError(new FallbackAction(this));
                    break;
                }
            }
        }
    }
}
