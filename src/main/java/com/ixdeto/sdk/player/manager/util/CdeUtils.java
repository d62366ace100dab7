/*
 * Wraps one shared CdeHelper service and turns original media URLs into play URLs through it.
 * startCde creates a log file under external storage (or the data directory when none is mounted),
 * joins the startup parameters into a query-style string, creates the helper, registers a
 * connection listener that sets the ready flag, and starts the service. Conversion is two steps,
 * getLinkShellUrl then getPlayUrlFromCDE, and cdeUrl chains them; both throw if startCde never
 * ran. stopCde and the per-URL pause, resume and stop calls do nothing while the started flag is
 * false, and stopCde clears that flag so startCde can run again.
 */
package com.ixdeto.sdk.player.manager.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.letv.pp.func.CdeHelper;
import com.letv.pp.listener.OnServiceConnectionListener;
import com.ixdeto.sdk.player.util.DebugLog;

import java.io.File;
import java.io.IOException;

public class CdeUtils {
    
    private static final String TAG = "CDE";
    /**
     * Single shared instance, created on the first getInstance call and never replaced afterwards.
     */
    private static CdeUtils mInstance = null;
    /**
     * Set before the helper is created; it blocks a second startCde and gates stopCde and the
     * play-control methods.
     */
    private boolean mHasStartCde = false;
    CdeHelper mCdeHelper;
    /**
     * Written only from the connection callback, and nothing in this class sets it back to false.
     */
    boolean mIsReady = false;
    
    private CdeUtils() {
    }
    
    
    public static CdeUtils getInstance() {
        if (mInstance == null) {
            mInstance = new CdeUtils();
        }
        return mInstance;
    }
    
    
    public void startCde(Context context) {
        // Repeated calls return at once, so the parameters built by the first call stay in force
        // until stopCde clears the flag.
        if (mHasStartCde) {
            return;
        }
        mHasStartCde = true;
        
        // For a package named com.example.app this gives <storage>/Android/data/com.example.app/
        // under the directory chosen by getStorageDir.
        String cdePath = "/Android/data/" + context.getPackageName() + File.separator;
        File cdeDir = new File(getStorageDir(), cdePath);
        if (!cdeDir.exists()) {
            cdeDir.mkdirs();
        }
        
        // The service is given this path as log_file; if creating the file fails, only the stack
        // trace is printed and startup goes on.
        String cdeLogFile = cdeDir.getAbsolutePath() + "/cde.txt";
        File fileDir = new File(cdeLogFile);
        if (!fileDir.exists()) {
            try {
                fileDir.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        // Pairs are joined as key=value separated by &; ssl_auth comes from Constants.getSslAuth,
        // so it is 1 when IS_DEV is set and 0 otherwise, read once per start.
        StringBuilder sb = new StringBuilder();
        sb.append("port=6995");
        sb.append("&app_id=YOUR_APP_ID");
        sb.append("&ostype=android");
        sb.append("&ssl_auth=").append(Constants.getSslAuth());
        sb.append("&log_type=").append(255);
        sb.append("&log_file=").append(cdeLogFile);
        sb.append("&log_size_capacity=").append(10240000);
        sb.append("&channel_max_count=").append(10);
        sb.append("&channel_default_multi=").append(1);
        
        mCdeHelper = CdeHelper.getInstance(context, sb.toString());
        
        mCdeHelper.setOnServiceConnectionListener(new OnServiceConnectionListener() {
            
            @Override
            public void onServiceDisconnected() {
                
            }
            
            @Override
            public void onServiceConnected() {
                // mIsReady becomes true only if the helper already reports ready when the
                // connection callback runs.
                if (mCdeHelper.isReady()) {
                    DebugLog.log(TAG, "start cde: cde is ready");
                    Log.i(TAG, "start cde: cde is ready");
                    mIsReady = true;
                }
                
            }
        });
        
        // The listener is set before start, so it is in place by the time the service connects.
        mCdeHelper.start();
        
    }
    
    
    /**
     * Throws a RuntimeException if startCde has not run; the returned link URL is the input
     * getPlayUrlFromCDE expects.
     */
    public String getLinkShellUrl(String orignalPath) {
        DebugLog.log(TAG, "getLinkShellUrl, original path: " + orignalPath);
        if (mCdeHelper == null) {
            throw new RuntimeException("CDE is not started when getLinkShellUrl()");
        }
        return mCdeHelper.getLinkshellUrl(orignalPath);
    }
    
    
    public String getPlayUrlFromCDE(String linkShellUrl) {
        DebugLog.log(TAG, "getPlayUrlFromCDE, linkShellUrl: " + linkShellUrl);
        if (mCdeHelper == null) {
            throw new RuntimeException("CDE is not started when getPlayUrlFromCDE()");
        }
        return mCdeHelper.getPlayUrl(linkShellUrl);
    }
    
    
    /**
     * There is no null check here, so call this only after startCde has created the helper.
     */
    public long getCdePort() {
        return mCdeHelper.getServicePort();
    }
    
    
    public boolean isReady() {
        return mIsReady;
    }
    
    
    public boolean hasStartCde() {
        return mHasStartCde;
    }
    
    
    /**
     * When no helper exists, a fixed string is returned in place of throwing.
     */
    public String getCdeVersion() {
        if (mCdeHelper == null) {
            DebugLog.log(TAG, "getCdeVersion: mCdeHelper is null");
            return "xxxxxx";
        }
        return mCdeHelper.getServiceVersion();
    }
    
    
    public void stopCde() {
        if (!mHasStartCde) {
            DebugLog.log(TAG, "stop cde: cde is not started, will return");
            return;
        }
        // Only the flag is cleared and mCdeHelper keeps its reference; a later startCde obtains a
        // helper again through CdeHelper.getInstance.
        mCdeHelper.stop();
        mHasStartCde = false;
    }
    
    
    private File getStorageDir() {
        // External storage is used only when its state equals MEDIA_MOUNTED; any other state falls
        // back to the data directory.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        
        if (sdCardExist) {
            return Environment.getExternalStorageDirectory();
        } else {
            return Environment.getDataDirectory();
        }
    }
    
    
    /**
     * A null url is returned unchanged; otherwise it goes original → link URL → play URL, and
     * throws if CDE was never started.
     */
    public static String cdeUrl(String url) {
        
        if (url != null) {
            CdeUtils util = CdeUtils.getInstance();
            String linkShellUrl = util.getLinkShellUrl(url);
            DebugLog.log(Constants.TAG, "LinkShellUrl:" + linkShellUrl);
            url = util.getPlayUrlFromCDE(linkShellUrl);
            DebugLog.log(Constants.TAG, "PlayUrlFromCDE:" + url);
        }
        
        return url;
    }
    
    
    /**
     * These three calls pass the URL to the helper only while started; otherwise they log and
     * return.
     */
    public void pausePlay(String url) {
        if (!mHasStartCde) {
            DebugLog.log(TAG, "pausePlay cde: cde is not started, will return");
            return;
        }
        mCdeHelper.pausePlay(url);
    }
    
    
    public void resumePlay(String url) {
        if (!mHasStartCde) {
            DebugLog.log(TAG, "resumePlay cde: cde is not started, will return");
            return;
        }
        mCdeHelper.resumePlay(url);
    }
    
    
    public void stopPlay(String url) {
        if (!mHasStartCde) {
            DebugLog.log(TAG, "stopPlay cde: cde is not started, will return");
            return;
        }
        mCdeHelper.stopPlay(url);
    }
}
