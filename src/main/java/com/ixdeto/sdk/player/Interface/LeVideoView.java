package com.ixdeto.sdk.player.Interface;

/**
 * Holds no members; the listener interfaces sit beside it.
 */
public class LeVideoView {
}
