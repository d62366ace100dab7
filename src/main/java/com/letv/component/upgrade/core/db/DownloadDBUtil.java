/*
 * Stores upgrade downloads and their byte-range parts in two tables: upgrade_apkinfo holds one row
 * per download, and upgrade_section_info holds one row per part, joined by the part's download_id
 * holding the download's _id. Inserts fill ContentValues through the DownloadDatabase populate
 * helpers and write the generated row id back onto the object. Later updates match on that rowId,
 * so a record must be inserted before it can be updated, and updateDownloadAll chooses between the
 * two. Reads rebuild each DownloadInfo with its PartInfo array from loadPartsFromDB and point
 * every part back at its owner. Every query closes its cursor in a finally block, and caught
 * exceptions become false, null, zero or a partial list instead of reaching the caller.
 */
package com.letv.component.upgrade.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.letv.component.core.database.LetvDatebase;
import com.letv.component.upgrade.bean.DownloadInfo;
import com.letv.component.upgrade.bean.DownloadInfo.DownloadState;
import com.letv.component.upgrade.bean.PartInfo;
import com.letv.component.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class DownloadDBUtil extends LetvDatebase {

	/**
	 * Log tag for most DebugLog calls here; the update methods log under their own text, and
	 * several catch blocks print stack traces instead.
	 */
	public static final String TAG = DownloadDBUtil.class.getSimpleName();

	public DownloadDBUtil(Context context) {
	}

	/**
	 * 根据下载对象存储数据到数据库中
	 */
	public boolean insertDownload(DownloadInfo download) {
		boolean result = false;
		if (download != null) {
			// A negative total is stored as 0, so a total of -1 never reaches the table; the
			// change is made on the caller's object as well.
			if (download.total < 0) {
				download.total = 0;
			}
			ContentValues contentValues = new ContentValues();
			DownloadDatabase.DownloadsTable.populateValues(contentValues,
					download);
			try {
				// The returned row id becomes download.rowId, which updateDownload matches and
				// which the getters pass to loadPartsFromDB; result is set true whenever insert
				// returns without throwing, whatever id it gave.
				long rowId = getWritableDatabase().insert("upgrade_apkinfo",
						null, contentValues);
				download.rowId = rowId;
				result = true;
			} catch (Exception e) {
				DebugLog.log(TAG, e.getMessage());
			}
		}
		return result;
	}

	/**
	 * 存储段落数据到数据库中
	 */
	public boolean insertPart(DownloadInfo info, PartInfo part) {
		boolean result = false;
		ContentValues contentValues = new ContentValues();
		DownloadDatabase.ThreadsTable
				.populateValues(contentValues, part, info);
		try {
			// The new row's id is stored in part.rowId so that updatePart can find this section
			// row later.
			long rowId = getWritableDatabase().insert("upgrade_section_info",
					null, contentValues);
			part.rowId = rowId;
			result = true;
		} catch (Exception e) {
			DebugLog.log(TAG, e.getMessage());
		}
		return result;
	}

	/**
	 * 删除下载表数据
	 */
	public void deleteDownloadById(String id) {
		// Looks up the download by its external id column, then deletes by the internal _id; the
		// deletes run only when exactly one row matches, so two rows sharing an id leave both in
		// place.
		String where_download = "select * from upgrade_apkinfo where id=?";
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().rawQuery(where_download, new String[] { id });
			if (null != cursor && cursor.getCount() == 1) {
				cursor.moveToFirst();
				String downId = cursor.getString(cursor.getColumnIndex("_id"));
				DebugLog.log(TAG, "deleteDownloadById: " + id + "--" + downId);
				if(downId != null){
					
					// The download row is removed before its parts, which are matched by
					// download_id against the same _id; if the second statement throws, the
					// exception is logged and the parts remain.
					String delete_status = "delete from upgrade_apkinfo where _id='"
											+ downId + "'";
					getWritableDatabase().execSQL(delete_status);

					String delete_section = "delete from upgrade_section_info where download_id='"
											+ downId + "'";
					getWritableDatabase().execSQL(delete_section);
				}
			}
		} catch (Exception e) {
			DebugLog.log(TAG, e);
		} finally {
			closeCursor(cursor);
		}
	}

	@Override
	public int fetchAllUnFinishDownloadNum() {
		return 0;
	}

	/**
	 * 判断是否存在
	 */
	public boolean isExistById(String id) {
		// Returns true when one or more rows carry this external id; a query failure yields false.
		String where = "select * from upgrade_apkinfo where id=?";
		Cursor cursor = null;

		boolean result = false;
		try {
			cursor = getReadableDatabase().rawQuery(where, new String[] { id });
			if (null != cursor && cursor.getCount() > 0) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return result;
	}

	/**
	 * 获得下载中的任务个数
	 */
	public int getDownloadingInfoNum() {
		// Compares state with the string form of DownloadState.STARTED and counts every matching
		// row; the count stays 0 if the query fails.
		String where = "select * from upgrade_apkinfo where state='" + DownloadState.STARTED + "'";
		Cursor cursor = null;
		int count = 0;
		try {
			cursor = getReadableDatabase().rawQuery(where, null);
			if (null != cursor) {
				count = cursor.getCount();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return count;
	}

	/**
	 * 下载进行中更新下载数据(更新通过判断更新下载表和段表数据)
	 */
	public void updateDownloadAll(DownloadInfo download) {
		// A true result means a row with download.rowId exists, and only then are the parts
		// written, each updated in place or inserted when no section row has its rowId. When no
		// download row matches, only the download row is inserted and the parts wait for a later
		// call. A null download writes nothing, since both calls return false for it.
		if (updateDownload(download)) {// 存在这条数据
			PartInfo mThreadInfo;
			if (null != download.parts) {
				for (int i = 0; i < download.parts.length; i++) {
					mThreadInfo = download.parts[i];
					if (!updatePart(mThreadInfo, download))
						insertPart(download, mThreadInfo);
				}
			}
		} else {
			insertDownload(download);
		}
	}

	/**
	 * 更新下载数据
	 */
	public boolean updateDownload(DownloadInfo download) {
		// Returns false for a null download, and also when no row has _id equal to download.rowId,
		// for example when the record was never inserted.
		if (null != download) {
			ContentValues contentValues = new ContentValues();
			DownloadDatabase.DownloadsTable.populateValues(contentValues,
					download);
			boolean result = false;
			try {
				int update = getWritableDatabase().update("upgrade_apkinfo",
						contentValues, "_id='" + download.rowId + "'", null);
				if (update > 0)
					result = true;
			} catch (Exception e) {
				DebugLog.log("update():Excepiton=", e.getMessage());
			}
			return result;
		}
		return false;
	}

	/**
	 * 更新段落数据
	 */
	public boolean updatePart(PartInfo part, DownloadInfo download) {
		// Returns true only when a section row with _id equal to part.rowId was changed; false
		// tells updateDownloadAll to insert the part instead.
		boolean result = false;
		ContentValues contentValues = new ContentValues();
		DownloadDatabase.ThreadsTable
				.populateValues(contentValues, part, download);
		try {
			int update = getWritableDatabase().update("upgrade_section_info",
					contentValues, "_id='" + part.rowId + "'", null);
			if (update > 0)
				result = true;
		} catch (Exception e) {
			DebugLog.log("update():Excepiton=", e.getMessage());
		}
		return result;
	}

	/**
	 * 通过id获取对象
	 */
	public DownloadInfo getDownloadInfo(String id) {
		PartInfo[] mPartInfos = null;
		DownloadInfo info = null;
		// Only the first matching row is read when several share the id; null is returned when
		// none matches or when parsing fails before the object is built.
		String sqlStr = "select * from upgrade_apkinfo where id = ?";
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().rawQuery(sqlStr, new String[] { id });
			if (null != cursor && cursor.getCount() > 0) {
				int _id = cursor.getColumnIndex("_id");
				int downloadid = cursor.getColumnIndex("id");
				int urlIndex = cursor.getColumnIndex("url");
				int directory = cursor.getColumnIndex("directory");
				int udipname = cursor.getColumnIndex("name");
				int inserttime = cursor.getColumnIndex("created");
				int downtime = cursor.getColumnIndex("elapsed_time");
				int downloaded = cursor.getColumnIndex("downloaded");
				int total = cursor.getColumnIndex("total");
				int threads = cursor.getColumnIndex("threads");
				int statusIndex = cursor.getColumnIndex("state");
				int installTypeIndex = cursor.getColumnIndex("install_type");

				cursor.moveToFirst();
				long rowId = cursor.getLong(_id);
				String uid = cursor.getString(downloadid);
				String url = cursor.getString(urlIndex);
				String name = cursor.getString(udipname);
				String dir = cursor.getString(directory);
				// Numeric columns are read as text and parsed, so a null or non-numeric value
				// throws NumberFormatException, which is caught below, and the method returns
				// null.
				int threadSize = Integer.parseInt(cursor.getString(threads));
				long createTime = Long.parseLong(cursor.getString(inserttime));
				long downloadedSize = Long.parseLong(cursor
						.getString(downloaded));
				long totalSize = Long.parseLong(cursor.getString(total));
				long elapsedTime = Long.parseLong(cursor.getString(downtime));
				int status = Integer.parseInt(cursor.getString(statusIndex));
				int installType = Integer.parseInt(cursor
						.getString(installTypeIndex));

				// Parts are loaded by the download's _id, not its external id; each part is then
				// pointed back at the new DownloadInfo so the two reference each other.
				mPartInfos = loadPartsFromDB(rowId);
				info = new DownloadInfo(rowId, uid, url, name, dir, threadSize,
						createTime, downloadedSize, totalSize, elapsedTime,
						status, mPartInfos, installType);
				for (int j = 0; mPartInfos != null && j < mPartInfos.length; j++) {
					mPartInfos[j].info = info;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return info;
	}

	/**
	 * 获取所有下载数据
	 */
	public List<DownloadInfo> getAllDownloadInfo() {
		// Stays null when the table has no rows, so callers get null rather than an empty list.
		List<DownloadInfo> downList = null;
		String sqlStr = "select * from upgrade_apkinfo";
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().rawQuery(sqlStr, null);
			if (null != cursor && cursor.getCount() > 0) {
				int _id = cursor.getColumnIndex("_id");
				int downloadid = cursor.getColumnIndex("id");
				int urlIndex = cursor.getColumnIndex("url");
				int directory = cursor.getColumnIndex("directory");
				int udipname = cursor.getColumnIndex("name");
				int inserttime = cursor.getColumnIndex("created");
				int downtime = cursor.getColumnIndex("elapsed_time");

				int downloaded = cursor.getColumnIndex("downloaded");
				int total = cursor.getColumnIndex("total");
				int threads = cursor.getColumnIndex("threads");
				int statusIndex = cursor.getColumnIndex("state");
				int installTypeIndex = cursor.getColumnIndex("install_type");
				downList = new ArrayList<DownloadInfo>();
				PartInfo[] mThreads = null;
				DownloadInfo info = null;
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					long rowId = cursor.getLong(_id);
					String uid = cursor.getString(downloadid);
					String url = cursor.getString(urlIndex);
					String name = cursor.getString(udipname);
					String dir = cursor.getString(directory);

					int threadSize = Integer
							.parseInt(cursor.getString(threads));
					long createTime = Long.parseLong(cursor
							.getString(inserttime));
					long downloadedSize = Long.parseLong(cursor
							.getString(downloaded));
					long totalSize = Long
							.parseLong(cursor.getString(total));
					long elapsedTime = Long.parseLong(cursor
							.getString(downtime));

					int status = Integer.parseInt(cursor
							.getString(statusIndex));
					int installType = Integer
							.parseInt(cursor.getString(installTypeIndex));

					mThreads = loadPartsFromDB(rowId);

					info = new DownloadInfo(rowId, uid, url, name, dir,
							threadSize, createTime, downloadedSize, totalSize,
							elapsedTime, status, mThreads, installType);

					for (int j = 0; mThreads != null && j < mThreads.length; j++) {
						mThreads[j].info = info;
					}
					// Keeps only incomplete rows: total 500 with 500 downloaded is skipped, total
					// 500 with 200 downloaded is kept, and a total of 0 is always kept because
					// total <= 0 passes.
					if (info.total != info.downloaded || info.total <= 0)
						downList.add(info);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			// A failure on any row ends the loop; rows already added stay in the returned list.
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return downList;
	}

	/**
	 * 获取所有下载完成的数据
	 */
	public List<DownloadInfo> getAllFinishedDownloadInfo() {
		// Stays null on an empty result, and may be an empty list when every FINISHED row fails
		// the completeness check below.
		List<DownloadInfo> downList = null;
		String sqlStr = "select * from upgrade_apkinfo where state = '" + DownloadState.FINISHED + "'";
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().rawQuery(sqlStr, null);
			if (null != cursor && cursor.getCount() > 0) {
				int _id = cursor.getColumnIndex("_id");
				int downloadid = cursor.getColumnIndex("id");
				int urlIndex = cursor.getColumnIndex("url");
				int directory = cursor.getColumnIndex("directory");
				int udipname = cursor.getColumnIndex("name");
				int inserttime = cursor.getColumnIndex("created");
				int downtime = cursor.getColumnIndex("elapsed_time");
				int downloaded = cursor.getColumnIndex("downloaded");
				int total = cursor.getColumnIndex("total");
				int threads = cursor.getColumnIndex("threads");
				int statusIndex = cursor.getColumnIndex("state");
				int installTypeIndex = cursor.getColumnIndex("install_type");
				downList = new ArrayList<DownloadInfo>();
				PartInfo[] mThreads = null;
				DownloadInfo info = null;
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					long rowId = cursor.getLong(_id);
					String uid = cursor.getString(downloadid);
					String url = cursor.getString(urlIndex);
					String name = cursor.getString(udipname);
					String dir = cursor.getString(directory);

					int threadSize = Integer
							.parseInt(cursor.getString(threads));
					long createTime = Long.parseLong(cursor
							.getString(inserttime));
					long downloadedSize = Long.parseLong(cursor
							.getString(downloaded));
					long totalSize = Long
							.parseLong(cursor.getString(total));
					long elapsedTime = Long.parseLong(cursor
							.getString(downtime));

					int status = Integer.parseInt(cursor
							.getString(statusIndex));
					int installType = Integer
							.parseInt(cursor.getString(installTypeIndex));

					mThreads = loadPartsFromDB(rowId);

					info = new DownloadInfo(rowId, uid, url, name, dir,
							threadSize, createTime, downloadedSize, totalSize,
							elapsedTime, status, mThreads, installType);

					for (int j = 0; mThreads != null && j < mThreads.length; j++) {
						mThreads[j].info = info;
					}

					// A completeness filter is applied after the FINISHED state query, so a
					// row is returned only when its state says finished, its byte counts
					// match, and its total is positive.
					if (info.total == info.downloaded && info.total > 0)
						downList.add(info);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return downList;
	}

	/**
	 * 获取所有没有下载完成的数据
	 */
	public List<DownloadInfo> getAllUnFinishedDownloadInfo() {
		List<DownloadInfo> downList = null;
		// FINISHED rows are excluded in SQL, and a row whose state is null is left out too, since
		// a SQL <> comparison against null is never true.
		String sqlStr = "select * from upgrade_apkinfo where state <> '" + DownloadState.FINISHED + "'";
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().rawQuery(sqlStr, null);
			if (null != cursor && cursor.getCount() > 0) {
				int _id = cursor.getColumnIndex("_id");
				int downloadid = cursor.getColumnIndex("id");
				int urlIndex = cursor.getColumnIndex("url");
				int directory = cursor.getColumnIndex("directory");
				int udipname = cursor.getColumnIndex("name");
				int inserttime = cursor.getColumnIndex("created");
				int downtime = cursor.getColumnIndex("elapsed_time");
				int downloaded = cursor.getColumnIndex("downloaded");
				int total = cursor.getColumnIndex("total");
				int threads = cursor.getColumnIndex("threads");
				int statusIndex = cursor.getColumnIndex("state");
				int installTypeIndex = cursor.getColumnIndex("install_type");
				downList = new ArrayList<DownloadInfo>();
				PartInfo[] mThreads = null;
				DownloadInfo info = null;
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					long rowId = cursor.getLong(_id);
					String uid = cursor.getString(downloadid);
					String url = cursor.getString(urlIndex);
					String name = cursor.getString(udipname);
					String dir = cursor.getString(directory);

					int threadSize = Integer
							.parseInt(cursor.getString(threads));
					long createTime = Long.parseLong(cursor
							.getString(inserttime));
					long downloadedSize = Long.parseLong(cursor
							.getString(downloaded));
					long totalSize = Long
							.parseLong(cursor.getString(total));
					long elapsedTime = Long.parseLong(cursor
							.getString(downtime));

					int status = Integer.parseInt(cursor
							.getString(statusIndex));
					int installType = Integer
							.parseInt(cursor.getString(installTypeIndex));

					mThreads = loadPartsFromDB(rowId);

					info = new DownloadInfo(rowId, uid, url, name, dir,
							threadSize, createTime, downloadedSize, totalSize,
							elapsedTime, status, mThreads, installType);

					for (int j = 0; mThreads != null && j < mThreads.length; j++) {
						mThreads[j].info = info;
					}

					// The same completeness test as getAllDownloadInfo drops rows that are fully
					// downloaded with a positive total, so a STARTED row with total 800 and 800
					// downloaded is left out.
					if (info.total != info.downloaded || info.total <= 0)
						downList.add(info);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return downList;
	}

	/**
	 * 获取段落数据
	 */
	private PartInfo[] loadPartsFromDB(long download_id) {
		// download_id is the download's _id as passed by the getters; the result stays null when
		// the download has no parts.
		PartInfo[] mThreads = null;
		PartInfo mThreadInfo = null;
		String sqlStr = "select * from upgrade_section_info where download_id = '"
				+ download_id + "'";
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase().rawQuery(sqlStr, null);
			if (null != cursor && cursor.getCount() > 0) {
				int _id = cursor.getColumnIndex("_id");
				int cstart = cursor.getColumnIndex("first_byte");
				int cend = cursor.getColumnIndex("last_byte");
				int compelete = cursor.getColumnIndex("downloaded");
				// The array is sized from the row count and filled in cursor order, so part
				// positions follow the order the query returns.
				mThreads = new PartInfo[cursor.getCount()];
				cursor.moveToFirst();
				for (int i = 0; i < mThreads.length; i++) {
					long rowId = cursor.getLong(_id);
					long first_byte = Long.parseLong(cursor.getString(cstart));
					long last_byte = Long.parseLong(cursor.getString(cend));
					long downloaded = Long.parseLong(cursor
							.getString(compelete));
					// A part counts as unfinished while downloaded is below last_byte -
					// first_byte: a range from 0 to 1000 with 600 downloaded gives true, and with
					// 1000 downloaded gives false.
					mThreadInfo = new PartInfo(rowId, download_id, first_byte,
							last_byte, downloaded, downloaded < last_byte
									- first_byte);
					mThreads[i] = mThreadInfo;
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			DebugLog.log(TAG, "delete loadPartsFromDB");
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return mThreads;
	}

	/**
	 * 删除所有数据
	 */
	public boolean deleteAll() {
		boolean result = false;
		try {
			// Downloads are cleared first; if that statement throws, the section table is not
			// touched and false is returned with nothing logged.
			getWritableDatabase().execSQL("delete from upgrade_apkinfo");
			getWritableDatabase().execSQL("delete from upgrade_section_info");
			result = true;
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * 根据游标关闭
	 */
	public void closeCursor(Cursor cursor) {
		// Does nothing for a null or already closed cursor, so the finally blocks can call it even
		// when rawQuery threw.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}
}
