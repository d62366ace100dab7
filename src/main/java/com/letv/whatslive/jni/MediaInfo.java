/*
 * Holder of public int fields for rocate_angle, mode and the crop size, with no methods.
 */
package com.letv.whatslive.jni;

public class MediaInfo {
	public int rocate_angle;
	public int mode;
	public int crop_width;
	public int crop_height;
}
