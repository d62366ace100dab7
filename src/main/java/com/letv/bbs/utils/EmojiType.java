/*
 * Picks which SharedPreManager icon lookup EmojiUtils uses for a code.
 */
package com.letv.bbs.utils;

/**
 * Which judge-icon set (status, video or topic) an emoji code is looked up in.
 */
public enum EmojiType {
    STATUS, VIDEO, TOPIC
}
