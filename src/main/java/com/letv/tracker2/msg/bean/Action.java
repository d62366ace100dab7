/*
 * Bean for one tracked action: its name, creation time, an optional description and free-form
 * string properties.
 */
package com.letv.tracker2.msg.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Action implements Serializable {


    private long timestamp;
    private String action;


    private Map<String, String> props;
    private String des;

    public Action(String action) {
        this.props = new HashMap<String, String>();
        // The timestamp is the wall-clock millisecond time of construction and has no setter.
        this.timestamp = System.currentTimeMillis();
        this.action = action;
    }

    public long getTime() {
        return this.timestamp;
    }

    public String getAction() {
        return this.action;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDes() {
        return this.des;
    }

    public void addProp(String key, String value) {
        // A repeated key overwrites the earlier value.
        this.props.put(key, value);
    }

    public Map<String, String> getProps() {
        // Returns the live map itself, not a copy.
        return this.props;
    }
}
