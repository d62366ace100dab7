/*
 * Defines the SQLite schema for upgrade downloads: one upgrade_apkinfo row per APK download and
 * upgrade_section_info rows for its byte ranges, linked by download_id. The schema version is 1,
 * and getDBPath and getCurorFactory return null.
 */
package com.letv.component.upgrade.core.db;

import android.database.sqlite.SQLiteDatabase;

import com.letv.component.core.database.IDatabaseHelperAgent;
import com.letv.component.utils.DebugLog;

public class LetvDataBaseHelperAgent implements IDatabaseHelperAgent {

	public static final String AUTHORITY = "com.letv.component.upgrade";
	/**
	 * Not final, so any code may reassign it, and getDBName returns whatever value it holds at
	 * call time.
	 */
	public static String DATABASE_NAME = "letv_upgrade.db";

	public static final int DATABASE_VERSION = 1;

	public String getDBName() {
		return DATABASE_NAME;
	}

	public String getDBPath() {
		return null;
	}

	public int getDBVersion() {
		return DATABASE_VERSION;
	}

	public SQLiteDatabase.CursorFactory getCurorFactory() {
		return null;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Byte counts and times are text columns, while threads, state and install_type are
		// integers; only downloaded, total and those integers may be null.
		db.execSQL("create table upgrade_apkinfo(_id integer primary key autoincrement, id text not null, url text not null, directory text not null, name text not null, created text not null, elapsed_time text not null, downloaded text,total text,threads int,state int,install_type int);");
		DebugLog.log("LepaiDatebaseHelperAgent", "创建DownloadsTable表成功");
		// Each section row points at its download row through download_id and is created after the
		// table that key references.
		db.execSQL("create table upgrade_section_info(_id integer primary key autoincrement, first_byte text not null, last_byte text not null, downloaded text not null, download_id integer not null, FOREIGN KEY(download_id) REFERENCES upgrade_apkinfo(_id));");
		DebugLog.log("LepaiDatebaseHelperAgent", "创建ThreadsTable表成功");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Both tables are dropped and rebuilt whatever oldVersion and newVersion are, so an
		// upgrade discards every saved download and section.
		String downloadsSql = "DROP TABLE IF EXISTS upgrade_apkinfo";
		db.execSQL(downloadsSql);
		String threadsSql = "DROP TABLE IF EXISTS upgrade_section_info";
		db.execSQL(threadsSql);
		onCreate(db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
	}

}
