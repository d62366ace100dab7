/*
 * Callback receiving a CDE state as an int code.
 */
package com.letv.pp.listener;

public interface CdeStateListener {

	void onState(int state);
}
