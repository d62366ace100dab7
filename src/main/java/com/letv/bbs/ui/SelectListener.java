/*
 * Receives the chosen service ids joined by commas, or "delete" when none are chosen.
 */
package com.letv.bbs.ui;

public interface SelectListener {

	public void onSelect(String ids);
}
