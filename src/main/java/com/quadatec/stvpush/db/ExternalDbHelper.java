/*
 * Opens one SQLite file, Push.db, in the storage directory and creates the push message,
 * registration, forward-app and heartbeat tables in it. getDatabase builds the helper lazily and
 * keeps the opened handle in a static field that every later call returns. A new file gets the
 * version check, is stamped with version 5 and receives all four tables. An existing file is
 * opened and gets only the version check.
 */
package com.quadatec.stvpush.db;

import android.database.sqlite.SQLiteDatabase;

import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.StorageUtils;

import java.io.File;
import java.io.IOException;

/**
 * Holds the single SQLite handle for the push store. Full schema setup runs only when the database
 * file does not yet exist; an existing file gets the upgrade check.
 */
public class ExternalDbHelper {
    private static final String DB_NAME = "Push.db";
    /**
     * Written to the file only when it is first created; checkUpdate compares the stored version
     * only against 2.
     */
    private static final int DB_VERSION = 5;
    private static File dbFile = null;

    public static final String TABLE_PUSH_MSG = "PushMsg";
    public static final String KEY_MSG_ID = "msg_id";
    public static final String KEY_ID = "id";
    public static final String KEY_MSG_TYPE = "msg_type";
    public static final String KEY_REG_ID = "reg_id";
    public static final String KEY_PKG = "pkg";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_TRY_COUNT = "try_count";
    public static final String KEY_STATUS = "status";
    public static final String KEY_EXPIRE = "expire";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_LAST_SEND = "last_send";

    public static final String TABLE_REGISTER_MSG = "RegisterInfo";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_SDK_VERSION = "sdk_version";
    public static final String KEY_REG_STATUS= "reg_status";
    
    public static final String TABLE_FORWARD_APP = "ForwardAppInfo";
    public static final String KEY_SERVICE_ID = "serviceid";
    
    public static final String TABLE_HB_DATA = "HbData";
    public static final String KEY_NETWORK_TYPE = "network_type";
    public static final String KEY_HB_INTERVAL= "hb_interval";
    
    private static SQLiteDatabase database;
    private static ExternalDbHelper sInstance;
    private ExternalDbHelper() {
        // The directory string is joined to the name with no separator, so getDbDir must return a
        // path that already ends in one.
        String path = StorageUtils.getDbDir() + DB_NAME;
        LogUtils.i("db path:" + path);
        dbFile = new File(path);
        // An existing file skips full table creation but is opened here and gets the upgrade
        // check.
        if (!dbFile.exists()) {
            try {
                // An IOException here is logged and leaves database null, which sends getDatabase
                // to its own open step.
                dbFile.createNewFile();
                database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
                // A fresh file reports version 0, so checkUpdate already creates ForwardAppInfo
                // and HbData here; the later create calls use IF NOT EXISTS, so running them a
                // second time does no harm.
                checkUpdate();
                database.setVersion(DB_VERSION);
                createPushMsgTable(database);
                createRegisterInfoTable(database);
                createForwardTable(database);
                createHbTable(database);
            } catch (IOException e) {
                LogUtils.e(e);
            }
        } else {
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            // Only the below-version-2 case adds tables, and this path does not call setVersion,
            // so the stored number stays as it was.
            checkUpdate();
        }
    }
    
    public void createPushMsgTable(SQLiteDatabase database) {
        // SQLite gives INT4 columns integer affinity and the timestamp type numeric affinity; only
        // id is unique, so the same msg_id can appear in several rows.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_PUSH_MSG + " ("
                + KEY_ID + " integer primary key AUTOINCREMENT,"
                + KEY_MSG_ID + " INT4,"
                + KEY_MSG_TYPE + " INT4,"
                + KEY_REG_ID + " TEXT,"
                + KEY_PKG + " TEXT,"
                + KEY_CONTENT + " TEXT,"
                + KEY_TRY_COUNT + " INTEGER,"
                + KEY_STATUS + " INTEGER,"
                + KEY_EXPIRE + " INT4,"
                + KEY_TIMESTAMP + " timestamp,"
                + KEY_LAST_SEND + " INT4)";
        database.execSQL(sql);
    }

    public void createRegisterInfoTable(SQLiteDatabase database) {
        // app_id and pkg are each UNIQUE, so a plain insert of a second row with an existing app
        // id or package fails; reg_status and msg_id default to 0 when omitted.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_REGISTER_MSG + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_APP_ID + " TEXT UNIQUE, "
                + KEY_APP_KEY + " TEXT, "
                + KEY_TOKEN + " TEXT, "
                + KEY_PKG + " TEXT UNIQUE, "
                + KEY_SDK_VERSION + " INTEGER,"
                + KEY_TIMESTAMP + " LONG,"
                + KEY_REG_STATUS + " INTEGER NOT NULL DEFAULT 0,"
                + KEY_REG_ID + " TEXT,"
                + KEY_MSG_ID + " INTEGER NOT NULL DEFAULT 0)";
        database.execSQL(sql);
    }
    
    public void createForwardTable(SQLiteDatabase database) {
        // Both pkg and serviceid are UNIQUE, so one package maps to at most one service id and
        // back.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_FORWARD_APP + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_PKG + " TEXT UNIQUE,"
                + KEY_SDK_VERSION + " INTEGER,"
                + KEY_SERVICE_ID + " TEXT UNIQUE)";
        database.execSQL(sql);
    }
    
    public void createHbTable(SQLiteDatabase database) {
        // network_type is UNIQUE, giving at most one heartbeat row per network type.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_HB_DATA + " ("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_NETWORK_TYPE + " TEXT UNIQUE,"
                + KEY_HB_INTERVAL + " INTEGER,"
                + KEY_TIMESTAMP + " LONG)";
        database.execSQL(sql);
    }
    
    private void checkUpdate() {
        if (database.getVersion() < 2) {
            createForwardTable(database);
            createHbTable(database);
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls wait for one constructor run instead of
     * each building a helper.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sInstance == null) {
            sInstance = new ExternalDbHelper();
        }
        // This branch is reached when the constructor did not manage to open the database.
        if (database == null) {
            if (dbFile == null) {
                String path = StorageUtils.getDbDir() + DB_NAME;
                dbFile = new File(path);
            }
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }
        return database;
    }

}
