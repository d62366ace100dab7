/*
 * Holds a HackDetectHandler and, when run, shows the registration view through the flow's facade,
 * but only if the flow's activity is not finishing.
 */
package com.fendetia.facesdk.authflow;

/**
 * Delayed start of hack detection for HackDetectHandler.
 */
class BehaviorHackDetectRunnable implements java.lang.Runnable {
    /**
     * Behavior failure handler that owns the flow.
     */
    final HackDetectHandler handler;

    BehaviorHackDetectRunnable(HackDetectHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The activity may have finished during the 500 ms delay.
        if (!handler.flow.activity.isFinishing()) {
            handler.flow.facade.showRegistView();
        }
    }
}
