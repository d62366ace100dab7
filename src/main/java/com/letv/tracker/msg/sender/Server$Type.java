package com.letv.tracker.msg.sender;

/**
 * First byte of every frame, telling the server which request type follows; codes must fit in one
 * byte.
 */
public enum Server$Type
{
    Heartbeat(0), 
    SEMSError(1), 
    LogFile(2), 
    Env(3), 
    App(4), 
    Event(5), 
    Play(6), 
    MusicPlay(7), 
    Widget(8), 
    Batch(9);
    
    private byte code;
    
    private Server$Type(final int code) {
        this.code = (byte)code;
    }
    
    public byte getCode() {
        return this.code;
    }
}
