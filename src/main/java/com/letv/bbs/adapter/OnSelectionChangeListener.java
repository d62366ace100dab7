/*
 * Receives the map of selected recommended users, keyed by row position, each time it changes.
 */
package com.letv.bbs.adapter;

import java.util.HashMap;

public interface OnSelectionChangeListener {
    void onSelectionChanged(HashMap<Integer, String> musicMap);
}
