/*
 * Plain bean for one stream: a general streamUrl plus separate RTMP, HLS and FLV urls, each set on
 * its own and possibly null.
 */
package com.ixdeto.sdk.player.manager.bean;

/**
 * One stream of a live: its id, urls per protocol, type and code rate.
 */
public class Streams {

    private String streamId;
    private String streamUrl;
    /**
     * streamType and codeRate stay 0 until set, and this class gives their values no fixed
     * meaning.
     */
    private int streamType;
    private int codeRate;
    /**
     * These three urls are separate fields with no link to streamUrl; setting one never changes
     * another.
     */
    private String rtmpUrl;
    private String hlsUrl;
    private String flvUrl;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getCodeRate() {
        return codeRate;
    }

    public void setCodeRate(int codeRate) {
        this.codeRate = codeRate;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }
}
