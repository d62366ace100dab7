package com.fendetia.facesdk.authflow;

/**
 * Delayed phone request of PhoneResponseHandler; an empty phone is passed as null.
 */
class RetryRunnable implements java.lang.Runnable {
    /**
     * Phone handler whose flow supplies the phone to request.
     */
    final PhoneResponseHandler handler;

    RetryRunnable(PhoneResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The activity may have finished during the 800 ms delay.
        if (!handler.flow.activity.isFinishing()) {
            // An empty phone is turned into null before requestPhone; this also clears flow.phone
            // itself.
            if (handler.flow.phone.equals("")) {
                handler.flow.phone = null;
            }
            handler.flow.facade.setAccount(handler.flow.phone);
        }
    }
}
