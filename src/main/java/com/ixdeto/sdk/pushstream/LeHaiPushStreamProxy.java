/*
 * Runs a live push stream by building a live sender, an audio source and a camera adapter, then
 * relaying their events to one callback listener. initComponents must run before most other calls.
 * Most methods forward to those components and skip the call while they are null. Start and stop
 * run on new threads and report back by posting numeric codes to mHandler, which maps each code to
 * a listener event and an error number. stopCameraAndPreview enters a timed background-push mode;
 * mHandler ends that mode by tearing everything down, unless a preview restart or
 * destroyComponents cancels the timer first.
 */
package com.ixdeto.sdk.pushstream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.letv.whatslive.jni.ReportInfo;
import com.ixdeto.sdk.pushstream.audio.IAudioBuffer;
import com.ixdeto.sdk.pushstream.audio.LeHaiAudio;
import com.ixdeto.sdk.pushstream.callback.OnPushStreamCallbackListener;
import com.ixdeto.sdk.pushstream.camera.adapter.ICameraAdapter;
import com.ixdeto.sdk.pushstream.camera.adapter.LeHaiCameraAdapter;
import com.ixdeto.sdk.pushstream.live.IPushStreamLive;
import com.ixdeto.sdk.pushstream.live.LeHaiLive;
import com.ixdeto.sdk.pushstream.processing.IDataProcessing;
import com.ixdeto.sdk.pushstream.util.Constants;
import com.ixdeto.sdk.pushstream.util.Constants.State;
import com.ixdeto.sdk.pushstream.util.DebugLog;
import com.ixdeto.sdk.pushstream.util.Util;

import java.util.List;

public class LeHaiPushStreamProxy implements IPushStreamProxy {
	
