/*
 * Key-value store in SQLite that maps a TEXT primary key to a serialized BLOB. Each static helper
 * opens the shared database through DatabaseManager, runs one statement and closes it, using
 * serialize and deserialize from AbstractTable to convert objects. An empty or null key makes
 * every helper return at once without touching the database.
 */
package com.letv.bbs.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public class ObjectTable extends AbstractTable {

  public static String tableName = "ObjectTable";

  public static String keyColumn = "_key";
  public static String valueColumn = "_value";

  @Override
  public String getTableName() {
    return tableName;
  }

  @Override
  public String getColumnsSql() {
    StringBuilder sq = new StringBuilder();
    // Builds the column fragment "_key TEXT PRIMARY KEY,_value BLOB".
    sq.append(keyColumn).append(" TEXT").append(" PRIMARY KEY").append(",");
    sq.append(valueColumn).append(" BLOB");
    return sq.toString();
  }

  public static long insert(String key, Object obj) {
    // -1 is returned for an empty key, the same value SQLiteDatabase.insert returns on failure.
    long result = -1;
    if (TextUtils.isEmpty(key)) {
      // 如果key为空，不进行保存
      return result;
    }
    SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put(keyColumn, key);
    contentValues.put(valueColumn, serialize(obj));
    // _key is the primary key, so inserting an existing key fails and returns -1 instead of
    // overwriting. Use replace to overwrite.
    result = db.insert(tableName, null, contentValues);
    DatabaseManager.getInstance().closeDatabase();
    return result;
  }
  
  public static long replace(String key, Object obj) {
	    long result = -1;
	    if (TextUtils.isEmpty(key)) {
	      // 如果key为空，不进行保存
	      return result;
	    }
	    SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
	    ContentValues contentValues = new ContentValues();
	    contentValues.put(keyColumn, key);
	    contentValues.put(valueColumn, serialize(obj));
	    // Removes any row with the same key, then inserts the new one. Returns the new row id, or
	    // -1.
	    result = db.replace(tableName, null, contentValues);
	    DatabaseManager.getInstance().closeDatabase();
	    return result;
	  }

  public static void delete(String key) {
    if (TextUtils.isEmpty(key)) {
      // 如果key为空，不进行操作
      return;
    }
    SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
    StringBuilder sq = new StringBuilder();

    sq.append("delete from ").append(tableName);
    sq.append(" where ").append(keyColumn).append("= ?");
    // The key is passed as a bind argument for the "?" placeholder.
    db.execSQL(sq.toString(), new Object[] { key });
  }

  public static Object get(String key) {
    Object object = null;
    if (TextUtils.isEmpty(key)) {
      // 如果key为空，不进行操作
      return null;
    }
    SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
    StringBuilder sq = new StringBuilder();

    sq.append("select ").append(valueColumn).append(" from ").append(tableName);
    sq.append(" where ").append(keyColumn).append("= ?");
    Cursor cursor = db.rawQuery(sq.toString(), new String[] { key });
    // The key is unique, so at most one row matches. The result is that row's object, or null when
    // nothing matched.
    while (cursor.moveToNext()) {
      object = deserialize(cursor.getBlob(cursor.getColumnIndex(valueColumn)));
    }
    cursor.close();
    DatabaseManager.getInstance().closeDatabase();
    return object;
  }
}
