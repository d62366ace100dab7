package com.letv.tracker.msg.sender;

/**
 * Holder whose static field is created when the class is first loaded, on the first getInstance
 * call.
 */
class EnvSender$SingletonHolder
{
    static final EnvSender INSTANCE;
    
    static {
        INSTANCE = new EnvSender();
    }
}