	private static final String TAG = "LeHaiPushStreamProxy";
    protected OnPushStreamCallbackListener onPushStreamCallbackListener;
    protected List<IDataProcessing> dataProcessingList;
    protected ICameraAdapter baseCameraAdapter;
    protected IPushStreamLive pushStreamLive;
    protected IAudioBuffer baseAudio;
    protected Context mContext;
    /**
     * Holds only the front or back facing constant, because setCameraId maps any other value to
     * back.
     */
    protected int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Background-push limit in milliseconds, used as the delay of message 812: 300000 ms is five
     * minutes. setBackPUshTime replaces it with positive values only.
     */
    private int BACK_PUSH_LAST_TIME = 300000;
    
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread even when codes are
     * posted from the start/stop threads, the live recorder or the camera adapter, all of which
     * receive this handler.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()){
		@Override
        public void handleMessage(Message msg) {
            // Set only for codes 810 and 811, which carry an int array.
            int[] code = null;
            switch (msg.what) {
            // Code 803 comes from failures in stopRunnable and is reported as error 305; a payload
            // that is not an Exception is passed on as null.
            case 803:
                if (onPushStreamCallbackListener != null) {
                    Exception exception = null;
                    if (msg.obj != null && msg.obj instanceof Exception) {
                        exception = (Exception) msg.obj;
                    }
                        onPushStreamCallbackListener.onPushStreamErrorEvent(exception, 305);
                }
                break;
            // Codes 800 and 801 are posted by startRunnable after a successful or failed start.
            case 800:
                if (onPushStreamCallbackListener != null) {
                    onPushStreamCallbackListener.onPushStreamStartSuccessEvent();
                }
                break;
            case 801:
                if (onPushStreamCallbackListener != null) {
                    onPushStreamCallbackListener.onPushStreamErrorEvent(new Exception("Open pushUrl failed"), 304);
                }
                break;
            case 810:
                if (onPushStreamCallbackListener != null) {
                    // Senders must post a two-element int array. For example, {5, 310} yields the
                    // message "child_code:5" reported with error number 310.
                    if (msg.obj != null && msg.obj instanceof int[]) {
                        code = (int[])msg.obj;
                    }
                    onPushStreamCallbackListener.onPushStreamErrorEvent(new Exception("child_code:"+code[0]), code[1]);
                }
                break;
            case 811:
                if (onPushStreamCallbackListener != null) {
                    if (msg.obj != null && msg.obj instanceof int[]) {
                        code = (int[])msg.obj;
                    }
                    onPushStreamCallbackListener.onPushStreamErrorEvent(new Exception("child_code:"+code[0]), code[1]);
                }
                break;
            // Posted when startRunnable throws; like 801, it is reported as error 304.
            case 802:
                if (onPushStreamCallbackListener != null) {
                    Exception exception = null;
                    if (msg.obj != null && msg.obj instanceof Exception) {
                        exception = (Exception) msg.obj;
                    }
                    onPushStreamCallbackListener.onPushStreamErrorEvent(exception, 304);
                }
                break;
            // Sent when stopRunnable completes, even if its first block failed and already posted
            // 803.
            case 804:
                if (onPushStreamCallbackListener != null) {
                    onPushStreamCallbackListener.onPushStreamStopSuccessEvent();
                }
                break;
            case 805:
                if (onPushStreamCallbackListener != null) {
                    onPushStreamCallbackListener.onCameraPreviewStartSuccessEvent();
                }
                break;
            // Codes 806, 808 and 809 map to error numbers 301, 302 and 303, with any Exception
            // payload attached.
            case 806:
                if (onPushStreamCallbackListener != null) {
                    Exception exception = null;
                    if (msg.obj != null && msg.obj instanceof Exception) {
                        exception = (Exception) msg.obj;
                    }
                    onPushStreamCallbackListener.onPushStreamErrorEvent(exception, 301);
                }
                break;
            case 807:
                if (onPushStreamCallbackListener != null) {
                	onPushStreamCallbackListener.onCameraPreviewStopSuccessEvent();
                }
                break;
            case 808:
                if (onPushStreamCallbackListener != null) {
                    Exception exception = null;
                    if (msg.obj != null && msg.obj instanceof Exception) {
                        exception = (Exception) msg.obj;
                    }
                    onPushStreamCallbackListener.onPushStreamErrorEvent(exception, 302);
                }
                break;
            case 809:
                if (onPushStreamCallbackListener != null) {
                    Exception exception = null;
                    if (msg.obj != null && msg.obj instanceof Exception) {
                        exception = (Exception) msg.obj;
                    }
                    onPushStreamCallbackListener.onPushStreamErrorEvent(exception, 303);
                }
                break;
            // background push time limit reached
            case 812:
            	// Message 812 is the delayed message from stopCameraAndPreview. Components are
            	// destroyed before the listener is told that background push ended.
            	destroyComponents();
            	DebugLog.log("gaopan", "destroyComponents in handle");
            	if (onPushStreamCallbackListener != null) {
            		DebugLog.log("gaopan", "后台推流结束回调");
                    onPushStreamCallbackListener.onPushStreamEndInBackGroundPush();
                }
            	break;
            }
          
        }
    };
    
    public LeHaiPushStreamProxy(Context context){
    	mContext = context;
    }
    
	@Override
	public void setOnPushStreamCallbackListener(OnPushStreamCallbackListener onPushStreamCallbackListener) {
		this.onPushStreamCallbackListener = onPushStreamCallbackListener;
	}
	
	@Override
	public void setCameraId(int cameraId){
		// Example: passing 5 stores CAMERA_FACING_BACK (0), while passing CAMERA_FACING_FRONT (1)
		// keeps it.
		if(cameraId != Camera.CameraInfo.CAMERA_FACING_FRONT){
			this.cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
		}else{
			this.cameraId = cameraId;
		}
	}
	
	@Override
	public void initComponents(){
		// 1:创建live
		initLive();
		// 2:创建audio
		initAudio();
		// 3:创建Camera Adapter
		initCameraAdapter();
	}
	
	@Override
	public void setPushUrl(String url) {
		// Does nothing until initComponents has created the live instance.
		if (pushStreamLive != null) {
			pushStreamLive.setPushUrl(url);
		}
	}
	
	@Override
	public void setPushStreamTimeout(int timeout) {
		if(pushStreamLive != null){
			pushStreamLive.setPushStreamTimeout(timeout);
		}
	}
	
	@Override
	public View getView(){
		if(baseCameraAdapter != null){
			return baseCameraAdapter.getView();
		}
		return null;
	}
	
	@Override
	public void switchCamera() {
		if(baseCameraAdapter != null){
			// The preview is stopped before switching and restarted with a recreated surface.
			// cameraId takes the adapter's returned id, so later reads reflect the new facing.
			baseCameraAdapter.stopCameraPreview(true);
			cameraId = baseCameraAdapter.switchCamera();
			startCameraPreview(true);
			// Orientation is set after the restart: 3 for front, 2 for back.
			if(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT){
				baseCameraAdapter.setCameraOriention(3);
			}else{
				baseCameraAdapter.setCameraOriention(2);
			}
		}
	}

	@Override
	public void autoFocus() {
		if(baseCameraAdapter != null){
			baseCameraAdapter.autoFocus();
		}
	}
	
	@Override
	public void meteringOnTouch(Rect targetFocusRect) {
		if(baseCameraAdapter != null){
			baseCameraAdapter.meteringOnTouch(targetFocusRect);
		}
	}

	@Override
	public void focusOnTouch(Rect targetFocusRect) {
		if(baseCameraAdapter != null){
			baseCameraAdapter.focusOnTouch(targetFocusRect);
		}
	}

	@Override
	public void startCameraPreview(boolean isRecreateSurface) {
	    // Restarting the preview cancels any pending 812 teardown, which ends the background-push
	    // mode started by stopCameraAndPreview.
	    mHandler.removeMessages(812);
	    if(baseCameraAdapter != null){
            baseCameraAdapter.startCameraPreview(isRecreateSurface);
        }
		
	}
	
	@Override
	public int isSupportedSwitchCamera(){
		DebugLog.log("chenyg", "switchCamera()");
        int resultCode;
        // 获取摄像头的数量
        if (Camera.getNumberOfCameras() <= 1) {
            resultCode =  400;
        }else{
            resultCode =  200;
        }    
        return resultCode;
    }
	
	@Override
	public boolean isSupportedFlashMode(){
		if(baseCameraAdapter != null){
			return baseCameraAdapter.isSupportedFlashMode();
		}
		return false;
	}
	
	@Override
	public boolean isFrontCamera(){
		if(baseCameraAdapter != null){
			return baseCameraAdapter.isFrontCamera();
		}
		return false;
	}
	
	@Override
	public void setCameraFlashMode(boolean open){
		if(baseCameraAdapter != null){
			baseCameraAdapter.setCameraFlashMode(open);
		}
	}
	
	@Override
	public float getScaleRatio(){
		if(baseCameraAdapter != null){
			return baseCameraAdapter.getScaleRatio();
		}
		// Returns 0f when no adapter exists yet.
		return 0f;
	}
	
	@Override
	public int[] getPreviewSize(){
		if(baseCameraAdapter != null){
			return baseCameraAdapter.getPreviewSize();
		}
		return null;
	}
	
	@Override
    public void setCurrentAngle(int currentAngle){
		if(pushStreamLive != null){
			pushStreamLive.setAngle(currentAngle);
		}
	}
	
	/**
	 * The flag is forwarded to the adapter: destroyComponents passes true and pauseComponents
	 * passes false.
	 */
	private void closeSurface(boolean isPauseConnectCamera) {
		if(baseCameraAdapter != null){
			baseCameraAdapter.stopCameraPreview(isPauseConnectCamera);
		}
	}
	
	@Override
	public void stopPushStream(){
		// Returns at once; completion arrives later as message 804, and any failure as 803.
		Thread stopThread = new Thread(stopRunnable);
		stopThread.start();
	}
	
	@Override
	public void startPushStream(){
		// Returns at once; the result arrives later as message 800, 801 or 802.
		Thread startThread = new Thread(startRunnable);
		startThread.start();
	}
	
	@Override
	public void destroyComponents() {
		DebugLog.log("gaopan", "destroyComponents");
		// Removes the pending background-push timeout so it cannot trigger a second teardown.
		if(mHandler.hasMessages(812)) {
		    mHandler.removeMessages(812);
		}
		if(baseCameraAdapter != null) {
		    baseCameraAdapter.setBackgroundPush(false);
		}
		if(pushStreamLive != null){
            pushStreamLive.stopTimer();
        }
		// The preview is closed and the view and audio polling are stopped first; the stream is
		// then stopped on its own thread.
		closeSurface(true);
		destroyView();
		stopPushStream();
	}

	protected void destroyView() {
		if(baseCameraAdapter != null){
			baseCameraAdapter.destroyView();
		}
		if(baseAudio != null){
			baseAudio.stopPolling();
		}
	}

	protected void initLive() {
		pushStreamLive = new LeHaiLive(mContext);
		DebugLog.log(TAG,"create Live");
	}

	protected void initCameraAdapter() {
		// Reads baseAudio and pushStreamLive, so initLive and initAudio must run before this.
		baseCameraAdapter = new LeHaiCameraAdapter(mContext, mHandler, baseAudio);
		baseCameraAdapter.setCameraId(cameraId);
		baseCameraAdapter.setDataProcessingList(dataProcessingList);
		baseCameraAdapter.initCameraAdapter();
		baseCameraAdapter.setPushStreamLive(pushStreamLive);
		baseCameraAdapter.setOnPushStreamCallbackListener(onPushStreamCallbackListener);
		
		DebugLog.log(TAG,"create Camera success");
	}

	protected void initAudio() {
		baseAudio = new LeHaiAudio();
		baseAudio.setRecordListener(onPushStreamCallbackListener);
		baseAudio.setPushStreamLive(pushStreamLive);
		DebugLog.log(TAG,"create Audio success");
	}
	
	private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Start is skipped when the shared Constants state is cancel or stopped, or when
                // no live instance exists; nothing is posted in that case.
                if (!Constants.isCancel() && !Constants.isStoped() && pushStreamLive != null) {
                    DebugLog.log(TAG, "--->>cropWidth:" + baseCameraAdapter.getCropVideoWidth()
                            + ",--->>cropHeight:" + baseCameraAdapter.getCropVideoHeight());
                    // The recorder is sized to the adapter's cropped video width and height and
                    // receives mHandler.
                    pushStreamLive.initJNIRecorder(baseCameraAdapter.getCropVideoWidth(),
                            baseCameraAdapter.getCropVideoHeight(), 0, mHandler);
                    
                    boolean isSuccess = pushStreamLive.startPushStream();
                    // Audio polling starts whether or not the stream opened.
                    if (baseAudio != null) {
                        baseAudio.startPolling();
                        DebugLog.log(TAG, "--->>native_recorder_open()a, time="
                                + System.currentTimeMillis());
                    }
                    if (isSuccess) {
                        // Records the result in the shared Constants state, which later start
                        // attempts check.
                        Constants.setState(State.STARTED);
                        if (mHandler != null) {
                            Message message = mHandler
                                    .obtainMessage(800);
                            message.sendToTarget();
                        }
                    } else {
                        Constants.setState(State.STOPED);
                        if (mHandler != null) {
                            Message message = mHandler
                                    .obtainMessage(801);
                            message.sendToTarget();
                        }
                    }
                    DebugLog.log(TAG, "startRecord()");
                }
            } catch (Exception e) {
                if (mHandler != null) {
                    Message message = mHandler.obtainMessage(
                                    802, e);
                    message.sendToTarget();
                }
            }
        }
    };
	
	private Runnable stopRunnable = new Runnable(){
		@Override
		public void run(){
			try {
				if (pushStreamLive != null && baseCameraAdapter != null) {
					pushStreamLive.dealFrameData(null);
					pushStreamLive.stopPushStream();
					// If the check on the "recorder-special" property passes, the preview restarts
					// without recreating the surface. This also removes any pending 812.
					if(Util.isContaninSpecial(Util.getProperties(mContext, "recorder-special"))) {
						startCameraPreview(false);
					}
				}
			} catch (Exception e) {
				if (mHandler != null) {
					Message message = mHandler
							.obtainMessage(803, e);
					message.sendToTarget();
				}
			}

			// This second block runs even if the first one failed, so audio polling stops and 804
			// is posted either way; the finally block always sets the state to STOPED.
			try {
				if (baseAudio != null) {
					baseAudio.stopPolling();
				}

				if (mHandler != null) {
					Message message = mHandler.obtainMessage(804);
					message.sendToTarget();
				}

				DebugLog.log(TAG, "stopRecord()");
			} catch (Exception e) {
				if (mHandler != null) {
					Message message = mHandler.obtainMessage(803, e);
					message.sendToTarget();
				}
			} finally {
				Constants.setState(State.STOPED);
			}
		}
	};

    @Override
    public boolean hasCameraPermission() {
        if (baseCameraAdapter != null) {
            return baseCameraAdapter.hasCameraPermission();
        }
        return false;
    }
    
    /**
     * @note 返回实际预览帧率
     */
	@Override
    public int getPreviewFrameRate() {
        if (baseCameraAdapter != null) {
            return baseCameraAdapter.getPreviewFrameRate();
        }
        // Falls back to 15 frames per second before the adapter exists.
        return 15;
    }
    
    @Override
    public void pauseComponents() {
        // Unlike destroyComponents, this keeps the view and audio objects and passes false when
        // closing the surface.
        closeSurface(false);
        stopPushStream();
    }
	@Override
	public void stopCameraAndPreview() {
		Message message = mHandler.obtainMessage();
		message.what = 812;
		// Schedules the 812 teardown. With the default 300000 ms, the session ends five minutes
		// later unless startCameraPreview or destroyComponents removes the message first.
		mHandler.sendMessageDelayed(message, BACK_PUSH_LAST_TIME);
		if (pushStreamLive != null) {
            // The live instance pushes its last frame and audio switches to background mode before
            // the adapter is flagged and its preview stopped.
            pushStreamLive.pushLastFrameData();
        }
		if (baseAudio != null) {
		    baseAudio.startBackgroundPushAudio();
		}
		baseCameraAdapter.setBackgroundPush(true);
		baseCameraAdapter.stopCameraPreview(true);
	}
	@Override
	public void setFirstPreview(byte[] data) {
	}
	@Override
	public void setVideoBitrate(int videoBitrate) {
		if (pushStreamLive != null) {
			pushStreamLive.setVideoBitrate(videoBitrate);
		}
	}
	@Override
	public Bitmap getScreenShot() {
	    if (baseCameraAdapter != null) {
            return baseCameraAdapter.getScreenShot();
        }
		return null;
	}
	@Override
	public ReportInfo getReportInfo() {
		if (pushStreamLive != null) {
            return pushStreamLive.getReportInfo();
        }
		return null;
	}
	
	@Override
	public void setDataProcessingList(List<IDataProcessing> dataProcessingList) {
		this.dataProcessingList = dataProcessingList;
	}

	@Override
	public void setBackPushImage(Bitmap bitmap) {
		if (pushStreamLive != null) {
			pushStreamLive.setBackPushImage(bitmap);
		}
	}

	@Override
	public void setBackPUshTime(int time) {
	    // Zero or negative values keep the previous limit. A new value only affects later
	    // stopCameraAndPreview calls, because an 812 message already scheduled keeps its delay.
	    if (time <= 0) {
            return;
        }
		BACK_PUSH_LAST_TIME = time;
	}
}
