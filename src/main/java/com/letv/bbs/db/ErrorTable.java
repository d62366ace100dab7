/*
 * Schema and read helpers for the error table, where each row's message column holds one error
 * report as JSON. countErrors, getMessage and getMessages each open the database through
 * DatabaseManager and close it before returning. getErrorMsgs builds on getMessages and parses
 * each string back into an ErrorMsg with Gson.
 */
package com.letv.bbs.db;

import static com.letv.bbs.db.SqlSyntax.AUTOINCREMENT;
import static com.letv.bbs.db.SqlSyntax.COMMA;
import static com.letv.bbs.db.SqlSyntax.INTEGER;
import static com.letv.bbs.db.SqlSyntax.PRIMARY_KEY;
import static com.letv.bbs.db.SqlSyntax.TEXT;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.letv.bbs.bean.ErrorMsg;

import java.util.ArrayList;
import java.util.List;

public class ErrorTable extends AbstractTable {
    public static String TABLE_NAME = "error";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_MESSAGE = "message";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getColumnsSql() {
        StringBuilder sql = new StringBuilder();
        // Builds "_id INTEGER PRIMARY KEY AUTOINCREMENT,message TEXT".
        sql.append(COLUMN_ID).append(INTEGER).append(PRIMARY_KEY)
                .append(AUTOINCREMENT).append(COMMA);
        sql.append(COLUMN_MESSAGE).append(TEXT);

        return sql.toString();
    }

    public static int countErrors() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = db.rawQuery("select count(*) from " + TABLE_NAME, null);
        int result = 0;
        if (cursor.moveToNext()) {
            result = cursor.getInt(0);
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    public static String getMessage(int id) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Returns "" when no row has this id; id is an int, so the concatenated SQL holds only a
        // number.
        Cursor cursor = db.rawQuery("select message from " + TABLE_NAME + " where _id = " + id, null);
        String result = "";
        if (cursor.moveToNext()) {
            result = cursor.getString(0);
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    public static List<String> getMessages(String limitSuffix) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Ascending _id gives the oldest rows first, since AUTOINCREMENT ids only grow.
        String sql = "select message from " + TABLE_NAME + " order by _id" ;
        if (!TextUtils.isEmpty(limitSuffix)) {
            // limitSuffix is appended verbatim, so "limit 20" gives "select message from error
            // order by _id limit 20"; a null or empty suffix reads every row.
            sql += " " + limitSuffix;
        }
        Cursor cursor = db.rawQuery(sql , null);
        List<String> messages = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            messages.add(cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE)));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return messages;
    }

    public static List<ErrorMsg> getErrorMsgs(String limitSuffix) {
        List<String> messages = getMessages(limitSuffix);
        List<ErrorMsg> list = new ArrayList<>();
        Gson gson = new Gson();
        for (String message:messages) {
            // Each string must be JSON for ErrorMsg; a malformed one makes fromJson throw and ends
            // the whole call.
            list.add(gson.fromJson(message, ErrorMsg.class));
        }
        return list;
    }

}
