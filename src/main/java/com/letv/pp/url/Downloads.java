/*
 * Wraps the local engine's HTTP API for download tasks. The constructors fix the port and a URL
 * template with the app tag built in. add sends a new task, and getItemInfoList loads the engine's
 * JSON task list into an internal list that getItemOfTaskid searches. Each ItemInfo from that list
 * sends its own commands through the same template. Every request runs on a fresh thread that the
 * caller joins, so all calls block until the engine answers or fails.
 */
package com.letv.pp.url;

import android.text.TextUtils;
import android.util.Base64;

import com.letv.pp.func.Func;
import com.letv.pp.func.LogTool;
import com.letv.pp.service.LeService;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class Downloads {

	static private final String TAG = "Downloads";
	/**
	 * Package-private so the inner ItemInfo class can read the port and template when it builds
	 * URLs.
	 */
	final long mServicePort;
	final String mFormatUrl;
	private final String mServiceHost = "http://127.0.0.1:";
	/**
	 * Filled only by getItemInfoList, which returns this same instance, so callers share one list
	 * that is rebuilt on each refresh.
	 */
	private final List<ItemInfo> mItemInfoList = new ArrayList<ItemInfo>();

	/**
	 * Holds one task's state as the engine reports it. As an inner class, each instance builds
	 * URLs from the enclosing object's template and sends them through its cdeHttpDoGet.
	 */
	public class ItemInfo {
		public String appTag;
		public String taskId = "";
		public String fileName = "";
		public String fileExt;
		public int state;
		public String stateName;
		public String url;
		public String filePath = "";
		public String filePathTemp;
		public int errorCode;
		public double progress;
		public long downloadRate;
		public long size;
		public long finishedSize;
		public String createTime;
		public int removedState;
		public int priority;

		/**
		 * Only add sets these two fields; items built by getItemInfoList keep the empty defaults,
		 * so their commands carry an empty url value.
		 */
		String base64Url = "";
		String other = "";

		public ItemInfo() {
		}

		/**
		 * Fills mFormatUrl in order: command, task id, encoded path, encoded name, Base64 url,
		 * then the extra text; e.g. "pause" gives the path /download/pause.
		 */
		final String getUrlString(String order) {
			return String.format(mFormatUrl, order, taskId, encodeParam(filePath),
					encodeParam(fileName), base64Url, other).trim();
		}

		/**
		 * Each command returns true only for status 200; a request that throws leaves status 0 and
		 * so returns false.
		 */
		public boolean pause() {
			int code = cdeHttpDoGet(getUrlString("pause"));
			return code == HttpURLConnection.HTTP_OK;
		}

		public boolean resume() {
			int code = cdeHttpDoGet(getUrlString("resume"));
			return code == HttpURLConnection.HTTP_OK;
		}

		public boolean prefer() {
			int code = cdeHttpDoGet(getUrlString("prefer"));
			return code == HttpURLConnection.HTTP_OK;
		}

		public boolean up() {
			int code = cdeHttpDoGet(getUrlString("up"));
			return code == HttpURLConnection.HTTP_OK;
		}

		public boolean down() {
			int code = cdeHttpDoGet(getUrlString("down"));
			return code == HttpURLConnection.HTTP_OK;
		}

		public boolean remove() {
			int code = cdeHttpDoGet(getUrlString("remove"));
			return code == HttpURLConnection.HTTP_OK;
		}

		public boolean delete() {
			int code = cdeHttpDoGet(getUrlString("delete"));
			return code == HttpURLConnection.HTTP_OK;
		}

		public boolean deleteall() {
			int code = cdeHttpDoGet(getUrlString("deleteall"));
			return code == HttpURLConnection.HTTP_OK;
		}

		public String getPlayUrl() {
			// Builds its URL without going through the engine's Base64 field: the url is encoded
			// here to match enc=base64, and appTag is read at call time.
			String _formatUrl = mServiceHost + mServicePort
					+ "/play?&taskid=%s&enc=base64&filepath=%s&apptag=" + appTag
					+ "&filename=%s&url=%s%s";
			String encodedUrl = url == null ? url : Base64.encodeToString(
					url.getBytes(), Base64.NO_WRAP);
			return String.format(_formatUrl, taskId, encodeParam(filePath),
					encodeParam(fileName), encodedUrl, other);
		}
	}

	/**
	 * A null value becomes the text "null" instead of throwing. URLEncoder writes a space as +,
	 * which is then turned into %20, so "my file.mp4" becomes "my%20file.mp4". If encoding throws,
	 * the raw value is used.
	 */
	private static String encodeParam(String value) {
		if (value == null) {
			return String.valueOf(value);
		}
		try {
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
		} catch (Exception e) {
			return value;
		}
	}

	/**
	 * 初始化服务端口号(相同的参数都直接传递)
	 * 
	 * @param cdeServicePort
	 *            引擎端口
	 * @param appTag
	 *            应用标记
	 * @param type
	 *            下载类型(未使用)
	 */
	public Downloads(long cdeServicePort, String appTag, String type) {
		// Template slots, in order: command, taskid, filepath, name, url and trailing extra text.
		// The app tag is inserted as given, and file_hold=1 is sent with every command.
		mServicePort = cdeServicePort;

		// add download -- format
		mFormatUrl = mServiceHost + mServicePort
				+ "/download/%s?file_hold=1&taskid=%s"
				+ "&enc=base64&filepath=%s&apptag=" + appTag
				+ "&name=%s&url=%s%s";
	}

	/**
	 * 初始化服务端口号(相同的参数都直接传递)
	 * 
	 * @param letvService
	 *            引擎服务
	 * @param appTag
	 *            应用标记
	 * @param type
	 *            下载类型(未使用)
	 */
	public Downloads(LeService letvService, String appTag, String type) {
		// Same template as the other constructor, with the port read from the service object.
		mServicePort = letvService.getServicePort();

		// add download -- format
		mFormatUrl = mServiceHost + mServicePort
				+ "/download/%s?file_hold=1&taskid=%s"
				+ "&enc=base64&filepath=%s&apptag=" + appTag
				+ "&name=%s&url=%s%s";
	}

	/**
	 * 获取下载任务列表
	 * 
	 * 
	 * @return 下载任务列表, 获取失败时为 null
	 */
	public List<ItemInfo> getItemInfoList() {
		List<ItemInfo> list = null;
		// The one-element array lets the worker thread hand back its result; join guarantees that
		// the write is visible before it is read.
		final String[] jsonData = { null };
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				String url = mServiceHost + mServicePort
						+ "/state/downloads?format=json";
				jsonData[0] = Func.doHttpGet(url, true, 0x05, 0x05);
			}
		});
		thread.start();
		try {
			// The caller waits here until the request ends, so the method blocks like a direct
			// call.
			thread.join();
			LogTool.d(TAG, "getItemInfoList. get cde download json data(%s)",
					jsonData[0]);
			// With no body, the method returns null before clearing, so the previous list stays
			// intact.
			if (jsonData[0] == null) {
				return list;
			}
		} catch (Exception e) {
			LogTool.e(TAG, "getItemInfoList. " + e.toString());
		}

		// Clearing comes before parsing, so a response that fails to parse leaves the list empty
		// or partly filled, and the method returns null.
		mItemInfoList.clear();
		try {
			JSONObject obj = new JSONObject(jsonData[0]);
			JSONObject state = obj.getJSONObject("state");
			JSONArray resource = state.getJSONArray("resources");
			for (int i = 0; i <= resource.length() - 1; ++i) {
				JSONObject item = resource.getJSONObject(i);
				String taskid = item.getString("taskid");

				// The list was just cleared, so lookup only finds items added earlier in this
				// loop. A task id repeated in the response updates a single entry, with later
				// fields overwriting earlier ones.
				ItemInfo itemInfo = getItemOfTaskid(taskid);
				if (itemInfo == null) {
					itemInfo = new ItemInfo();
					mItemInfoList.add(itemInfo);
				}

				if (itemInfo != null) {
					// A missing key throws, which aborts the whole parse and makes the method
					// return null; priority is not set here.
					itemInfo.appTag = item.getString("app_tag");
					itemInfo.taskId = item.getString("taskid");
					itemInfo.fileName = item.getString("filename");
					itemInfo.fileExt = item.getString("fileext");
					itemInfo.state = item.getInt("state");
					itemInfo.stateName = item.getString("state_name");
					itemInfo.url = item.getString("url");
					itemInfo.filePathTemp = item.getString("filepath_tmp");
					itemInfo.filePath = item.getString("filepath");
					itemInfo.errorCode = item.getInt("error_code");
					itemInfo.progress = item.getDouble("progress");
					itemInfo.downloadRate = item.getLong("download_rate");
					itemInfo.size = item.getLong("size");
					itemInfo.finishedSize = item.getLong("finished_size");
					itemInfo.createTime = item.getString("create_time");
					itemInfo.removedState = item.getInt("removed_state");
				}
			}
			return mItemInfoList;
		} catch (Exception e) {
			LogTool.e(TAG, "getItemInfoList. " + e.toString());
		}
		return list;
	}

	/**
	 * 下载任务查询
	 * 
	 * 
	 * @param taskid
	 *            (下载任务id)
	 * @return 对应的下载任务, 未找到时为 null
	 */
	public ItemInfo getItemOfTaskid(String taskid) {
		// Searches only the list from the last getItemInfoList call; a null or empty id returns
		// null without searching.
		if (!TextUtils.isEmpty(taskid)) {
			for (ItemInfo info : mItemInfoList) {
				if (info.taskId.equals(taskid)) {
					return info;
				}
			}
		}

		return null;
	}

	/**
	 * add download
	 * 
	 * @param url
	 *            相关url
	 * @param filePath
	 *            视频具体路径
	 * @param fileName
	 *            视频名称
	 * @param params
	 *            播放附加参数
	 */
	public boolean add(String url, String filePath, String fileName, String params) {

		if (TextUtils.isEmpty(url)) {
			return false;
		}

		ItemInfo info = null;
		try {
			info = new ItemInfo();

			// Drops the format=1 and expect=1 substrings before encoding, e.g. "v?format=1&x=2"
			// becomes "v?&x=2". The m3u8 check below still reads the original url.
			String urlJustForDownloads = url.replace("format=1", "").replace(
					"expect=1", "");
			info.base64Url = Base64.encodeToString(urlJustForDownloads
					.toString().getBytes(), Base64.NO_WRAP);
			if (TextUtils.isEmpty(params)) {
				params = "";
			} else {
				// A taskid found in params becomes the task id; otherwise the id keeps its empty
				// default.
				String taskid = Func.parseParams(params).get("taskid");
				if (!TextUtils.isEmpty(taskid)) {
					info.taskId = taskid;
				}
			}

			// indexOf > 0 misses "m3u8" at position 0; the trailing "&params=" always ends the
			// query with an empty value.
			info.other = params + (url.indexOf("m3u8") > 0 ? "&mediatype=m3u8" : "") + "&params=";

			info.filePath = filePath;
			info.fileName = fileName;
		} catch (Exception e) {
			LogTool.e(TAG, "add. " + e.toString());
		}

		return cdeHttpDoGet(info.getUrlString("add")) == HttpURLConnection.HTTP_OK;
	}

	final int cdeHttpDoGet(final String httpUrl) {
		LogTool.d(TAG, "cdeHttpDoGet. downloads httpUrl(%s)", httpUrl);
		// Stays 0 when the request throws or the join is interrupted, which callers treat as
		// failure.
		final int[] statusCode = { 0 };
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// A new client is made for each request, and only the status code of the response
				// is read.
				DefaultHttpClient httpClient = new DefaultHttpClient();
				try {
					HttpGet httpGet = new HttpGet(new URI(httpUrl));
					HttpResponse resp;
					resp = httpClient.execute(httpGet);
					statusCode[0] = resp.getStatusLine().getStatusCode();
				} catch (Exception e) {
					LogTool.e(TAG, "cdeHttpDoGet. " + e.toString());
				}
			}
		});
		thread.start();
		try {
			thread.join();
			if (statusCode[0] != HttpURLConnection.HTTP_OK) {
				LogTool.d(TAG, "cdeHttpDoGet. httpGet code(%s)", statusCode[0]);
			}
		} catch (InterruptedException e) {
			LogTool.e(TAG, "cdeHttpDoGet. " + e.toString());
		}
		return statusCode[0];
	}
}
