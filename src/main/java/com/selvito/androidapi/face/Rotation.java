/*
 * Four screen rotations whose getDegrees returns a quarter-turn index from 0 to 3, not an angle in
 * degrees.
 */
package com.selvito.androidapi.face;

/** 屏幕方向。 */
public enum Rotation
{
    /** 不旋转*/
    Deg0(0),
    /** 旋转90度。*/
    Deg90(1),
    /** 旋转180度。*/
    Deg180(2),
    /** 旋转270度。*/
    Deg270(3);
    
    private Rotation(int degrees)
    {
        this.degrees = degrees;
    }
    
    private int degrees;
    
    public int getDegrees()
    {
        return degrees;
    }
}
