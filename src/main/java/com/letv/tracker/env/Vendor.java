/*
 * Lombok data holder whose version starts as a new Version, so getVersion returns non-null until
 * someone sets it to null.
 */
package com.letv.tracker.env;

import com.letv.tracker2.msg.bean.Version;

import lombok.Data;

/**
 * Product vendor (brand) and its build version; the version is created eagerly.
 */
@Data
public class Vendor {
	private String name;
	private Version version = new Version();
}
