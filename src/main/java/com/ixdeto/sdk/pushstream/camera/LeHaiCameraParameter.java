/*
 * Tunes a legacy android.hardware.Camera for live streaming. Each public method reads what the
 * device reports as supported and then either picks one setting (display orientation, focus, white
 * balance, stabilization, frame rate, fps range or preview size) or answers a capability query.
 * The setters only change the Parameters object they are given, so the caller must pass it to
 * Camera.setParameters for the settings to take effect; only setCameraDisplayOrientation acts on
 * the camera itself. Frame rate and preview size read requested values through
 * Util.getPushStreamParameterIn. They record supported and chosen values in the
 * PushStreamParameterOut from Util.getPushStreamContext and store it back with
 * Util.setPushStreamContext after each change.
 */
package com.ixdeto.sdk.pushstream.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Build;
import android.view.Display;
import android.view.Surface;

import com.ixdeto.sdk.pushstream.parameter.PushStreamParameterIn;
import com.ixdeto.sdk.pushstream.parameter.PushStreamParameterOut;
import com.ixdeto.sdk.pushstream.util.Constants;
import com.ixdeto.sdk.pushstream.util.DebugLog;
import com.ixdeto.sdk.pushstream.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Title: LePushStream
 * @Description: 相机参数设置类
 */

class LeHaiCameraParameter {
	private final static String TAG = "LeHaiCameraParameter";

