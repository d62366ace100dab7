/*
 * Holds process-wide push-stream settings in static fields that any caller may read or change.
 * Only the stream state goes through synchronized accessors; the size, encode type and resolution
 * are plain fields with no locking. The is* helpers each read the state once, so two checks in a
 * row may see different states if another thread calls setState in between.
 */
package com.ixdeto.sdk.pushstream.util;

/**
 * Shared push-stream settings: the preview size, the encode type and the state of the one push
 * stream of the process.
 */
public class Constants {

	public enum State {
		/**
		 * No transition order is enforced: setState accepts any value from any state.
		 */
		UNINIT, INIT, PREPAREING, STARTED, STOPED, CANCEL
	}

	public enum EncodeType {
		softEncode, hardEncode
	}

	public enum ResolutionType {
		P480, P720
	}

	/** The order is the native recorder's numbering: ordinal() is passed to it. */
	public enum AudioSampleFormat {
		AudioSampleFormatU8, AudioSampleFormatS16
	}

	/** The order is the native recorder's numbering: ordinal() is passed to it. */
	public enum VideoFrameFormat {
		VideoFrameFormatYUV420P, VideoFrameFormatNV21, VideoFrameFormatRGBA
	}

	/**
	 * Default preview size is 640 by 480; setVideoSize overwrites both width and height.
	 */
	public static int CAMERA_DEFAULT_PREVIEWSIZE_WIDTH = 640;
	public static int CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT = 480;
	/**
	 * The hardware-encode height is not changed by setVideoSize and stays at 480 unless assigned
	 * directly.
	 */
	public static int CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT_HARD = 480;

	/** Milliseconds the recorder waits on the push server. */
	public static final int PUSH_STREAM_TIMEOUT = 10000;

	/**
	 * Software encoding unless a caller assigns another type.
	 */
	public static EncodeType type = EncodeType.softEncode;

	public static ResolutionType resolution = ResolutionType.P480;

	/**
	 * Starts at UNINIT; it is read and written only through the synchronized methods below, which
	 * share the class lock.
	 */
	private static State state = State.UNINIT;

	public static void setVideoSize(int width, int height) {
		// The two assignments are not atomic, so a reader on another thread can briefly see the
		// new width with the old height.
		CAMERA_DEFAULT_PREVIEWSIZE_WIDTH = width;
		CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT = height;
	}

	public static void setResolution(ResolutionType type) {
		resolution = type;
	}

	public static synchronized void setState(State newState) {
		state = newState;
	}

	public static synchronized State getState() {
		return state;
	}

	public static boolean isInit() {
		// Equality check on one snapshot of the state; PREPAREING or STARTED both give false here.
		return getState() == State.INIT;
	}

	public static boolean isPreparing() {
		return getState() == State.PREPAREING;
	}

	public static boolean isStarted() {
		return getState() == State.STARTED;
	}

	public static boolean isStoped() {
		return getState() == State.STOPED;
	}

	public static boolean isCancel() {
		return getState() == State.CANCEL;
	}
}
