/*
 * Lombok data holder with the same three string fields as ExternalStorage, kept as a separate
 * type.
 */
package com.letv.tracker.env;

import lombok.Data;

/**
 * Internal storage: its path, capacity and used space in KB, as text.
 */
@Data
public class InnerStorage {
	private String path;
	private String capacity;
	private String totalUsed;
}
