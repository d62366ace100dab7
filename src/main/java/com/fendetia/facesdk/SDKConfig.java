/*
 * Lazily created, lock-guarded singleton that holds the minimum face width; the width starts at 0
 * and is only read through its getter.
 */
package com.fendetia.facesdk;

/**
 * Settings of the face SDK that the detection loop reads.
 */
public class SDKConfig {
	private static SDKConfig instance;

	/** A tracked face narrower than this (in frame pixels) is not counted as stable. */
	private int minFaceWidth = 0;

	public static synchronized SDKConfig getInstance() {
		if (instance == null) {
			instance = new SDKConfig();
		}
		return instance;
	}

	public int getMinFaceWidth() {
		return minFaceWidth;
	}
}
