/*
 * Handles failures of the reauth request in the bind flow, keyed on error_code from the JSON
 * reply. It keeps the phone number so the retry callbacks created here can repeat the login for
 * that same number. Network error 1006 and unknown codes open the retry dialog unless the activity
 * is finishing, 1012 shows the missing-face dialog, and 1016 only updates the title.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.api.ReauthErrorCallback;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;

import org.json.JSONObject;

class ErrorCodeListener2 implements ReauthErrorCallback {
    final FaceBindFlow flow;
    /**
     * Phone the failed request was made for; ReauthTokenListener passes it back to flow.login once
     * a fresh app token is stored.
     */
    final String phone;

    ErrorCodeListener2(FaceBindFlow flow, String phone) {
        this.flow = flow;
        this.phone = phone;
    }

    @Override
    public void onError(JSONObject json) {
        switch (json.optInt("error_code")) {
            case 1006:
                this.flow.view.addStep("406");
                this.flow.facade.setLoading(false);
                if (!this.flow.activity.isFinishing()) {
                    this.flow.showNetworkError(new ReauthCallback(this));
                    return;
                }
                return;
            case 1012:
                this.flow.view.addStep("404");
                this.flow.facade.setLoading(false);
                DialogHelper.showSingleButtonDialog(this.flow.activity, ResourceUtil2.getStringId(this.flow.activity, "superid_tips_missingface"), ResourceUtil2.getStringId(this.flow.activity, "superid_tips_bundlemissingfaceoperate"), new UnfreezeMissingFaceAction(this));
                return;
            case 1016:
                this.flow.view.addStep("409");
                // Here the result code is 117, the same one the other listeners use.
                this.flow.facade.setTitleRes(117);
                return;
            default:
                // Loading is cleared before the finishing check, so it is reset even when no
                // dialog is shown.
                this.flow.view.addStep("410");
                this.flow.facade.setLoading(false);
                if (!this.flow.activity.isFinishing()) {
                    this.flow.showNetworkError(new UnfreezeRetryCallback(this));
                    return;
                }
                return;
        }
    }
}
