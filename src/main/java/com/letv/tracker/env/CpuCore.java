/*
 * Holds one frequency string; Lombok @Data generates its accessors, equals and hashCode.
 */
package com.letv.tracker.env;

import java.beans.ConstructorProperties;

import lombok.Data;

@Data
public class CpuCore {
	private String freq;

	@ConstructorProperties({"freq"})
	public CpuCore(String freq) {
		this.freq = freq;
	}
	
}
