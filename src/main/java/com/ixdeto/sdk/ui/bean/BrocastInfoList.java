package com.ixdeto.sdk.ui.bean;

import java.util.ArrayList;

/**
 * The list itself holds the broadcast entries; count is a separate field and is never kept in step
 * with size().
 */
public class BrocastInfoList extends ArrayList<BrocastInfo> {
	private static final long serialVersionUID = 2818905029666572650L;
	public int count;
	/**
	 * the last get my broadcast request time
	 */
	public long lastRequestTime;
	
	
}
