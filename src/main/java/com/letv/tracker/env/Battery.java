/*
 * Lombok data holder for an int status code, temperature text and a charging flag.
 */
package com.letv.tracker.env;

import lombok.Data;

/**
 * Battery level (percent), temperature and charging state.
 */
@Data
public class Battery {
	private int status;
	private String temperature;
	private boolean charging;
}
