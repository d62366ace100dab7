/*
 * Network connection kinds with lower-case ids from getId. The leading underscore in _2G, _3G and
 * _4G is there because Java names cannot start with a digit.
 */
package com.letv.tracker2.enums;

public enum NetworkModel {

    _2G("2g"),

    _3G("3g"),

    _4G("4g"),

    Lte("lte"),

    Auto("auto"),

    Wifi("wifi"),

    Wired("wired");

    private String id;

    private NetworkModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
