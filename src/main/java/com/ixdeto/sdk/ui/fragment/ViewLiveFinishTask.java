/*
 * Runnable that, when run, calls the fragment's optional close listener and then finishes the
 * hosting activity, so the host's pre-close work runs while the activity still exists.
 */
package com.ixdeto.sdk.ui.fragment;

/**
 * Gives the host a callback before the activity finishes.
 */
class ViewLiveFinishTask implements Runnable {
    final ViewLiveFragment fragment;

    ViewLiveFinishTask(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    /**
     * The listener and the activity are both read from the fragment when run() executes, not when
     * the task is built, so a listener set after posting is still called.
     */
    public void run() {
        if (this.fragment.onCloseLiveListener != null) {
            this.fragment.onCloseLiveListener.doBeforeCloseLive();
        }
        // getActivity() is not null-checked, so this throws if the fragment is already detached.
        this.fragment.getActivity().finish();
    }
}
