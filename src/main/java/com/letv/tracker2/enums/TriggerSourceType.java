/*
 * Enum of event trigger sources, app or system, each with a lowercase string id.
 */
package com.letv.tracker2.enums;

public enum TriggerSourceType {
    APP("app"), SYS("sys");
    
    private String id;

    private TriggerSourceType(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
}
