/*
 * Plain message-kind constants with no id strings, so only name() or ordinal() can identify them.
 */
package com.letv.tracker2.enums;

public enum MsgType {

    Heartbeat,

    SEMSError,

    LogFile,

    Environment,

    App,

    Event,

    VideoPlay,

    MusicPlay,

    Widget,

    Batch
}
