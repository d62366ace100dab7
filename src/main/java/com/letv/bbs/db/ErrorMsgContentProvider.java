/*
 * Exposes the error table under the authority com.letv.bbs.errorContentProvider. The static
 * UriMatcher maps ".../error" to the whole table and ".../error/<id>" to one row. query, insert
 * and getType branch on that code and throw IllegalArgumentException for any other URI. The helper
 * is created in onCreate, which runs before any other call arrives.
 */
package com.letv.bbs.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.letv.bbs.db.ContentData.UserTableData;

public class ErrorMsgContentProvider extends ContentProvider {

	public static final UriMatcher uriMatcher;
	static{
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.letv.bbs.errorContentProvider", UserTableData.ERRORS_PATH, UserTableData.ERRORS);
		uriMatcher.addURI("com.letv.bbs.errorContentProvider", UserTableData.ERROR_PATH, UserTableData.ERROR);
	}
	private BbsSqliteHelper dbOpenHelper = null;
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase sqLiteDatabase = this.dbOpenHelper
				.getWritableDatabase();
		int _id = 0;
		// The URI and selection are not used, so every row is removed. Resetting sqlite_sequence
		// makes the next autoincrement id start at 1 again, and 0 is returned however many rows
		// were removed.
		sqLiteDatabase.execSQL("delete from " + UserTableData.TABLE_NAME);
		sqLiteDatabase.execSQL("update sqlite_sequence set seq=0 where name='"
				+ UserTableData.TABLE_NAME + "'");
		sqLiteDatabase.close();
		return _id;	
	}

	@Override
	public String getType(Uri uri) {
		String contentType = "";
		switch (uriMatcher.match(uri)) {
		case UserTableData.ERRORS:
			contentType = UserTableData.CONTENT_TYPE;
			break;
		case UserTableData.ERROR:
			contentType = UserTableData.CONTENT_TYPE_ITME;
			break;			
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return contentType;
	}

	@Override
	public boolean onCreate() {
		this.dbOpenHelper = new BbsSqliteHelper(getContext());
		return true;
	}
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteDatabase sqLiteDatabase = this.dbOpenHelper
				.getReadableDatabase();
		Cursor cursor;
		switch (uriMatcher.match(uri)) {
		case UserTableData.ERRORS:
			cursor = sqLiteDatabase.query(UserTableData.TABLE_NAME, projection,
					selection, selectionArgs, null, null, sortOrder);
			break;
		case UserTableData.ERROR:
			long personid = ContentUris.parseId(uri);
			// The id comes from the last path segment, and a caller's selection is ANDed in
			// parentheses: "error/5" with selection "message like ?" gives "_id=5 and (message
			// like ?)".
			String where = UserTableData._ID + "=" + personid;
			where = where
					+ (!TextUtils.isEmpty(selection) ? " and (" + selection
							+ ")" : "");
			cursor = sqLiteDatabase.query(UserTableData.TABLE_NAME, projection,
					where, selectionArgs, null, null, sortOrder);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		
		// No rows are changed and 0 is returned for every call.
		return 0;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase sqLiteDatabase = this.dbOpenHelper
				.getWritableDatabase();
		Uri insertUri;
		switch (uriMatcher.match(uri)) {
		case UserTableData.ERRORS:
			long rowId = sqLiteDatabase.insert(UserTableData.TABLE_NAME, null,
					values);
			// SQLiteDatabase.insert returns -1 on failure, so the returned URI then ends in -1.
			insertUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case UserTableData.ERROR:
			long person_id = sqLiteDatabase.insert(UserTableData.TABLE_NAME,
					null, values);
			String path = uri.toString();
			// The last path segment is swapped for the new row id, so an insert through
			// .../error/5 that becomes row 12 returns .../error/12.
			insertUri = Uri.parse(path.substring(0, path.lastIndexOf("/") + 1)
					+ person_id);
			break;		
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		return insertUri;
	}	

}
