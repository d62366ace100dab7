/*
 * Exposes one process-wide controller that builds a push-stream proxy and forwards camera,
 * streaming and background-push calls to it. Stream state is not held here: setState, getState and
 * the is* queries all go through Constants, so every caller shares it. init creates the proxy, so
 * most calls do nothing, or return a default, until it has run. The processing list and callback
 * listener must be set before init, because init hands their current values to the new proxy.
 */
package com.ixdeto.sdk.pushstream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import com.letv.whatslive.jni.ReportInfo;
import com.ixdeto.sdk.pushstream.callback.OnPushStreamCallbackListener;
import com.ixdeto.sdk.pushstream.parameter.PushStreamParameterIn;
import com.ixdeto.sdk.pushstream.parameter.PushStreamParameterOut;
import com.ixdeto.sdk.pushstream.processing.IDataProcessing;
import com.ixdeto.sdk.pushstream.util.Constants;
import com.ixdeto.sdk.pushstream.util.Constants.State;
import com.ixdeto.sdk.pushstream.util.DebugLog;
import com.ixdeto.sdk.pushstream.util.Util;

import java.util.List;

public class PushStreamController {
	private static final String TAG = PushStreamController.class.getSimpleName();

	/**
	 * Lazily created singleton; create() is synchronized and re-checks for null, so threads racing
	 * past the check in getInstance still get one instance.
	 */
	private static PushStreamController controller = null;
	
	private IPushStreamProxy proxy;
	
	private static Context mContext = null;
	
	/**
	 * Like the listener below, this is only handed to the proxy inside init, so a value set after
	 * init is not forwarded.
	 */
	private List<IDataProcessing> dataProcessingList;
	
	private OnPushStreamCallbackListener onPushStreamCallbackListener;

