/*
 * Serializable holder for a province string array and a map from string keys to string arrays,
 * with plain getters and setters.
 */
package com.letv.loginsdk.bean;

import java.util.HashMap;

/**
 * 解析区域子兵区域的类
 *
 */
public class AreaBean implements LetvBaseBean {
    /**
     * Starts as an empty map, while province starts null.
     */
    private HashMap<String, String[]> mAreaMap = new HashMap<String, String[]>();
    private String[] province = null;

    public HashMap<String, String[]> getmAreaMap() {
        return mAreaMap;
    }

    public void setmAreaMap(HashMap<String, String[]> mAreaMap) {
        this.mAreaMap = mAreaMap;
    }

    public String[] getProvince() {
        return province;
    }

    public void setProvince(String[] province) {
        this.province = province;
    }

}
