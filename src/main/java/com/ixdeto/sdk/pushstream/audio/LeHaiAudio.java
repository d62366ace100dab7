/*
 * Records 44100 Hz stereo 16-bit microphone audio on a worker thread and passes each read to
 * IPushStreamLive.dealeAudio. startPolling launches RecorderTask, which loops while is_recording
 * is true; stopPolling clears that flag, cancels any filler timer and releases the recorder.
 * startBackgroundPushAudio stops capture, and a Timer pushes a zero buffer every 12 ms until
 * overBackPush or startPolling cancels it. Failures go to the listener with code 306 rather than
 * being thrown.
 */
package com.ixdeto.sdk.pushstream.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.ixdeto.sdk.pushstream.callback.OnPushStreamCallbackListener;
import com.ixdeto.sdk.pushstream.live.IPushStreamLive;
import com.ixdeto.sdk.pushstream.util.Constants;
import com.ixdeto.sdk.pushstream.util.DebugLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.TimerTask;

public class LeHaiAudio implements IAudioBuffer {

    public static final String TAG = "LeHaiAudio";

    /**
     * Written by the caller's thread and read by the recorder loop, which also clears it itself
     * after a negative read.
     */
    public boolean is_recording = false;

    IPushStreamLive pushStreamLive;
    
    /**
     * One task instance is reused for every thread startPolling starts, so buffer_size reflects
     * the latest init.
     */
    public RecorderTask recorderTask = new RecorderTask(this);

    AudioRecord audio_recorder;
    
    /**=========================================================        后台推流         ===================================================================*/
    OnPushStreamCallbackListener listener = null;
    
    ByteBuffer byteBufferZero;


    
    /**
     * At most one timer is kept; every method here that touches it cancels and nulls the existing
     * one first.
     */
    private Timer pushZeroDataTimer = null;


    private boolean isBackPush=false;
    private Thread recoderThread = null;
    
    @Override
	public void setPushStreamLive(IPushStreamLive pushStreamLive) {
		this.pushStreamLive = pushStreamLive;
	}
    
    @Override
	public void setRecordListener(OnPushStreamCallbackListener listener) {
		this.listener = listener;
	}
    
    static class RecorderTask implements Runnable {
        public int buffer_size;

        final LeHaiAudio audio;

        RecorderTask(LeHaiAudio audio) {
            this.audio = audio;
        }

        /**
         * Any recorder left from an earlier run is stopped and released before a new one is built.
         */
        private void init() {
            if (audio.audio_recorder != null) {
                audio.audio_recorder.stop();
                audio.audio_recorder.release();
            }
            int minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            // Default is 44032 bytes. A larger platform minimum is first cut to whole KiB by
            // integer division: 45056 gives (44 * 128 + 1) * 1024 * 128 * 2.
            buffer_size = 44032;
            if (buffer_size < minBufferSize) {
                buffer_size = (minBufferSize / 1024 * 128 + 1) * 1024 * 128 * 2;
            }
            try {
                audio.audio_recorder = new AudioRecord(
                		MediaRecorder.AudioSource.MIC, 44100, 
                		AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT 
                        , buffer_size * 2);
                DebugLog.log(TAG, "init ok!\n");
            } catch (IllegalArgumentException e) {
            	e.printStackTrace();
            	if(audio.listener != null){
            		audio.listener.onPushStreamErrorEvent(e,306);
            	}
            	if (audio.audio_recorder != null)
                    audio.audio_recorder.release();
                System.gc();
            }
        }

