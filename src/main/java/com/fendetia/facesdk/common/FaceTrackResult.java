/*
 * Plain holder pairing a tracked face's bounding Rect with its landmark Points, built by
 * FaceTracker.trackFaces.
 */
package com.fendetia.facesdk.common;

import android.graphics.Point;
import android.graphics.Rect;

public class FaceTrackResult {

	/**
	 * 脸部的矩形Rect
	 * */
	public Rect rect = new Rect();

	/**
	 * 脸部的特征点
	 * */
	public Point[] points;
	
	public FaceTrackResult(Point[] points, Rect rect){
		this.points = points;
		this.rect = rect;
	}
}
