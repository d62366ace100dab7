/*
 * Its data payload holds only a tid string, alongside ret and msg.
 */
package com.letv.bbs.bean;

/**
 * 发送单个聊天消息
 */
public class SendMessageBean {

    public String msg;
    public String ret;
    public Result data;

    public class Result{
        public String tid;
    }
}
