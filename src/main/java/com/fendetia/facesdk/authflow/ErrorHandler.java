/*
 * Reacts to a failed bind request that FaceBindFlow.requestBind sent for one input phone. Each
 * failure first records any resource id from the response. It then either hands off to the
 * rebundle guide once the flow's retry count is 2, or branches on error_code to a tip, a dialog or
 * a delayed runnable. The retry bookkeeping sits in the shared flow fields retryCount, lastInput
 * and lastPhone, so successive handlers for the same phone build on each other. The dialog and
 * runnable classes get this handler to reach the flow and the phone.
 */
package com.fendetia.facesdk.authflow;

import android.graphics.Color;

import org.json.JSONObject;

import com.fendetia.facesdk.api.BindRequestFailureCallback;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;

/**
 * Failure callback of the bind request.
 */
class ErrorHandler implements BindRequestFailureCallback {

    final FaceBindFlow flow;
    final String inputPhone;

    ErrorHandler(FaceBindFlow flow, String inputPhone) {
        this.flow = flow;
        this.inputPhone = inputPhone;
    }

    /**
     * Handles the error codes of the bind request:
     * 1005, 1006, 1009, 1012, 1016, 1017, 1018, 1020, 1023; others show the retry dialog.
     */
    @Override
    public void onError(JSONObject res) {
        // Save resource id
        if (res.optJSONObject("data") != null) {
            if (res.optJSONObject("data").optString("resource_id") != null) {
                flow.view.addStep("413");
                flow.view.addResourceId(res.optJSONObject("data").optString("resource_id"));
            }
        }

        // optInt yields 0 when error_code is absent, so such a response goes to the default retry
        // dialog unless the retry-limit branch is taken first.
        int code = res.optInt("error_code");
        // The limit check runs before the switch, so once retryCount is 2 it overrides every code
        // except 1023. Example: two 1005 errors for the same phone raise the count from 0 to 1 to
        // 2, and the third failure lands here.
        if (flow.retryCount == 2 && code != 1023) {
            // Retry limit reached
            flow.view.addStep("401");
            // rebind() reads pendingPhone later. After loading is turned off, RescanRunnable
            // passes that phone to the rebundle guide 500 ms on.
            flow.pendingPhone = inputPhone;
            flow.retryState = 0;
            flow.facade.setLoading(false);
            flow.handler.postDelayed(new RescanRunnable(this), 500L);
        } else {
            switch (code) {
                case 1005: {
                    flow.view.addStep("407");
                    // Counts repeat failures per phone. A different phone after earlier failures
                    // resets the count to 0, not 1, while the same phone or a first failure
                    // increments it. For example, count 1 for "A" followed by a failure for "B"
                    // gives 0.
                    if (flow.retryCount > 0 && !flow.lastInput.equals(inputPhone)) {
                        flow.retryCount = 0;
                    } else {
                        flow.retryCount++;
                    }
                    flow.lastInput = inputPhone;
                    // Three outcomes. If not registered, the rescan tip is followed by
                    // HideAndShowResult. If registered and there is no data object or
                    // need_change_user is false, the rescan tip is followed by HideAndShowCode. If
                    // need_change_user is true, the login-failure tip shows and ShowCodeRetry runs
                    // after 800 ms instead of 500.
                    if (!flow.facade.isRegistered()) {
                        String msg = flow.activity.getString(ResourceUtil2.getStringId(flow.activity, "superid_tips_rescan"));
                        flow.facade.showMessageWithCode(msg, Color.WHITE);
                        flow.facade.setLoading(true);
                        flow.handler.postDelayed(new HideAndShowResult(this), 500L);
                    } else if (res.optJSONObject("data") == null || !res.optJSONObject("data").optBoolean("need_change_user")) {
                        String msg = flow.activity.getString(ResourceUtil2.getStringId(flow.activity, "superid_tips_rescan"));
                        flow.facade.showMessageWithCode(msg, Color.WHITE);
                        flow.facade.setLoading(true);
                        flow.handler.postDelayed(new HideAndShowCode(this), 500L);
                    } else {
                        String msg = flow.activity.getString(ResourceUtil2.getStringId(flow.activity, "superid_tips_loginfail"));
                        flow.facade.showMessageWithCode(msg, Color.WHITE);
                        flow.facade.setLoading(true);
                        flow.handler.postDelayed(new ShowCodeRetry(this), 800L);
                    }
                    break;
                }
                case 1006: {
                    flow.view.addStep("406");
                    flow.facade.setLoading(false);
                    // Confirming the dialog goes to ConfirmAction.
                    if (!flow.activity.isFinishing()) {
                        flow.showNetworkError(new ConfirmAction(this));
                    }
                    break;
                }
                case 1009: {
                    // No permission
                    flow.view.addStep("405");
                    flow.facade.setLoading(false);
                    if (!flow.activity.isFinishing()) {
                        DialogHelper.showSingleButtonDialog(flow.activity,
                                ResourceUtil2.getStringId(flow.activity, "superid_tips_noauth"),
                                ResourceUtil2.getStringId(flow.activity, "superid_action_sure"),
                                new RetryWithCode(this));
                    }
                    break;
                }
                case 1012: {
                    // Missing face data
                    flow.view.addStep("404");
                    // Same per-phone counting as 1005. lastPhone is also updated, so getLastPhone
                    // reports the phone whose bind failed.
                    if (flow.retryCount > 0 && !flow.lastInput.equals(inputPhone)) {
                        flow.retryCount = 0;
                    } else {
                        flow.retryCount++;
                    }
                    flow.lastInput = inputPhone;
                    flow.lastPhone = inputPhone;
                    flow.facade.setLoading(false);
                    // Uses the same tip and button text as 1020; only the action differs,
                    // HideAndReset here and MissingFaceRetryListener there.
                    DialogHelper.showSingleButtonDialog(flow.activity,
                            ResourceUtil2.getStringId(flow.activity, "superid_tips_missingface"),
                            ResourceUtil2.getStringId(flow.activity, "superid_tips_bundlemissingfaceoperate"),
                            new HideAndReset(this));
                    break;
                }
                case 1016: {
                    flow.view.addStep("409");
                    flow.facade.setTitleRes(117);
                    break;
                }
                case 1017: {
                    flow.view.addStep("402");
                    flow.facade.setLoading(false);
                    flow.facade.setPassword(inputPhone);
                    break;
                }
                case 1018: {
                    flow.view.addStep("403");
                    // Confirming this dialog runs AuthDialogListener, which records "305" and
                    // passes 121 to setTitleRes.
                    DialogHelper.showSingleButtonDialog(flow.activity,
                            ResourceUtil2.getStringId(flow.activity, "superid_tips_auditing"),
                            ResourceUtil2.getStringId(flow.activity, "superid_action_sure"),
                            new AuthDialogListener(this));
                    break;
                }
                case 1020: {
                    flow.view.addStep("404");
                    if (flow.retryCount > 0 && !flow.lastInput.equals(inputPhone)) {
                        flow.retryCount = 0;
                    } else {
                        flow.retryCount++;
                    }
                    flow.lastInput = inputPhone;
                    flow.lastPhone = inputPhone;
                    flow.facade.setLoading(false);
                    DialogHelper.showSingleButtonDialog(flow.activity,
                            ResourceUtil2.getStringId(flow.activity, "superid_tips_missingface"),
                            ResourceUtil2.getStringId(flow.activity, "superid_tips_bundlemissingfaceoperate"),
                            new MissingFaceRetryListener(this));
                    break;
                }
                case 1023: {
                    // Need hack detection
                    flow.view.addStep("414");
                    // 1023 is exempt from the retry limit and leaves retryCount untouched. Loading
                    // stays on while the tip shows, and HackDetectRetryRunnable opens the
                    // registration view 500 ms later.
                    String msg = flow.activity.getString(ResourceUtil2.getStringId(flow.activity, "superid_need_hack_detect"));
                    flow.facade.showMessageWithCode(msg, Color.WHITE);
                    flow.facade.setLoading(true);
                    flow.lastInput = inputPhone;
                    flow.lastPhone = inputPhone;
                    flow.handler.postDelayed(new HackDetectRetryRunnable(this), 500L);
                    break;
                }
                default: {
                    // Retry dialog
                    flow.view.addStep("410");
                    // The retry dialog's confirm, ErrorFallbackAction, records "303" and calls
                    // requestBind with this same phone, which creates a fresh ErrorHandler for the
                    // next failure; cancel records "304".
                    if (!flow.activity.isFinishing()) {
                        flow.facade.setLoading(false);
                        flow.showNetworkError(new ErrorFallbackAction(this));
                    }
                    break;
                }
            }
        }
    }
}
