/*
 * Lombok data holder whose three fields are all strings, so sizes must be parsed before any
 * arithmetic.
 */
package com.letv.tracker.env;

import lombok.Data;

/**
 * One external storage volume: its path, capacity and used space in KB, as text.
 */
@Data
public class ExternalStorage {
	private String path;
	private String capacity;
	private String totalUsed;
}
