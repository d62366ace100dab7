/*
 * Enumerates the predefined event kinds, each paired with the short id string sent in messages.
 * Ids often differ from constant names: GoBack is back, TakePhoto is photo and PhotoFilter is
 * filter, so callers must compare against getEventId. Widget.createEvent(String) uses isExsited to
 * mark custom names that clash with these ids with an ERR: prefix.
 */
package com.letv.tracker2.enums;

public enum EventType {
    Expose("expose"),

    Click("click"),

    Install("install"),

    Uninstall("uninstall"),

    Upgrade("upgrade"),

    Download("download"),

    Jump("jump"),

    Sync("sync"),

    Upload("upload"),

    SearchResult("searchRes"),

    Book("book"),

    Unbook("unbook"),

    Follow("follow"),

    Exception("exception"),

    Push("push"),

    Sort("sort"),

    SwitchDesktop("switchDesktop"),

    Remove("remove"),

    Open("open"),

    Unopen("unopen"),

    Close("close"),

    GoBack("back"),

    SwitchMode("switchMode"),

    Connect("connect"),

    Share("share"),

    SwitchMessage("switchMess"),

    SwitchApp("switchApp"),

    Set("set"),

    Intercept("intercept"),

    Reminder("reminder"),

    Receive("receive"),

    Mute("mute"),

    AnswerPhone("answer"),

    Hangup("hangup"),

    LoseConnect("loseConn"),

    Callback("callback"),

    Shortcut("shortcut"),

    TakePhoto("photo"),

    Record("record"),

    PhotoFilter("filter"),

    Unlock("unlock"),

    ShowNoticebar("showNoticebar"),

    ClearMemory("clearMemory"),

    Timeout("timeout"),

    Comment("comment"),
    Up("up"),
    Down("down"),
    Popup("popup"),

    TopAllocated("top"),

    Add("add"),

    CallOut("callout"),

    Copy("copy"),

    Move("move"),

    Send("send"),

    Delete("delete"),

    Compress("compress"),

    Decompress("decompress"),

    Rename("rename"),

    Create("create"),

    Switch("switch"),

    Subscrible("subscrible"),

    Unsubscrible("unsubscrible"),

    Accept("accept"),

    Refuse("refuse"),

    NotSure("notsure"),

    Play("play"),
    
    Update("update"),
    
    Refresh("refresh"),
	
    Glide("glide"),
	
    acStart("acStart"),
	
    acEnd("acEnd"),

	Invoke("invoke");

    private String id;

    private EventType(String id) {
        this.id = id;
    }

    public String getEventId() {
        return id;
    }

    /**
     * Scans all constants and compares ids only, exactly and case-sensitively. isExsited("back")
     * is true, while isExsited("GoBack") and isExsited(null) are false.
     */
    public static boolean isExsited(String id) {
        for (EventType event : EventType.values()) {
            if (event.getEventId().equals(id))
                return true;
        }
        return false;
    }
}
