/*
 * Lombok data holder in which only the core count is numeric and the rest are strings.
 */
package com.letv.tracker.env;

import lombok.Data;

/**
 * CPU architecture, core count and maximum frequency (KHz, as text).
 */
@Data
public class Cpu {
	private String archit;
	private int coreNum;
	private String maxfreq;
}
