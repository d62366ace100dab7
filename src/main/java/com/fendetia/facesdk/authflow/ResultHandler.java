/*
 * Handles a failed phone request from FaceBindFlow.sendCode. Loading is cleared even for a
 * finishing activity. Otherwise the flow's phone is resolved as in PhoneResponseHandler, and the
 * error code picks a dialog or a direct setTitleRes or setPassword call.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.api.UserAuthorizedErrorCallback;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;

/**
 * Failure callback of the phone request.
 */
class ResultHandler implements UserAuthorizedErrorCallback {

    final FaceBindFlow flow;
    /**
     * The token the request was sent with, or null for a phone request; retries reuse whichever
     * one was set.
     */
    final String token;
    final String fallbackPhone;

    ResultHandler(FaceBindFlow flow, String token, String fallbackPhone) {
        this.flow = flow;
        this.token = token;
        this.fallbackPhone = fallbackPhone;
    }

    /**
     * Handles phone request errors:
     * - 1006: app token refresh dialog
     * - 1016: finish with code 117
     * - 1017: unfreeze page
     * - 1018: auditing dialog
     * - default: retry dialog
     */
    @Override
    public void onAuthorizedError(int errorCode) {
        flow.facade.setLoading(false);

        if (!flow.activity.isFinishing()) {
            // Determine phone
            if (token == null) {
                flow.phone = fallbackPhone;
            } else {
                // Unlike PhoneResponseHandler, this path does not call setIsPhoneFromToken.
                flow.phone = UserInfoStore.getString(flow.activity, "phonefromtoken");
            }

            switch (errorCode) {
                case 1006: {
                    flow.view.addStep("406");
                    // Confirming fetches a new app token. AppTokenCallback then resends with the
                    // token, or loads the stored "app_token" into the session and resends with the
                    // phone. Cancel and token failure do nothing.
                    flow.showNetworkError(new LoginFallbackAction(this));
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
                    flow.facade.setPassword(flow.phone);
                    break;
                }
                case 1018: {
                    // Auditing
                    flow.view.addStep("403");
                    // Confirming runs AuditDialogListener: step "305", then 121.
                    DialogHelper.showSingleButtonDialog(flow.activity,
                            ResourceUtil2.getStringId(flow.activity, "superid_tips_auditing"),
                            ResourceUtil2.getStringId(flow.activity, "superid_action_sure"),
                            new AuditDialogListener(this));
                    break;
                }
                default: {
                    // Retry dialog
                    flow.view.addStep("410");
                    if (!flow.activity.isFinishing()) {
                        // FallbackFlowAction resends with the token if one was used, otherwise
                        // with flow.phone as it is at confirm time.
                        flow.showNetworkError(new FallbackFlowAction(this));
                    }
                    break;
                }
            }
        }
    }
}
