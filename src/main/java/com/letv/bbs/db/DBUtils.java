/*
 * Builds and stores error reports. newErrorMsg fills an ErrorMsg from the request, the network
 * type and the current time. insertErrorMsgToDB writes it as JSON into the error table's message
 * column through the ContentResolver, so the URI must match ErrorMsgContentProvider's patterns.
 */
package com.letv.bbs.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.gson.Gson;
import com.letv.bbs.bean.ErrorMsg;
import com.letv.bbs.utils.LemeLog;

import java.util.Date;

import org.apache.http.Header;

public class DBUtils {

	public static Uri insertErrorMsgToDB(Context mContext, Uri URI,
			ErrorMsg ebm) {
		ContentResolver cr = mContext.getContentResolver();
		ContentValues cv = new ContentValues();
		cv.put(com.letv.bbs.db.ContentData.UserTableData.Message,
				new Gson().toJson(ebm));
		// Returns the provider's URI for the new row, which ends in the row id.
		Uri url = cr.insert(URI, cv);
		LemeLog.printD("DBUtils", "db insertUrl = " + url);
		return url;
	}

	public static String getNetStatus(Context mContext) {
		ConnectivityManager ConnectMgr = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = ConnectMgr.getActiveNetworkInfo();
		// Stays empty when there is no active network; Wi-Fi gives "wifi", and any other network
		// type gives its subtype name.
		String mNetWorkType = "";
		if (info != null) {
			// wifi网络
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				mNetWorkType = "wifi";
			} else {
				// 其他网络
				mNetWorkType = info.getSubtypeName();
			}
		}

		return mNetWorkType;
	}

	public static String[] changeHeader2String(Header[] header) {
		String[] strHeader;
		if (header != null && header.length > 0) {
			strHeader = new String[header.length];
			for (int i = 0; i < header.length; i++) {
				strHeader[i] = header[i].toString();
			}
		} else {
			// Null or empty input yields a one-element array holding "", never null or an empty
			// array.
			strHeader = new String[] { "" };
		}
		return strHeader;
	}

	public static ErrorMsg newErrorMsg(Context mContext, String url,
			Header[] header, String http_code, String type, String msg) {

		ErrorMsg ebm = new ErrorMsg();
		ebm.setAccess(getNetStatus(mContext));
		// A code of "0" is stored as an empty string; any other value is kept as given.
		ebm.setApi_http_code("0".equals(http_code) ? "" : http_code);
		ebm.setApi_url(url);
		ebm.setApi_http_header(DBUtils.changeHeader2String(header));
		ebm.setReport(type);
		ebm.setReport_msg(msg);
		ebm.setDatetime(LemeLog.formatter.format(new Date()));
		return ebm;
	}
}
