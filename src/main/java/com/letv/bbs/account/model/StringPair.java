/*
 * Public-field string key/value holder; both fields start null.
 */
package com.letv.bbs.account.model;

public class StringPair {

	public String key;
	public String value;

	public StringPair() {
	}

}
