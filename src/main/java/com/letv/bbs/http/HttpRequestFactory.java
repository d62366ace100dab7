/*
 * Builds and sends the forum app's REST requests. Each public req or send method picks an endpoint
 * and writes its parameters twice: into a StringBuffer URL that ends in '?' or '&', and into
 * RequestParams. It then passes both to httpRequest, which wraps them in a LocakParams and runs a
 * fresh instance of this AsyncTask. On the background thread, httpServerRequest configures
 * HttpUtils, adds the account token and a signature string according to the LocakParams token
 * mode, logs the URL with the token masked, and sends a GET or POST whose outcome reaches only the
 * caller's callback. The two download helpers skip this path and call HttpUtils.download directly.
 */
package com.letv.bbs.http;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.letv.bbs.callback.HttpRequestCallBack;
import com.letv.bbs.constant.Config;
import com.letv.bbs.network.NetUtils;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.CommonUtil;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

import java.io.File;

/**
 * Runs httpServerRequest off the calling thread through doInBackground and returns no result, so
 * responses reach callers only through the RequestCallBack they passed in.
 */
public class HttpRequestFactory extends AsyncTask<LocakParams, Void, Void> {
	private static final String TAG = HttpRequestFactory.class.getSimpleName();	
	// 初始化setting
	public static <T> void reqSettings(Context context, HttpRequestCallBack<T> callBack) {		
		// The trailing '?' is needed even with no parameters, because httpServerRequest appends
		// 'sso_tk=...&' and then the signature string straight onto this buffer.
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/system/settings");
		url.append("?");
		// The short httpRequest overload takes the LocakParams defaults: token in the query
		// string, signing on, caching on.
		httpRequest(context, url, callBack, true, null);
	}
	
	// 更新config
	public static <T> void reqConfig(Context context, HttpRequestCallBack<T> callBack) {		
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/app/config");
		url.append("?");
		// A null params is allowed here; httpServerRequest swaps it for an empty RequestParams
		// before adding the token.
		httpRequest(context, url, callBack, true, null);
	}
	
