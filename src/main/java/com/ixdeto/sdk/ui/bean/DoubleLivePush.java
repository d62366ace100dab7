/*
 * Holds one co-host message with the user, the inviting user, a program and a stream id as plain
 * fields set through setters. Nothing is checked, and unset values stay null or 0.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * A co-host (double live) message of the push socket.
 */
public class DoubleLivePush {

    /**
     * The ids are strings, so they are compared as text and not as numbers.
     */
    private String uid;
    private String uPic;
    private String uName;
    /**
     * Kept as a raw integer; no code here says what each role value means.
     */
    private int uRole;
    private String inviteUid;
    private String inviteUname;
    /**
     * The accessors keep the fields' lowercase second letter, as in getpId and setuPic; code that
     * looks properties up by name must use these spellings.
     */
    private String pId;
    private String pName;
    private String doc;
    private String streamId;
    /**
     * action is a raw integer that the class does not interpret.
     */
    private int action;
    /**
     * A long stored as given; this class does no time conversion.
     */
    private long date;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getuPic() {
        return uPic;
    }

    public void setuPic(String uPic) {
        this.uPic = uPic;
    }

    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public int getuRole() {
        return uRole;
    }

    public void setuRole(int uRole) {
        this.uRole = uRole;
    }

    public String getInviteUid() {
        return inviteUid;
    }

    public void setInviteUid(String inviteUid) {
        this.inviteUid = inviteUid;
    }

    public String getInviteUname() {
        return inviteUname;
    }

    public void setInviteUname(String inviteUname) {
        this.inviteUname = inviteUname;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
