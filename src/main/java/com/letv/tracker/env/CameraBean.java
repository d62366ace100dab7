/*
 * Lombok data holder whose getters, setters, equals and toString cover both string fields.
 */
package com.letv.tracker.env;

import lombok.Data;

/**
 * One camera: its location (front or back) and pixel count in units of ten thousand, as text.
 */
@Data
public class CameraBean {
	private String cameraLoc;
	private String pixel;
}
