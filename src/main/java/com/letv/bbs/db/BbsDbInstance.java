/*
 * Caches the home page in SQLite as one serialized HomeHistory string kept in the single homeCache
 * row. getInstance must run first, because both other methods use the static helper it creates.
 * getDBHistory reads the row back into HomeHistoryUtil, and addDBHisotry overwrites it once a load
 * completes.
 */
package com.letv.bbs.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.IOException;

public class BbsDbInstance {

	private static BbsSqliteHelper helper;
	private static SQLiteDatabase db;
	private static String hhStr;
	private static ContentValues cv;

	public static void getInstance(Context context) {

		if (helper == null)
			helper = new BbsSqliteHelper(context);
	}

	/**
	 * 第一次进入应用时，查询数据库有没有存储的首页数据
	 */
	public static void getDBHistory() {

		db = helper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from homeCache", null);
		while (cursor.moveToNext()) {
			String hhStr = cursor.getString(0);
			// The placeholder "@@" written when the table is created counts as no cached data, so
			// only a real serialized string is restored.
			if (!TextUtils.isEmpty(hhStr) && !hhStr.equals("@@")) {
				try {
					HomeHistory hh = (HomeHistory) HomeHistoryUtil
							.deSerialization(hhStr);
					if (hh != null)
						HomeHistoryUtil.setHomeHistory(hh);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		cursor.close();
		db.close();
	}

	/**
	 * 当接口数据全部返回后，存储接口加载成功数据
	 */
	public static void addDBHisotry(HomeHistory hh, int type) {
		/**
		 * 判断如果是正常超时机制路线，只有3个数据都请求成功才存储,非正常超时机制路线直接存储
		 */
		if (type == 0 && hh.getCount() == 3 || type == 1) {
			// && binds before ||, so type 1 always stores, while type 0 stores only after the
			// three counting setters have run. The count is reset before serializing, so a
			// restored object starts from zero.
			hh.setCount(0);
			try {
				hhStr = HomeHistoryUtil.serialize(hh);

				db = helper.getWritableDatabase();
				if (cv == null)
					cv = new ContentValues();
				cv.put("history", hhStr);
				// With no where clause every row is rewritten, and the table holds only the row
				// seeded in BbsSqliteHelper.onCreate.
				db.update("homeCache", cv, null, null);
				db.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
