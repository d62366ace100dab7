/*
 * Keeps server error codes and their messages both in the error_code SQLite table and in the
 * in-memory map DownloadCache.entries, keyed by the code as a string. saveErrorCodes writes a
 * downloaded list to both at once. initErrorMap fills the map from the table when the map holds at
 * most one entry, creating the table first if it is absent. Both pair openDatabase with
 * closeDatabase through DatabaseManager.
 */
package com.letv.bbs.db;

import static com.letv.bbs.db.SqlSyntax.AUTOINCREMENT;
import static com.letv.bbs.db.SqlSyntax.COMMA;
import static com.letv.bbs.db.SqlSyntax.INTEGER;
import static com.letv.bbs.db.SqlSyntax.PRIMARY_KEY;
import static com.letv.bbs.db.SqlSyntax.TEXT;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.letv.bbs.bean.ErrorCodeBean;
import com.letv.bbs.download.DownloadCache;
import com.letv.bbs.utils.LemeLog;

import java.util.List;

public class ErrorCodeTable extends AbstractTable {
    public static String TABLE_NAME = "error_code";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ERRCODE = "errcode";
    public static final String COLUMN_MSG = "msg";

    private static final String TAG="ErrorCodeTable";
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getColumnsSql() {
        // Builds "_id INTEGER PRIMARY KEY AUTOINCREMENT,msg TEXT,errcode INTEGER".
        StringBuilder sql = new StringBuilder();
        sql.append(COLUMN_ID).append(INTEGER).append(PRIMARY_KEY)
                .append(AUTOINCREMENT).append(COMMA);
        sql.append(COLUMN_MSG).append(TEXT).append(COMMA);
        sql.append(COLUMN_ERRCODE).append(INTEGER);


        return sql.toString();
    }

    public static boolean saveErrorCodes(List<ErrorCodeBean.DataBean> dataBeanList) {
        boolean result = false;
        // A null or empty list returns false without opening the database.
        if (dataBeanList != null && dataBeanList.size() != 0) {
            SQLiteDatabase db = DatabaseManager.getInstance()
                    .openDatabase();
            // All rows go in one transaction and are committed together at
            // setTransactionSuccessful and endTransaction.
            db.beginTransaction();
            for (ErrorCodeBean.DataBean dataBean : dataBeanList) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_MSG, dataBean.getMsg());
                values.put(COLUMN_ERRCODE, dataBean.getErrcode());
                // Only _id is a key and it is not set here, so each replace adds a new row.
                db.replace(TABLE_NAME, null, values);
                // The key is the code as text, so 1001 becomes "1001", the same form initErrorMap
                // reads back.
                DownloadCache.entries.put(dataBean.getErrcode()+"",dataBean.getMsg());
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
            result = true;
            LemeLog.printI(TAG,"updateErrorCode success!");
        }
        return result;
    }

    public static void initErrorMap() {
        // A map with at most one entry counts as not loaded yet; with two or more, the table is
        // not read.
        if (DownloadCache.entries.size() <= 1) {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            // Looks through sqlite_master so that the table can be created here if it is absent.
            Cursor cursor = db.rawQuery("select name from sqlite_master where type='table' ", null);
            boolean hasExist = false;
            while (cursor.moveToNext()) {
                LemeLog.printI(TAG, "initErrorMap tabe name " + cursor.getString(0));
                if(TABLE_NAME.equals(cursor.getString(0))){
                    hasExist = true;
                    break;
                }
            }
           if(hasExist){
               LemeLog.printI(TAG,"error_code table is exist");
           }else {
               LemeLog.printI(TAG,"error_code table is unexist, create a new table");
               ErrorCodeTable codeTable = new ErrorCodeTable();
               db.execSQL(codeTable.getCreateSql());
           }
            String sql = "select * from " + TABLE_NAME;
            LemeLog.printI(TAG,"initErrorMap sql "+sql);
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                // getString returns the INTEGER errcode as text, so keys match the "1001" form
                // written by saveErrorCodes; a later row with the same code replaces the earlier
                // message.
                DownloadCache.entries.put(cursor.getString(cursor.getColumnIndex(ErrorCodeTable.COLUMN_ERRCODE))
                        , cursor.getString(cursor.getColumnIndex(ErrorCodeTable.COLUMN_MSG)));
            }
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
        }else {
            LemeLog.printI(TAG,"initErrorMap size > 1 return  ");
        }
    }
}
