/*
 * Maps face rects and points from the camera frame into the preview's orientation, turning and
 * mirroring them in place and returning the same object so calls can be chained. The transform
 * pairs for front, back and other rotations are built from the mirror and clockwise-turn helpers.
 * The width and height passed in are always the source frame's, so a helper applied after a
 * quarter turn must get them swapped.
 */
package com.fendetia.facesdk.common;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Maps face rects and contour points between the camera frame (width x height) and the preview's
 * orientation. Like com.selvito.androidapi.face.Utils, each method changes and returns the object
 * it is given.
 */
public class Utils {

	/** Mirrors a rect top to bottom within the frame height. */
	public static Rect shiftRectY(Rect rect, int width, int height) {
		// Keeps the old top, because the new bottom is derived from it after top is overwritten;
		// width is not read.
		int top = rect.top;
		rect.top = height - rect.bottom;
		rect.bottom = height - top;
		return rect;
	}

	/** Mirrors a rect left to right within the frame width. */
	public static Rect flipRectX(Rect rect, int width, int height) {
		// Keeps the old left for the new right, e.g. width 640, left 10, right 50 gives left 590,
		// right 630.
		int left = rect.left;
		rect.left = width - rect.right;
		rect.right = width - left;
		return rect;
	}

	/** Mirrors a point on both axes. */
	public static Point flipPointXY(Point point, int width, int height) {
		point.x = width - point.x;
		point.y = height - point.y;
		return point;
	}

	/** Turns a rect by 180 degrees within the frame. */
	public static Rect rotateRectHalfTurn(Rect rect, int width, int height) {
		// Mirroring on both axes is the same as a half turn, so no swap of width and height is
		// needed.
		return shiftRectY(flipRectX(rect, width, height), width, height);
	}

	/**
	 * Point counterpart of rotateRectHalfTurn.
	 */
	public static Point rotatePointHalfTurn(Point point, int width, int height) {
		return flipPointXY(point, width, height);
	}

	/**
	 * Same result as rotateRectHalfTurn.
	 */
	public static Rect rotateRect180(Rect rect, int width, int height) {
		return rotateRectHalfTurn(rect, width, height);
	}

	/** Turns a rect by 90 degrees clockwise: (x, y) becomes (height - y, x). */
	public static Rect rotateRectClockwise(Rect rect, int width, int height) {
		// Worked example with height 480: (10, 20, 50, 80) becomes left 400, top 10, right 460,
		// bottom 50, still with left < right and top < bottom.
		int left = rect.left;
		rect.left = height - rect.bottom;
		rect.bottom = rect.right;
		rect.right = height - rect.top;
		rect.top = left;
		return rect;
	}

	/**
	 * width is not read; after the turn the point lies in a frame height wide and width tall.
	 */
	public static Point rotatePointClockwise(Point point, int width, int height) {
		int x = point.x;
		point.x = height - point.y;
		point.y = x;
		return point;
	}

	/** Upright front camera: turned clockwise, then mirrored, as the preview shows it. */
	public static Rect transformFrontRect(Rect rect, int width, int height) {
		// After the turn the frame is height wide, so the mirror gets height as its width.
		return flipRectX(rotateRectClockwise(rect, width, height), height, width);
	}

	/**
	 * Same steps as transformFrontRect: the mirror uses height because the turned frame is that
	 * wide.
	 */
	public static Point transformFrontPoint(Point point, int width, int height) {
		rotatePointClockwise(point, width, height);
		point.x = height - point.x;
		return point;
	}

	/** Upright back camera: turned clockwise. */
	public static Rect transformBackRect(Rect rect, int width, int height) {
		return rotateRectClockwise(rect, width, height);
	}

	public static Point transformBackPoint(Point point, int width, int height) {
		return rotatePointClockwise(point, width, height);
	}

	/** Any other rotation: the frame already stands as the preview does. */
	public static Rect transformRect(Rect rect, int width, int height) {
		// Both pass-throughs return their argument unchanged.
		return rect;
	}

	public static Point transformPoint(Point point, int width, int height) {
		return point;
	}
}
