/*
 * Handles failures of the face-verify request in the rebind flow by switching on the error_code
 * field of the JSON reply. Each branch records a step code on the behaviour collector, most clear
 * the loading state, and each one either shows a dialog whose action carries the flow on or
 * updates the facade directly. Codes 1012 and 1020 add to the flow's attempts counter, which
 * VerifyFailRunnable later compares with the facade type.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.api.FaceVerifyFailureCallback;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;

import org.json.JSONObject;

class ErrorCodeListener implements FaceVerifyFailureCallback {
    final FaceRebindFlow flow;

    ErrorCodeListener(FaceRebindFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onError(JSONObject json) {
        // optInt yields 0 when error_code is absent or not numeric, so such replies fall through
        // to the default branch.
        switch (json.optInt("error_code")) {
            case 1006:
                this.flow.view.addStep("406");
                this.flow.facade.setLoading(false);
                // No dialog is shown for an activity that is finishing; loading has already been
                // cleared above either way.
                if (!this.flow.activity.isFinishing()) {
                    this.flow.showNetworkError(new ReauthAction(this));
                    return;
                }
                return;
            case 1012:
                // Both missing-face codes, 1012 and 1020, count as a failed attempt; they differ
                // in the dialog action, and only 1020 records step 306 when its button is pressed.
                this.flow.attempts++;
                this.flow.facade.setLoading(false);
                DialogHelper.showSingleButtonDialog(this.flow.activity, ResourceUtil2.getStringId(this.flow.activity, "superid_tips_missingface"), ResourceUtil2.getStringId(this.flow.activity, "superid_tips_bundlemissingfaceoperate"), new MissingFaceDataAction(this));
                return;
            case 1016:
                this.flow.view.addStep("409");
                this.flow.facade.setTitleRes(117);
                return;
            case 1017:
                this.flow.view.addStep("402");
                this.flow.facade.setLoading(false);
                this.flow.facade.setPassword(UserInfoStore.getString(this.flow.activity, "phone"));
                return;
            case 1018:
                this.flow.view.addStep("403");
                DialogHelper.showSingleButtonDialog(this.flow.activity, ResourceUtil2.getStringId(this.flow.activity, "superid_tips_auditing"), ResourceUtil2.getStringId(this.flow.activity, "superid_action_sure"), new AuditingAction(this));
                return;
            case 1020:
                this.flow.attempts++;
                this.flow.facade.setLoading(false);
                DialogHelper.showSingleButtonDialog(this.flow.activity, ResourceUtil2.getStringId(this.flow.activity, "superid_tips_missingface"), ResourceUtil2.getStringId(this.flow.activity, "superid_tips_bundlemissingfaceoperate"), new MissingFaceRetryAction(this));
                return;
            default:
                this.flow.view.addStep("410");
                // Unlike 1006, loading is cleared here only while the activity is still active, so
                // a finishing activity keeps its loading state.
                if (!this.flow.activity.isFinishing()) {
                    this.flow.facade.setLoading(false);
                    this.flow.showNetworkError(new ReloginCallback(this));
                    return;
                }
                return;
        }
    }
}
