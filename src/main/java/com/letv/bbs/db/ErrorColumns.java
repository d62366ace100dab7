/*
 * Constants for the error table as reached through ErrorContentProvider: table and column names,
 * the list and single-row MIME types, and the paths and match codes its UriMatcher uses.
 */
package com.letv.bbs.db;

import android.provider.BaseColumns;

public final class ErrorColumns implements BaseColumns {

    public static final String TABLE_NAME = "error";

    public static final String COLUMN_ID = "_id";
    /**
     * COLUMN_TEXT and COLUMN_MESSAGE both name the same message column.
     */
    public static final String COLUMN_TEXT = "message";
    public static final String COLUMN_MESSAGE = "message";

    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/com.letv.bbs.errors";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/com.letv.bbs.error";

    public static final int CODE_ERRORS = 1;
    public static final int CODE_ERROR_ID = 2;
    public static final String CONTENT_PATH = "error";
    /**
     * The # wildcard matches a numeric row id, as in error/7.
     */
    public static final String CONTENT_PATH_ID = "error/#";
}
