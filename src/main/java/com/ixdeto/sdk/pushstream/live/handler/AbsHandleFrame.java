/*
 * Base for per-frame video handlers: it holds the source and target sizes, the working byte
 * buffers and the preview bitmap, and subclasses compute the target size and allocate these in
 * their own constructor. The getters read tagImageSize and mBlurBitmap directly, so they only work
 * after a subclass has set them.
 */
package com.ixdeto.sdk.pushstream.live.handler;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class AbsHandleFrame implements IHandleFrame{
	protected static final String TAG= "AbsHandleFrame";
	/**
	 * 需要处理的图像尺寸
	 */
    public static class Size{
    	final AbsHandleFrame owner;
    	public int width;
        public int height;

    	public Size(AbsHandleFrame owner, int width, int height){
    		this.owner = owner;

    		this.width = width;
    		this.height = height;
    	}
    }

    protected abstract void calTargetImageSize();

    protected boolean isNeedCrop;

    protected boolean isNeedBlur;

    /**
     * 原始图像尺寸
     */
    protected Size srcImageSize=null;

    /**
     * 目标图像尺寸
     */
    protected Size tagImageSize=null;

	protected byte[] mCroppedBuffer = null;

	protected byte[] mOutputBuffer;

	protected byte[] mRotatedBuffer = null;

	protected Bitmap mBlurBitmap;

    /**
     * Does nothing with its arguments; subclasses set the sizes, flags and buffers themselves.
     */
    public AbsHandleFrame(Context context, int frameWidth, int frameHeight) {

	}

	protected abstract void cropYUVImage(byte[] srcDate);

	public abstract void setRotateDirection(int rotateDirection);

	public int getCroppedVideoWidth(){
		return tagImageSize.width;
	}

	public int getCroppedVideoHeight(){
		return tagImageSize.height;
	}

	public Bitmap getScreenShot(){
		return mBlurBitmap;
	}



}
