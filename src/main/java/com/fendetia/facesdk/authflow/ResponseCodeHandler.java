/*
 * Handles failures of the auth-state request in the bind flow. It keeps the phone and input of the
 * failed request so that retry actions can resend it. It also uses the flow's retryState as a
 * counter shared across requests, which codes 1005, 1012 and 1020 increment. When the counter
 * equals 2, any code other than 1008 and 1023 resets it to 0 and schedules RetryScanRunnable to
 * show the rebundle guide; otherwise each code gets its own step code, dialog or delayed runnable.
 */
package com.fendetia.facesdk.authflow;

import android.graphics.Color;

import com.fendetia.facesdk.api.AuthStateRequestFailureCallback;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;

import org.json.JSONObject;

class ResponseCodeHandler implements AuthStateRequestFailureCallback {
    final FaceBindFlow flow;
    final String phone;
    /**
     * Second argument of requestAuthState, kept so that ReloginAction and
     * TokenRefreshSuccessListener can resend the same request.
     */
    final String input;

    ResponseCodeHandler(FaceBindFlow flow, String phone, String input) {
        this.flow = flow;
        this.phone = phone;
        this.input = input;
    }

    /**
     * Shows the rescan message in red and keeps loading on; 500 ms later HideProgressRunnable
     * returns to the regist view. Nothing happens for a finishing activity.
     */
    private void rescan() {
        if (!this.flow.activity.isFinishing()) {
            this.flow.facade.showMessageWithCode(this.flow.activity.getResources().getString(ResourceUtil2.getStringId(this.flow.activity, "superid_tips_rescan")), Color.RED);
            this.flow.facade.setLoading(true);
            this.flow.handler.postDelayed(new HideProgressRunnable(this), 500);
        }
    }

    @Override
    public void onError(JSONObject json) {
        int errorCode = json.optInt("error_code");
        // After two failed attempts, most errors restart with the phone instead of being handled one by one
        if (this.flow.retryState != 2 || errorCode == 1008 || errorCode == 1023) {
            switch (errorCode) {
                case 1005:
                    this.flow.view.addStep("407");
                    // 1005 counts a failed attempt and stores the phone on the flow before
                    // rescanning; for example, retryState 1 becomes 2, so the next error other
                    // than 1008 or 1023 takes the reset branch.
                    this.flow.retryState++;
                    this.flow.phone = this.phone;
                    rescan();
                    return;
                case 1006:
                    this.flow.view.addStep("406");
                    if (!this.flow.activity.isFinishing()) {
                        this.flow.facade.setLoading(false);
                        this.flow.showNetworkError(new TokenRefreshAction(this));
                        return;
                    }
                    return;
                case 1012:
                    this.flow.view.addStep("404");
                    this.flow.retryState++;
                    if (!this.flow.activity.isFinishing()) {
                        this.flow.facade.setLoading(false);
                        DialogHelper.showSingleButtonDialog(this.flow.activity, ResourceUtil2.getStringId(this.flow.activity, "superid_tips_missingface"), ResourceUtil2.getStringId(this.flow.activity, "superid_tips_bundlemissingfaceoperate"), new MissingFaceHideAction(this));
                        return;
                    }
                    return;
                case 1015:
                    this.flow.view.addStep("411");
                    if (!this.flow.activity.isFinishing()) {
                        this.flow.facade.setLoading(false);
                        DialogHelper.showSingleButtonDialog(this.flow.activity, ResourceUtil2.getStringId(this.flow.activity, "superid_tips_idexist"), ResourceUtil2.getStringId(this.flow.activity, "superid_action_sure"), new IdExistRetryAction(this));
                        return;
                    }
                    return;
                case 1016:
                    this.flow.view.addStep("409");
                    this.flow.facade.setTitleRes(117);
                    return;
                case 1017:
                    this.flow.view.addStep("402");
                    this.flow.facade.setLoading(false);
                    // The phone passed to setPassword is this request's own, whereas
                    // ErrorCodeListener reads it from UserInfoStore.
                    this.flow.facade.setPassword(this.phone);
                    return;
                case 1018:
                    this.flow.view.addStep("403");
                    DialogHelper.showSingleButtonDialog(this.flow.activity, ResourceUtil2.getStringId(this.flow.activity, "superid_tips_auditing"), ResourceUtil2.getStringId(this.flow.activity, "superid_action_sure"), new AuditingConfirmAction(this));
                    return;
                case 1019:
                    // 1019 records no step and leaves the loading state unchanged; it resends a
                    // code to the same phone with a null second argument.
                    this.flow.sendCode(this.phone, null);
                    return;
                case 1020:
                    this.flow.view.addStep("404");
                    this.flow.retryState++;
                    rescan();
                    return;
                case 1023:
                    this.flow.view.addStep("414");
                    this.flow.facade.showMessageWithCode(this.flow.activity.getString(ResourceUtil2.getStringId(this.flow.activity, "superid_need_hack_detect")), Color.RED);
                    this.flow.facade.setLoading(true);
                    // As with 1005, the phone is stored on the flow before HackDetectRunnable runs
                    // 500 ms later.
                    this.flow.phone = this.phone;
                    this.flow.handler.postDelayed(new HackDetectRunnable(this), 500);
                    return;
                default:
                    if (!this.flow.activity.isFinishing()) {
                        this.flow.facade.setLoading(false);
                        this.flow.showNetworkError(new ReloginAction(this));
                        return;
                    }
                    return;
            }
        } else {
            // pendingPhone has to be set before posting because the runnable reads it only when it
            // runs; the counter restarts at 0 for the next round.
            this.flow.pendingPhone = this.phone;
            this.flow.retryState = 0;
            this.flow.facade.setLoading(false);
            this.flow.handler.postDelayed(new RetryScanRunnable(this), 500);
        }
    }
}
