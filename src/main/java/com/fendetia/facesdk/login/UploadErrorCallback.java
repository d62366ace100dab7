/*
 * Handles a failed face upload on the AuthPresenter. While the activity is open, loading is
 * hidden; codes 1016 and 1011 end the activity with result 117, and any other code records step
 * 410 and offers a retry dialog. The five constructor values are kept so RetryUploadAction can
 * repeat the identical upload, while CancelUploadAction ends with result 106.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.api.CodeCallback;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;

import java.io.File;

class UploadErrorCallback implements CodeCallback {
    final AuthPresenter host;
    /**
     * Arguments of the failed upload, reused unchanged on retry.
     */
    final String phone;
    final File file;
    final String token;
    final String code;

    UploadErrorCallback(AuthPresenter host, String phone,
                        File file, String token, String code) {
        this.host = host;
        this.phone = phone;
        this.file = file;
        this.token = token;
        this.code = code;
    }

    @Override
    public void onCode(int errorCode) {
        // If the activity is already finishing, the error is dropped and loading is left as it
        // was.
        if (!host.activity.isFinishing()) {
            host.view.showLoading(false);
            switch (errorCode) {
                case 1016:
                case 1011:
                    host.activity.setResult(117);
                    host.activity.finish();
                    break;
                default:
                    // Offer retry
                    host.tracker.addStep("410");
                    if (!host.activity.isFinishing()) {
                        DialogHelper.showConfirmDialog(
                                host.activity,
                                ResourceUtil2.getStringId(
                                        host.activity, "superid_tips_neterror"),
                                ResourceUtil2.getStringId(
                                        host.activity, "superid_action_retry"),
                                ResourceUtil2.getStringId(
                                        host.activity, "superid_action_back"),
                                new RetryUploadAction(this),
                                new CancelUploadAction(this));
                    }
                    break;
            }
        }
    }
}
