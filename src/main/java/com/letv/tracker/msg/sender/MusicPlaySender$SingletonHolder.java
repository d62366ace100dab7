package com.letv.tracker.msg.sender;

/**
 * Holder whose static field is created when the class is first loaded, on the first getInstance
 * call.
 */
class MusicPlaySender$SingletonHolder
{
    static final MusicPlaySender INSTANCE;
    
    static {
        INSTANCE = new MusicPlaySender();
    }
}