	 /**
	  * Combines the display rotation in degrees with the sensor mounting angle so the preview
	  * appears upright; a null camera is ignored. Example: a back camera mounted at 90 with the
	  * display at 270 gives (90 - 270 + 360) % 360 = 180.
	  */
	 public  void setCameraDisplayOrientation(Display display, int cameraId, Camera camera) {
	        if (camera==null){
	            return;
	        }
	        Camera.CameraInfo info = new Camera.CameraInfo();
	        Camera.getCameraInfo(cameraId, info);
	        int degrees = 0;
	        // A rotation value outside the four constants leaves degrees at 0.
	        switch (display.getRotation()) {
	            case Surface.ROTATION_0: degrees = 0; break;
	            case Surface.ROTATION_90: degrees = 90; break;
	            case Surface.ROTATION_180: degrees = 180; break;
	            case Surface.ROTATION_270: degrees = 270; break;
	        }

	        int result;
	        // Front cameras are mirrored, so the sum is negated mod 360; for example, sensor 270
	        // and display 90 give (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0.
	        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
	            result = (info.orientation + degrees) % 360;
	            result = (360 - result) % 360;  // compensate the mirror
	        } else {  // back-facing
	            result = (info.orientation - degrees + 360) % 360;
	        }
	        DebugLog.log(TAG, "camera.setDisplayOrientation(result), result=" + result);
	        camera.setDisplayOrientation(result);
	    }
	/**
	 * 設置對焦模式
	 * 该属性用来控制针对hardware的autofocus在处理摄像照片时的autofocus功能. 特别指出, auto focus(自动对焦), macro(微焦点), 以及infinity(无限)
	 *
	 * FOCUS_MODE_AUTO
	 * FOCUS_MODE_CONTINUOUS_VIDEO跟FOCUS_MODE_CONTINUOUS_PICTURE(避免录像时画面模糊),continuous-picture
	 */
	public void setFocusMode(Parameters mParameters,Context mContext)
	{
		if(null!=mParameters)
		{
					List<String> focusModes = mParameters.getSupportedFocusModes();

				// The preference order is continuous-picture, then continuous-video, then auto.
				// Continuous-picture is chosen only when the Util property check for its key
				// passes and the device lists it. If no mode matches, the focus mode already in
				// the Parameters stays unchanged.
				if(Util.isContaninSpecial(Util.getProperties(mContext, Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) && getBooleanValue(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, focusModes))
					{
						DebugLog.log(TAG,"CONTINUOUS_PICTURE");
						mParameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE); // 连续对焦模式
					}
					else if (getBooleanValue(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, focusModes))
					{
						mParameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
					}

					else if (getBooleanValue(Parameters.FOCUS_MODE_AUTO, focusModes))
					{
						mParameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
					}


			}
		}

	/**
	 * 白平衡设置
	 * 　　自动白平衡是在使用照相机时的一个重要功能，它可以对白平衡进行自动调节，以降低色温变化对图像颜色的影
	 * 响。一般来说，白平衡的算法主要有两种：一种是基于灰度世界(GrayWorld)假设的，另一种是基于完美反射(Perfect
	 * Reflector)假设的。GrayWorld假设是至上世纪自然科学家们针对大量自然景物得出的一个统计结论。Perfect
	 * Reflector假设通过找到图像中最亮的点来估计场景的光照，然后根据这一估计来调整图像中各点的色度。由于在大多
	 * 数自然景物中，最亮点往往就是镜面反射点，这样得到的估计值更好一些。但是Perfect
	 * Reflector假设也有缺陷。比如图像中最亮的点并不一定就是反射点，或者图像中有大面积的单一彩色物体等。
	 * 所以针对不同的应用场景，不同厂商会有自己不同的白平衡算法和实现。
	 */
	public void setWhiteBalance(Parameters mParameters)
	{
		if (null != mParameters) {
			List<String> whiteBalance = mParameters.getSupportedWhiteBalance();
			// Auto white balance is set only when the device lists it; a null list counts as
			// unsupported, and the current value is then kept.
			if (getBooleanValue(Parameters.WHITE_BALANCE_AUTO,whiteBalance))
			{
				mParameters.setWhiteBalance(Parameters.WHITE_BALANCE_AUTO);
			}
		}
	}
	/**
	 * 视频稳像
	 */
	@SuppressLint("NewApi")
	public void setVideoStabilization(Parameters mParameters)
	{
		if (null != mParameters) {
			// API 15 and later expose stabilization through typed methods; older releases use the
			// raw string keys, and the setting is made only if the device reports support.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				if (mParameters.isVideoStabilizationSupported()) {
					mParameters.setVideoStabilization(true);
				} else {
					DebugLog.log(TAG, "video stabilization is not supported");
				}
			} else {
				String supported = mParameters.get("video-stabilization-supported");
				if ("true".equals(supported)) {
					mParameters.set("video-stabilization", "true");
				}
			}
		}
	}
	/**
	 * 设置预览帧率
	 * fps = framePerSecond ---> 帧数每秒
	 *
	 * @param mParameters
	 * @param mContext
	 */
	public void setPreviewFrameRate(Parameters mParameters, Context mContext) {
		if (null != mParameters) {
			try {
				// This is the default target; if the device returns no rate list, this value
				// reaches the final setPreviewFrameRate call unchanged.
				int expectedFrameRate = 15;
				List<Integer> supportedPreviewFrameRates = mParameters.getSupportedPreviewFrameRates();
				if (null != supportedPreviewFrameRates) {
					PushStreamParameterOut mPushStreamParameterOut = Util.getPushStreamContext(mContext);
					List<Integer> tmpFrameRates = new ArrayList<Integer>();
					// The copy is what gets recorded, so the later in-place sort of the device
					// list does not reorder the stored supported rates.
					tmpFrameRates.addAll(supportedPreviewFrameRates);
					if (null != mPushStreamParameterOut) {
						mPushStreamParameterOut.setCameraSupportedFrameRate(tmpFrameRates);
						Util.setPushStreamContext(mContext,mPushStreamParameterOut);
					}
					// With a single supported rate there is no choice, so that rate is applied and
					// recorded whatever rate was requested.
					if (supportedPreviewFrameRates.size() == 1) {
						DebugLog.log("LeHaiPushStream", "SupportedPreviewFrameRate only has one type：" + supportedPreviewFrameRates.get(0));
						mParameters.setPreviewFrameRate(supportedPreviewFrameRates.get(0));
						mPushStreamParameterOut.setRealFrameRate(supportedPreviewFrameRates.get(0));
						Util.setPushStreamContext(mContext,mPushStreamParameterOut);
						return;
					} else {
						PushStreamParameterIn mPushStreamParameterIn = Util.getPushStreamParameterIn(mContext);
                        boolean containInDesireVal = false;
                        // A requested rate is used only when it is positive and appears exactly in
                        // the supported list.
                        if (null!=mPushStreamParameterIn && mPushStreamParameterIn.getFrameRate()>0){
                            for (int i = 0;i<supportedPreviewFrameRates.size();i++){
                                if (mPushStreamParameterIn.getFrameRate()==supportedPreviewFrameRates.get(i)){
                                    containInDesireVal = true;
                                    break;
                                }
                            }
                        }
                        if (containInDesireVal){
                            mParameters.setPreviewFrameRate(mPushStreamParameterIn.getFrameRate());
                            mPushStreamParameterOut.setRealFrameRate(mPushStreamParameterIn.getFrameRate());
                            Util.setPushStreamContext(mContext,mPushStreamParameterOut);
                            return;
                        }else {
                            // An unsupported requested rate takes the same default selection.
                            if (supportedPreviewFrameRates.contains(15)) {
                                expectedFrameRate = 15;
                                mParameters.setPreviewFrameRate(expectedFrameRate);
                                mPushStreamParameterOut.setRealFrameRate(expectedFrameRate);
                                Util.setPushStreamContext(mContext,mPushStreamParameterOut);
                            }else {
                                //不支持15时，按从小到大排序，取第一个不小于15的帧率
                                Collections.sort(supportedPreviewFrameRates);
                                // The list has just been sorted ascending, so the first rate of at
                                // least 15 is the smallest such rate; for example, [30, 10, 20]
                                // sorts to [10, 20, 30] and gives 20.
                                boolean isFirstBigInDesire = false;
                                for (int i =0;i< supportedPreviewFrameRates.size();i++){
                                    if (supportedPreviewFrameRates.get(i)>=15){
                                        expectedFrameRate = supportedPreviewFrameRates.get(i);
                                        isFirstBigInDesire = true;
                                        break;
                                    }
                                }
                                // When every rate is below 15, index 0 of the sorted list is the
                                // lowest rate, so [5, 10] gives 5.
                                if (!isFirstBigInDesire){
                                    //all smaller than 15, take the smallest
                                    expectedFrameRate = supportedPreviewFrameRates.get(0);
                                }
                                mParameters.setPreviewFrameRate(expectedFrameRate);
                                mPushStreamParameterOut.setRealFrameRate(expectedFrameRate);
                                Util.setPushStreamContext(mContext,mPushStreamParameterOut);
                            }
                        }
					}
				}
				// Reached only without an early return, when expectedFrameRate already holds the
				// chosen rate, or 15 if the device gave no list.
				mParameters.setPreviewFrameRate(expectedFrameRate);
			} catch (Exception e) {
				DebugLog.log("LePushStream", "setPreviewFrameRate error:" + e.getMessage());
			}
		}
	}

	/**
	 * 设置预览帧率范围
	 * 选取最小值和最大值都更高的范围
	 *
	 * @param mParameters
	 */
	public void setPreviewFpsRange(Parameters mParameters) {
		if (null != mParameters) {
			List<int[]> fpsRange = mParameters.getSupportedPreviewFpsRange();
			if (null == fpsRange || fpsRange.isEmpty()) {
				DebugLog.log("LeHaiCameraParameter", "fpsRange is null or empty");
				return;
			}
			// The search starts from the first range and replaces it only with one whose minimum
			// and maximum are both strictly higher, so the result depends on list order. With
			// [15000,15000], [7000,30000], [30000,30000], the middle range is skipped because its
			// minimum is lower, and the last one wins.
			int[] desiredFpsRange = {fpsRange.get(0)[0],  fpsRange.get(0)[1]};
            for (int i = 1; i < fpsRange.size(); i++)
            {
                int[] v = fpsRange.get(i);
                DebugLog.log("LeHaiCameraParameter", "fps min:{}, fps max:{}" + v[0] + "___" + v[1]);
                if (v[1] > desiredFpsRange[1] && v[0] > desiredFpsRange[0])
                {
                    desiredFpsRange = v;
                }

            }
			DebugLog.log("LeHaiCameraParameter", "desired fps_min={}, fps_max={}" +desiredFpsRange[0] + "___" + desiredFpsRange[1]);
			mParameters.setPreviewFpsRange(desiredFpsRange[0], desiredFpsRange[1]);


		}
	}

	/**
	 * This null-tolerant membership test is shared by the focus and white balance checks; a null
	 * list means not supported.
	 */
	private boolean getBooleanValue(String value, List<String> whiteBalance) {
		return whiteBalance != null && whiteBalance.indexOf(value) >= 0;
	}

	/**
	 * 预览尺寸
	 *
	 * @param mParameters
	 */
	public int[] setPreviewSize(Parameters mParameters, Context mContext) {
		// The array stays null and is returned as null when no Parameters are given.
		int[] mPreviewSize = null;
		if (null != mParameters) {
			PushStreamParameterIn mPushStreamParameterIn = Util.getPushStreamParameterIn(mContext);
			PushStreamParameterOut mPushStreamContext = Util.getPushStreamContext(mContext);
			List<Size> supportedPreviewSizes = mParameters.getSupportedPreviewSizes();
			// Each supported Size is copied into a width-height pair for the recorded output
			// context.
			if (null != supportedPreviewSizes) {
				List<int[]> intList = new ArrayList<int[]>();
				for (int i = 0; i < supportedPreviewSizes.size(); i++) {
					intList.add(new int[]{supportedPreviewSizes.get(i).width, supportedPreviewSizes.get(i).height});
				}
				mPushStreamContext.setCameraSupportedPreviewSize(intList);
				Util.setPushStreamContext(mContext,mPushStreamContext);
			}
			// When the input asks for a custom preview size, the default constants are used as
			// they are, without matching them against the device list, and Constants.setVideoSize
			// is not called.
			if (null != mPushStreamParameterIn && mPushStreamParameterIn.isUseCustomPreviewSize()) {
				mPreviewSize =  new int[]{Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH,Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT};
			}
			else
			{
				//GET OPTIMAL PREVIEWSIZE
				Size desireSize = getOptimalPreviewSize(supportedPreviewSizes,Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH, Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT);
				// The result is null when the device returns no size list; the defaults are then
				// applied unchecked.
				if(null == desireSize)
				{
					mPreviewSize =  new int[]{Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH,Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT};
				}
				else
				{
					mPreviewSize =  new int[]{desireSize.width,desireSize.height};
					// Only a size matched from the device list updates the video size held in
					// Constants.
					Constants.setVideoSize(mPreviewSize[0],mPreviewSize[1]);
					DebugLog.log("LePushStream", "Constants.setVideoSize:w,h=="+mPreviewSize[0]+","+mPreviewSize[1]);


				}
			}
			// The chosen size is recorded in the output context before it is set on the
			// Parameters, and the same array is returned.
			mPushStreamContext.setRealPreviewSize(mPreviewSize);
			Util.setPushStreamContext(mContext,mPushStreamContext);
			mParameters.setPreviewSize(mPreviewSize[0], mPreviewSize[1]);
		}
		return mPreviewSize;
	}

	/**
	 * Keeps sizes whose width-to-height ratio is within 0.05 of w/h and picks the one with the
	 * height nearest h; the strict comparison keeps the earlier entry on ties. Example for 640x480
	 * (ratio 1.333): 1280x720 is skipped at 1.778, 800x600 differs in height by 120 and 640x480 by
	 * 0, so 640x480 wins. A null list returns null.
	 */
	private Size getOptimalPreviewSize(List<Size> sizes, int w, int h) {
			DebugLog.log(TAG,"getPreviewSizeBefore:w,h=="+w+","+h);
          final double ASPECT_TOLERANCE = 0.05;
          double targetRatio = (double) w / h;
          if (sizes == null)
          return null;

          Size optimalSize = null;
          double minDiff = Double.MAX_VALUE;

          // Try to find an size match aspect ratio and size
          for (Size size : sizes) {
              double ratio = (double) size.width / size.height;
              if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                  continue;
              if (Math.abs(size.height - h) < minDiff) {
                  optimalSize = size;
                  minDiff = Math.abs(size.height - h);
              }
          }

          // Cannot find the one match the aspect ratio, ignore the requirement
          if (optimalSize == null) {
              // When no size is within the ratio tolerance, the nearest height wins regardless of
              // shape.
              minDiff = Double.MAX_VALUE;
              for (Size size : sizes) {
                  if (Math.abs(size.height - h) < minDiff) {
                      optimalSize = size;
                      minDiff = Math.abs(size.height - h);
                  }
              }
          }
          DebugLog.log("LePushStream", "getOptimalPreviewSize:w,h==" + optimalSize.width + "," + optimalSize.height);
          return optimalSize;

	}



	/**
	 * 判断摄像头是否可以支持Focus模式
	 *
	 * @param mParameters
	 * @return
	 */

	public boolean isSupportedTouchFocus(Parameters mParameters, Context mContext) {
		if (null != mParameters) {
			List<String> mCameraSupportList = mParameters.getSupportedFocusModes();

			DebugLog.log(TAG, "--->>mParameters.getSupportedFocusModes():" + mCameraSupportList.toString());

			// Touch focus is reported only when auto focus is listed and continuous-picture focus
			// is not in use, meaning it is not both enabled by the Util property check and listed.
			// This matches the first branch of setFocusMode.
			List<String> focusModes = mParameters.getSupportedFocusModes();
			// 使用连续对焦时不支持手动对焦
			if (!(Util.isContaninSpecial(Util.getProperties(mContext, Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) && getBooleanValue(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, focusModes))
					&& mCameraSupportList.contains(Parameters.FOCUS_MODE_AUTO))
			{
					return true;
				}

			}
		// Null Parameters or a failed condition both give false.
		return false;
	}

	/**
	 * 判断是否支持闪光灯常亮
	 *
	 */
	public boolean isSupportedFlashMode(Parameters mParameters) {
		// Only torch (steady light) support counts; any exception during the query is swallowed
		// and reported as false.
		try {
			if (null != mParameters) {
				List<String> flashModes_List = mParameters.getSupportedFlashModes();
				if (null != flashModes_List && flashModes_List.indexOf(Parameters.FLASH_MODE_TORCH) >= 0) {
					return true;
				}
			}
		}catch (Exception e){

		}
		return false;
	}

}
