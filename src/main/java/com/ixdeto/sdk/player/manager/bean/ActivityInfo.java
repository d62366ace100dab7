/*
 * Plain data holder for an activity id, a live count, the enableLeHttpDns value and its Lives
 * list, read and written only through getters and setters.
 */
package com.ixdeto.sdk.player.manager.bean;

import java.util.List;

/**
 * The interactive-live part of a live's detail.
 */
public class ActivityInfo {

    private String activityId;
    private int liveNum;
    /**
     * Kept as an int, so whatever value the setter receives is stored unchanged; there is no
     * boolean view of it.
     */
    private int enableLeHttpDns;
    /**
     * Null until setLivesList is called; the getter returns the stored list itself, not a copy.
     */
    private List<Lives> livesList;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }

    public int getEnableLeHttpDns() {
        return enableLeHttpDns;
    }

    public void setEnableLeHttpDns(int enableLeHttpDns) {
        this.enableLeHttpDns = enableLeHttpDns;
    }

    public List<Lives> getLivesList() {
        return livesList;
    }

    public void setLivesList(List<Lives> livesList) {
        this.livesList = livesList;
    }
}
