/*
 * Wraps one SQLite database for the push service, with four tables: PushMsg for messages,
 * RegisterInfo for registered apps, ForwardAppInfo and HbData. Inserts, deletes, updates and
 * message queries are wrapped in Runnables and queued on QueryDatabaseExecutor, which has one
 * worker thread, so those calls return before the database changes. The get methods instead read
 * on the caller's thread. After changing RegisterInfo, ForwardAppInfo or HbData, most tasks call
 * the matching manager's init method from the worker so that its cached view is reloaded. queryMsg
 * sends its rows back through the caller's Handler.
 */
package com.quadatec.stvpush.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import com.quadatec.stvpush.manager.AppInfoManager;
import com.quadatec.stvpush.manager.ForwardAppManager;
import com.quadatec.stvpush.manager.HbDataManager;
import com.quadatec.stvpush.model.AppEntity;
import com.quadatec.stvpush.model.ForwardAppEntity;
import com.quadatec.stvpush.model.HbDataEntity;
import com.quadatec.stvpush.model.MsgEntity;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton: every caller shares the same database handle and the same single-thread
 * queue, so all queued work from all callers runs one task at a time.
 */
public class AsyncDbOpertor {
    /**
     * Kept for the life of the singleton and passed to the managers' init methods after writes.
     */
    Context mContext;
    /**
     * Obtained once in the constructor; queued tasks and synchronous reads all use this one
     * handle.
     */
    SQLiteDatabase mDatabase;
    QueryDatabaseExecutor mDbExecutor;

    private static AsyncDbOpertor sInstance;

    private AsyncDbOpertor(Context context){
        mContext = context;
        mDatabase = ExternalDbHelper.getDatabase();
        // A new instance always starts with this field null, so an executor is created here every
        // time.
        if (mDbExecutor == null) {
            mDbExecutor = new QueryDatabaseExecutor();
        }
    }

    /**
     * Only the context from the first call is stored; contexts passed on later calls are ignored.
     */
    public synchronized static AsyncDbOpertor getInstance(Context context){
        if (sInstance == null) {
            sInstance = new AsyncDbOpertor(context);
        }
        return sInstance;
    }

