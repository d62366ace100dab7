/*
 * Wraps a native beauty filter as one stage of frame processing. setInitParams stores an optional
 * settings map, and init creates the native object and configures it from that map, using defaults
 * for missing entries. setDataProcessParams supplies the object whose isUse flag decides, frame by
 * frame in deal, whether filtering runs. destory releases the native state. Until init has run,
 * and again after destory, deal leaves frames untouched.
 */
package com.ixdeto.sdk.pushstream.beauty.processing;

import com.letv.whatslive.jni.BeautyArcsoftJNI;
import com.letv.whatslive.jni.BeautyParameter;
import com.ixdeto.sdk.pushstream.processing.DataProcessingParams;
import com.ixdeto.sdk.pushstream.processing.IDataProcessing;
import com.ixdeto.sdk.pushstream.util.Constants;
import com.ixdeto.sdk.pushstream.util.DebugLog;

import java.util.Map;

public class BeautyDataProcessing implements IDataProcessing {

	private static final String TAG = "BeautyDataProcessing";

	private BeautyArcsoftJNI mBeautyArcsoftJNI;
	private Map<String, Object> mInitParams;
	private DataProcessingParams mDataProcessingParams;

	@Override
	public void setInitParams(Map<String, Object> initParams) {
		// The map is only read inside init, so entries changed after init take effect only when
		// init runs again.
		this.mInitParams = initParams;
	}

	@Override
	public void init() {
		DebugLog.log(TAG, "initBeautyDataProcessing");
		// Constructing the wrapper is the first use of its class, which triggers loading of the
		// native libraries.
		mBeautyArcsoftJNI = new BeautyArcsoftJNI();

		// These defaults apply when the map is null or lacks the key. A present value must be an
		// Integer: another type throws ClassCastException, and a null value throws
		// NullPointerException on unboxing.
		int videoWidth = Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT_HARD;
		int videoHeight = Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH;
		if (mInitParams != null && mInitParams.containsKey("VideoWidth")) {
			videoWidth = (Integer) mInitParams.get("VideoWidth");
		}
		if (mInitParams != null && mInitParams.containsKey("VideoHeight")) {
			videoHeight = (Integer) mInitParams.get("VideoHeight");
		}
		// Missing keys fall back to 100 for SkinSoften and SkinBright, and to 0 or false for every
		// other field. Numeric entries must be boxed Long, so an Integer 50 under SkinSoften
		// throws ClassCastException instead of being widened.
		BeautyParameter beautyParameter = new BeautyParameter();
		if (mInitParams != null && mInitParams.containsKey("SkinSoften")) {
			beautyParameter.mSkinSoften = (Long) mInitParams.get("SkinSoften");
		} else {
            beautyParameter.mSkinSoften = 100;
        }
		if (mInitParams != null && mInitParams.containsKey("SkinBright")) {
			beautyParameter.mSkinBright = (Long) mInitParams.get("SkinBright");
		} else {
            beautyParameter.mSkinBright = 100;
        }
		if (mInitParams != null && mInitParams.containsKey("TeethWhite")) {
			beautyParameter.mTeethWhite = (Long) mInitParams.get("TeethWhite");
		} else {
            beautyParameter.mTeethWhite = 0;
        }
		if (mInitParams != null && mInitParams.containsKey("Deblemish")) {
			beautyParameter.mDeblemish = (Boolean) mInitParams.get("Deblemish");
		} else {
            beautyParameter.mDeblemish = false;
        }
		if (mInitParams != null && mInitParams.containsKey("FacesLender")) {
			beautyParameter.mFacesLender = (Long) mInitParams.get("FacesLender");
		} else {
            beautyParameter.mFacesLender = 0;
        }
		if (mInitParams != null && mInitParams.containsKey("EyenLarge")) {
			beautyParameter.mEyenLarge = (Long) mInitParams.get("EyenLarge");
		} else {
            beautyParameter.mEyenLarge = 0;
        }
		if (mInitParams != null && mInitParams.containsKey("EyeBright")) {
			beautyParameter.mEyeBright = (Long) mInitParams.get("EyeBright");
		} else {
            beautyParameter.mEyeBright = 0;
        }
		if (mInitParams != null && mInitParams.containsKey("Depouch")) {
			beautyParameter.mDepouch = (Boolean) mInitParams.get("Depouch");
		} else {
            beautyParameter.mDepouch = false;
        }
		if (mInitParams != null && mInitParams.containsKey("ShineRemove")) {
			beautyParameter.mShineRemove = (Long) mInitParams.get("ShineRemove");
		} else {
            beautyParameter.mShineRemove = 0;
        }
		if (mInitParams != null && mInitParams.containsKey("NoseHighlight")) {
			beautyParameter.mNoseHighlight = (Long) mInitParams.get("NoseHighlight");
		} else {
            beautyParameter.mNoseHighlight = 0;
        }
		if (mInitParams != null && mInitParams.containsKey("Reserved")) {
			beautyParameter.mReserved = (Long) mInitParams.get("Reserved");
		} else {
            beautyParameter.mReserved = 0;
        }
		// The native side must be configured here before BeautyVideoFrame is called from deal.
		mBeautyArcsoftJNI.BeautyInit(videoWidth, videoHeight, beautyParameter);
	}

	@Override
	public void setDataProcessParams(DataProcessingParams dataProcessParams) {
		DebugLog.log(TAG, "setBeautyDataProcessParams");
		// The object is kept by reference, and isUse is queried on every frame in deal rather than
		// once here.
		mDataProcessingParams = dataProcessParams;
	}

	@Override
	public DataProcessingParams getDataProcessParams() {
		return mDataProcessingParams;
	}

	@Override
	public void deal(byte[] in_yuv, byte[] out_yuv) {
		DebugLog.log(TAG, "dealBeautyDataProcessing isUse:"
				+ (mDataProcessingParams != null && mDataProcessingParams.isUse()));
		// When init or setDataProcessParams has not happened, or isUse is false, out_yuv is left
		// as the caller passed it. The native return value is ignored.
		if (mBeautyArcsoftJNI != null && mDataProcessingParams != null) {
			if (mDataProcessingParams.isUse()) {
				mBeautyArcsoftJNI.BeautyVideoFrame(in_yuv, out_yuv);
			}
            DebugLog.log(TAG, "dealBeautyDataProcessing done");
		}
	}

	@Override
	public void destory() {
		DebugLog.log(TAG, "destoryBeautyDataProcessing");
		// The null check makes repeated calls harmless, and nulling the field makes deal skip
		// frames until init runs again.
		if (mBeautyArcsoftJNI != null) {
			mBeautyArcsoftJNI.BeautyUnInit();
			mBeautyArcsoftJNI = null;
		}
	}
}
