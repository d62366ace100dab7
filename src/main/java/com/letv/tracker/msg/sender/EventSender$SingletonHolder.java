package com.letv.tracker.msg.sender;

/**
 * Holder whose static field is created when the class is first loaded, on the first getInstance
 * call.
 */
class EventSender$SingletonHolder
{
    static final EventSender INSTANCE;
    
    static {
        INSTANCE = new EventSender();
    }
}
