/*
 * One callback carrying the chosen text and its numeric id.
 */
package com.letv.bbs.listeners;

/**
 * Receives the topic picked in a topic list: its name and id (-1 for a new topic).
 */
public interface ResultListener {
    void onResult(String content, int appointId);
}
