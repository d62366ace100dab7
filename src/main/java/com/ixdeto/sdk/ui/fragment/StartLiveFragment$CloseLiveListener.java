package com.ixdeto.sdk.ui.fragment;

/**
 * Hook called just before the live page finishes its activity.
 */
public abstract interface StartLiveFragment$CloseLiveListener {

	public abstract void doBeforeCloseLive();

}
