/*
 * Callback that receives the tapped view once a recommended group has been joined.
 */
package com.letv.bbs.adapter;

import android.view.View;

public interface OnGroupJoinedListener {
    void onJoined(View view);
}
