/*
 * Predefined property keys, whose ids Widget.addProp(Key, ...) writes directly. Together with the
 * words in keeped, they form the names a free-form string key may not take without the ERR:
 * prefix.
 */
package com.letv.tracker2.enums;

public enum Key {

    Url("url"),

    Input("input"),

    SearchEngine("searchEngine"),

    From("from"),

    To("to"),

    Description("des"),

    FailType("failType"),

    FileName("fileName"),

    FileType("fileType"),

    FileSize("fileSize"),

    FolderName("folderName"),

    AppName("appName"),

    PackageName("packageName"),

    Provider("provider"),

    StartTime("starttime"),

    EndTime("endtime"),

    VedioId("vid"),

    GId("gid"),

    Percentage("perc"),

    Show("show"),

    Content("content"),

    Type("type"),

    Method("method"),

    WidgetName("wName"),

    Path("path"),

    ShortcutName("scName"),

    Number("num"),

    Class("class"),

    productCode("productCode"),

    networkType("networkType"),

    auid("auid");

    private String id;

    private Key(String id) {
        this.id = id;
    }

    public String getKeyId() {
        return id;
    }

    /**
     * Reserved names that have no constant of their own but that isExsited still treats as taken.
     */
    private static String[] keeped = { "res", "op", "source" };

    /**
     * Checks constant ids first, then the reserved words, exactly and case-sensitively. "vid" and
     * "op" give true, and "VedioId" gives false.
     */
    public static boolean isExsited(String id) {
        for (Key key : Key.values()) {
            if (key.getKeyId().equals(id)) return true;
        }
        for (String key : keeped) {
            if (key.equals(id)) return true;
        }
        return false;
    }
}
