/*
 * Turns each raw camera frame into a 16:9 YUV frame, runs it through a native step and a list of
 * processors, and copies the result onto a preview bitmap shown as a view background. The
 * constructor sizes every buffer once from the target size, so each incoming frame must have the
 * constructor's dimensions. setRotateDirection and setCameraDirectionFront only change flags read
 * on the next frame.
 */
package com.ixdeto.sdk.pushstream.live.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.letv.whatslive.jni.ToolsJNI;
import com.ixdeto.sdk.pushstream.processing.IDataProcessing;

import java.util.ArrayList;
import java.util.List;

public class LeHaiHandleFrame extends AbsHandleFrame {
	private static final String TAG = "LeHaiHandleFrame";
	// native image tools (rotate, YUV -> RGB, mirror)
	private ToolsJNI mToolsJNI;

	protected View mOutputView;

	// ARGB pixels for the preview bitmap
	private int[] mRgbPixels;


	// rotate sign: 0,1,2,3
	private int mRotateDir;
	
	private boolean cameraFront;

	private List<IDataProcessing> dataProcessingList;


	public LeHaiHandleFrame(Context context, int frameWidth, int frameHeight, View outputView) {
		super(context, frameWidth, frameHeight);

		mRotateDir = 2;
		cameraFront = false;
		mOutputView = outputView;
		// Any frame that is not exactly 16:9 is cropped; 1280x720 gives 11520 on both sides and is
		// passed through uncropped.
		if (frameWidth * 9 != frameHeight * 16) {
			isNeedCrop = true;
		}
		srcImageSize = new Size(this, frameWidth, frameHeight);
		
		calTargetImageSize();
		// Per target pixel: four bytes of output, one and a half bytes of YUV 4:2:0, and one ARGB
		// int.
		mOutputBuffer = new byte[tagImageSize.width * tagImageSize.height * 4];
		mRotatedBuffer = new byte[tagImageSize.width * tagImageSize.height * 3 / 2];
		mRgbPixels = new int[tagImageSize.width * tagImageSize.height];
		mBlurBitmap = Bitmap.createBitmap(tagImageSize.width, tagImageSize.height,
				Bitmap.Config.ARGB_8888);

		dataProcessingList = new ArrayList<IDataProcessing>();
		
		mToolsJNI = new ToolsJNI();
		mToolsJNI.ToolsInit(tagImageSize.width, tagImageSize.height);

	}

	@Override
	protected void calTargetImageSize() {
		if (srcImageSize != null) {

			// Narrower than 16:9, such as 640x480 (5760 < 7680): rows are cut from top and bottom
			// and the target becomes Size(360, 640), width holding the kept row count and height
			// the row length.
			if (srcImageSize.width * 9 < srcImageSize.height * 16) {

				tagImageSize = new Size(this, (srcImageSize.width * 9 / 16), srcImageSize.width);
				mCroppedBuffer = new byte[tagImageSize.height * tagImageSize.width * 3 / 2];
			} else if (srcImageSize.width * 9 > srcImageSize.height * 16) {

				// Wider than 16:9: cropYUVImage cuts columns from both sides into mCroppedBuffer.
				tagImageSize = new Size(this, srcImageSize.height, (srcImageSize.height * 16 / 9));
				mCroppedBuffer = new byte[tagImageSize.height * tagImageSize.width* 3 / 2];
			} else {
				// Exactly 16:9 keeps every pixel but still swaps the values, so 1280x720 becomes
				// Size(720, 1280); no crop buffer is allocated.
				tagImageSize = new Size(this, srcImageSize.height, srcImageSize.width);
			}
		}
		
	}
	
	@Override
	public void setRotateDirection(int rotateDirection) {
		// Values outside 0 to 3 are ignored and the previous direction stays.
		if (rotateDirection >= 0 && rotateDirection <= 3 ) {
			mRotateDir = rotateDirection;
		}
	}

