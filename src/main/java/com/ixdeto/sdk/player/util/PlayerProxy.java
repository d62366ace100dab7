/*
 * Holds the map key for the current play URL, which subclasses such as PlayerManagerProxy extend
 * with further keys.
 */
package com.ixdeto.sdk.player.util;

public class PlayerProxy {

    public static final String PLAY_URL_KEY = "playUrl";//当前播放的URL

}
