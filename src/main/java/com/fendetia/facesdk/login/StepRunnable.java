/*
 * Runs the work for the presenter's current step after the delay set by scheduleStep. Depending on
 * the step, it calls the bind or rebind flow or posts a helper task. It returns early if the
 * activity is finishing, and steps with no case, such as 5 or 6, do nothing.
 */
package com.fendetia.facesdk.login;

class StepRunnable implements Runnable {

    final LoginPresenter outer;

    StepRunnable(LoginPresenter presenter) {
        this.outer = presenter;
    }

    @Override
    public void run() {
        if (outer.activity.isFinishing())
            return;
        switch (outer.step) {
            case 3:
                // Step 3 starts the rebind flow only when an access token is stored; otherwise it
                // sets title resource 130.
                if (!com.fendetia.facesdk.common.UserInfoStore.getString(outer.activity, "access_token").equals("")) {
                    outer.startFaceCheck();
                    break;
                } else {
                    outer.view.setTitleRes(130);
                    break;
                }
            case 4:
                // Step 4 passes the view's user name as the code to unfreeze.
                outer.checkCode(outer.view.getUserName());
                break;
            case 7:
                // Step 7 sends the bind flow's phone together with the session app token.
                outer.saveCredentials(outer.tokenPresenter.getPhone(), com.fendetia.facesdk.common.UserSession.getInstance().appToken);
                break;
            case 8:
                outer.startFaceCapture();
                break;
            case 10:
                outer.saveCredentials(outer.pendingToken, outer.pendingCode);
                break;
            // Step 1 submits from the first source that applies. The order is the session phone if
            // the view is not registered, then the flow's last phone, then the stored phone, then
            // the content of the stored file. The last two are skipped when the view's token is
            // the string true. If none applies, loading stops and PhoneSubmitTask shows the login
            // view 800 ms later.
            case 1:
                if (!outer.view.isRegistered()) {
                    outer.submitCredentials(com.fendetia.facesdk.common.UserSession.getInstance().phoneNumber, null);
                } else if (!outer.tokenPresenter.getLastPhone().equals("")) {
                    outer.submitCredentials(outer.tokenPresenter.getLastPhone(), null);
                    // Clearing the last phone keeps it from being submitted again on a later
                    // dispatch.
                    outer.tokenPresenter.setLastPhone("");
                } else if (!com.fendetia.facesdk.common.UserInfoStore.getString(outer.activity, "phone").equals("") && !outer.view.getToken().equals("true")) {
                    outer.submitCredentials(com.fendetia.facesdk.common.UserInfoStore.getString(outer.activity, "phone"), null);
                } else if (!com.fendetia.facesdk.common.FaceSdkUtils.readBase64File("a089ddpew3fd0m8hg.bin").equals("") && !outer.view.getToken().equals("true")) {
                    outer.submitCredentials(null, com.fendetia.facesdk.common.FaceSdkUtils.readBase64File("a089ddpew3fd0m8hg.bin"));
                } else {
                    outer.view.setLoading(false);
                    outer.timerHandler.postDelayed(new PhoneSubmitTask(this), 800);
                }
                break;
            case 2:
                // Step 2 submits the session phone when the view is not registered. Otherwise,
                // PhoneSubmitStepTask shows the login view and sets step 1 after 800 ms.
                if (!outer.view.isRegistered()) {
                    outer.submitCredentials(com.fendetia.facesdk.common.UserSession.getInstance().phoneNumber, null);
                } else {
                    outer.view.setLoading(false);
                    outer.timerHandler.postDelayed(new PhoneSubmitStepTask(this), 800);
                    break;
                }
                break;
            case 9:
                // Step 9 starts a bind flow login for the session phone.
                outer.sendToken(com.fendetia.facesdk.common.UserSession.getInstance().phoneNumber);
                break;
            case 11:
                // Step 11, which startStep can substitute for step 1, checks the session phone and
                // user key.
                outer.checkCredentials(com.fendetia.facesdk.common.UserSession.getInstance().phoneNumber, com.fendetia.facesdk.common.UserSession.getInstance().userKey);
                break;
            case 12:
                // Step 12 uses the same source order as step 1; only the fallback task,
                // PhoneSubmitRetryTask, differs.
                if (!outer.view.isRegistered()) {
                    outer.submitCredentials(com.fendetia.facesdk.common.UserSession.getInstance().phoneNumber, null);
                } else if (!outer.tokenPresenter.getLastPhone().equals("")) {
                    outer.submitCredentials(outer.tokenPresenter.getLastPhone(), null);
                    outer.tokenPresenter.setLastPhone("");
                } else if (!com.fendetia.facesdk.common.UserInfoStore.getString(outer.activity, "phone").equals("") && !outer.view.getToken().equals("true")) {
                    outer.submitCredentials(com.fendetia.facesdk.common.UserInfoStore.getString(outer.activity, "phone"), null);
                } else if (!com.fendetia.facesdk.common.FaceSdkUtils.readBase64File("a089ddpew3fd0m8hg.bin").equals("") && !outer.view.getToken().equals("true")) {
                    outer.submitCredentials(null, com.fendetia.facesdk.common.FaceSdkUtils.readBase64File("a089ddpew3fd0m8hg.bin"));
                } else {
                    outer.view.setLoading(false);
                    outer.timerHandler.postDelayed(new PhoneSubmitRetryTask(this), 800);
                    break;
                }
                break;
        }
    }
}
