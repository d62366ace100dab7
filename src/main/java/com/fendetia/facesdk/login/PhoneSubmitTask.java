/*
 * Delayed fallback from step 1. When the activity is not finishing, it fills the login view with
 * the stored phone and shows it without touching the step.
 */
package com.fendetia.facesdk.login;

class PhoneSubmitTask implements Runnable {

    final StepRunnable step;

    PhoneSubmitTask(StepRunnable step) {
        this.step = step;
    }

    @Override
    public void run() {
        if (!this.step.outer.activity.isFinishing()) {
            this.step.outer.view.getLoginView().setPhone(com.fendetia.facesdk.common.UserInfoStore.getString(this.step.outer.activity, "phone"));
            this.step.outer.view.showLoginView();
        }
    }
}
