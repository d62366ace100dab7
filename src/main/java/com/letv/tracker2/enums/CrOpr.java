/*
 * Describes the single operator constant, whose relay host and region are held in static maps that
 * buildUrls fills.
 */
package com.letv.tracker2.enums;

import java.util.EnumMap;
import java.util.HashMap;


public enum CrOpr {

    GuoGuang("GuoGuang");

    private String oprId;

    private CrOpr(String id) {
        this.oprId = id;
    }

    private static EnumMap<CrOpr, String> murl;

    private static HashMap<String, Area> marea;

    public String getOprId() {
        return oprId;
    }

    /**
     * Looks up the region by operator id. Before buildUrls runs, marea is null and this throws
     * NullPointerException; afterwards GuoGuang resolves to CN.
     */
    public String getArea() {
        return marea.get(oprId).getAreaId();
    }

    public static boolean isExsited(String id) {
        for (CrOpr cropr : CrOpr.values()) {
            if (cropr.getOprId().equals(id))
                return true;
        }
        return false;
    }

    public static void buildUrls() {
        murl = new EnumMap<CrOpr, String>(CrOpr.class);
        murl.put(CrOpr.GuoGuang, "operator.relay.example");

        marea = new HashMap<String, Area>();
        marea.put(CrOpr.GuoGuang.getOprId(), Area.CN);
    }

    public static String getUrl(CrOpr cropr) {
        return murl.get(cropr);
    }
}
