/*
 * Says whether playback began automatically or by user action, reported as the id auto or manual.
 */
package com.letv.tracker2.enums;

public enum PlayStart {

    Auto("auto"),

    Manual("manual");

    private String id;

    private PlayStart(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
