/*
 * Holds one tracked action: its name, an optional description, string properties, and the time in
 * milliseconds when the object was created.
 */
package com.letv.tracker.msg.bean;

import java.util.HashMap;
import java.util.Map;

public class Action {
	private String action;
	private String des;
	private Map<String, String> props = new HashMap<String, String>();
	private long  timestamp = System.currentTimeMillis();

	public Action(String action) {
		this.action = action;
	}
	public long getTime() {
		return timestamp;
	}
	
	public String getAction() {
		return action;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public String getDes() {
		return des;
	}

	/**
	 * Adding a name that already exists replaces its value.
	 */
	public void addProp(String name, String value) {
		 props.put(name, value);
	}
	

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<String, String> getProps() {
		return  props;
	}

}
