/*
 * Adds map keys for the play mode, program id and stream id to the play-URL key inherited from the
 * base player key set.
 */
package com.ixdeto.sdk.player.manager.util;

import com.ixdeto.sdk.player.util.PlayerProxy;

public class PlayerManagerProxy extends PlayerProxy {

    public static final String PLAY_MODE_KEY = "playMode";//当前播放模式的id值参考 CmdType

    public static final String PLAY_PROGRAMID_KEY = "programId";//播放节目的id

    public static final String PLAY_STREAMID_KEY = "streamId";//播放节目流的id

}
