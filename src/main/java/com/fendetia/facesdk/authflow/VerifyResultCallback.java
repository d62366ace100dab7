/*
 * Maps a failed face request's error JSON to UI reactions on the FaceBindFlow host. Each error
 * first records any returned resource id, then either takes the repeated-failure path or branches
 * on error_code, updating loading state, tracking steps, dialogs and runnables posted to the host
 * handler. The host's retryState is shared state: 1005, 1020 and 1012 raise it in this class, and
 * once it reaches 2 the next error other than 1008 or 1023 resets it and shows the rebind guide
 * instead. The phone and token captured at construction are reused by the retry actions and
 * delayed steps.
 */
package com.fendetia.facesdk.authflow;

import android.graphics.Color;

import com.fendetia.facesdk.api.ImageRequestFailureCallback;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;

import org.json.JSONObject;

/**
 * Handles error responses of the face request.
 * Dispatches to appropriate paths based on error code.
 */
class VerifyResultCallback implements ImageRequestFailureCallback {
    final FaceBindFlow host;
    /**
     * Phone and token of the failed request, kept so later retries and delayed steps can resend or
     * show them.
     */
    final String phone;
    final String token;

    VerifyResultCallback(FaceBindFlow host, String phone, String token) {
        this.host = host;
        this.phone = phone;
        this.token = token;
    }

    /** Common logic for error code 1005/1020: prompt user to rescan face. */
    private void rescanFace() {
        // Shared by 1005 and 1020: shows the red rescan tip with loading on, and after 500 ms
        // ShowRescanResult returns to the register view; nothing happens once the activity is
        // finishing.
        if (!host.activity.isFinishing()) {
            host.facade.showMessageWithCode(
                    host.activity.getString(ResourceUtil2.getStringId(host.activity, "superid_tips_rescan")),
                    Color.RED);
            host.facade.setLoading(true);
            host.handler.postDelayed(new ShowRescanResult(this), 500);
        }
    }

