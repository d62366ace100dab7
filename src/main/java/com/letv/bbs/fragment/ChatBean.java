/*
 * Public-field holder for one chat list row: icon resource ID, author, latest message and date
 * text.
 */
package com.letv.bbs.fragment;

public class ChatBean {
    public int iconID;
    public String author;
    public String newestMsg;
    public String dateline;

    public ChatBean(int iconID, String author, String newestMsg, String dateline) {
        this.iconID = iconID;
        this.author = author;
        this.newestMsg = newestMsg;
        this.dateline = dateline;
    }
}
