/*
 * Keeps the push settings in the private StvPush SharedPreferences file through one shared
 * instance. That instance loads the preferences and an editor lazily and writes each value with a
 * synchronous commit.
 */
package com.quadatec.stvpush.serialize;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push数据保存方式<br>
 * 封装接口
 */
public class DataPref {
    private static DataPref sInstance;
    private SharedPreferences mPref;
    private SharedPreferences.Editor mEditor;
    private Context mContext;

    /**
     * 配置文件名称
     */
    private static final String CACHE_NAME = "StvPush";
    private static String SYNC_TIMESTAMP = "SYNC_TIMESTAMP";
    private static String DEV_TYPE = "DEV_TYPE";
    
    private static final String REG_ID = "REG_ID";
    private static final String REG_ID_EXPIRE = "REG_ID_EXPIRE";
    
    private static final int DEV_OTHER = 0;
    private static final int DEV_PHONE = 1;
    
    private DataPref(Context context) {
        mContext = context;
    }

    public synchronized static DataPref getInstance(Context context) {
        if (sInstance == null) {
            // The first caller's context is kept for the life of the singleton, and contexts
            // passed later are ignored.
            sInstance = new DataPref(context);
        }
        return sInstance;
    }
    
    private SharedPreferences getSharedPreferences() {
        if (mPref == null) {
            mPref = mContext.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
        }
        return mPref;
    }
    
    private SharedPreferences.Editor getEditor(){
        if(mEditor == null) {
            // One editor is reused by every setter, so the pending edits of all setters share it
            // until a commit.
            mEditor = getSharedPreferences().edit();
        }
        return mEditor;
    }

    
    public int getDevType() {
        // Always returns 10; the value stored by setDevType is never read here.
        return 10;
    }
    

    public long getSyncTimeStamp() {
        return getSharedPreferences().getLong(SYNC_TIMESTAMP, 0);
    }

    public boolean setDevType(int devType) {
        SharedPreferences.Editor edit = getEditor();
        edit.putInt(DEV_TYPE, devType);
        // commit writes on the calling thread and returns whether the write succeeded.
        return edit.commit();
    }
    
    public String getRegId() {
        // Returns null when no registration id has been stored.
        return getSharedPreferences().getString(REG_ID, null);
    }

    public boolean setRegId(String regId) {
        SharedPreferences.Editor edit = getEditor();
        edit.putString(REG_ID, regId);
        return edit.commit();
    }
    
    public long getRegIdExpire() {
        // Returns 0 when no expiry has been stored, just as getSyncTimeStamp defaults to 0.
        return getSharedPreferences().getLong(REG_ID_EXPIRE, 0);
    }

    public boolean setRegIdExpire(long expire) {
        SharedPreferences.Editor edit = getEditor();
        edit.putLong(REG_ID_EXPIRE, expire);
        return edit.commit();
    }

    public boolean setSyncTimeStamp(long timeStamp) {
        SharedPreferences.Editor edit = getEditor();
        edit.putLong(SYNC_TIMESTAMP, timeStamp);
        return edit.commit();
    }

}
