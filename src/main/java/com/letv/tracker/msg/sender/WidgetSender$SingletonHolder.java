package com.letv.tracker.msg.sender;

/**
 * Holder whose static field is created when the class is first loaded, on the first getInstance
 * call.
 */
class WidgetSender$SingletonHolder
{
    static final WidgetSender INSTANCE;
    
    static {
        INSTANCE = new WidgetSender();
    }
}
