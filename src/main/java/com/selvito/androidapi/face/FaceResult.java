/*
 * Plain mutable holder for one detected face, filled field by field by the detectors and trackers;
 * both rectangles start as empty non-null Rect objects.
 */
package com.selvito.androidapi.face;

import android.graphics.Point;
import android.graphics.Rect;

/** 算法检测到的人脸结果。 */
public class FaceResult
{
    /** 人脸矩形框。 */
    public Rect faceRect = new Rect();
    
    /** 人脸跟踪框。 */
    public Rect trackRect = new Rect();
    
    /** 人脸ID号。 */
    public int id;
    
    /** 姿态。 */
    public HeadPose pose;
    
    /** 置信度。 */
    public float score;

    /** 人脸的特征点。*/
    public Point[] landmarks;

    /** 人脸的轮廓点。*/
    public Point[] contourPoints;
    
    @Override
    public String toString()
    {
        // Only the face box is printed.
        return faceRect.toString();
    }
}