        public void run() {
        	DebugLog.log(TAG,"--->>RecorderTask");
            init();
            DebugLog.log("pushurl", "Constants.state:"+Constants.getState());
            // Capture starts only if init left a recorder in STATE_INITIALIZED; otherwise the
            // failure is reported and the thread ends.
            if(audio.audio_recorder != null && audio.audio_recorder.getState() == AudioRecord.STATE_INITIALIZED){
            	try {
                	
                	int bytes_read;
                	DebugLog.log("PushStreamCrash", "55555555555555state:"+Constants.getState());
                	audio.audio_recorder.startRecording();
                	while(audio.is_recording){
                		// Guards against stop() on another thread setting audio_recorder to null
                		// while the loop still runs.
                		if (audio.audio_recorder != null) {
                			
                			try {
                				ByteBuffer byteBuffer = ByteBuffer.allocateDirect(2048).order(ByteOrder.nativeOrder());
                				byteBuffer.position(0);
                				bytes_read = audio.audio_recorder.read(byteBuffer, 2048);
                				
                				// Zero or more bytes are forwarded with their count. A negative
                				// count is an error code: it is reported, and clearing
                				// is_recording ends the loop.
                				if(bytes_read>=0){
                					if (audio.pushStreamLive != null)
                						audio.pushStreamLive.dealeAudio(byteBuffer.array(), bytes_read);
                				}else{
                					if(audio.listener != null){
                						audio.listener.onPushStreamErrorEvent(new Exception("AudioSystem.INVALID_OPERATION"), 306);
                					}
                					audio.is_recording = false;
                				}
                			} catch (Exception e) {
                				DebugLog.log(TAG,"--->>audio_recorder.read fault"+e.toString());
                				e.printStackTrace();
                				if(audio.listener != null){
                					audio.listener.onPushStreamErrorEvent(e,306);
                				}
                			}
                		}
                	}
                } catch (IllegalStateException e) {
                	e.printStackTrace();
                	if(audio.listener != null){
                		audio.listener.onPushStreamErrorEvent(e,306);
                	}
                }
            }else{
            	if(audio.listener != null){
            		audio.listener.onPushStreamErrorEvent(new Exception("AudioRecord is not STATE_INITIALIZED"), 306);
            	}
            	DebugLog.log(TAG, "audio record start recording failed");
            }
        }
    }


 

    @Override
	public void startPolling() {
        DebugLog.log(TAG, "--->>startPolling");
        is_recording = true;
        // Cancelling the filler timer keeps silent frames and microphone frames from being pushed
        // together.
        if (pushZeroDataTimer != null) {
        	pushZeroDataTimer.cancel();
        	pushZeroDataTimer = null;
        }
        isBackPush = false;
        DebugLog.log("isBackPush", "isBackPush=false");
        recoderThread = new Thread(recorderTask);
        recoderThread.start();
    }

    @Override
	public void stopPolling() {
    	DebugLog.log(TAG,"--->>stopPolling");
		// Clearing the flag lets the loop exit after its current read; stop() then releases the
		// recorder.
		this.is_recording = false;
		DebugLog.log(TAG,"--->>stopPolling:is_recording:"+is_recording);
		if (pushZeroDataTimer != null) {
        	pushZeroDataTimer.cancel();
        	pushZeroDataTimer = null;
        }
		stop();
    }

    /**
     * 暂停音频采集，开始定时推零数据
     */
	@Override
	public void startBackgroundPushAudio() {
		is_recording =false;
		byteBufferZero = null;
		byteBufferZero = ByteBuffer.allocateDirect(2048).order(ByteOrder.nativeOrder());
        byteBufferZero.position(0);
        for (int i = 0; i < byteBufferZero.capacity(); i++) {
            byteBufferZero.put((byte) 0);
        }
        stop();
        if (pushZeroDataTimer != null) {
        	pushZeroDataTimer.cancel();
        	pushZeroDataTimer = null;
        }
        pushZeroDataTimer = new Timer();
        // Fixed-delay schedule, first run at once, then every 12 ms. 2048 bytes of 16-bit stereo
        // is 512 frames, about 11.6 ms at 44100 Hz.
        pushZeroDataTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
					// Caught inside the task because an uncaught exception would end the Timer's
					// thread and all later runs.
					try {
						pushStreamLive.dealeAudio(byteBufferZero.array(), 2048);
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		}, 0, 12);
	}
	
	 /**
     * 结束后台推流音频
     */
	public void overBackPush() {
		// Only ends the zero-data timer; capture does not resume until startPolling.
		if (pushZeroDataTimer != null) {
        	pushZeroDataTimer.cancel();
        	pushZeroDataTimer = null;
        }
		isBackPush = false;
	}
    /**
     * 停止音频录制
     */
    private void stop() {
    	DebugLog.log(TAG,"--->>RecorderStopTask");
        // Even if stop or release throws, the finally block drops the reference, so the loop's
        // null check sees it.
        if (audio_recorder != null) {
            try {
            	audio_recorder.stop();
            	audio_recorder.release();
            } catch (Exception e) {
            	e.printStackTrace();
            } finally{
            	audio_recorder = null;
            	DebugLog.log(TAG,"--->>RecorderStopTask--->audio_recorder = null");
            }
        }else{
        	// With no recorder held, the worker thread itself is stopped; any exception from that
        	// is caught and printed.
        	try {
				if (recoderThread != null) {
					recoderThread.stop();
					 DebugLog.log(TAG, "--->>RecorderStopTask--->recoderThread.stop() success");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
}
