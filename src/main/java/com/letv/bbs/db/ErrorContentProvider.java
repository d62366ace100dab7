/*
 * Content provider over the error table. onCreate sets up the shared DatabaseManager. The insert,
 * delete, query and update methods open the database through it, and all but insert use the
 * UriMatcher to tell the whole table from a single row. For a single-row URI, the id from the path
 * becomes an _id condition combined with any caller selection. Unknown URIs throw
 * IllegalArgumentException.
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

public class ErrorContentProvider extends ContentProvider {

    /**
     * Codes come from the ErrorColumns path constants; any other URI gives NO_MATCH and falls to
     * the default branches.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(
            UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI("com.letv.bbs.errorContentProvider", ErrorColumns.CONTENT_PATH, ErrorColumns.CODE_ERRORS);
        uriMatcher.addURI("com.letv.bbs.errorContentProvider", ErrorColumns.CONTENT_PATH_ID, ErrorColumns.CODE_ERROR_ID);
    }

    @Override
    public boolean onCreate() {
        DatabaseHelper dh = new DatabaseHelper(getContext());
        // Sets up the singleton for the whole process; if initialize was already called, the
        // helper made here is not used.
        DatabaseManager.initialize(dh);
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // The URI is not matched, so any URI inserts into the error table. Passing message as the
        // null-column hack lets empty values still insert a row. The row id is appended as
        // returned, so .../error with id 5 gives .../error/5, and a failed insert appends -1.
        long rowId = db.insert(ErrorColumns.TABLE_NAME, ErrorColumns.COLUMN_MESSAGE, values);
        return ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int row = 0;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String where;
        switch (uriMatcher.match(uri)) {
            case ErrorColumns.CODE_ERRORS:
                row = db.delete(ErrorColumns.TABLE_NAME, selection,
                        selectionArgs);
                break;
            // The id from the URI is ANDed with any caller selection, e.g. "_id=7 and (message like
            // ?)", and the same selectionArgs are reused.
            case ErrorColumns.CODE_ERROR_ID:
                where = ErrorColumns.COLUMN_ID + "=" + ContentUris.parseId(uri);
                if (!TextUtils.isEmpty(selection)) {
                    where += " and (" + selection + ")";
                }
                row = db.delete(ErrorColumns.TABLE_NAME, where, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return row;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Cursor c;
        String where;
        switch (uriMatcher.match(uri)) {
            case ErrorColumns.CODE_ERRORS:
                // The whole-table query passes the caller's selection and arguments through
                // unchanged.
                c = db.query(ErrorColumns.TABLE_NAME, projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case ErrorColumns.CODE_ERROR_ID:
                where = ErrorColumns.COLUMN_ID + "="
                        + ContentUris.parseId(uri);
                if (!TextUtils.isEmpty(selection)) {
                    where += " and (" + selection + ")";
                }
                c = db.query(ErrorColumns.TABLE_NAME, projection, where, selectionArgs, null,
                        null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        String type;
        switch (uriMatcher.match(uri)) {
            // Directory type for the whole table, item type for one row.
            case ErrorColumns.CODE_ERRORS:
                type = ErrorColumns.CONTENT_TYPE_DIR;
                break;
            case ErrorColumns.CODE_ERROR_ID:
                type = ErrorColumns.CONTENT_TYPE_ITEM;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return type;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int row = 0;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String where;
        switch (uriMatcher.match(uri)) {
            case ErrorColumns.CODE_ERRORS:
                row = db.update(ErrorColumns.TABLE_NAME, values, selection,
                        selectionArgs);
                break;
            // Only rows matching both the path id and the selection are updated; the result is the
            // count of changed rows, which is 0 when the id is absent.
            case ErrorColumns.CODE_ERROR_ID:
                where = ErrorColumns.COLUMN_ID + "=" + ContentUris.parseId(uri);
                if (!TextUtils.isEmpty(selection)) {
                    where += " and (" + selection + ")";
                }
                row = db.update(ErrorColumns.TABLE_NAME, values, where, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return row;
    }

}
