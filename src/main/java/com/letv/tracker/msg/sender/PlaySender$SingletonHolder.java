package com.letv.tracker.msg.sender;

/**
 * Holder whose static field is created when the class is first loaded, on the first getInstance
 * call.
 */
class PlaySender$SingletonHolder
{
    static final PlaySender INSTANCE;
    
    static {
        INSTANCE = new PlaySender();
    }
}
