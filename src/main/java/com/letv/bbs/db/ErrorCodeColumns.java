/*
 * Constants naming the error_code table, its errcode and msg columns, and the content path, MIME
 * type and match code for reaching it by URI.
 */
package com.letv.bbs.db;

import android.provider.BaseColumns;

public final class ErrorCodeColumns implements BaseColumns {

    public static final String TABLE_NAME = "error_code";

    public static final String COLUMN_CODE = "errcode";
    public static final String COLUMN_MSG = "msg";

    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/com.letv.bbs.error_code";

    public static final String CONTENT_PATH = "error_code";

    public static final int CODE_ERROR_CODES = 1;
}
