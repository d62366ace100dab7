/*
 * Enum of user categories, each exposing a lowercase string id through getId.
 */
package com.letv.tracker2.enums;

public enum UserType {
    Male("male"), Female("female"), Child("child");
    
    private String id;

    private UserType(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
}
