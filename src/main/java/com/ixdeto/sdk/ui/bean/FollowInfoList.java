/*
 * A FollowInfo list that also carries a count and the last request time.
 */
package com.ixdeto.sdk.ui.bean;

import java.util.ArrayList;

public class FollowInfoList extends ArrayList<FollowInfo> {
	private static final long serialVersionUID = 3160854107223356006L;

	public int count;
	/**
	 * the last request time
	 */
	public long lastRequestTime;
}
