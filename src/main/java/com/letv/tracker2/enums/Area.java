/*
 * Names the regions the tracker reports to and keeps a static region-to-host table, which
 * buildUrls fills and getUrl reads.
 */
package com.letv.tracker2.enums;

import java.util.EnumMap;


public enum Area {

    CN("CN"),

    HK("HK"),

    US("US"),

    TH("TH"),

    IN("IN"),

    RU("RU"),

    SG("SG"),

    MO("MO"),

    ID("ID"),

    NONE("NONE");

    private String areaId;

    private Area(String id) {
        this.areaId = id;
    }

    /**
     * Stays null until buildUrls runs, so calling getUrl earlier throws NullPointerException. Each
     * buildUrls call replaces the whole map.
     */
    private static EnumMap<Area, String> murl;

    public String getAreaId() {
        return areaId;
    }

    public static boolean isExsited(String id) {
        for (Area area : Area.values()) {
            if (area.getAreaId().equals(id))
                return true;
        }
        return false;
    }

    public static void buildUrls() {
        murl = new EnumMap<Area, String>(Area.class);
        murl.put(Area.CN, "cn.tracker.example");
        murl.put(Area.HK, "hk.tracker.example");
        murl.put(Area.US, "us.tracker.example");
        murl.put(Area.TH, "th.tracker.example");
        murl.put(Area.IN, "in.tracker.example");
        murl.put(Area.RU, "ru.tracker.example");
        murl.put(Area.SG, "sg.tracker.example");
        murl.put(Area.MO, "mo.tracker.example");
        murl.put(Area.ID, "id.tracker.example");
        // NONE has no host of its own and reuses the US host.
        murl.put(Area.NONE, "us.tracker.example");
    }

    static public String getUrl(Area area) {
        return murl.get(area);
    }
}
