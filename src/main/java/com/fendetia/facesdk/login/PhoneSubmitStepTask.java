/*
 * Delayed fallback from step 2. Unless the activity is finishing, it puts the stored phone into
 * the login view, sets the presenter's step to 1 and shows the login view.
 */
package com.fendetia.facesdk.login;

class PhoneSubmitStepTask implements Runnable {

    final StepRunnable runnable;

    PhoneSubmitStepTask(StepRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (!this.runnable.outer.activity.isFinishing()) {
            this.runnable.outer.view.getLoginView().setPhone(com.fendetia.facesdk.common.UserInfoStore.getString(this.runnable.outer.activity, "phone"));
            // With step 1 set, the next StepRunnable dispatch takes the login branch.
            this.runnable.outer.step = 1;
            this.runnable.outer.view.showLoginView();
        }
    }
}
