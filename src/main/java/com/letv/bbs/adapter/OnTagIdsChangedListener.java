/*
 * Callback that receives the adapter's whole position-to-tag-id map after each change.
 */
package com.letv.bbs.adapter;

import java.util.HashMap;

public interface OnTagIdsChangedListener {
    void onTagIdsChanged(HashMap<Integer, String> tagIds);
}
