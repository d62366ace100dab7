package com.letv.tracker.msg.sender;

/**
 * Holder whose static field is created when the class is first loaded, on the first getInstance
 * call.
 */
class AppSender$SingletonHolder
{
    static final AppSender INSTANCE;
    
    static {
        INSTANCE = new AppSender();
    }
}
