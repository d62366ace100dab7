/*
 * Data holder that groups one camera's liveId and machine with its list of Streams.
 */
package com.ixdeto.sdk.player.manager.bean;

import java.util.List;

/**
 * One camera (machine) of an interactive live with its streams.
 */
public class Lives {

    private String liveId;
    private String machine;
    /**
     * Null until set; getStreamList returns this same list, so changes made to it show up here.
     */
    private List<Streams> streamList;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getMachine() {
        return machine;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public List<Streams> getStreamList() {
        return streamList;
    }

    public void setStreamList(List<Streams> streamList) {
        this.streamList = streamList;
    }
}
