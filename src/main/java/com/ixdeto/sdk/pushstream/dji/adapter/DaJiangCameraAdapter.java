/*
 * Feeds drone camera video into the push-stream pipeline. initCameraAdapter connects through the
 * DJI SDK and registers this object to receive raw video with software decoding. It also creates a
 * GL surface view and stores it as the adapter's preview view. Each onResult buffer goes to that
 * view for display. The first callback sends a bundled raw resource as the first preview, and
 * later ones are forwarded to pushStreamLive once streaming has started. startCameraPreview starts
 * a 500 ms timer that polls the connection and reports to the listener, while the firstFrame flag
 * is shared by init, onResult and destroyView.
 */
package com.ixdeto.sdk.pushstream.dji.adapter;

import android.content.Context;
import android.os.Handler;

import com.ixdeto.sdk.pushstream.camera.adapter.LeHaiCameraAdapter;
import com.ixdeto.sdk.pushstream.dji.R;
import com.ixdeto.sdk.pushstream.util.Constants;
import com.ixdeto.sdk.pushstream.util.DebugLog;

import dji.midware.data.manager.P3.ServiceManager;
import dji.midware.usb.P3.UsbAccessoryService;
import dji.sdk.api.Camera.DJICameraDecodeTypeDef;
import dji.sdk.api.DJIDrone;
import dji.sdk.api.DJIDroneTypeDef;
import dji.sdk.api.DJIError;
import dji.sdk.interfaces.DJIDroneTypeChangedCallback;
import dji.sdk.interfaces.DJIGeneralListener;
import dji.sdk.interfaces.DJIReceivedVideoDataCallBack;
import dji.sdk.widget.DjiGLSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class DaJiangCameraAdapter extends LeHaiCameraAdapter implements
		DJIReceivedVideoDataCallBack {

	private static final String TAG = "DaJiangCameraAdapter";

	/**
	 * Stays true until the first video callback, and is reset by initCameraAdapter and destroyView
	 * so the next session sends the bundled frame again.
	 */
	private boolean firstFrame = true;
	/**
	 * Null means no polling is running. Both the caller's thread and the timer's own thread set
	 * this to null.
	 */
	private Timer mTimer;
	private DjiGLSurfaceView djSurfaceView;

	public DaJiangCameraAdapter(Context context, Handler handler) {
		super(context, handler, null);
	}

	@Override
	public void initCameraAdapter() {
		// 大疆摄像头初始默认提供第一帧图片
		firstFrame = true;

		connectDaJiangCamera();
		// If no camera object exists yet, no callback is registered, so onResult never fires for
		// this init.
		if (DJIDrone.getDjiCamera() != null) {
			// 解码方式指定为软解码
			DJIDrone.getDjiCamera().setDecodeType(
					DJICameraDecodeTypeDef.DecoderType.Software);
			// 通过回调接收视频数据
			DJIDrone.getDjiCamera().setReceivedVideoDataCallBack(this);
		}
		
		djSurfaceView = new DjiGLSurfaceView(mContext);
		djSurfaceView.start();
		// Exposes the view through the field inherited from LeHaiCameraAdapter.
		this.mSurfaceView = djSurfaceView;

		DebugLog.log(TAG,
				"init DaJiang Camera and SurfaceView success");
	}

	/**
	 * 连接大疆摄像头
	 */
	private void connectDaJiangCamera() {
		// The return value is discarded, so this call only matters for its side effect of
		// obtaining the instance before the receiver is registered.
		ServiceManager.getInstance();
		UsbAccessoryService.registerAoaReceiver(mContext);

		// 初始化 DJIDrone
		DJIDrone.initAPPManager(mContext,
				new DJIDroneTypeChangedCallback() {
					@Override
					public void onResult(DJIDroneTypeDef.DJIDroneType droneType) {
					}
				});

		// 类型
		DJIDrone.initWithType(mContext,
				DJIDroneTypeDef.DJIDroneType.DJIDrone_Inspire1);
		// The outcome of connecting is not checked here; it is polled later by Task.
		DJIDrone.connectToDrone();

		// 检查授权
		new Thread() {
			public void run() {

				try {
					DJIDrone.checkPermission(mContext,
							new DJIGeneralListener() {

								@Override
								public void onGetPermissionResult(int result) {
									DebugLog.log(
											TAG,
											"onGetPermissionResult = " + result);
									DebugLog.log(
											TAG,
											"onGetPermissionResultDescription = "
													+ DJIError
															.getCheckPermissionErrorDescription(result));
									// A result of 0 is the only one taken as success; any other
									// value is reported with code 303.
									if (result != 0) {
										if (onRecordCallbackListener != null) {
											onRecordCallbackListener
													.onPushStreamErrorEvent(
															new Exception(
																	"获取权限失败"),
															303);
										}
									}
								}
							});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 成功接收数据回调
	 */
	@Override
	public void onResult(byte[] videoBuffer, int size) {
		if (videoBuffer == null) {
			return;
		}
		try {
			DebugLog.log(TAG, "callback DaJiang frameData");
			// 渲染视频数据
			djSurfaceView.setDataToDecoder(videoBuffer, size);

			// On the first callback, the buffer is still decoded for display, but the stream
			// receives the bundled resource instead of this buffer. Later buffers are dropped
			// until Constants.isStarted() is true.
			if (firstFrame) {
				firstFrame = false;
				// 发送第一帧图片数据
				InputStream inputStream = mContext.getResources()
						.openRawResource(R.raw.iframe_1280_ins);

				byte[] fristPreview = this.input2byte(inputStream);
				if (pushStreamLive != null) {
					pushStreamLive.setFirstPreview(fristPreview);
				}
			} else {
				if (Constants.isStarted() && pushStreamLive != null) {
					pushStreamLive.dealFrameData(videoBuffer);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Copies the stream in 1024-byte chunks until read returns 0 or -1. The stream is not closed
     * here.
     */
    private byte[] input2byte(InputStream inStream) throws IOException {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int rc = 0;
        while ((rc = inStream.read(buff, 0, 1024)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        byte[] in2b = swapStream.toByteArray();
        return in2b;
    }

	@Override
	public byte[] convertFrameData(byte[] frameData) {
		// 大疆不需要帧数据转换
		return frameData;
	}

	@Override
	public void startCameraPreview(boolean openCamera) {
		if (djSurfaceView != null) {
			djSurfaceView.resume();
		}

		if (mTimer == null) {
			mTimer = new Timer();
			Task task = new Task();
			// The first check runs immediately and then every 500 ms. The null guard keeps
			// repeated starts from creating a second timer.
			mTimer.schedule(task, 0, 500);
		}
	}

	@Override
	public void stopCameraPreview(boolean isCloseCamera) {
		// A failure while pausing or cancelling is reported to the listener with code 303 instead
		// of being thrown.
		try {
			if (djSurfaceView != null) {
				djSurfaceView.pause();
			}

			if (mTimer != null) {
				mTimer.cancel();
				mTimer.purge();
				mTimer = null;
			}
		} catch (Exception e) {
			if (onRecordCallbackListener != null) {
				onRecordCallbackListener.onPushStreamErrorEvent(e,
						303);
			}
		}
	}

	@Override
	public void destroyView() {
		try {
			firstFrame = true;
			DebugLog.log(TAG, "Destroy DaJiang SurfaceView");
			if (djSurfaceView != null) {
				djSurfaceView.destroyDrawingCache();
				djSurfaceView.destroy();
				djSurfaceView = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检测连接状态
	 */
	private void checkConnectState() {
		// 检测是否连接成功
		if (DJIDrone.getDjiCamera() != null) {
			DebugLog.log(TAG,
					"Prepare to Connect DaJiang Camera");
			// On success, it reports once and stops its own timer. On failure, it reports code 301
			// on every tick until connected or stopped. While no camera object exists, nothing is
			// reported and polling continues.
			boolean bConnectState = DJIDrone.getDjiCamera()
					.getCameraConnectIsOk();
			if (bConnectState) {
				DebugLog.log(TAG, "Connect DaJiang Camera success");
				if (onRecordCallbackListener != null) {
					onRecordCallbackListener.onCameraPreviewStartSuccessEvent();
				}
				if (mTimer != null) {
					mTimer.cancel();
					mTimer.purge();
					mTimer = null;
				}
			} else {
				DebugLog.log(TAG, "Connect DaJiang Camera failed");
				if (onRecordCallbackListener != null) {
					if (onRecordCallbackListener != null) {
						onRecordCallbackListener.onPushStreamErrorEvent(
								new Exception("connect DaJiangCamera failed"),
								301);
					}
				}
			}
		}
	}

	/**
	 * Runs on the Timer thread, so checkConnectState and its listener calls execute off the thread
	 * that started the preview.
	 */
	class Task extends TimerTask {

		@Override
		public void run() {
			// 检测是否连接成功
			checkConnectState();
		}

	};

}