    /**
     * Returns at once; the row exists only after the worker reaches this task. No manager reload
     * follows a message insert.
     */
    public void insertMsg(final MsgEntity entity) {
        Runnable task = new Runnable() {
            public void run() {
                ContentValues cv = new ContentValues();
                cv.put("msg_id", entity.getMsgId());
                cv.put("msg_type", entity.getMsgType());
                cv.put("reg_id", entity.getRegId());
                cv.put("pkg", entity.getPackageName());
                cv.put("content", entity.getContent());
                cv.put("try_count", entity.getTryCount());
                cv.put("status", entity.getStatus());
                cv.put("expire", entity.getExpire());
                // The stored timestamp is the insert time as formatted text, not the entity's own
                // value. RegisterInfo stores epoch milliseconds in its timestamp column instead.
                cv.put("timestamp", StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                cv.put("last_send", entity.getLastSend());
                // The ContentValues always hold ten keys, so the empty null-column argument has no
                // effect. A failed insert returns -1 and is only logged.
                long ret = mDatabase.insert("PushMsg", "", cv);
                if (-1 == ret) {
                    LogUtils.e("Insert to db fail. MsgId: " + entity.getMsgId());
                }
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Only the first registration per package is kept: when a row with the same pkg exists, the
     * task returns without writing or reloading. Any exception from the query or insert is logged,
     * and the cursor is closed on every path.
     */
    public void insertRegisterInfo(final AppEntity entity) {
        Runnable task = new Runnable() {
            public void run() {
                if ((entity == null) || (entity.getPackageName() == null)) {
                    return;
                }
                Cursor c = mDatabase.query("RegisterInfo", null, "pkg=?",
                        new String[]{entity.getPackageName()}, null, null, null);
                try {
                    // Returning here still runs the finally block, so the cursor is closed, but
                    // AppInfoManager is not reloaded.
                    if (c.moveToFirst()) {
                        LogUtils.i("Exist the same pkg: " + entity.getPackageName() + " in database.");
                        return;
                    }

                    ContentValues cv = new ContentValues();
                    cv.put("app_id", entity.getAppId());
                    cv.put("app_key", entity.getAppKey());
                    cv.put("token", entity.getToken());
                    cv.put("pkg", entity.getPackageName());
                    cv.put("sdk_version", entity.getSdkVersion());
                    cv.put("reg_id", entity.getRegId());
                    cv.put("reg_status", entity.getRegStatus());
                    cv.put("msg_id", entity.getMsgID());
                    // Epoch milliseconds, which createAppInfo reads back with getLong.
                    cv.put("timestamp", System.currentTimeMillis());
                    LogUtils.i("Insert app info into register info table!");
                    long ret = mDatabase.insert("RegisterInfo", "", cv);
                    if (-1 == ret) {
                        LogUtils.e("Insert to register info table fail ");
                    }

                    // Runs even when the insert returned -1, so the manager reloads whatever the
                    // table holds.
                    AppInfoManager.initApps(mContext);
                } catch (Exception e) {
                    LogUtils.e("Error happened when insert RegisterInfo");
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Runs synchronously on the caller's thread and returns rows with reg_status of at least 1.
     * Deduplication keeps the first row read for each app id or package; each later duplicate is
     * left out and its deletion is queued. For example, rows A (app x, pkg p) and then B (app x,
     * pkg q) give a result of just A, and B's id is queued for deletion.
     */
    public Vector<AppEntity> getAppEntities() {
        Vector<AppEntity> entities = new Vector<>();
        Cursor cursor = null;
        try {
            cursor = mDatabase.query("RegisterInfo", null,
                    "reg_status>=?",
                    new String[]{"1"}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                AppEntity info = createAppInfo(cursor);
                if (checkRepeat(entities, cursor, info)) {
                    entities.add(info);
                }
            }
        } finally {
            if (cursor != null) {cursor.close();}
        }
        return entities;
    }

    /**
     * Does a linear scan of the rows already accepted and returns false on the first entry whose
     * app id or package name matches. Before returning, it queues a delete for the cursor's
     * current row. equals is called on the list entries' values, so a null app id or package there
     * throws NullPointerException.
     */
    public boolean checkRepeat(Vector<AppEntity> appEntityList, Cursor cursor, AppEntity appEntity){
        for (AppEntity entity: appEntityList) {
            if (entity.getAppId().equals(appEntity.getAppId()) ||
                    entity.getPackageName().equals(appEntity.getPackageName())) {
                LogUtils.i("AppId: " + appEntity.getAppId() + " has exist, delete from db.");
                // The id comes from the cursor's current row, so this must be called while the
                // cursor is still on the row that produced appEntity. The delete is queued, not
                // run here, and it does not reload AppInfoManager.
                deleteRegisterInfoById(cursor.getString(cursor.getColumnIndex("id")));
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the current row without moving the cursor. The table's id column is not copied into
     * the entity.
     */
    private AppEntity createAppInfo(Cursor cursor) {
        AppEntity entity = new AppEntity();
        entity.setAppID(cursor.getString(cursor.getColumnIndex("app_id")));
        entity.setAppKey(cursor.getString(cursor.getColumnIndex("app_key")));
        entity.setPackageName(cursor.getString(cursor.getColumnIndex("pkg")));
        entity.setSdkVersion(cursor.getInt(cursor.getColumnIndex("sdk_version")));
        entity.setToken(cursor.getString(cursor.getColumnIndex("token")));
        entity.setMsgID(cursor.getLong(cursor.getColumnIndex("msg_id")));
        entity.setRegId(cursor.getString(cursor.getColumnIndex("reg_id")));
        entity.setRegStatus(cursor.getInt(cursor.getColumnIndex("reg_status")));
        entity.setTimeStamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        return entity;
    }

    /**
     * The numeric id is bound as its string form.
     */
    public void deleteMsg(final long msgId) {
        Runnable task = new Runnable() {
            public void run() {
                mDatabase.delete("PushMsg",
                            "msg_id=?", new String[]{msgId + ""});
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Removes every message for one package.
     */
    public void deleteMsg(final String pkg) {
        Runnable task = new Runnable() {
            public void run() {
                mDatabase.delete("PushMsg",
                            "pkg=?", new String[]{pkg});
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Both conditions must match, so a message id under another package is left alone.
     */
    public void deleteMsg(final String pkg, final long msgId) {
        Runnable task = new Runnable() {
            public void run() {
                mDatabase.delete("PushMsg",
                        "pkg=? and msg_id=?",
                        new String[]{pkg, msgId + ""});
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * A null where clause deletes every row in PushMsg.
     */
    public void deleteAllMsg() {
        Runnable task = new Runnable() {
            public void run() {
                mDatabase.delete("PushMsg",
                        null,
                        new String[]{});
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Logs on the caller's thread. The delete and the AppInfoManager reload happen later, in
     * order, on the worker.
     */
    public void deleteRegisterInfoByAppId(final String appId) {
        LogUtils.i("Delete app register info where appid = " + appId);
        Runnable task = new Runnable() {
            public void run() {
                mDatabase.delete("RegisterInfo",
                        "app_id=?", new String[]{appId});
                AppInfoManager.initApps(mContext);
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Used only by checkRepeat. Unlike the public deletes, it triggers no manager reload.
     */
    private void deleteRegisterInfoById(final String id) {
        LogUtils.i("Delete app register info where id = " + id);
        Runnable task = new Runnable() {
            public void run() {
                mDatabase.delete("RegisterInfo",
                        "id=?", new String[]{id});
            }
        };
        mDbExecutor.execute(task);
    }

    public void deleteRegisterInfoByPkg(final String pkg) {
        LogUtils.i("Delete app register info where pkg = " + pkg);
        Runnable task = new Runnable() {
            public void run() {
                mDatabase.delete("RegisterInfo",
                        "pkg=?", new String[]{pkg});
                AppInfoManager.initApps(mContext);
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Runs the caller's raw SQL on the worker. The SQL's result must use the PushMsg column names
     * read below. When no rows match, an empty list is still sent. If any read throws, the error
     * is logged and no message is sent at all.
     */
    public void queryMsg(final Handler handler, final String sql, final String selectArgs[]) {
        Runnable task = new Runnable() {
            public void run() {
                Cursor cursor = mDatabase.rawQuery(sql, selectArgs);
                try {
                    List<MsgEntity> infos = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        MsgEntity entity = new MsgEntity();
                        entity.setDbId(cursor.getInt(cursor.getColumnIndex("id")));
                        entity.setMsgId(cursor.getLong(cursor.getColumnIndex("msg_id")));
                        LogUtils.i("query msgId : " + cursor.getLong(cursor.getColumnIndex("msg_id")));
                        entity.setMsgType(cursor.getInt(cursor.getColumnIndex("msg_type")));
                        entity.setRegId(cursor.getString(cursor.getColumnIndex("reg_id")));
                        entity.setPackageName(cursor.getString(cursor.getColumnIndex("pkg")));
                        entity.setContent(cursor.getString(cursor.getColumnIndex("content")));
                        entity.setTryCount(cursor.getInt(cursor.getColumnIndex("try_count")));
                        entity.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                        entity.setExpire(cursor.getLong(cursor.getColumnIndex("expire")));
                        entity.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
                        entity.setLastSend(cursor.getLong(cursor.getColumnIndex("last_send")));
                        infos.add(entity);
                    }
                    // hand the query result back to the caller's handler
                    Message message = handler.obtainMessage();
                    // The receiving Handler must check for this what value to recognize the list
                    // of MsgEntity in obj.
                    message.what = 1018;
                    message.obj = infos;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    LogUtils.e("query database fail!");
                } finally {
                    // The entities already hold copied values, so closing the cursor after sending
                    // does not affect the list.
                    cursor.close();
                }
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * The where clause and args are passed to SQLite as given, so a null clause updates every
     * message. AppInfoManager is reloaded after a PushMsg update too.
     */
    public void updateMsg(final ContentValues values, final String whereClause, final String[] whereArgs) {
        Runnable task = new Runnable() {
            public void run() {
                LogUtils.i("update database !");
                mDatabase.update("PushMsg", values, whereClause, whereArgs);
                AppInfoManager.initApps(mContext);
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Same pass-through contract as updateMsg, applied to RegisterInfo, followed by an app reload
     * on the worker.
     */
    public void updateRegisterInfo(final ContentValues values, final String whereClause, final String[] whereArgs) {
        Runnable task = new Runnable() {
            public void run() {
                LogUtils.i("update registerinfo table!");
                mDatabase.update("RegisterInfo", values, whereClause, whereArgs);
                AppInfoManager.initApps(mContext);
            }
        };
        mDbExecutor.execute(task);
    }

    // sync
    public AppEntity getAppById(String appId) {
        // Reads on the caller's thread without the queue, so an insert or update still waiting on
        // the worker is not yet visible. Returns the first matching row, or null.
        Cursor c = mDatabase.query("RegisterInfo", null, "app_id=?",
                new String[]{appId}, null, null, null);
        try {
            if (c.moveToFirst()) {
                 return createAppInfo(c);
            }
            return null;
        } finally {
            c.close();
        }
    }

    // sync
    public AppEntity getAppByPkg(String pkg) {
        // Same as getAppById but matched on pkg. insertRegisterInfo keeps at most one row per
        // package.
        Cursor c = mDatabase.query("RegisterInfo", null, "pkg=?",
                new String[]{pkg}, null, null, null);
        try {
            if (c.moveToFirst()) {
                return createAppInfo(c);
            }
            return null;
        } finally {
            c.close();
        }
    }

    /**
     * Unlike insertRegisterInfo, there is no duplicate check here, so the same package can be
     * inserted more than once. ForwardAppManager reloads even when the insert fails.
     */
    public void insertForwardAppInfo(final ForwardAppEntity appEntity) {
        Runnable task = new Runnable() {
            public void run() {
                if (appEntity == null) {
                    return;
                }
                ContentValues cv = new ContentValues();
                cv.put("pkg", appEntity.getPackageName());
                cv.put("serviceid", appEntity.getServiceId());
                cv.put("sdk_version", appEntity.getSdkVersion());

                LogUtils.i("Insert forward app info into table!");
                long ret = mDatabase.insert("ForwardAppInfo", "", cv);
                if (-1 == ret) {
                    LogUtils.e("Insert to forward app table failed ");
                }
                ForwardAppManager.initApps(mContext);
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Passes the where clause and args through, then reloads ForwardAppManager on the worker.
     */
    public void updateForwardAppInfo(final ContentValues cv, final String whereClause, final String[] whereArgs) {
        Runnable task = new Runnable() {
            public void run() {
                LogUtils.i("update forward app table!");
                mDatabase.update("ForwardAppInfo", cv, whereClause, whereArgs);
                ForwardAppManager.initApps(mContext);
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Synchronous read of every forward-app row, with no filtering or deduplication.
     */
    public Vector<ForwardAppEntity> getForwardAppEntities() {
        Vector<ForwardAppEntity> entities = new Vector<>();
        Cursor cursor = null;
        try {
            cursor = mDatabase.query("ForwardAppInfo", null,
                    null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                ForwardAppEntity info = new ForwardAppEntity();
                info.setPackageName(cursor.getString(cursor.getColumnIndex("pkg")));
                info.setServiceId(cursor.getString(cursor.getColumnIndex("serviceid")));
                info.setSdkVersion(cursor.getInt(cursor.getColumnIndex("sdk_version")));
                entities.add(info);
            }
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return entities;
    }

    /**
     * A null entity is ignored on the worker. Otherwise the row is inserted, and HbDataManager
     * reloads even when the insert returns -1.
     */
    public void insertHbData(final HbDataEntity hbDataEntity) {
        Runnable task = new Runnable() {
            public void run() {
                if (hbDataEntity == null) {
                    return;
                }
                ContentValues cv = new ContentValues();
                cv.put("network_type", hbDataEntity.getNetworkType());
                cv.put("hb_interval", hbDataEntity.getHbInterval());
                cv.put("timestamp", hbDataEntity.getTimetimeStamp());

                LogUtils.i("Insert heart beat data into table!");
                long ret = mDatabase.insert("HbData", "", cv);
                if (-1 == ret) {
                    LogUtils.e("Insert to heart beat data table failed ");
                }
                HbDataManager.initHbData(mContext);
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Passes the where clause and args through, then reloads HbDataManager after the update.
     */
    public void updateHbData(final ContentValues cv, final String whereClause, final String[] whereArgs) {
        Runnable task = new Runnable() {
            public void run() {
                LogUtils.i("update heart beat data table!");
                mDatabase.update("HbData", cv, whereClause, whereArgs);
                HbDataManager.initHbData(mContext);
            }
        };
        mDbExecutor.execute(task);
    }

    /**
     * Keyed by network type, so when two rows share a type, the one read later replaces the
     * earlier one. For example, two "wifi" rows with intervals 30 and then 60 leave only the 60
     * entry.
     */
    public Map<String, HbDataEntity> getHbDataEntities() {
        Map<String, HbDataEntity> entityMap = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = mDatabase.query("HbData", null,
                    null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                HbDataEntity info = new HbDataEntity();
                info.setNetworkType(cursor.getString(cursor.getColumnIndex("network_type")));
                info.setHbInterval(cursor.getInt(cursor.getColumnIndex("hb_interval")));
                info.setTimetimeStamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
                entityMap.put(info.getNetworkType(), info);
            }
        } finally {
            if (cursor != null) { cursor.close(); }
        }
        return entityMap;
    }

    // Single worker thread with an unbounded queue; pending tasks wait until the worker is free.
    class QueryDatabaseExecutor {
        /**
         * Core and maximum size are both one, so the pool never grows past a single worker.
         */
        private final static int CORE_SIZE = 1;
        private final static int MAX_SIZE = 1;
        /**
         * Idle timeout in seconds. It only affects threads above the core size, and none can exist
         * here, so the worker stays alive while idle.
         */
        private final static long KEEP_TIME = 10;

        /**
         * Created once by the constructor and never replaced.
         */
        private ThreadPoolExecutor pool;

        QueryDatabaseExecutor() {
            // One worker thread runs tasks in submission order, so writes queued from one caller
            // apply in that order. Any number of tasks can wait while the worker is busy, so a
            // queued insert, delete or update is not evicted by later submissions.
            pool = new ThreadPoolExecutor(CORE_SIZE, MAX_SIZE, KEEP_TIME, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }

        /**
         * Enqueues the task and returns at once. If a task throws, ThreadPoolExecutor ends that
         * worker and starts a new one, so the tasks still queued run afterward.
         */
        public void execute(Runnable task) {
            pool.execute(task);
        }
    }
}
