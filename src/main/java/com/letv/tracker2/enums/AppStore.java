/*
 * Maps each app store channel constant to the id string reported for it. Constant names often
 * differ from their ids, so send getId(), not name(); the enum offers no lookup from id back to
 * constant.
 */
package com.letv.tracker2.enums;

public enum AppStore {

    Store360("360"),

    Baidu("baidu"),

    Wandoujia("wandoujia"),

    Hiapk("AndroidMarket"),

    Anzhi("anzhi"),

    GPlay("googleplay"),

    Zs91("91zhushou"),

    AppMi("xiaomi"),

    AppMy("tencentyyb"),

    Appchina("yingyonghui"),

    Gfan("jifeng"),

    Nduoa("Nduo"),

    MobileMM("mobileMM"),

    MarketEoe("youyi"),

    StoreWo("woshangcheng"),

    Ggmark("3GAndroid"),

    Mumayi("mumayi"),

    Apper163("163App"),

    MarketSogou("sogoumarket"),

    Sogoutools("sogoutools"),

    Paojiao("paojiao"),

    Appcenter("taobao"),

    LenovoMM("leStore"),

    Nearme("nearme"),

    Coolmart("coolmart"),

    Anzhuoapk("gioneestore"),

    Hicloud("huawei"),

    Samsung("samsung"),

    Meizu("meizu"),

    StoreVivo("vivo"),

    StoreHTC("htcstore"),
    
    LeEcoStore("leecostore");

    private String storeId;

    private AppStore(String id) {
        this.storeId = id;
    }

    public String getId() {
        return storeId;
    }

}
