/*
 * Opens the app database named in DatabaseConfig and builds its tables through
 * AbstractTable.createTables, both on first creation and after a version change.
 */
package com.letv.bbs.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.letv.bbs.utils.LemeLog;

public class DatabaseHelper extends SQLiteOpenHelper {
    private final String TAG = "DatabaseHelper";

    public DatabaseHelper(Context context) {
        super(context, DatabaseConfig.DB_NAME, null, DatabaseConfig.DB_VERSION);
        LemeLog.printI(TAG,"DatabaseHelper");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LemeLog.printI(TAG,"onCreate");
        AbstractTable.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LemeLog.printI(TAG,"onUpgrade");
        // Only homeCache is dropped. The CREATE statements use IF NOT EXISTS, so the other tables
        // keep their rows and their existing columns.
        db.execSQL("DROP TABLE IF EXISTS homeCache");
        onCreate(db);
    }

}
