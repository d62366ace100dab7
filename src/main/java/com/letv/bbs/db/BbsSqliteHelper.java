/*
 * Opens the app database, named and versioned by ContentData. A fresh install creates homeCache,
 * seeded with a "@@" row that later updates overwrite, and also creates the error table. An
 * upgrade only adds the error table if it is missing, which tabIsExist checks in sqlite_master.
 */
package com.letv.bbs.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.letv.bbs.utils.LemeLog;

public class BbsSqliteHelper extends SQLiteOpenHelper {


	public BbsSqliteHelper(Context context) {
		super(context, ContentData.DATABASE_NAME, null,
				ContentData.DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "create table homeCache(history text);";
		db.execSQL(sql);
		db.execSQL("create table "
				+ ContentData.UserTableData.TABLE_NAME
				+ "(_id INTEGER PRIMARY KEY autoincrement,"
				+ "message text" + ");");
		// The seed row gives BbsDbInstance's update, which has no where clause, a row to replace.
		ContentValues cv = new ContentValues();
		cv.put("history", "@@");
		db.insert("homeCache", null, cv);
	}

	@Override
	public void onUpgrade(SQLiteDatabase dbInfo, int oldVersion, int newVersion) {
		LemeLog.printD("BbsSqliteHelper",
				"onUpgrade=======>>"
						+ tabIsExist(dbInfo,
								ContentData.UserTableData.TABLE_NAME));
		// Existing homeCache content is left alone and only a missing error table is created, so
		// an upgrade never fails on a table that already exists.
		if (!tabIsExist(dbInfo, ContentData.UserTableData.TABLE_NAME)) {
			createErrorTalbe(dbInfo);
		}

	}

	/**
	 * 创建Error表
	 * 
	 * @param dbInfo
	 */
	private void createErrorTalbe(SQLiteDatabase dbInfo) {
		dbInfo.execSQL("create table " + ContentData.UserTableData.TABLE_NAME
				+ "(_id INTEGER PRIMARY KEY autoincrement,"
				+ "message text" + ");");

	}

	// 判断表是否存在
	public boolean tabIsExist(SQLiteDatabase dbInfo, String tabName) {
		// The name is trimmed and bound as an argument; a null name or any exception from the
		// query yields false.
		boolean result = false;
		if (tabName == null) {
			return false;
		}
		try {
			String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
			Cursor cursor=dbInfo.rawQuery(sql, new String[] { tabName.trim() });
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}
		} catch (Exception e) {
		}
		return result;
	}
	

}