	// 获取各个分类小红点数目
	public static <T> void reqCateInfo(Context context, HttpRequestCallBack<T> callBack) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/misc/stats");
		url.append("?");
		httpRequest(context, url, callBack, true, null);
	}

	// 获取热门版块
	public static <T> void reqHotCate(Context context, HttpRequestCallBack<T> callBack) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/rec/hotgroups");
		url.append("?");
		httpRequest(context, url, callBack, true, null);
	}

	// 获取所有分类
	public static <T> void reqCate(Context context, HttpRequestCallBack<T> callBack) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/group/cate");
		url.append("?");
		httpRequest(context, url, callBack, true, null);
	}
	
	//获取一级分类下的子版块
	public static <T> void reqSubCate(Context context, HttpRequestCallBack<T> callBack, int catId, int page, int limit, String uid) {
		// Every parameter goes both into params and into the URL. In the default GET path, params
		// is used only to compute the signature and is then dropped, so the URL alone carries the
		// values.
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("catid", String.valueOf(catId));
		params.addQueryStringParameter("page", String.valueOf(page));
		params.addQueryStringParameter("limit", String.valueOf(limit));
		// String.valueOf on a null uid gives "null", the same text StringBuffer.append writes for
		// it below, so the two copies stay in step.
		params.addQueryStringParameter("uid", String.valueOf(uid));
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/group/list");
		url.append("?");
		url.append("catid=");
		url.append(catId);
		url.append("&");
		url.append("page=");
		url.append(page);
		url.append("&");
		url.append("limit=");
		url.append(limit);
		url.append("&");
		url.append("uid=");
		url.append(uid);
		// The trailing '&' lets the token and signature be appended without a separator check.
		// Example: catId 3, page 1, limit 20, uid "7" gives
		// group/list?catid=3&page=1&limit=20&uid=7& before sso_tk is added.
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	//各个分类和分类下子版块数据
	public static <T> void reqCateList(Context context, HttpRequestCallBack<T> callBack) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/group/catelist/");
		url.append("?");
		httpRequest(context, url, callBack, true, null);
	}
	
	//获取板块详情
	public static <T> void reqSubCateInfo(Context context, HttpRequestCallBack<T> callBack, int fid) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("fid", String.valueOf(fid));
		// Same pattern as reqSubCate with a single fid parameter; the order in params and in the
		// URL is kept the same.
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/group/show");
		url.append("?");
		url.append("fid=");
		url.append(fid);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	// 赞/取消点赞
	public static <T> void reqPraiseAndUnpraise(Context context, HttpRequestCallBack<T> callBack, boolean isPraise, int tid) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("tid", String.valueOf(tid));
		StringBuffer url;
		// isPraise picks between the praise and unpraise endpoints; both take the same tid
		// parameter.
		if (isPraise) {
			url = new StringBuffer("http://api.forum.example/rest/1/thread/praise");
		} else {
			url = new StringBuffer("http://api.forum.example/rest/1/thread/unpraise");
		}
		url.append("?");
		url.append("tid=");
		url.append(tid);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	// 点赞，附带点击次数
	public static <T> void reqLoveMore(Context context, HttpRequestCallBack<T> callBack, int tid, int clicks) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("tid", String.valueOf(tid));
		params.addQueryStringParameter("clicks", String.valueOf(clicks));
		// Reuses the praise endpoint and adds the clicks parameter alongside tid.
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/thread/praise");
		url.append("?");
		url.append("tid=");
		url.append(tid);
		url.append("&");
		url.append("clicks=");
		url.append(clicks);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	//加入/退出部落
	public static <T> void reqJoinOrOut(Context context, HttpRequestCallBack<T> callBack, boolean isJoin, int fid) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("fid", String.valueOf(fid));
		StringBuffer url;
		// isJoin picks the join or out endpoint; fid is sent the same way for both.
		if (isJoin) {
			url = new StringBuffer("http://api.forum.example/rest/1/group/join");
		} else {
			url = new StringBuffer("http://api.forum.example/rest/1/group/out");
		}
		url.append("?");
		url.append("fid=");
		url.append(fid);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	// 获取置顶帖
	public static <T> void reqStickThread(Context context, HttpRequestCallBack<T> callBack, int fid) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("fid", String.valueOf(fid));
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/group/stickthreads");
		url.append("?");
		url.append("fid=");
		url.append(fid);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	// 获取热门帖
	public static <T> void reqHotThread(Context context, HttpRequestCallBack<T> callBack,int fid, int limit, int page) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("fid", String.valueOf(fid));
		params.addQueryStringParameter("limit", String.valueOf(limit));
		params.addQueryStringParameter("page", String.valueOf(page));
		// The parameter order is fid, limit, page in both params and the URL.
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/group/hotthreads");
		url.append("?");
		url.append("fid=");
		url.append(fid);
		url.append("&");
		url.append("limit=");
		url.append(limit);
		url.append("&");
		url.append("page=");
		url.append(page);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	// 获取最新帖
	public static <T> void reqLatestThread(Context context, HttpRequestCallBack<T> callBack, int fid, int limit, int page, String imgsize) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("fid", String.valueOf(fid));
		params.addQueryStringParameter("limit", String.valueOf(limit));
		params.addQueryStringParameter("page", String.valueOf(page));
		// imgsize is passed as given, with no empty check, unlike the optional strings in
		// reqThreadsInfo or reqNoticeList.
		params.addQueryStringParameter("imgsize", imgsize);
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/group/latestthreads");
		url.append("?");
		url.append("fid=");
		url.append(fid);
		url.append("&");
		url.append("limit=");
		url.append(limit);
		url.append("&");
		url.append("page=");
		url.append(page);
		url.append("&");
		url.append("imgsize=");
		url.append(imgsize);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	// 获取用户帖子
	public static <T> void reqUserThread(Context context, HttpRequestCallBack<T> callBack, int uid, int limit, int page) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("uid", String.valueOf(uid));
		params.addQueryStringParameter("limit", String.valueOf(limit));
		params.addQueryStringParameter("page", String.valueOf(page));
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/user/threads/");
		url.append("?");
		url.append("uid=");
		url.append(uid);
		url.append("&");
		url.append("limit=");
		url.append(limit);
		url.append("&");
		url.append("page=");
		url.append(page);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	// 获取最新30分钟帖子
	public static <T> void reqLatestThreadsForThirtyMinute(Context context, HttpRequestCallBack<T> callBack, int time, int maxtid, int limit, int uid) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("time", String.valueOf(time));
		params.addQueryStringParameter("maxtid", String.valueOf(maxtid));
		params.addQueryStringParameter("limit", String.valueOf(limit));
		params.addQueryStringParameter("uid", String.valueOf(uid));
		// All four numbers are always sent, including zeros.
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/misc/latestthreads");
		url.append("?");
		url.append("time=");
		url.append(time);
		url.append("&");
		url.append("maxtid=");
		url.append(maxtid);
		url.append("&");
		url.append("limit=");
		url.append(limit);
		url.append("&");
		url.append("uid=");
		url.append(uid);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	//在新线程中下载新版本apk
	public static void downloadApkFile(final Context context, final String url, final String path, final RequestCallBack<File> callBack) {		
		// Runs the download on a new raw thread instead of the AsyncTask path, so none of the
		// timeout, token or signature settings of httpServerRequest apply; progress and the
		// resulting File come back only through callBack.
		new Thread(new Runnable() {			
			@Override
			public void run() {
				HttpUtils httpUtils = new HttpUtils();
				httpUtils.download(url, path, callBack);
			}
		}).start();
	}
	
	//下载文件到Config.TARGET_FILE_NAME
	public static <File> void httpDownloadFile(String url, RequestCallBack<java.io.File> callback) {
		HttpUtils httpUtils = new HttpUtils();
		// Called on the caller's thread and always writes to the fixed Config.TARGET_FILE_NAME
		// target, with no token or signature.
		httpUtils.download(url, Config.TARGET_FILE_NAME, true, true, callback);
	}
	
	
	// 通过AsyncTask在后台发起请求
	private static <T> void httpRequest(Context context, StringBuffer url, RequestCallBack<T> callBack, boolean isGet, RequestParams params) {
		// A new HttpRequestFactory is made per call because an AsyncTask instance can be executed
		// only once; calling execute again on the same instance throws.
		new HttpRequestFactory().execute(new LocakParams(context, url, callBack, isGet, params));
	}
	
	private static <T> void httpRequest(final Context context, final StringBuffer url, final RequestCallBack<T> callBack, final boolean isGet, final RequestParams params, final int addTokenType,
			final boolean isEncryption, final boolean isCacheRequest) {
		// The full overload lets a caller choose the token mode, turn the POST signature off and
		// bypass the cache, as sendPostErrorLog and reqThreadDetails do.
		new HttpRequestFactory().execute(new LocakParams(context, url, callBack, isGet, params, addTokenType, isEncryption, isCacheRequest));
	}
	
	@Override
	protected Void doInBackground(LocakParams... params) {
		// Only the first LocakParams is read; both httpRequest overloads always pass exactly one.
		httpServerRequest(params[0].context, params[0].url, params[0].callBack, params[0].isGet, params[0].params, params[0].mAddTokenType, params[0].isEncryption, params[0].isCacheRequest);
		return null;
	}
	
	private static <T> void httpServerRequest(final Context context, final StringBuffer url, final RequestCallBack<T> callBack, final boolean isGet, RequestParams params, int addTokenType,
			final boolean isEncryption, final boolean isCacheRequest) {
		// Replacing null lets headers, the token and the signature still be added for the
		// parameterless endpoints.
		if (params == null) {
			params = new RequestParams();
		}
		// Each request gets its own HttpUtils, with 5000 passed to the constructor as its timeout.
		// The retry count is set to 0, so a failing request is not resent automatically.
		HttpUtils httpUtils = new HttpUtils(5000);
		httpUtils.configRequestRetryCount(0);
		// Only requests marked non-cacheable set the cache expiry to 0, so no stored response is
		// reused for them; all others keep the HttpUtils default.
		if (!isCacheRequest) {
			httpUtils.configCurrentHttpCacheExpiry(0);
		}	
		// Stays empty under NOT_ADD_TOKEN. That leaves sso_tk out of the request and skips the log
		// masking below; it is also skipped if getToken returns empty.
		String accountToken = "";
		if (addTokenType != 0) {
			accountToken = AccountHelper.getInstance(context).getToken();
		}		
		if (isGet) {
			// encypt stays empty under NOT_ADD_TOKEN, so such GETs go out with the URL exactly as
			// the caller built it.
			String encypt = "";
			if (LocakParams.ADD_TOKEN_FOR_HEADER == addTokenType) {
				params.addHeader("SSOTK", accountToken);
				// In header mode the token rides in the SSOTK header rather than in the query
				// parameters, so the signature is computed without it.
				encypt = NetUtils.getEncyptStrByLocTime(params.getQueryStringParams());
			} else if (LocakParams.ADD_TOKEN_FOR_BODY == addTokenType) {
				// The token is added to params before signing, so the signature covers sso_tk
				// together with the endpoint's own parameters.
				params.addQueryStringParameter("sso_tk", accountToken);
				encypt = NetUtils.getEncyptStrByLocTime(params.getQueryStringParams());
				// The token is also written into the URL, because params is about to be discarded.
				url.append("sso_tk=");
				url.append(accountToken);
				url.append("&");
				// With params null, the GET carries only the URL and no RequestParams headers.
				// Every value put in params must therefore already be in the URL, which is why the
				// request builders write both.
				params = null;
			}
			// The signature is appended right after the last '&' or '?', so every caller must end
			// its URL with one of those for the query to stay well formed.
			url.append(encypt);
			
			// 日志中不输出token
			String logUrl = url.toString();
			if (!TextUtils.isEmpty(accountToken)) {
				// Every occurrence of the token text is replaced with ***, so the token never
				// appears in the debug log.
				logUrl = logUrl.replace(accountToken, "***");
			}
			LemeLog.printD(TAG, "HTTP request url = " + logUrl);
			// hostUrl belongs to com.letv.bbs.download.HttpRequestFactory, a different class with
			// the same simple name, hence the fully qualified call.
			httpUtils.send(HttpRequest.HttpMethod.GET, com.letv.bbs.download.HttpRequestFactory.hostUrl(url), params, callBack);
		} else {
			// POST requests are never stripped of params: the token goes into the body and also
			// into the query parameters, which are what the signature below is built from.
			if (LocakParams.ADD_TOKEN_FOR_HEADER == addTokenType) {
				params.addHeader("SSOTK", accountToken);
			} else if (LocakParams.ADD_TOKEN_FOR_BODY == addTokenType) {
				params.addBodyParameter("sso_tk", accountToken);
				params.addQueryStringParameter("sso_tk", accountToken);
			}
			
			LemeLog.printD(TAG, "HTTP request url = " + url);
			// The signature comes from the query-string copies and is added to the body. That is
			// why sendDocumentMessage and sendPostReply add every field both as a body and as a
			// query parameter.
			if (isEncryption) {				
				params.addBodyParameter(NetUtils.getEncyptStrByPOST(params.getQueryStringParams()));	
			}
			httpUtils.send(HttpRequest.HttpMethod.POST, com.letv.bbs.download.HttpRequestFactory.hostUrl(url), params, callBack);
		}
	}
	
	//获取焦点图
	public static <T> void reqFocusImages(Context context, HttpRequestCallBack<T> callBack, String cateid) {
		// A null cateid is appended as the text "null" in the URL.
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/rec/focusimgs");
		url.append("?");
		url.append("cateid=");
		url.append(cateid);
		url.append("&");
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("cateid", cateid);
		httpRequest(context, url, callBack, true, params);
	}
	
	//获取消息数目
	public static <T> void reqNotifiNum(Context context, HttpRequestCallBack<T> callBack) {
		// Like the other parameterless endpoints, this relies on httpServerRequest to add the
		// token and signature after the '?'.
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/notice/check");
		url.append("?");
		httpRequest(context, url, callBack, true, null);
	}
	
	//获取入口
	public static <T> void reqEntranceInfo(Context context, HttpRequestCallBack<T> callBack) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/rec/entrance");
		url.append("?");
		httpRequest(context, url, callBack, true, null);
	}
	
	//按key获取推荐帖子
	public static <T> void reqThreadsInfo(Context context, HttpRequestCallBack<T> callBack, String key, String page, String limit) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/rec/threads");	
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("key", key);
		params.addQueryStringParameter("page", page);
		url.append("?");
		url.append("key=");
		url.append(key);
		url.append("&");
		url.append("page=");
		url.append(page);
		url.append("&");
		// key and page are always sent; limit is left out of both URL and params when it is null
		// or empty.
		if (!TextUtils.isEmpty(limit)) {
			url.append("limit=");
			url.append(limit);
			url.append("&");
			params.addQueryStringParameter("limit", limit);
		}			
		httpRequest(context, url, callBack, true, params);
	}
	
	//获取热门关键词
	public static <T> void reqHotWords(Context context, HttpRequestCallBack<T> callBack) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/search/hotwords");
		url.append("?");
		httpRequest(context, url, callBack, true, null);
	}
	
	//获取搜索结果
	public static <T> void reqSearchResult(Context context, HttpRequestCallBack<T> callBack, String wd, String page, String limit) {
		// Sent as a POST with nothing written into the URL. wd always travels in params and is
		// signed; page and limit are added only when non-empty.
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/search/result");	
		RequestParams params = new RequestParams();		
		params.addQueryStringParameter("wd", wd);
		if (!TextUtils.isEmpty(page)) {
			params.addQueryStringParameter("page", page);
		}	
		if (!TextUtils.isEmpty(limit)) {
			params.addQueryStringParameter("limit", limit);
		}	
		httpRequest(context, url, callBack, false, params);
	}
	
	//获取广告
	public static <T> void reqADs(Context context, HttpRequestCallBack<T> callBack) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/rec/ads");
		url.append("?");
		httpRequest(context, url, callBack, true, null);
	}
	
	//消息历史记录
	public static <T> void reqNoticeList(Context context, HttpRequestCallBack<T> callBack, String category, String limit, String page) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/notice/list");
		RequestParams params = new RequestParams();
		url.append("?");
		// category, page and limit are each added only when non-empty. If all three are empty, the
		// URL ends in a bare '?', which still takes the token and signature.
		if (!TextUtils.isEmpty(category)) {
			url.append("category=");
			url.append(category);
			url.append("&");
			params.addQueryStringParameter("category", category);
		}
		if (!TextUtils.isEmpty(page)) {
			url.append("page=");
			url.append(page);
			url.append("&");
			params.addQueryStringParameter("page", page);
		}	
		if (!TextUtils.isEmpty(limit)) {
			url.append("limit=");
			url.append(limit);
			url.append("&");
			params.addQueryStringParameter("limit", limit);
		}
		httpRequest(context, url, callBack, true, params);
	}
	
	//上传图片
	public static <T> void reqUploadImg(Context context, HttpRequestCallBack<T> callBack, String imageUrl, String retIdentifier) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/thread/uploadimage");		
		RequestParams params = new RequestParams();
		// Adding a File body parameter makes this a multipart upload. No query parameters are set
		// here, so the POST signature covers only sso_tk.
		params.addBodyParameter("file", new File(imageUrl));
		params.addHeader("Rest-Identifier", retIdentifier);
		httpRequest(context, url, callBack, false, params);
	}
	
	//根据uid拉取用户信息
	public static <T> void reqUserInfo(Context context, HttpRequestCallBack<T> callBack, String uid) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/user/show");		
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("uid", uid);
		url.append("?");
		url.append("uid=");
		url.append(uid);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
		
	//拉取版本信息
	public static <T> void reqUpgrade(Context context, HttpRequestCallBack<T> callBack) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/app/version");
		url.append("?");
		httpRequest(context, url, callBack, true, null);
	}
	
	//发表帖子
	public static <T> void sendDocumentMessage(Context context, HttpRequestCallBack<T> callBack,
											   int fid,
											   String subject,
											   String message,
											   String liveid,
											   String picid,
											   String attachids,
											   int typeid) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/thread/create");
		// RequestParams is built with UTF-8 so the subject and message text are encoded as UTF-8
		// in the body.
		RequestParams params = new RequestParams(HTTP.UTF_8);
		params.addBodyParameter("fid", fid + "");
		params.addBodyParameter("subject", subject);
		params.addBodyParameter("message", message);
		params.addBodyParameter("liveid", liveid);
		params.addBodyParameter("picid", picid);
		params.addBodyParameter("typeid", typeid + "");
		// product is the device name from CommonUtil and is sent with every new thread.
		params.addBodyParameter("product", CommonUtil.getDeviceName());
		params.addQueryStringParameter("fid", fid + "");
		params.addQueryStringParameter("subject", subject);
		params.addQueryStringParameter("message", message);
		params.addQueryStringParameter("liveid", liveid);
		params.addQueryStringParameter("picid", picid);
		params.addQueryStringParameter("typeid", typeid + "");
		params.addQueryStringParameter("product", CommonUtil.getDeviceName());
		
		// attachids is optional and is left out of both body and query when null or empty.
		if (!TextUtils.isEmpty(attachids)) {
			params.addBodyParameter("attachids", attachids);
			params.addQueryStringParameter("attachids", attachids);
		}
		httpRequest(context, url, callBack, false, params);		
	}
	
	//拉取推荐分类
	public static <T> void reqCateGories(Context context, HttpRequestCallBack<T> callBack) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/rec/categories");
		url.append("?");
		httpRequest(context, url, callBack, true, null);
	}
	
	//回帖
	public static <T> void sendPostReply(Context context, HttpRequestCallBack<T> callBack,
										 int tid,
										 int reppid,
										 String message,
										 String attachids) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/thread/post/create");
		// Uses the same body-plus-query layout as sendDocumentMessage so the signature covers the
		// reply fields; reppid is always sent, even when 0.
		RequestParams params = new RequestParams(HTTP.UTF_8);
		params.addBodyParameter("tid", tid + "");
		params.addBodyParameter("reppid", reppid + "");
		params.addBodyParameter("message", message);
		params.addBodyParameter("product", CommonUtil.getDeviceName());
		params.addQueryStringParameter("tid", tid + "");
		params.addQueryStringParameter("reppid", reppid + "");
		params.addQueryStringParameter("message", message);
		params.addQueryStringParameter("product", CommonUtil.getDeviceName());
		
		if (!TextUtils.isEmpty(attachids)) {
			params.addBodyParameter("attachids", attachids);
			params.addQueryStringParameter("attachids", attachids);
		}
		httpRequest(context, url, callBack, false, params);		
	}
	
	//发送错误日志
	public static <T> void sendPostErrorLog(Context context, HttpRequestCallBack<T> callBack,
										 String json) {
		// A StringEntity with an explicit charset can throw. Any exception is swallowed, so a
		// failed log send never reaches the caller and the callback is not invoked.
		try {
			StringBuffer url = new StringBuffer("http://log.forum.example/app/error");
		
			RequestParams params = new RequestParams();
			// The JSON is the whole request body, so nothing is signed: no token, signing off,
			// caching left on.
			params.setContentType("application/json");
			params.setBodyEntity(new StringEntity(json, HTTP.UTF_8));
			httpRequest(context, url, callBack, false, params, LocakParams.NOT_ADD_TOKEN, false, true);
		} catch (Exception e) {}
	}
	
	//获取乐拍热帖
	public static <T> void reqLePaiHotThreads(Context context, HttpRequestCallBack<T> callBack, int limit, int page) {
		// Same paging pattern as reqHotThread, without a fid.
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("limit", String.valueOf(limit));
		params.addQueryStringParameter("page", String.valueOf(page));
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/misc/hotthreads");
		url.append("?");
		url.append("limit=");
		url.append(limit);
		url.append("&");
		url.append("page=");
		url.append(page);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	//获取乐拍直播
	public static <T> void reqLePaiLiveThreads(Context context, HttpRequestCallBack<T> callBack, int maxtid, int limit) {
		RequestParams params = new RequestParams();
		// maxtid and limit appear in the same order in params and in the URL.
		params.addQueryStringParameter("maxtid", String.valueOf(maxtid));
		params.addQueryStringParameter("limit", String.valueOf(limit));
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/misc/livethreads");
		url.append("?");
		url.append("maxtid=");
		url.append(maxtid);
		url.append("&");
		url.append("limit=");
		url.append(limit);
		url.append("&");
		httpRequest(context, url, callBack, true, params);
	}
	
	//上传直播图片
	public static <T> void reqLiveUploadImg(Context context, HttpRequestCallBack<T> callBack, String file, String identifier) {
		StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/album/uploadimage");		
		RequestParams params = new RequestParams();
		// The same multipart upload as reqUploadImg, sent to the album endpoint with its own
		// Rest-Identifier header.
		params.addBodyParameter("file", new File(file));
		params.addHeader("Rest-Identifier", identifier);
		httpRequest(context, url, callBack, false, params);
	}
	
	//拉取帖子详情
	public static <T> void reqThreadDetails(Context context, HttpRequestCallBack<T> callBack, String url) {
		// A null or empty url is logged and the request is dropped, so the callback is never
		// invoked in that case.
		if (TextUtils.isEmpty(url)) {
			LemeLog.printE(TAG, "reqThreadDetails thread url is null!");
			return;
		}
		StringBuffer stringBuffer = new StringBuffer(url);
		// The url is used as given: with NOT_ADD_TOKEN nothing is appended and no signature is
		// added, and caching is turned off so a stored response is not reused.
		httpRequest(context, stringBuffer, callBack, true, null, LocakParams.NOT_ADD_TOKEN, false, false);
	}
}
