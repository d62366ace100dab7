/*
 * Handles a successful phone request from FaceBindFlow.sendCode. It first sets the flow's current
 * phone, then routes the result code to the bind request, a token login, the behavior request or
 * delayed account entry, setPassword, or the auditing dialog. Unknown codes only update the phone.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.api.UserAuthorizedCallback;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserSession;
import com.fendetia.facesdk.common.UserInfoStore;

/**
 * Result callback of the phone request.
 */
class PhoneResponseHandler implements UserAuthorizedCallback {

    final FaceBindFlow flow;
    /**
     * Non-null when the request was sent with a token instead of a phone; it decides where
     * flow.phone comes from.
     */
    final String token;
    final String fallbackPhone;

    PhoneResponseHandler(FaceBindFlow flow, String token, String fallbackPhone) {
        this.flow = flow;
        this.token = token;
        this.fallbackPhone = fallbackPhone;
    }

    /**
     * Handles phone request result codes:
     * - 1: bind request with the phone
     * - 2: token login
     * - 3: behavior request or phone input
     * - 1017: unfreeze page
     * - 1018: auditing dialog
     */
    @Override
    public void onAuthorized(int result) {
        // When the activity is finishing, nothing happens here, not even the phone update.
        if (!flow.activity.isFinishing()) {
            // Determine phone: from token or from phone param
            if (token == null) {
                flow.phone = fallbackPhone;
            } else {
                flow.phone = UserInfoStore.getString(flow.activity, "phonefromtoken");
                flow.view.setIsPhoneFromToken(1);
            }

            switch (result) {
                case 1: {
                    flow.requestBind(flow.phone);
                    break;
                }
                case 2: {
                    // Token-based login
                    flow.loginWithToken(flow.phone, UserSession.getInstance().appToken);
                    break;
                }
                case 3: {
                    // In mode 12 the behavior request runs at once. Otherwise RetryRunnable, 800
                    // ms later, passes the phone to setAccount and turns an empty phone into null.
                    if (flow.facade.getCount() == 12) {
                        flow.startVerify();
                    } else {
                        // Retry with delay: hide loading, then ask for the phone
                        flow.facade.setLoading(false);
                        flow.handler.postDelayed(new RetryRunnable(this), 800L);
                    }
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
                    DialogHelper.showSingleButtonDialog(flow.activity,
                            ResourceUtil2.getStringId(flow.activity, "superid_tips_auditing"),
                            ResourceUtil2.getStringId(flow.activity, "superid_action_sure"),
                            new AuditClickListener(this));
                    break;
                }
            }
        }
    }
}
