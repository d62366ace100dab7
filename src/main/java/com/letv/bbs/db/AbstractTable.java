/*
 * Defines SQLite table schemas and shared table helpers. Each subclass supplies a table name and a
 * column list, getCreateSql joins them into a CREATE TABLE IF NOT EXISTS statement, and
 * createTables runs that statement for every table in the static registry when the database is
 * created. clearTable and isTableEmpty open the shared database through DatabaseManager and close
 * it again, so the open count stays balanced. serialize and deserialize convert objects to and
 * from Java serialization bytes.
 */
package com.letv.bbs.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.letv.bbs.utils.LemeLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

abstract public class AbstractTable {
    /**
     * Registry read by createTables; a table class left out of this array gets no CREATE statement
     * from DatabaseHelper.onCreate.
     */
    private static final AbstractTable[] tables = {new ObjectTable(),new ThreadTable(),new ErrorTable(),new ErrorCodeTable()};

    static final String createTablePrefix = "CREATE TABLE IF NOT EXISTS ";

    public abstract String getTableName();

    public abstract String getColumnsSql();

    private static final String TAG = "AbsTable";

    /**
     * Example: ErrorTable yields "CREATE TABLE IF NOT EXISTS error(_id INTEGER PRIMARY KEY
     * AUTOINCREMENT,message TEXT)". An empty or null column list throws RuntimeException instead.
     */
    public String getCreateSql() {
        StringBuilder sql = new StringBuilder();
        sql.append(createTablePrefix).append(getTableName());
        sql.append('(');
        if (TextUtils.isEmpty(getColumnsSql())) {
            throw new RuntimeException(getTableName()
                    + " table must have one field");
        }
        sql.append(getColumnsSql());
        sql.append(')');
        return sql.toString();
    }

    /**
     * Uses the database handed in by SQLiteOpenHelper, so it does not go through DatabaseManager's
     * open count.
     */
    protected static void createTables(SQLiteDatabase db) {
        for (AbstractTable table : tables) {
            LemeLog.printI(TAG, "onCreate");
            db.execSQL(table.getCreateSql());
        }
    }

    public static void clearTable(String tableName) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete(tableName, null, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    public static boolean isTableEmpty(String tableName) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // tableName is concatenated into the SQL, so it must be a plain table name.
        Cursor cursor = db.rawQuery("select count(*) from " + tableName, null);
        boolean result = false;
        // True only when the count row exists and holds 0.
        if (cursor.moveToNext() && cursor.getInt(0) == 0) {
            result = true;
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    /**
     * Returns null when writing fails with an IOException, for example when the object is not
     * Serializable.
     */
    public static byte[] serialize(Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        byte[] bytes = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            bytes = baos.toByteArray();
            oos.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
        }
        return bytes;
    }

    /**
     * Returns null on any failure, including a class that cannot be found; a null array throws
     * before the try is reached.
     */
    public static <T> Object deserialize(byte[] bytes) {
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois;
        Object obj = null;
        try {
            ois = new ObjectInputStream(bais);
            obj = ois.readObject();
            ois.close();
            bais.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
        return obj;
    }
}
