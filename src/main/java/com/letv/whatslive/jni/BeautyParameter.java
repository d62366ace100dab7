package com.letv.whatslive.jni;

/**
 * The JNI side reads these fields by name, so renaming or retyping any of them breaks the native
 * lookup.
 */
public class BeautyParameter {
	public long mSkinSoften;           // 磨皮程度：0~100
	public long mSkinBright;           // 美白程度：0~100
	public long mTeethWhite;           // 美牙程度：0~100
	public boolean mDeblemish;         // 是否祛痘
	public long mFacesLender;          // 瘦脸程度：0~100
	public long mEyenLarge;            // 大眼程度：0~100
	public long mEyeBright;            // 亮眼程度：0~100
	public boolean mDepouch;           // 是否去眼袋
	public long mShineRemove;          // 去除反光程度：0~100
	public long mNoseHighlight;        // 立体程度：0~100
	/**
	 * Always 0 unless the "Reserved" init key overrides it.
	 */
	public long mReserved;             // 保留参数：0
}
