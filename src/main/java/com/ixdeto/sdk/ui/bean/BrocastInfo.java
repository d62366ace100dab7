/*
 * Holds one program of a broadcast list as plain fields filled through setters. Nothing is
 * checked, converted or derived, so every getter gives back exactly what was last set, or 0 or
 * null when nothing was set.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * One program of a user's broadcast list.
 */
public class BrocastInfo {

    private int id;
    private String name;
    private String desc;
    private String picture;
    /**
     * Kept as raw integers; no code here gives type or status values any meaning.
     */
    private int type;
    private int status;
    /**
     * Plain int counters that default to 0 and accept any value, negative ones included.
     */
    private int likeNum;
    private int watchNum;
    /**
     * Both times are kept as strings and never parsed here, so their format is whatever the source
     * supplied.
     */
    private String playTime;
    private String startTime;
    /**
     * An int rather than a boolean, so any value is accepted and stored.
     */
    private int isCarousel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getIsCarousel() {
        return isCarousel;
    }

    public void setIsCarousel(int isCarousel) {
        this.isCarousel = isCarousel;
    }
}
