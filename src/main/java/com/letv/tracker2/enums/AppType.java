/*
 * Lists the known app ids as constants. The reported string is getAppId(), which for some
 * constants differs from the constant name, such as WoUnicom, LetvUltimate and Lemall.
 */
package com.letv.tracker2.enums;

public enum AppType {

    LeShop("LeShop"),

    LetvUltimate("LetvUltimateed"),

    LePhoneDLNA("LePhoneDLNA"),

    Weibo("Weibo"),

    WPS("WPS"),

    WPSOffice("WPSOffice"),

    Letv("Letv"),

    LeShot("LeShot"),

    BaiduInput("BaiduInput"),

    LeSearch("LeSearch"),

    WoUnicom("UnicomWo"),

    WoStore("WoStore"),

    UnicomClient("UnicomClient"),

    Wo116114("Wo116114"),

    ZhuoMian("ZhuoMian"),

    ChaoJiZhiBo("ChaoJiZhiBo"),

    WhatsLIVE("WhatsLIVE"),

    LEHAI("LEHAI"),

    LeTing("LeTing"),

    Lesports("Lesports"),

    LePlay("LePlay"),

    LeSportsTV("LeSportsTV"),

    LetvDpkk("LetvDpkk"),

    LetvTvControl("LetvTvControl"),

    LetvGameSDK("LetvGameSDK"),

    SuperVideo("SuperVideo"),

    IfaceBrowser("IfaceBrowser"),

    Dianshijia("Dianshijia"),

    LeTvStore("LeTvStore"),

    LesportsUltimateed("LesportsUltimateed"),

    Lemall("Lemall-android"),

    ZhangYuTV("ZhangYuTV"),

    FengYunZhiBo("FengYunZhiBo"),

    Leski("Leski"),

    LesportsGCSDK("LesportsGCSDK"),

    LesportsLotteryAndroid("LesportsLotteryAndroid"),

    LesportsMallSDKAndroid("LesportsMallSDKAndroid");

    private String appId;

    private AppType(String id) {
        this.appId = id;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Scans every constant's id, not its name, with an exact, case-sensitive match.
     * isExsited("UnicomWo") is true and isExsited("WoUnicom") is false; null gives false because
     * String.equals(null) is false.
     */
    public static boolean isExsited(String id) {
        for (AppType appid : AppType.values()) {
            if (appid.getAppId().equals(id))
                return true;
        }
        return false;
    }

}
