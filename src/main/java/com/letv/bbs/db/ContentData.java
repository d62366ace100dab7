/*
 * Shared constants: the database name and version for BbsSqliteHelper, plus the error table's
 * name, column, URI paths, match codes and MIME types used by ErrorMsgContentProvider.
 */
package com.letv.bbs.db;

import android.provider.BaseColumns;

public class ContentData {

	public static final String DATABASE_NAME = "letv.bbs.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs.
	 */
	public static final int DATABASE_VERSION = 2;

	/**
	 * UserTable TABLE
	 */
	public static final class UserTableData implements BaseColumns {
		public static final String TABLE_NAME = "error";
		public static final String Message = "message";

		public static final String ERRORS_PATH = "error";
		/**
		 * "#" matches a numeric id segment, such as error/7.
		 */
		public static final String ERROR_PATH = "error/#";

		public static final int ERRORS = 1;
		public static final int ERROR = 2;

		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/com.letv.bbs.errors";
		public static final String CONTENT_TYPE_ITME = "vnd.android.cursor.item/com.letv.bbs.error";
	}

}
