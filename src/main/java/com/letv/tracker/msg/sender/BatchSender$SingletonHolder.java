package com.letv.tracker.msg.sender;

/**
 * Holder whose static field is created when the class is first loaded, on the first getInstance
 * call.
 */
class BatchSender$SingletonHolder
{
    static final BatchSender INSTANCE;
    
    static {
        INSTANCE = new BatchSender();
    }
}
