/*
 * Mobile carrier codes returned by getId, with Other carrying the id other for carriers that have
 * no constant.
 */
package com.letv.tracker2.enums;

public enum Operator {

    CMCC("cmcc"),

    ChinaUnicom("cu"),

    ChinaTelecom("ct"),

    Other("other");

    private String id;

    private Operator(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
