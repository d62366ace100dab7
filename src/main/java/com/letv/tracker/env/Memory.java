/*
 * Lombok data holder with a single string field, which stays null until it is set.
 */
package com.letv.tracker.env;

import lombok.Data;

/**
 * Memory capacity in KB, as text.
 */
@Data
public class Memory {
	private String capacity;
}
