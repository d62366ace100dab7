/*
 * Process-wide holder of one shared writable SQLiteDatabase with a reference count. initialize
 * stores the helper once, and every openDatabase must be paired with a closeDatabase. The database
 * is opened by the first open and closed when the last user closes it.
 */
package com.letv.bbs.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.letv.bbs.utils.LemeLog;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
    private static String TAG="DatabaseManager";
    private AtomicInteger openCount = new AtomicInteger();
    private static DatabaseManager instance;
    private static SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public static synchronized void initialize(SQLiteOpenHelper helper) {
        // Later calls keep the first helper and ignore the one passed in.
        if (instance == null) {
            LemeLog.printI(TAG,"initializing");
            instance = new DatabaseManager();
            DatabaseManager.helper = helper;
        } else {
            LemeLog.printI(TAG,"initialized");
        }
    }

    /**
     * @return DatabaseManager -- a singleton instance
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(
                    DatabaseManager.class.getSimpleName()
                            + " is not initialized, call initializeInstance(..) method first.");
        }

        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        // Example: two callers open, so the count is 2. The first close leaves 1 and the database
        // stays open; the second brings it to 0 and closes it. The next open reopens it.
        if (openCount.incrementAndGet() == 1) {
            // opening new database
            database = helper.getWritableDatabase();
            LemeLog.printI(TAG,"need openDatabase");
        }else{
            LemeLog.printI(TAG,"no need openDatabase");
        }
        return database;
    }

    public synchronized void closeDatabase() {
        if (openCount.decrementAndGet() == 0) {
            // closing database
            database.close();
        }
    }
}
