/*
 * Asks a remote endpoint for the list of push server addresses with an HTTP GET and reports the
 * outcome to the handler given at construction. run checks network and power-save state, builds a
 * URL carrying the device type and id, reads the whole response as text, then parses it. On
 * success the handler gets message 1001 with the address list, and the addresses are saved through
 * FileUtils as one comma-separated string. A missing device id, a failed request, a non-zero error
 * code or bad JSON each send message 1002.
 */
package com.quadatec.stvpush.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quadatec.stvpush.serialize.DataPref;
import com.quadatec.stvpush.util.FileUtils;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestIpTask implements Runnable {
	
	/**
	 * getReqUrl chooses between these two endpoints.
	 */
	private static final String GET_IP_ADDRESS = "https://push.service.example/api/v1/server";
    private static final String GET_IP_ADDRESS_OVERSEAS = "https://push.g.service.example/api/v1/server";
	
	private Context mContext;

	private Handler mHandler;

	public RequestIpTask(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;
	}

	@Override
	public void run() {
		// With no network or in power-save mode the task ends without sending the handler
		// anything.
		if (!checkNetState()) {
			return;
		}

		String deviceId = SystemUtils.getDeviceId(mContext);
		if (deviceId == null) {
			LogUtils.w("Get device id error, please check your device id is correct. Abort request ip!");
			mHandler.sendEmptyMessage(1002);
			return;
		}

		String requestIpUrl = getReqUrl(deviceId);
		String respond = requestIp(requestIpUrl);
		if (respond != null) {
			handleResponse(respond);
		} else {
			mHandler.sendEmptyMessage(1002);
		}
	}
	
	private String getReqUrl(String deviceId) {
	    // If the device reports this system feature, the second endpoint is used.
	    boolean foreiginGetUrl = mContext.getPackageManager().hasSystemFeature("com.quadatec.stvpush.overseas_get_url");
		StringBuilder sb = new StringBuilder();
		sb.append(foreiginGetUrl ? GET_IP_ADDRESS_OVERSEAS : GET_IP_ADDRESS);
		// Values are appended without URL encoding, giving a query of the form
		// ?devtype=<type>&devid=<id>.
		sb.append("?devtype=")
		.append(DataPref.getInstance(mContext).getDevType()).append("&")
		.append("devid=").append(deviceId);
		String toString = sb.toString();
		LogUtils.i("req ip url: "+toString);
		return toString;
	}

	private String requestIp(String urlStr) {
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			// Connect timeout is 30000 ms.
			conn.setConnectTimeout(30 * 1000);
			conn.setDoInput(true);
			conn.setRequestMethod("GET");
			conn.connect();
			in = conn.getInputStream();
			int len = -1;
			byte[] buffer = new byte[1024];
			StringBuffer sb = new StringBuffer();
			// Reads the body in 1024-byte chunks, decoding each chunk as UTF-8 and appending it.
			while ((len = in.read(buffer)) != -1) {
				sb.append(new String(buffer, 0, len, "UTF-8"));
			}
			LogUtils.i("Request Ip =========================>>");
            LogUtils.v(sb.toString());
			LogUtils.i("Request Ip <<=========================");
			return sb.toString();
		} catch (Exception e) {
			// Any failure, HTTP errors included, ends up returning null below. The finally block
			// still closes the stream and disconnects.
			LogUtils.e(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					LogUtils.e(e);
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return null;
	}

	private void handleResponse(String respond) {
		try {
			StringBuffer sb = new StringBuffer();
			boolean isError = true;
			JSONObject repondObj = new JSONObject(respond);
			// Success requires an "errno" key equal to 0. A missing "data" or "servers" key throws
			// JSONException and leads to 1002.
			if (repondObj.has("errno") && repondObj.getInt("errno") == 0) {
				JSONArray serverArray = repondObj.getJSONObject("data")
						.getJSONArray("servers");
				int serverSize = serverArray.length();
				// Any non-empty array counts as success, even if every entry is blank, in which
				// case the handler receives an empty list.
				if (serverSize > 0) {
					isError = false;
					List<String> ipList = new ArrayList<String>();
					for (int i = 0; i < serverSize; i++) {
						String server = serverArray.getString(i);
						// Blank entries are skipped. ["a","b"] yields the list [a, b] and the
						// stored string "a,b".
						if (server != null && !"".equals(server.trim())) {
							ipList.add(server);
							sb.append(server);
							if (i != serverSize - 1) {
								sb.append(",");
							}
						}
					}
					// The handler is notified before the addresses are written to the file.
					Message listMsg = new Message();
                    listMsg.what = 1001;
                    listMsg.obj = ipList;
                    mHandler.sendMessage(listMsg);
					FileUtils.writeIpAddress(mContext, sb.toString());
				}
			}
			if(isError) {
			    mHandler.sendEmptyMessage(1002);
			}
		} catch (JSONException e) {
			LogUtils.e("parse json error!");
			mHandler.sendEmptyMessage(1002);
		}
	}
	
	/**
	 * 检查网络是否可用且不在省电模式中。
	 * 
	 * @return
	 */
	public boolean checkNetState() {
		// 检查网络状态
		if (!SystemUtils.isNetworkAvailable(mContext)) {
			LogUtils.i("The network is unavailable!");
			return false;
		}

		// 检查是否在省电模式中
		if (SystemUtils.isPowerSaveMode(mContext)) {
			// Power-save mode returns false without logging, unlike the network check.
			return false;
		}
		return true;
	}

}