	@Override
	public byte[] dealVideoFrame(byte[] data) {

		byte[] result = null;
		try {
			long time = System.currentTimeMillis();
			int compressAngle = 0;

			if (mRotateDir == 2) {   //手机右侧向上
				compressAngle = 90;
			} else if (mRotateDir == 3) {
				compressAngle = 270;
			}

			if (isNeedCrop) {
				cropYUVImage(data);
				time = System.currentTimeMillis();

				result = mCroppedBuffer;
			} else {
				// Without cropping, result and mCroppedBuffer both point at the caller's array, so
				// later steps change the input in place and return it.
				result = mCroppedBuffer = data;
			}
			
			//压缩图像
			if (mToolsJNI != null) {
				// Both arguments are the same array in either branch, so this step reads and
				// writes one buffer.
				mToolsJNI.ToolsProcessFrameOutYUV(mCroppedBuffer, result, compressAngle, false);
				
				time = System.currentTimeMillis();
			}

			//对图像进行处理
			if (dataProcessingList != null && dataProcessingList.size() > 0) {
				time = System.currentTimeMillis();
				for (int i = 0; i < dataProcessingList.size(); i++) {
					// Processors run in list order on the same array, each seeing the previous
					// one's output.
					dataProcessingList.get(i).deal(result, result);
				}

				time = System.currentTimeMillis();
			}
			
			
			
			//yuv -> rgb
			if (mToolsJNI != null) {
				mToolsJNI.ToolsYUV2RGB(result,mRgbPixels);
				time = System.currentTimeMillis();
				
				if (cameraFront) {
					mToolsJNI.ToolsMirrorARGB(mRgbPixels, tagImageSize.width, tagImageSize.height);
				}
			}

			//画在屏上
			mBlurBitmap.setPixels(mRgbPixels, 0, tagImageSize.width, 0, 0, tagImageSize.width, tagImageSize.height);

			if (mOutputView != null) {
				mOutputView.setBackgroundDrawable(new BitmapDrawable(mBlurBitmap));
				mOutputView.postInvalidate();
			}
			
			


		} catch (Exception e) {
			// Any exception drops the frame and the caller gets null instead of the buffer.
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	public void setDataProcessingList(List<IDataProcessing> dataProcessingList) {
		this.dataProcessingList = dataProcessingList;
	}

	public void setCameraDirectionFront(boolean isCameraFront) {
		cameraFront = isCameraFront;
	}

	/**
	 * Crop YUV image to the target size
	 * @param srcData
	 */
	protected void cropYUVImage(byte[] srcData){
		//need to make sure the size of src image greater then the size of target image
		if (srcImageSize.width * 9 < srcImageSize.height * 16) {
			// For 640x480 this is (480 - 360) / 2 = 60 rows; keeping full-width rows makes the
			// luma copy one contiguous block.
			int cropHeight = (srcImageSize.height - tagImageSize.width) / 2;    //上下需要裁剪的高度
			System.arraycopy(srcData, cropHeight * srcImageSize.width,mCroppedBuffer,0, tagImageSize.height * tagImageSize.width );
			//copy UV
			System.arraycopy(srcData, (cropHeight / 2 + srcImageSize.height) * srcImageSize.width, mCroppedBuffer, tagImageSize.height * tagImageSize.width, tagImageSize.height * tagImageSize.width / 2); 
			
		}else if (srcImageSize.width * 9 > srcImageSize.height * 16) {
			// For 1280x600 this is (1280 - 1066) / 2 = 107, rounded down to 106 so each chroma row
			// starts on a whole pair.
			int cropWidth = ((srcImageSize.width - tagImageSize.height) / 2) & ~1;    //左右需要裁剪的宽度
			int ySize = srcImageSize.width * srcImageSize.height;
			int tagYSize = tagImageSize.height * tagImageSize.width;
			for (int row = 0; row < srcImageSize.height; row++) {
				// Copied row by row because the kept columns are not contiguous in the source.
				System.arraycopy(srcData, row * srcImageSize.width + cropWidth, mCroppedBuffer, row * tagImageSize.height, tagImageSize.height);
			}
			//copy UV
			for (int row = 0; row < srcImageSize.height / 2; row++) {
				System.arraycopy(srcData, ySize + row * srcImageSize.width + cropWidth, mCroppedBuffer, tagYSize + row * tagImageSize.height, tagImageSize.height);
			}
			
		}
		
	}

	@Override
	public void destory() {
		if (mToolsJNI != null) {
			mToolsJNI.ToolsUnInit();
			mToolsJNI = null;
		}

		if (mOutputView != null) {
			mOutputView = null;
		}

		mOutputBuffer = null;
		mRotatedBuffer = null;
		mRgbPixels = null;

	}   
}
