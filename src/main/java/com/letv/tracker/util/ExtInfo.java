/*
 * Constants for reading key-value rows from a content provider identified by AUTHORITY, through
 * CONTENT_URI and the KEY and VALUE columns.
 */
package com.letv.tracker.util;

import android.net.Uri;
import android.provider.BaseColumns;

public class ExtInfo {
	public final static String AUTHORITY = "com.letv.agnes.InfoProvider";

    public static final class Info implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
        
        public static final String COLKEY = "KEY";
        public static final String COLVAL = "VALUE";
        
    }

}
