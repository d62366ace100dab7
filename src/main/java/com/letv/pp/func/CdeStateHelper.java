/*
 * Polls a local state URL derived from a play URL on a background thread and reports changes in
 * downloaded duration to a listener on a chosen looper. start builds the state URL and launches
 * one polling thread. Each loop pass does a GET, reads data.downloadedDuration, posts a message
 * when the value changed, then sleeps. stop clears the loop flag and interrupts the thread.
 * mIsLooper is shared by the caller, the poll thread and the handler. The poll thread writes
 * mLastDuration, which getDownloadDuration reads.
 */
package com.letv.pp.func;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.letv.pp.listener.CdeStateListener;

import org.json.JSONObject;

public class CdeStateHelper {
    private static final String TAG = "CdeStateHelper";
    private static final int MSG_STATE_CHANGE = 1;
    
    String mStateUrl;
    private Thread mStateThread;
    private long mLastDuration;
    /**
     * Poll interval in milliseconds; start only replaces it with values of 500 or more.
     */
    private long mSleepTime = 1000L;
    private boolean mIsLooper;
    private final StateHandler mStateHandler;
    final CdeStateListener mListener;
    
    private class StateHandler extends Handler{
        public StateHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Rechecking mIsLooper drops messages that were still queued when stop ran.
            if(mIsLooper && msg.what == MSG_STATE_CHANGE && mListener != null){
                mListener.onState(msg.arg1);
            }
        }
    }
    
    public CdeStateHelper(CdeStateListener listener, Looper looper) {
        mListener = listener;
        // A null looper falls back to the constructing thread's looper, so callbacks then run on
        // that thread.
        mStateHandler = new StateHandler(looper == null ? Looper.myLooper() : looper);
    }
    
    public boolean start(String playUrl){
        return start(playUrl, mSleepTime);
    }
    
    public boolean start(String playUrl, long sleepTime){
        boolean ret = false;
        if(!TextUtils.isEmpty(playUrl) && playUrl.startsWith("http://127.0.0.1")){
            mStateUrl = playUrl.replace("/play?", "/state/play?") + "&cde=1&simple=1&maxDuration=1000";
            if(sleepTime >= 500){
                mSleepTime = sleepTime;
            }
            // A repeated start returns false and launches no new thread, but mStateUrl and
            // mSleepTime are already updated, and the running loop reads both on its next pass.
            if(mStateThread != null){
                LogTool.e(TAG,"start. thread already running, play url(%s)",playUrl);
            }else{
                mIsLooper = true;
                mStateThread = new Thread(){
                    @Override
                    public void run() {
                        doGetStateHandle();
                    }
                };
                try{
                    mStateThread.start();
                    ret = true;
                }catch(Exception e){
                    LogTool.e(TAG, "start. " + e.toString());
                }
            }
        }else{
            LogTool.e(TAG,"start. state url(null), play url(%s)",playUrl);
            mStateUrl = null;
        }
        return ret;
    }
    
    public boolean stop(){
        boolean ret = false;
        if(mStateThread != null){
            // The flag is cleared before the interrupt, so the loop also exits when the interrupt
            // lands outside sleep.
            mIsLooper = false;
            try{
                mStateThread.interrupt();
            }catch(Exception e){
                
            }
            // Clearing the reference lets a later start launch a new thread, even while the old
            // one is still finishing a GET.
            mStateThread = null;
            ret = true;
        }
        return ret;
    }
    
    public long getDownloadDuration(){
        return mLastDuration;
    }
    
    final void doGetStateHandle(){
        String getRet = null;
        JSONObject jo;
        int tmp = 0;
        // shared by http and json failures; reset only after a successful parse
        int failCount = 0;
        while(mIsLooper){
            getRet = Func.doHttpGet(mStateUrl, true, 5, 5);
            if(TextUtils.isEmpty(getRet)){
                // After five failures in a row the thread ends, but mStateThread stays set, so
                // start keeps returning false until stop is called.
                if(++failCount >= 5){
                    LogTool.e(TAG, "doGetStateHandle. http failed count(%s)", failCount);
                    break;
                }
            }else{
                try{
                    jo = new JSONObject(getRet);
                    jo = jo.getJSONObject("data");
                    tmp = jo.getInt("downloadedDuration");
                    // Only changes are posted. Because mLastDuration starts at 0, readings 0,
                    // 3000, 3000, 4500 post just 3000 and 4500.
                    if(mLastDuration != tmp){
                        mLastDuration = tmp;
                        if(mListener != null && mIsLooper){
                            // The duration is passed in arg1, and handleMessage delivers it to the
                            // listener through onState.
                            mStateHandler.sendMessage(mStateHandler.obtainMessage(MSG_STATE_CHANGE, tmp, 0));
                        }
                    }
                    failCount = 0;
                }catch(Exception e){
                    if(++failCount >= 5){
                        LogTool.e(TAG, "doGetStateHandle. json failed count(%s)", failCount);
                        break;
                    }
                }
            }
            try {
                Thread.sleep(mSleepTime);
            } catch (InterruptedException e) {
                // An interrupt during sleep ends the loop at once instead of waiting for the next
                // flag check.
                break;
            }
        }
    }
}