    protected void setPushStreamProxy(IPushStreamProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Each construction resets the shared state in Constants to UNINIT.
     */
    protected PushStreamController(){this.setState(State.UNINIT);}

    private synchronized static void create() {
        if (controller == null) {
            controller = new PushStreamController();
        }
    }

    public static PushStreamController getInstance() {
        if (controller == null) {
            create();
        }
        return controller;
    }
    
    public void setVideoSize(int w,int h){
    	Constants.setVideoSize(w, h);
    }

    /**
     * Order matters: fresh output and input parameter objects and the encode type are stored
     * first. A new proxy is then built and given the camera id, processing list and listener
     * before initComponents runs. The state becomes INIT last.
     */
    public void init(Context context,int facing_flag,Constants.EncodeType type){
        mContext = context;
        Util.setPushStreamContext(context, new PushStreamParameterOut());
        Util.setPushStreamParameterIn(context, new PushStreamParameterIn());
         
        Constants.type = type;
        proxy = new LeHaiPushStreamProxy(context);
        proxy.setCameraId(facing_flag);
        proxy.setDataProcessingList(dataProcessingList);
        proxy.setOnPushStreamCallbackListener(onPushStreamCallbackListener);
        proxy.initComponents();
        this.setState(State.INIT);
    }
    
    public PushStreamParameterOut getPushStreamParameterOut(Context context){
    	return Util.getPushStreamContext(context);
    }
    
    /**
     * A null argument is ignored, leaving the stored parameters as they were.
     */
    public void setPushStreamParameterIn(Context context,PushStreamParameterIn in){
    	if(in != null)
    		Util.setPushStreamParameterIn(context, in);
    }

    public void setState(Constants.State state){
        Constants.setState(state) ;
    }

    public State getState(){
        return Constants.getState() ;
    }

	/**
	 * PUSH_STREAM_START proceeds only if the state is not preparing, started or cancelled, and
	 * marks PREPAREING before the proxy starts; any other state returns silently.
	 * PUSH_STREAM_PREVIEW only starts the preview and leaves the state alone. Stop patterns reach
	 * default and throw.
	 */
	public void startPushStream(PushStreamPattern pattern){
		switch (pattern) {
		case PUSH_STREAM_START:
            if (!Constants.isPreparing() && !Constants.isStarted() && !Constants.isCancel()) {
                Constants.setState(State.PREPAREING);
            } else {
                return ;
            }
			if (Constants.isCancel() || Constants.isStoped()) {
				return;
			}
			if (proxy != null){
				proxy.startPushStream();
			}
			break;
		case PUSH_STREAM_PREVIEW:
			if (proxy != null){
                proxy.startCameraPreview(true);
            }
			break;

		default:
			throw new RuntimeException("PushStreamPattern param is wrong.");
		}
	}
	
	/**
	 * Ignored while preparing or cancelled. Three patterns set CANCEL first, so a later
	 * PUSH_STREAM_START returns early until the state changes. PUSH_STREAM_PUSH_ONLY leaves the
	 * state alone. With no proxy nothing happens and no pattern throws.
	 */
	public void stopPushStream(PushStreamPattern pattern){
		if(Constants.isPreparing() || Constants.isCancel()){
			return;
		}
		if (proxy != null){
			switch (pattern) {
			case PUSH_STREAM_DESTROY_ALL:// 销毁所有
				Constants.setState(State.CANCEL);
				DebugLog.log("pushdebug", "destroyComponents-");
                proxy.destroyComponents();
                break;
            case PUSH_STREAM_STOP_PUSHSTREAM_ONLY://只停止推流
				Constants.setState(State.CANCEL);
                proxy.stopPushStream();
				break;
			case PUSH_STREAM_CAMERA_ALIVE://停止推流预览，不销毁摄像头
				Constants.setState(State.CANCEL);
				proxy.pauseComponents();
				break;
			case PUSH_STREAM_PUSH_ONLY://停止摄像头和预览
				proxy.stopCameraAndPreview();
				break;
					
			default:
				throw new RuntimeException("PushStreamPattern param is wrong.");
			}
		}
	}
	
	/**
	 * 得到推流视频要显示的view，推流时要调用此方法，展示图像
	 * 
	 * @return
	 */
	public View getView() {
		// No null check: init must have run first, or this throws NullPointerException.
		return proxy.getView();
	}

	public void setOnPushStreamCallbackListener(OnPushStreamCallbackListener onPushStreamCallbackListener) {
		this.onPushStreamCallbackListener = onPushStreamCallbackListener;
	}

    public void switchCamera(){
    	if (null != proxy){
    		proxy.switchCamera();
    	}
    }

    public void autoFocus(){
    	if (null != proxy){
    		proxy.autoFocus();
    	}
    }

	public void meteringOnTouch(Rect meteringArea) {
		if (null != proxy) {
			proxy.meteringOnTouch(meteringArea);
		}
	}

	public void focusOnTouch(Rect focusArea) {
		if (null != proxy) {
			proxy.focusOnTouch(focusArea);
		}
	}

	/**
	 * Asks the device, not the proxy, so it works before init: 200 when more than one camera
	 * exists, 400 otherwise.
	 */
	public int isSupportedSwitchCamera(){
    	DebugLog.log("cameradebug", "switchCamera()");
	    if(Camera.getNumberOfCameras() > 1){
	    	return 200;
	    }else{
	    	return 400;
	    }
	}

    public boolean isSupportedFlashMode(){
        return null != proxy ? proxy.isSupportedFlashMode() : false;
    }

	public boolean isFrontCamera(){
		return null != proxy ? proxy.isFrontCamera() : false;
	}
	
	public void setCameraFlashMode(boolean isOpen){
		if (null != proxy) {
            proxy.setCameraFlashMode(isOpen);
        }
	}

	public boolean isInit(){
		return Constants.isInit();
	}

	public boolean isPreparing(){
		return Constants.isPreparing();
	}

	public boolean isStarted(){
		return Constants.isStarted();
	}

	public boolean isCancel(){
		return Constants.isCancel();
	}

	public boolean isStoped(){
		return Constants.isStoped();
	}

	/**
	 * Returns the proxy's scale ratio, or 0 when there is no proxy.
	 */
	public float getScaleRatio(){
		if (null != proxy) {
			return proxy.getScaleRatio();
		}
        return 0;
    };

	/**
	 * 获取预览的视频宽高数值
	 *
	 * @return int[0]:width int[1]:height
	 */
    public int[] getPreviewSize(){
    	return null != proxy ? proxy.getPreviewSize() : null;
    }

    public void setCurrentAngle(int currentAngle){
		if (null != proxy){
    		proxy.setCurrentAngle(currentAngle);
    	}
    }
    
    public void setPushUrl(String pushUrl){
    	if (null != proxy){
    		proxy.setPushUrl(pushUrl);
    	}
    }

    public void pauseComponents(){
    	if(null != proxy){
    		proxy.pauseComponents();
    	}
    }

    public void setFirstPreview(byte[] data){
    	// Like getView, this dereferences the proxy unchecked and needs init first.
    	proxy.setFirstPreview(data);
    	
    }
	public void setVideoBitrate(int videoBitrate){
		if(null != proxy){
			proxy.setVideoBitrate(videoBitrate);
		}
		
	}
	public Bitmap getScreenShot(){
		return null != proxy ? proxy.getScreenShot() : null;
	}
	public ReportInfo getReportInfo (){
		if(null != proxy){
			return proxy.getReportInfo();
		}else{
			return null;	
		}
	}
	
	public boolean hasCameraPermission(){
		return null != proxy ? proxy.hasCameraPermission() : false;
	}
	
	public int getPreviewFrameRate(){
		// Falls back to 15 when no proxy exists.
		return null != proxy ? proxy.getPreviewFrameRate() : 15;
	}
    public void setDataProcessingList(List<IDataProcessing> dataProcessingList){
    	this.dataProcessingList = dataProcessingList;
    }
    
    /**
     * 设置后台推流图片
     * @param bitmap
     */
    public void setBackPushImage(Bitmap bitmap){
    	if(null != proxy){
    		proxy.setBackPushImage(bitmap);	
    	}
    } 
    /**
     * 设置后台推流时间
     * @param time
     */
    public void setBackPUshTime(int time){
    	if(null != proxy){
    		proxy.setBackPUshTime(time);	
    	}
	}

	/**
	 * startPushStream accepts the first two values and stopPushStream the other four; each throws
	 * on the other group once it reaches its switch.
	 */
	public enum PushStreamPattern{
        PUSH_STREAM_START,
        PUSH_STREAM_PREVIEW,
        PUSH_STREAM_DESTROY_ALL,
        PUSH_STREAM_STOP_PUSHSTREAM_ONLY,
        PUSH_STREAM_CAMERA_ALIVE,
        PUSH_STREAM_PUSH_ONLY
    }
	
}
