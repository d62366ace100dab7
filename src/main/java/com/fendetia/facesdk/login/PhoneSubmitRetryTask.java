/*
 * Delayed fallback from step 12. Unless the activity is finishing, it puts the stored phone into
 * the login view and shows that view, leaving the step unchanged.
 */
package com.fendetia.facesdk.login;

class PhoneSubmitRetryTask implements Runnable {

    final StepRunnable runnable;

    PhoneSubmitRetryTask(StepRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (!this.runnable.outer.activity.isFinishing()) {
            this.runnable.outer.view.getLoginView().setPhone(com.fendetia.facesdk.common.UserInfoStore.getString(this.runnable.outer.activity, "phone"));
            this.runnable.outer.view.showLoginView();
        }
    }
}
