/*
 * Serializable wrapper around a list of reminder items, each holding a title and a long start
 * time. Both classes implement Serializable, so the whole object can be passed or stored as one
 * unit.
 */
package com.ixdeto.sdk.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The ordered programs to remind the user of.
 */
public class OrderRemindInfo implements Serializable {

    /**
     * planList is null until set, so callers must check it before iterating.
     */
    private List<OrderRemindItem> planList;

    public List<OrderRemindItem> getPlanList() {
        return planList;
    }

    public void setPlanList(List<OrderRemindItem> planList) {
        this.planList = planList;
    }

    /** One ordered program and its start time in milliseconds. */
    public static class OrderRemindItem implements Serializable {
        private String title;
        /**
         * liveTime is a long because millisecond times overflow the int range.
         */
        private long liveTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(long liveTime) {
            this.liveTime = liveTime;
        }
    }
}
