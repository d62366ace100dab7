/*
 * Names built-in system apps. Each id equals its constant name except Telectr, whose id is
 * Telecontroller, so lookups must use getId rather than name().
 */
package com.letv.tracker2.enums;

public enum LeUIApp {
    
    Desktop("Desktop"),
    Browser("Browser"),
    FileManagement("FileManagement"),
    Message("Message"),
    Phone("Phone"),
    Photo("Photo"),
    LockBar("LockBar"),
    NoticeBar("NoticeBar"),
    ControlCenter("ControlCenter"),
    SystemSetting("SystemSetting"),
    AppManagement("AppManagement"),
    DialPanel("DialPanel"),
    Calendar("Calendar"),
    Notepaper("Notepaper"),
    Calculator("Calculator"),
    Weather("Weather"),
    Map("Map"),
    Clock("Clock"),
    Email("Email"),
    Wallpaper("Wallpaper"),
    Recorder("Recorder"),
    Video("Video"),
    Contacts("Contacts"),
    Telectr("Telecontroller"),
    Music("Music"),
    SIMCardApp("SIMCardApp"),
    Download("Download"),
    Feedback("Feedback"),
    SystemUpgrade("SystemUpgrade"),
    RecordMemo("RecordMemo"),
    Camera("Camera"),
    Calling("Calling"),
    VoiceAssist("VoiceAssist"),
    Sports("Sports"),
    LeStoreMobile("LeStoreMobile"),
    Huangye("Huangye"),
    PackageInstaller("PackageInstaller"),
    LeCloud("LeCloud"),
	
    LetvVoipPhone("LetvVoipPhone"),
	
    BatteryUsage("BatteryUsage");

    private String id;

    private LeUIApp(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Scans all constants for an exact, case-sensitive id match. isExsited("Telecontroller") is
     * true, while isExsited("Telectr") is false; null gives false because String.equals(null) is
     * false.
     */
    public static boolean isExsited(String id) {
        for (LeUIApp app : LeUIApp.values()) {
            if (app.getId().equals(id)) return true;
        }
        return false;
    }
}
