/*
 * Callback contract for reporting a changed integer position to a listener.
 */
package com.letv.bbs.activity;

public interface PositionListener {
    void onPositionChanged(int i);
}
