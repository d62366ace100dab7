/*
 * Callback that receives the current position-to-uid map after the subscription adapter updates
 * it.
 */
package com.letv.bbs.adapter;

import java.util.HashMap;

public interface OnUidMapChangeListener {
    void onUidMapChanged(HashMap<Integer, String> uidMap);
}
