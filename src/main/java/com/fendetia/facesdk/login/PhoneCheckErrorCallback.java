/*
 * Failure listener for a phone check. It always clears the presenter's loading state, then either
 * closes the screen with a result code or shows a network-error dialog. The retry and cancel
 * actions both receive this callback, which keeps the phone and token of the failed check.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.api.SecureEmailVerifyErrorListener;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;

/**
 * Keeps phone and token so the retry action can repeat the check with the same inputs.
 */
class PhoneCheckErrorCallback implements SecureEmailVerifyErrorListener {
    /**
     * The presenter whose view and activity the failure handling drives.
     */
    final PhoneCheckPresenter host;
    /**
     * Kept here only for the dialog actions, which get this callback as their argument.
     */
    final String phone;
    final String token;

    PhoneCheckErrorCallback(PhoneCheckPresenter host,
                      String phone, String token) {
        this.host = host;
        this.phone = phone;
        this.token = token;
    }

    @Override
    public void onFailure(int errorCode) {
        // Loading is cleared on every failure, before choosing between closing and retrying.
        host.view.setLoading(false);
        switch (errorCode) {
            // 1016 and 1011 both end the screen with 117 without offering a retry.
            case 1016:
            case 1011:
                // The caller sees 117 for both codes.
                host.activity.setResult(117);
                host.activity.finish();
                break;
            default:
                // Any other code offers retry or back. No dialog is shown once the activity is
                // finishing.
                if (!host.activity.isFinishing()) {
                    // Text ids are looked up by resource name at run time. The retry and back
                    // actions share this callback and so the same presenter, phone and token.
                    DialogHelper.showConfirmDialog(
                            host.activity,
                            ResourceUtil2.getStringId(
                                    host.activity, "superid_tips_neterror"),
                            ResourceUtil2.getStringId(
                                    host.activity, "superid_action_retry"),
                            ResourceUtil2.getStringId(
                                    host.activity, "superid_action_back"),
                            new RetryNetAction(this),
                            new CancelNetAction(this));
                }
                break;
        }
    }
}
