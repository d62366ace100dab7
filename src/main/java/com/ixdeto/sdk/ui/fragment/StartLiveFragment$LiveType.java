package com.ixdeto.sdk.ui.fragment;

/**
 * 直播类型
 * 
 */
public enum StartLiveFragment$LiveType {
	/**
	 * Two constants only; code switching on the live type must handle both single and double.
	 */
	LIVE_TYPE_SINGLE, LIVE_TYPE_DOUBLE
}
