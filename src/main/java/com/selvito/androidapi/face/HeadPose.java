/*
 * Head poses looked up by ordinal from native results, as FrontalDetector does with its fifth
 * per-face value, so reordering constants changes that mapping.
 */
package com.selvito.androidapi.face;

/**
 * 人脸头部姿态。
 */
public enum HeadPose
{
    /** 严格正面。*/
	StrictFrontal,
	
	/** 非严格正面。*/
	Frontal,
	
	/** 左半侧。 */
    HalfLeft,
    
    /** 右半侧。 */
    HalfRight,
    
    /** 左侧脸。 */
    FullLeft,
    
    /** 右侧脸。 */
    FullRight,

    FrontalCW30,
    LeftHalfProfileCW30,
    RightHalfProfileCW30,
    LeftProfileCW30,
    RightProfileCW30,

    FrontalCCW30,
    LeftHalfProfileCCW30,
    RightHalfProfileCCW30,
    LeftProfileCCW30,
    RightProfileCCW30,
}
