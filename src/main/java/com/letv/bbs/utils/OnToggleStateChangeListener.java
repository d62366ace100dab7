package com.letv.bbs.utils;

/**
 * Callback after toggle state changed
 * 
 */
public interface OnToggleStateChangeListener {
	/**
	 * @param isToggleOn
	 *            true if toggle is turned on
	 */
	void onToggleStateChange(boolean isToggleOn);
}
