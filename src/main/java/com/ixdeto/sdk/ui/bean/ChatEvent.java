/*
 * Holds one chat-room event as plain fields filled through setters, with no checks or conversions.
 * Unset strings stay null and unset numbers stay 0, so a reader cannot tell an unset value from a
 * real 0.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * One chat-room event (message, voice, like, enter ...), as the chat socket and the replay log send it.
 */
public class ChatEvent {

    private String uid;
    private String roomId;
    /**
     * action and type are raw integers; no code here maps them to kinds of event.
     */
    private int action;
    private int type;
    private String nickName;
    private String picture;
    /**
     * content and voice are separate strings and neither is required; both may be null on the same
     * event.
     */
    private String content;
    private String voice;
    /**
     * A long stored as given; this class does no time conversion.
     */
    private long date;
    /**
     * Stored as given and not compared against anything here.
     */
    private int version;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
