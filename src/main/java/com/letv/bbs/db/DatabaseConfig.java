/*
 * Name and schema version of the app's SQLite database; raising DB_VERSION makes
 * DatabaseHelper.onUpgrade run on existing installs.
 */
package com.letv.bbs.db;

public class DatabaseConfig {
    public static final int DB_VERSION = 5;
    public static final String DB_NAME = "letv.bbs.db";
}
