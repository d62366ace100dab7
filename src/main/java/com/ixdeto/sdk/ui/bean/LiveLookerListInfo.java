/*
 * An ArrayList of LiveLookerInfo with only an empty no-argument constructor and no extra state.
 */
package com.ixdeto.sdk.ui.bean;

import java.util.ArrayList;

public class LiveLookerListInfo extends ArrayList<LiveLookerInfo>{

	private static final long serialVersionUID = 8925775645537400731L;

	public LiveLookerListInfo() {
		
	}
}
