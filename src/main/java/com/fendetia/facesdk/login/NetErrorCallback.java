/*
 * Failure handler for sending a code from the auth presenter. It records step 410 and, unless the
 * activity is finishing, shows a network error dialog. Retry resends to the kept username. Back
 * finishes the activity with result 106.
 */
package com.fendetia.facesdk.login;

class NetErrorCallback implements com.fendetia.facesdk.FailureCallback {

    final AuthPresenter outer;
    final String s;

    NetErrorCallback(AuthPresenter log, String username) {
        this.outer = log;
        this.s = username;
    }

    @Override
    public void onError(int errorCode) {
        this.outer.tracker.addStep("410");
        if (!this.outer.activity.isFinishing()) {
            com.fendetia.facesdk.common.DialogHelper.showConfirmDialog(this.outer.activity, com.fendetia.facesdk.common.ResourceUtil2.getStringId(this.outer.activity, "superid_tips_neterror"), com.fendetia.facesdk.common.ResourceUtil2.getStringId(this.outer.activity, "superid_action_retry"), com.fendetia.facesdk.common.ResourceUtil2.getStringId(this.outer.activity, "superid_action_back"), new RetryAction(this), new BackAction(this));
        }
    }
}
