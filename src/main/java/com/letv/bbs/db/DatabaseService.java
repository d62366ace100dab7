/*
 * Reads stored error reports straight from the database, without going through the content
 * provider. Each instance opens its own BbsSqliteHelper. getItem returns one raw JSON message,
 * getCount the row total, and getAllItems a page of reports parsed back into ErrorMsg objects with
 * Gson.
 */
package com.letv.bbs.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.letv.bbs.bean.ErrorMsg;
import com.letv.bbs.db.ContentData.UserTableData;

import java.util.ArrayList;

public class DatabaseService {
	private BbsSqliteHelper dbHelper;
	private Context mContext;

	public DatabaseService(Context context) {
		this.mContext = context;
		this.dbHelper = new BbsSqliteHelper(this.mContext);
	}

	public ArrayList<String> getItem(int id) {
		SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
		String sql = "select * from " + UserTableData.TABLE_NAME
				+ " where _id = ? ";
		Cursor c = sqLiteDatabase.rawQuery(sql, new String[] { String.valueOf(id) });
		// Holds at most one message, since _id is the primary key; null is returned instead when
		// no row has that id.
		ArrayList<String> messages = new ArrayList<String>();
		if (c.moveToNext()) {
			String message = c.getString(c
					.getColumnIndexOrThrow(UserTableData.Message));
			messages.add(message);
		} else {
			c.close();
			messages = null;
		}
		return messages;
	}

	public int getCount() {
		SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
		String sql = "select count(*) from " + UserTableData.TABLE_NAME;
		Cursor c = sqLiteDatabase.rawQuery(sql, null);
		// count(*) always yields exactly one row, so the result of moveToFirst need not be
		// checked.
		c.moveToFirst();
		int length = c.getInt(0);
		c.close();
		return length;
	}

	public ArrayList<ErrorMsg> getAllItems(int currentPage, int pageSize) {

		// Page numbers start at 1. Page 2 with size 10 gives offset 10, so the query skips ten
		// rows and returns the next ten, newest id first.
		int firstResult = (currentPage - 1) * pageSize;
		int maxResult = currentPage * pageSize;
		SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
		String sql = "select * from " + UserTableData.TABLE_NAME
				+ " order by  " + UserTableData._ID + " desc limit ?,? ";
		Cursor mCursor = sqLiteDatabase.rawQuery(sql, new String[] {
				String.valueOf(firstResult), String.valueOf(pageSize) });
		ErrorMsg bodyMsg;
		String Message;
		ArrayList<ErrorMsg> items = new ArrayList<ErrorMsg>();
		while (mCursor.moveToNext()) {
			Message = mCursor.getString(mCursor
					.getColumnIndexOrThrow(UserTableData.Message));
			Gson gson = new Gson();
			// Each message must be the JSON written by DBUtils.insertErrorMsgToDB for Gson to
			// rebuild the ErrorMsg.
			bodyMsg = gson.fromJson(Message, ErrorMsg.class);
			items.add(bodyMsg);
		}
		return items;
	}

}
