/*
 * Caches a thread list in SQLite, one row per thread holding its tid as key, its stick flag and
 * the serialized bean. saveThreads rewrites the cache inside one transaction. loadThreads reads
 * back at most 15 beans, stuck ones first. Both methods open and close the shared database through
 * DatabaseManager.
 */
package com.letv.bbs.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.letv.bbs.bean.ThreadsInfoBean.ThreadsBean;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子列表的数据库保存
 */

public class ThreadTable extends AbstractTable {

  public static String tableName = "ThreadTable";

  public static String keyColumn = "_key";
  public static String stickColumn = "_stick";
  public static String valueColumn = "_value";

  @Override
  public String getTableName() {
    return tableName;
  }

  @Override
  public String getColumnsSql() {
    StringBuilder sq = new StringBuilder();
    sq.append(keyColumn).append(" TEXT").append(" PRIMARY KEY").append(",");
    sq.append(stickColumn).append(" TEXT").append(",");
    sq.append(valueColumn).append(" TEXT");
    return sq.toString();
  }

  public static boolean saveThreads(List<ThreadsBean> list) {
    SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
    db.beginTransaction();
    // Rows with stick "0" are always cleared. Rows with "1" are cleared further down only when the
    // new list holds a stuck item, so a list with no stuck threads keeps the old stuck rows.
    int delResult = db.delete(tableName, stickColumn + "=?",
        new String[] { "0" });
    LemeLog.printE("delete:" + delResult + " delete count:" + list.size());
    boolean isStick = false;
    for (ThreadsBean bean : list) {
      ContentValues contentValues = new ContentValues();
      contentValues.put(keyColumn, bean.tid);
      contentValues.put(stickColumn, bean.stick);
      contentValues.put(valueColumn, serialize(bean));
      LemeLog.printE("insert:" + bean.tid);
      // The isStick flag makes this delete run once, just before the first stuck bean is written,
      // so it removes only stuck rows saved earlier and none from this list.
      if (!isStick && "1".equals(bean.stick)) {
        isStick = true;
        db.delete(tableName, stickColumn + "=?", new String[] { "1" });
      }
      // Rows are keyed by tid, so duplicate tids in the list leave one row holding the later bean.
      db.replace(tableName, null, contentValues);
    }
    // Marks the transaction successful. Without this, endTransaction would roll back both deletes
    // and every insert.
    db.setTransactionSuccessful();
    db.endTransaction();
    DatabaseManager.getInstance().closeDatabase();
    return true;
  }

  public static List<ThreadsBean> loadThreads() {
    SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
    StringBuilder sq = new StringBuilder();
    sq.append("select ").append(valueColumn).append(" from ").append(tableName)
        .append(" order by ").append(stickColumn).append(" desc limit 0,15");
    Cursor cursor = db.rawQuery(sq.toString(), null);
    List<ThreadsBean> threadsList = new ArrayList<ThreadsBean>(
        cursor.getCount());
    while (cursor.moveToNext()) {
      ThreadsBean threadsBean = (ThreadsBean) deserialize(cursor
          .getBlob(cursor.getColumnIndex(valueColumn)));
      threadsList.add(threadsBean);
    }
    cursor.close();
    DatabaseManager.getInstance().closeDatabase();
    return threadsList;
  }
}
