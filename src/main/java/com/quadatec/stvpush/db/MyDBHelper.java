/*
 * Opens one shared SQLite database holding a single table of push messages, whose columns are
 * named by the public key constants. Callers get the handle only through getDatabase, which lazily
 * builds one helper and asks it for a writable database. The platform then runs onCreate on first
 * open, or onUpgrade when the stored version is below DB_VERSION.
 */
package com.quadatec.stvpush.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quadatec.stvpush.util.PushLogUtils;

public class MyDBHelper extends SQLiteOpenHelper {
	private static MyDBHelper sInstance;
	private static SQLiteDatabase database;

	private static final String DB_NAME = "Push.db";
	private static final int DB_VERSION = 1;

	public static final String TABLE_PUSH_MSG = "PushMsg";

	public static final String KEY_ID = "id";
	public static final String KEY_MSG_ID = "msg_id";
	public static final String KEY_MSG_TYPE = "msg_type";
	public static final String KEY_REG_ID = "reg_id";
	public static final String KEY_PKG = "pkg";
	public static final String KEY_CONTENT = "content";
	public static final String KEY_TRY_COUNT = "try_count";
	public static final String KEY_STATUS = "status";
	public static final String KEY_EXPIRE = "expire";
	public static final String KEY_TIMESTAMP = "timestamp";
	public static final String KEY_LAST_SEND = "last_send";

	private String sql;

	private MyDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Synchronized so two threads cannot each build a helper; the helper keeps the Context from
	 * the first call, and contexts passed later are ignored.
	 */
	public static synchronized SQLiteDatabase getDatabase(Context context) {
		if (sInstance == null) {
			sInstance = new MyDBHelper(context);
		}

		database = sInstance.getWritableDatabase();
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite's affinity rules give the INT4 columns integer affinity and the timestamp column
		// numeric affinity, while id is numbered automatically for each inserted row.
		sql = "CREATE TABLE IF NOT EXISTS " + TABLE_PUSH_MSG
				+ " (id integer primary key AUTOINCREMENT," + KEY_MSG_ID
				+ " INT4," + KEY_MSG_TYPE + " INT4," + KEY_REG_ID + " TEXT,"
				+ KEY_PKG + " TEXT," + KEY_CONTENT + " TEXT," + KEY_TRY_COUNT
				+ " INTEGER," + KEY_STATUS + " INTEGER," + KEY_EXPIRE
				+ " INT4," + KEY_TIMESTAMP + " timestamp," + KEY_LAST_SEND
				+ " INT4)";

		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersersion, int newVersion) {
		PushLogUtils.i("oldVersersion = " + oldVersersion
				+ "   newVersion = " + newVersion);

		if (oldVersersion == 1) {
			String addMsgTypeSql = "alter table " + TABLE_PUSH_MSG + " add " + KEY_MSG_TYPE
					+ " TEXT";

			String addLastSendSql = "alter table " + TABLE_PUSH_MSG + " add "
					+ KEY_LAST_SEND + " INT4";

			// A failing ALTER, for example on a column that already exists, is only logged, so the
			// upgrade finishes without throwing; if the first statement fails, the second is
			// skipped.
			try {
				db.execSQL(addMsgTypeSql);
				db.execSQL(addLastSendSql);

				PushLogUtils.i("Update database success !");
			} catch (Exception e) {
				PushLogUtils.e("Update database fail !");
			}
		}
	}

}
