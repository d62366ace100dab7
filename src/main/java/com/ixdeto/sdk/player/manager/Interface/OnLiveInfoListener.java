/*
 * Hands a caller one LiveInfo result together with a state string.
 */
package com.ixdeto.sdk.player.manager.Interface;

import com.ixdeto.sdk.player.manager.bean.LiveInfo;

public abstract interface OnLiveInfoListener {
   public abstract void callback(LiveInfo data, String state);
}
