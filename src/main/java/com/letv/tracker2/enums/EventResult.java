/*
 * Encodes an event's outcome as the string codes 0, 1 and 2 returned by getId.
 */
package com.letv.tracker2.enums;

public enum EventResult {

    Success("0"),

    Failed("1"),

    Cancel("2");

    private String id;

    private EventResult(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
