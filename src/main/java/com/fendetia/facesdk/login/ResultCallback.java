/*
 * Maps error codes from the send-code request to actions, keeping the phone so that retries send
 * to it again. Nothing happens if the activity is finishing.
 */
package com.fendetia.facesdk.login;

class ResultCallback implements com.fendetia.facesdk.api.UidRequestFailureCallback {

    final LoginPresenter outer;
    final String phone;

    ResultCallback(LoginPresenter presenter, String phone) {
        this.outer = presenter;
        this.phone = phone;
    }

    @Override
    public void onError(int errorCode) {
        if (!this.outer.activity.isFinishing()) {
            switch (errorCode) {
                // For 1006, a fresh app token is requested. On success, LoginTokenCallback resends
                // the code; a failure of that request is ignored by EmptyFailureCallback.
                case 1006:
                    this.outer.tracker.addStep("406");
                    com.fendetia.facesdk.RequestParamsBuilder.requestAppToken(this.outer.activity, new LoginTokenCallback(this), new EmptyFailureCallback(this));
                    break;
                case 1010:
                    // 1010 and 1018 each show a one-button dialog whose action records a step and
                    // sets a title resource.
                    com.fendetia.facesdk.common.DialogHelper.showSingleButtonDialog(this.outer.activity, com.fendetia.facesdk.common.ResourceUtil2.getStringId(this.outer.activity, "superid_tips_codeoverlimit"), com.fendetia.facesdk.common.ResourceUtil2.getStringId(this.outer.activity, "superid_action_sure"), new CodeLimitAction(this));
                    break;
                case 1016:
                    this.outer.tracker.addStep("409");
                    this.outer.view.setTitleRes(117);
                    break;
                case 1017:
                    this.outer.tracker.addStep("402");
                    // 1017 stops loading and passes the phone to setPassword.
                    this.outer.view.setLoading(false);
                    this.outer.view.setPassword(phone);
                    break;
                case 1018:
                    this.outer.tracker.addStep("403");
                    com.fendetia.facesdk.common.DialogHelper.showSingleButtonDialog(this.outer.activity, com.fendetia.facesdk.common.ResourceUtil2.getStringId(this.outer.activity, "superid_tips_auditing"), com.fendetia.facesdk.common.ResourceUtil2.getStringId(this.outer.activity, "superid_action_sure"), new AuditingAction(this));
                    break;
                default:
                    // Any other code, for example 1000, records 410 and shows the retry dialog,
                    // whose confirm resends the code to this phone.
                    this.outer.tracker.addStep("410");
                    this.outer.showNetError(new RetryActionCallback(this));

            }
        }
    }
}
