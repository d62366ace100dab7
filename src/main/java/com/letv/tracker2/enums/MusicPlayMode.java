/*
 * Music playback order modes as plain constants with no ids, told apart only by name() or
 * ordinal().
 */
package com.letv.tracker2.enums;


public enum MusicPlayMode {

    Single,

    Circle,

    Random,

    Order
}
