/*
 * Names why a playback buffering period began, each with the camel-case id returned by getId.
 */
package com.letv.tracker2.enums;

public enum BufferCause {

    BlockNormalPlay("blockNormalPlay"),

    InitPlay("initPlay"),

    Drag("drag"),

    SwitchStation("switchStation"),

    SwitchBitStream("switchBitStream");

    private String id;

    private BufferCause(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
