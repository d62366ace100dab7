/*
 * Enum of play modes, each carrying a lowercase string id that getId returns.
 */
package com.letv.tracker2.enums;

public enum PlayType {
	OnDemand("demand"), Live("live"), Carousels("carousels"), Cache("cache"), Local(
			"local");

	private String id;

	private PlayType(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

}
