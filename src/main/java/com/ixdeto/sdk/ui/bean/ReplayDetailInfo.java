/*
 * Holds the two id strings of a replay, uuId and vuId, with plain getters and setters and no
 * checks.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * The cloud ids of a program's replay.
 */
public class ReplayDetailInfo {

    private String uuId;
    private String vuId;

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getVuId() {
        return vuId;
    }

    public void setVuId(String vuId) {
        this.vuId = vuId;
    }
}
