/*
 * Abstract base for the request wrappers, declaring build, send and save, plus shared log strings
 * and a seconds-to-milliseconds factor.
 */
package com.letv.tracker.msg.sbean;

/***
 * 所有实体类的抽象类
 * 
 *
 */
public abstract class Message {
	protected static final String SEND_FAILED = "Send failed, will try later.";
	protected static final String SEND_SUCCESSED = "Send success.";
	protected static final long SECOND_TO_MS = 1000L;

	public Message() {
		super();
	}

	public abstract void buildMessage();

	public abstract boolean sendToServer(int builtWith);

	public abstract void saveToLocal(int builtWith);
}
