package com.fendetia.facesdk.authflow;

/**
 * Callback interface for flow step tracking.
 */
public interface StepCallback {
    /**
     * Called when a flow step is reached.
     *
     * @param step step code
     */
    void onStep(int step);
}
