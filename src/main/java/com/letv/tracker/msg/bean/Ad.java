/*
 * Mutable holder for an ad's id, integer length and string properties; addProp writes into one
 * HashMap, where a repeated key replaces the earlier value, and getProps returns that same map
 * raw.
 */
package com.letv.tracker.msg.bean;

import java.util.HashMap;
import java.util.Map;

public class Ad {
    private String id;
    private int len;
    private Map<String, String> props = new HashMap<String, String>();

    public void setId(String vid) {
        this.id = vid;
    }

    public String getId() {
        return id;
    }

    public void setLength(int length) {
        this.len = length;
    }

    public int getLength() {
        return len;
    }

    public void addProp(String key, String value) {
        this.props.put(key, value);
    }

    @SuppressWarnings("rawtypes")
    public Map getProps() {
        return props;
    }
}
