/*
 * Runs one countdown tick on the UI thread: shows the seconds left, or at zero shows the
 * resend-code option and cancels the timer task.
 */
package com.fendetia.facesdk.aty;

class CountdownRunnable implements Runnable {
	final CountdownTimerTask task;

	CountdownRunnable(CountdownTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.activity.countdown <= 0) {
			task.activity.registView.showResendCode();
			task.activity.countdownTask.cancel();

		} else {
			task.activity.registView.showCountdown(task.activity.countdown);
		}
		// The decrement comes after the check, so a start of 60 displays 60 down to 1, then
		// switches to resend at 0.
		task.activity.countdown--;
	}
}
