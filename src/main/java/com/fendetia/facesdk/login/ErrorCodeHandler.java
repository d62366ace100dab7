/*
 * Turns a token request error code into the activity's exit or a prompt. 1016 ends with result
 * 117; 1017 shows the frozen tip and ends with 120 half a second later; 1018 waits for the dialog
 * button to end with 121; 1006 shows a network error without finishing; any other code is used as
 * the result itself.
 */
package com.fendetia.facesdk.login;

import android.graphics.Color;
import com.fendetia.facesdk.api.TokenFailureCallback;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.ResourceUtil2;

class ErrorCodeHandler implements TokenFailureCallback {
    final AvatarPresenter host;

    ErrorCodeHandler(AvatarPresenter host) {
        this.host = host;
    }

    @Override
    public void onError(int errorCode) {
        switch (errorCode) {
            case 1016:
                host.activity.setResult(117);
                host.activity.finish();
                break;
            case 1017:
                // Account frozen — wait before going back
                host.view.showMessageWithCode(
                        host.activity.getString(ResourceUtil2.getStringId(
                                host.activity, "superid_tips_accounthasbeenfrozen")),
                        Color.RED);
                // The red message stays on screen for 500 ms until DelayedFinish ends the
                // activity.
                host.handler.postDelayed(
                        new DelayedFinish(this), 500L);
                break;
            case 1018:
                // Under review — require confirmation dialog
                if (!host.activity.isFinishing()) {
                    DialogHelper.showSingleButtonDialog(
                            host.activity,
                            ResourceUtil2.getStringId(
                                    host.activity, "superid_tips_auditing"),
                            ResourceUtil2.getStringId(
                                    host.activity, "superid_action_sure"),
                            new AuditDismissListener(this));
                }
                break;
            case 1006:
                host.showNetError();
                break;
            default:
                // Other errors — close with raw error code
                host.activity.setResult(errorCode);
                host.activity.finish();
                break;
        }
    }
}
