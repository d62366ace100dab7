/*
 * Starts an endlessly repeating shake animation on PersonalActivity's chat button and keeps the
 * animator in the activity's field so the activity can reach it later.
 */
package com.letv.bbs.activity;

import android.animation.ValueAnimator;

class AnimationStarter implements Runnable {

	final PersonalActivity activity;

	AnimationStarter(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.animator = PersonalActivity.createShakeAnimator(activity.chatButton);
		activity.animator.setRepeatCount(ValueAnimator.INFINITE);
		activity.animator.start();
	}
}