    @Override
    public void onError(JSONObject errorData) {
        // The data object is optional; when it is present, its resource_id is recorded before any
        // branching, so every error path keeps the id.
        JSONObject data = errorData.optJSONObject("data");
        if (data != null && data.optString("resource_id") != null) {
            host.view.addResourceId(data.optString("resource_id"));
        }

        // optInt yields 0 when error_code is absent, which matches no case and falls to the
        // default retry dialog.
        int errorCode = errorData.optInt("error_code");

        // Example: two compare failures (1005) take retryState from 0 to 1 to 2; a third error
        // such as 1020 lands here instead of rescanning, while 1008 and 1023 still reach their own
        // cases.
        if (host.retryState == 2 && errorCode != 1008 && errorCode != 1023) {
            // Repeated failure
            host.pendingPhone = phone;
            // Resetting to 0 starts the count over, so the next two counted failures prompt
            // rescans again before the guide returns.
            host.retryState = 0;
            host.facade.setLoading(false);
            // RescanDelay shows the rebind guide for pendingPhone after 500 ms, with loading
            // already turned off.
            host.handler.postDelayed(new RescanDelay(this),
                    500);
        } else {
            switch (errorCode) {
                case 1017:
                    host.view.addStep("402");
                    host.facade.setLoading(false);
                    host.facade.setPassword(phone);
                    break;

                case 1016:
                    host.view.addStep("409");
                    host.facade.setTitleRes(117);
                    break;

                case 1018:
                    // User under review
                    host.view.addStep("403");
                    // The dialog's single button runs RefuseAction, which records step 305 and
                    // sets title resource 121.
                    DialogHelper.showSingleButtonDialog(
                            host.activity,
                            ResourceUtil2.getStringId(host.activity, "superid_tips_auditing"),
                            ResourceUtil2.getStringId(host.activity, "superid_action_sure"),
                            new RefuseAction(this));
                    break;

                case 1008:
                    // Code error
                    host.view.addStep("408");
                    host.facade.showMessageWithCode(
                            host.activity.getString(ResourceUtil2.getStringId(host.activity, "superid_tips_codeerror")),
                            Color.RED);
                    // Loading stays on while the code view is cleared; 800 ms later
                    // ShowRescanFailure hides the views if the activity is still open.
                    host.facade.setLoading(true);
                    host.facade.getCodeView().reset();
                    host.handler.postDelayed(new ShowRescanFailure(this), 800);
                    break;

                case 1023:
                    // Hack detection needed
                    host.view.addStep("414");
                    host.facade.showMessageWithCode(
                            host.activity.getString(ResourceUtil2.getStringId(host.activity, "superid_need_hack_detect")),
                            Color.RED);
                    host.facade.setLoading(true);
                    // The host phone is set before HideAndNotifyRunnable runs 500 ms later.
                    host.phone = phone;
                    host.handler.postDelayed(new HideAndNotifyRunnable(this), 500);
                    break;

                case 1005:
                    // Compare fail
                    if (data == null || !data.optBoolean("need_change_user")) {
                        // Without data, or without need_change_user, the failure counts toward
                        // retryState and a rescan is prompted, with the host phone set first.
                        host.view.addStep("407");
                        host.retryState++;
                        host.phone = phone;
                        rescanFace();
                    } else {
                        // With need_change_user true, the counter is untouched and
                        // FinishLoginRunnable runs after 800 ms instead of a rescan.
                        host.facade.showMessageWithCode(
                                host.activity.getString(ResourceUtil2.getStringId(host.activity, "superid_tips_facecomparefail")),
                                Color.RED);
                        host.facade.setLoading(true);
                        host.handler.postDelayed(new FinishLoginRunnable(this), 800);
                    }
                    break;

                case 1020:
                    // Retry face scan
                    host.view.addStep("404");
                    // Counts toward retryState, then prompts the same rescan as 1005.
                    host.retryState++;
                    rescanFace();
                    break;

                case 1012:
                    // Missing face
                    host.view.addStep("404");
                    // The counter rises before the finishing check, so it counts even when no
                    // dialog is shown.
                    host.retryState++;
                    // Dialogs and loading changes in this and the following cases happen only
                    // while the activity is not finishing.
                    if (!host.activity.isFinishing()) {
                        host.facade.setLoading(false);
                        DialogHelper.showSingleButtonDialog(
                                host.activity,
                                ResourceUtil2.getStringId(host.activity, "superid_tips_missingface"),
                                ResourceUtil2.getStringId(host.activity, "superid_tips_bundlemissingfaceoperate"),
                                new HideProgressRetryAction(this));
                    }
                    break;

                case 1015:
                    // ID already exists
                    host.view.addStep("411");
                    if (!host.activity.isFinishing()) {
                        host.facade.setLoading(false);
                        // The dialog's single button runs ShowErrorAction.
                        DialogHelper.showSingleButtonDialog(
                                host.activity,
                                ResourceUtil2.getStringId(host.activity, "superid_tips_idexist"),
                                ResourceUtil2.getStringId(host.activity, "superid_action_sure"),
                                new ShowErrorAction(this));
                    }
                    break;

                case 1006:
                    host.view.addStep("406");
                    if (!host.activity.isFinishing()) {
                        host.facade.setLoading(false);
                        // The retry dialog uses RetryAuthAction, which fetches a new app token and
                        // resends the code with this callback's phone and token.
                        host.showNetworkError(new RetryAuthAction(this));
                    }
                    break;

                default:
                    // Other errors: offer retry
                    host.view.addStep("410");
                    if (!host.activity.isFinishing()) {
                        host.facade.setLoading(false);
                        // Unlike 1006, the retry goes through NetworkErrorCallback rather than a
                        // token refresh.
                        host.showNetworkError(new NetworkErrorCallback(this));
                    }
                    break;
            }
        }
    }
}
