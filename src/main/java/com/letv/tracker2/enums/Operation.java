/*
 * User gesture kinds with ids from getId; DoubleClick is the only one whose id, double_click, has
 * an underscore.
 */
package com.letv.tracker2.enums;

public enum Operation {
    Click("click"),
    
    Slide("slide"),
    
    Drag("drag"),
    
    DoubleClick("double_click");

    private String id;

    public String getId() {
        return id;
    }

    private Operation(String id) {
        this.id = id;
    }
}
