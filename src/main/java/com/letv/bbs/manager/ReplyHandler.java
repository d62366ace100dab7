package com.letv.bbs.manager;

/**
 * The screen that SmallStringManager's reply results belong to.
 */
public interface ReplyHandler {
}
