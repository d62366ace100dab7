/*
 * Builds the HTTP requests for a forum REST API and sends them with the xUtils HttpUtils client.
 * Each public method fixes one endpoint and checks its arguments: ids must be digits only, -1
 * means leave the field out, and an empty string means skip the field or, for required fields,
 * abandon the call. It then fills a RequestParams and, for GET, a StringBuffer URL that already
 * carries the query as key=value& pairs. Nearly every path ends in executeTask, which wraps these
 * pieces in a RequestConfig and runs a fresh instance of this AsyncTask. doInBackground then
 * reaches sendRequest, the one place where the token, the lc value, the signature and the hostUrl
 * rewrite are applied. The upload helpers that return an HttpHandler call sendRequest directly on
 * the caller's thread, and the download helpers bypass sendRequest entirely.
 */
package com.letv.bbs.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.letv.bbs.ChannelUtils;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.request.RequestSigner;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

/**
 * Each instance is a single background job whose Params type is RequestConfig, with no progress or
 * result type. Callers use only the static helpers, which create a new instance per request,
 * because an AsyncTask instance may be executed only once.
 */
public class HttpRequestFactory extends AsyncTask<RequestConfig, Void, Void> {

    /**
     * Shared tag for every LemeLog call in this class, so all request diagnostics, including the
     * validation errors, can be filtered under one name.
     */
    private final static String LOG_TAG = "HttpRequestFactory";

    /**
     * Device description sent as the product field by several endpoints: Build.PRODUCT,
     * Build.MODEL and Build.DEVICE joined by "||", for example "p1||m1||d1". It is built once when
     * the class loads and always contains "||", so the TextUtils.isEmpty checks made on it further
     * down always pass. Where it goes into the URL string itself, it is passed through URLEncoder
     * first, which turns each "|" into "%7C".
     */
    private final static String PRODUCT_INFO = android.os.Build.PRODUCT + "||"
            + Build.MODEL + "||" + Build.DEVICE;

    // API and log hosts; the system properties forum.api.url and forum.log.url point them elsewhere
    private final static String API_HOST = "http://api.forum.example";
    /**
     * hostUrl only redirects URLs that begin with exactly these prefixes, and every endpoint
     * literal in the class is written with them. If either constant changes, every literal must
     * change with it, or those requests will go out un-rewritten.
     */
    private final static String LOG_HOST = "http://log.forum.example";

    /**
     * Rewrites the host of a finished URL just before sending. A prefix is matched with startsWith
     * and replaced by the matching system property, or by itself when the property is unset;
     * everything after the prefix, such as "/rest/1/pm/list?page=1&", is kept. API_HOST is tested
     * first and at most one rewrite happens. Any other host, like the sso host used by
     * setUserStatus, is returned unchanged.
     */
    public static String hostUrl(CharSequence url) {
        // The parameter is a CharSequence because sendRequest hands over its StringBuffer;
        // toString produces a separate String, so the buffer is left as it is.
        String s = url.toString();
        if (s.startsWith(API_HOST)) {
            return System.getProperty("forum.api.url", API_HOST) + s.substring(API_HOST.length());
        }
        if (s.startsWith(LOG_HOST)) {
            return System.getProperty("forum.log.url", LOG_HOST) + s.substring(LOG_HOST.length());
        }
        return s;
    }

    /**
     * Kept only as an alias that delegates unchanged to getRecGroupsList, so its product
     * parameter, URL encoding and GET mode all come from there.
     */
    @Deprecated
    public static <T> void getRecGroups(Context context,
            ApiRequestCallBack<T> callback) {
        getRecGroupsList(context, callback);
    }

    /**
     * Sends page and limit twice: as RequestParams pairs and written into the URL string. The URL
     * ends with "&", which is the form sendRequest expects when it appends lc, sso_tk or the
     * signature. No range check is made, so a negative page or limit is sent as is.
     */
    @Deprecated
    public static <T> void getUserGroups(Context context, ApiRequestCallBack<T> callback, int page,
            int limit) {
        RequestParams requestParams = new RequestParams();
        // 请求的页码
        requestParams.addQueryStringParameter("page", String.valueOf(page));
        // 每页显示数量
        requestParams.addQueryStringParameter("limit", String.valueOf(limit));


        executeTask(
                context,
                new StringBuffer("http://api.forum.example/rest/1/user/groups").append("?")
                        .append("page=").append(page).append("&").append("limit=").append(limit)
                        .append("&"), callback, true, requestParams);
    }
    /**
     * Returns the xUtils HttpHandler so the caller can follow or stop the upload. The work is done
     * by uploadImageHandler against the thread image endpoint, with the same header and token
     * rules as the other upload handlers.
     */
    public static <T> HttpHandler<T> uploadThreadImageHandler(Context context, ApiRequestCallBack<T> callback, String path, String identity) {
        StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/thread/uploadimage");
        return uploadImageHandler(context, callback, "http://api.forum.example/rest/1/thread/uploadimage", path, identity);
    }
    /**
     * 上传图片到指定接口
     *
     * @param context
     * @param callback
     * @param apiPath   接口地址
     * @param imageFile 文件全路径
     * @param identity  相当于key
     */
    public static <T> HttpHandler<T> uploadImageHandler(Context context, ApiRequestCallBack<T> callback, String apiPath, String imageFile,
            String identity) {
        StringBuffer url = new StringBuffer(apiPath);
        RequestParams requestParams = new RequestParams();
        // The image becomes a File body part named file, which makes the body multipart. The path
        // is not checked for existence here.
        requestParams.addBodyParameter("file", new File(imageFile));
        // The identity value travels as the Rest-Identifier header rather than as a parameter, so
        // it is outside the query-string list that sendRequest signs.
        requestParams.addHeader("Rest-Identifier", identity);
        // Calls sendRequest directly instead of going through executeTask, so setup runs on the
        // caller's thread and the HttpHandler can be returned. The flags choose POST (false) and
        // token mode 2, which adds sso_tk to body and query when a token exists. They also turn
        // signing on and set useCacheOnce, so the zero cache expiry is not applied.
        return sendRequest(context, url, callback, false, requestParams, 2, true, true);
    }

    /**
     * 用户积分 /rest/1/misc/signinfo
     *
     * @param context
     * @param callback
     */
    public static <T> void getSignInfo(Context context, ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/misc/signinfo";
        // The bare "?" lets sendRequest add lc, sso_tk or the signature as the first query pairs.
        // params is null, and sendRequest replaces it with an empty RequestParams.
        StringBuffer url = new StringBuffer(urlStr).append("?");
        executeTask(context, url, callback, true, null);
    }

    /**
     * 用户举报 /rest/1/misc/report
     *
     * @param context
     * @param callback
     * @param rType    （必需）举报类型
     * @param rid      （必需）被举报ID（帖子/评论）
     */
    public static <T> void reportContent(Context context, ApiRequestCallBack<T> callback,
            String rType, String rid) {
        // POST endpoint: the URL stays bare because addCommonPostParams puts the fields into the
        // body and query-string lists of RequestParams, never into the URL string.
        String url = "http://api.forum.example/rest/1/misc/report";
        String[] keys = {"rtype", "rid", "product"};
        String[] values = {rType, rid, PRODUCT_INFO};

        // All three fields are required: an empty or null rType, rid or product is reported by
        // addCommonParams with a toast and an error log.
        boolean[] needsAcessKey = {true, true, true};
        // needsValueAsString only chooses between two branches of addCommonParams that add the
        // same pairs, so false here does not change what is sent.
        boolean[] needsValueAsString = {false, false, false};
        addCommonPostParams(context, callback, url, keys, values, needsAcessKey, needsValueAsString);
    }

    /**
     * 活动接口 /rest/1/rec/activities
     *
     * @param context
     * @param callback
     * @param key      （必须）关键字
     */
    public static <T> void getRecActivities(Context context, ApiRequestCallBack<T> callback,
            String key) {
        // GET endpoint whose single key is checked only after the URL and RequestParams have been
        // filled; on failure both are discarded.
        String urlStr = "http://api.forum.example/rest/1/rec/activities";
        RequestParams requestParams = new RequestParams();
        StringBuffer url = new StringBuffer(urlStr).append("?");
        requestParams.addQueryStringParameter("key", key);
        url.append("key=");
        url.append(key);
        url.append("&");
        // A non-empty key sends the request. An empty or null key shows a toast containing the
        // value and logs an error instead, and the callback is never reached.
        if (!TextUtils.isEmpty(key)) {
            executeTask(context, url, callback, true, requestParams);
        } else {
            ToastUtils.show(context, "key=" + key);
            LemeLog.printE(LOG_TAG, "rec activities key error, key: " + key);
        }
    }

    /**
     * 直播推荐接口 /rest/1/rec/lives
     *
     * @param context
     * @param callback
     */
    @Deprecated
    public static <T> void getRecLives(Context context, ApiRequestCallBack<T> callback) {
        // Deprecated parameterless GET. Like the other "?"-terminated calls, it relies on
        // sendRequest for any token or signature suffix.
        String urlStr = "http://api.forum.example/rest/1/rec/lives";
        StringBuffer url = new StringBuffer(urlStr).append("?");
        executeTask(context, url, callback, true, null);
    }

    /**
     * 直播推荐接口 /rest/1/rec/officiallives
     *
     * @param context
     * @param callback
     */
    public static <T> void getOfficialLives(Context context, ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/rec/officiallives";
        StringBuffer url = new StringBuffer(urlStr).append("?");
        // Parameterless GET for the official lives endpoint, built the same way as getRecLives.
        executeTask(context, url, callback, true, null);
    }

    /**
     * 推荐用户 /rest/1/rec/users
     *
     * @param context
     * @param callback
     * @param limit    显示数量
     * @param key      关键字
     */
    public static <T> void getRecUsers(Context context, ApiRequestCallBack<T> callback, int limit,
            String key) {
        // The four arrays line up by position: limit is numeric and optional, and key is optional.
        // With limit 10 and an empty key, the URL becomes ".../rec/users?limit=10&" and key is
        // dropped. A limit of -1 is still sent, because addCommonGetParams has no -1 rule and
        // sends any non-empty text.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/rec/users",
                new String[]{"limit", "key"},
                new String[]{String.valueOf(limit), key},
                new boolean[]{false, false},
                new boolean[]{true, false});
    }

    /**
     * 推荐列表 /rest/1/rec/list
     *
     * @param context
     * @param callback
     * @param key      （必须）关键字
     * @param limit    显示数量
     * @param page     页码
     */
    public static <T> void getRecList(Context context, ApiRequestCallBack<T> callback, String key,
            int limit, int page) {
        // key is the only required field: an empty key makes addCommonGetParams toast, log and
        // return without sending. limit and page come from String.valueOf, so they are never empty
        // and are always sent.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/rec/list",
                new String[]{"key", "limit", "page"},
                new String[]{key, String.valueOf(limit), String.valueOf(page)},
                new boolean[]{true, false, false},
                new boolean[]{false, true, true});
    }

    /**
     * 无参获取系统设置请求
     *
     * @param context
     * @param callback
     */
    public static <T> void getSystemSettings(Context context, ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/system/settings";
        StringBuffer url = new StringBuffer(urlStr).append("?");
        // Parameterless GET; the settings come back to the ApiRequestCallBack supplied by the
        // caller.
        executeTask(context, url, callback, true, null);
    }

    /**
     * 无参获取APP配置请求
     *
     * @param context
     * @param callback
     */
    public static <T> void getAppConfig(Context context, ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/app/config";
        StringBuffer url = new StringBuffer(urlStr).append("?");
        // Parameterless GET for the app configuration, built like getSystemSettings.
        executeTask(context, url, callback, true, null);
    }

    /**
     * 无参统计请求
     *
     * @param context
     * @param callback
     */
    public static <T> void getMiscStats(Context context, ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/misc/stats";
        StringBuffer url = new StringBuffer(urlStr).append("?");
        // Parameterless GET for the statistics endpoint, built like getSystemSettings.
        executeTask(context, url, callback, true, null);
    }

    /**
     * 无参热门论坛请求
     *
     * @param context
     * @param callback
     */
    public static <T> void getHotGroups(Context context, ApiRequestCallBack<T> callback) {
        String url = "http://api.forum.example/rest/1/rec/hotgroups";
        // Builds the "?"-terminated URL inline; the result matches the other parameterless GETs.
        executeTask(context, new StringBuffer(url).append("?"), callback, true, null);
    }

    /**
     * 推荐论坛 /rest/1/rec/groups
     */
    public static <T> void getRecGroupsList(Context context, ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/rec/groups";

        RequestParams requestParams = new RequestParams();
        String product = PRODUCT_INFO;
        StringBuffer url = new StringBuffer(urlStr).append("?");
        // RequestParams receives the raw product text, while the URL string below receives the
        // encoded form. Both must be updated together whenever the product value changes.
        requestParams.addQueryStringParameter("product", PRODUCT_INFO);
        try {
            // Encoding with "UTF-8" does not fail in practice, because every Java platform
            // supports that charset; if it ever did, product would keep the raw text. For example,
            // "a||b||c" becomes "a%7C%7Cb%7C%7Cc".
            product = URLEncoder.encode(PRODUCT_INFO, "UTF-8").toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url.append("product=");
        url.append(product);
        url.append("&");


        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 获取论坛分类 /rest/1/group/cate
     *
     * @param context
     * @param callback
     */
    public static <T> void getGroupCategories(Context context, ApiRequestCallBack<T> callback) {
        String url = "http://api.forum.example/rest/1/group/cate";
        executeTask(context, new StringBuffer(url).append("?"), callback, true, null);
    }

    /**
     * 论坛列表 /rest/1/group/list
     */
    public static <T> void getGroupList(Context context, ApiRequestCallBack<T> callback, int catId,
            int page,
            int limit, String uid) {
        // All four values are sent unconditionally, with no -1, empty or digit checks. uid is a
        // String, and String.valueOf turns a null uid into the text "null".
        RequestParams requestParams = new RequestParams();
        // 分类id
        requestParams.addQueryStringParameter("catid", String.valueOf(catId));
        // 请求的页码
        requestParams.addQueryStringParameter("page", String.valueOf(page));
        // 每页显示数量
        requestParams.addQueryStringParameter("limit", String.valueOf(limit));
        // 用户ID
        requestParams.addQueryStringParameter("uid", String.valueOf(uid));


        String url = "http://api.forum.example/rest/1/group/list";
        StringBuffer urlSb = new StringBuffer(url).append("?");
        // The URL string repeats the RequestParams pairs in the same order, each followed by "&",
        // so the suffixes sendRequest appends join cleanly.
        urlSb.append("catid=").append(catId).append("&");
        urlSb.append("page=").append(page).append("&");
        urlSb.append("limit=").append(limit).append("&");
        urlSb.append("uid=").append(uid).append("&");

        executeTask(context, urlSb, callback, true, requestParams);
    }

    /**
     * 获取用户资料 /rest/1/user/show
     */
    public static <T> void getUserShow(Context context, ApiRequestCallBack<T> callback,
            String uid) {
        // uid is optional here: with needsAcessKey false, an empty uid is simply left out and the
        // request still goes ahead.
        String[] keys = {"uid"};
        String[] values = {uid};
        boolean[] needsAcessKey = {false};
        boolean[] needsValueAsString = {true};
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/user/show", keys, values, needsAcessKey,
                needsValueAsString);
    }

    /**
     * 获取论坛资料 /rest/1/group/show
     */
    public static <T> void getGroupShowByFid(Context context, ApiRequestCallBack<T> callback, String fid, String threadType) {
        String url = "http://api.forum.example/rest/1/group/show";
        String[] keys = {"fid", "threadtype"};
        String[] values = {fid, threadType};
        // fid is required and threadtype is optional, so the empty threadType passed by
        // getGroupShow produces a request carrying fid alone.
        boolean[] needsAcessKey = {true, false};
        boolean[] needsValueAsString = {true, false};
        addCommonGetParams(context, callback, url, keys, values, needsAcessKey,
                needsValueAsString);
    }

    /**
     * 获取论坛分类帖子 /rest/1/group/catelist
     *
     * @param context
     * @param callback
     */
    public static <T> void getGroupCateList(Context context, ApiRequestCallBack<T> callback) {
        String url = "http://api.forum.example/rest/1/group/catelist/";
        // The endpoint literal ends in "/", so the final URL contains "/?"; any change to the
        // literal changes the exact path sent.
        executeTask(context, new StringBuffer(url).append("?"), callback, true, null);
    }

    /**
     * 论坛信息 rest/1/group/show
     *
     * @param context
     * @param callback
     * @param fid
     */
    public static <T> void getGroupShow(Context context, ApiRequestCallBack<T> callback, int fid) {
        // The int fid is turned into text. A negative fid such as -5 still passes, because
        // addCommonGetParams rejects only empty values and sends non-digit text through its second
        // branch.
        getGroupShowByFid(context, callback, String.valueOf(fid), "");
    }

    /**
     * 论坛顶贴 rest/1/thread/praise
     *
     * @param context
     * @param callback
     * @param toPraise true为顶贴false为取消顶贴
     * @param tid      帖子ID
     */
    public static <T> void praiseThread(Context context, ApiRequestCallBack<T> callback,
            boolean toPraise, int tid) {
        RequestParams requestParams = new RequestParams();
        // 帖子ID
        requestParams.addQueryStringParameter("tid", String.valueOf(tid));

        // One method serves both actions: toPraise picks the praise endpoint or the unpraise
        // endpoint, and both receive the same tid pair.
        String urlStr = toPraise ? "http://api.forum.example/rest/1/thread/praise"
                : "http://api.forum.example/rest/1/thread/unpraise";
        StringBuffer url = new StringBuffer(urlStr);
        url.append("?");
        // 帖子ID
        url.append("tid=").append(tid).append("&");

        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 论坛顶贴 rest/1/thread/praise
     *
     * @param context
     * @param callback
     * @param tid      帖子ID
     * @param clicks   点击数
     */
    public static <T> void praiseThreadClicks(Context context, ApiRequestCallBack<T> callback,
            int tid, int clicks) {
        RequestParams requestParams = new RequestParams();
        // 帖子ID
        requestParams.addQueryStringParameter("tid", String.valueOf(tid));
        // 点击数
        requestParams.addQueryStringParameter("clicks", String.valueOf(clicks));

        // Uses the same praise endpoint as praiseThread with toPraise true, and adds a clicks
        // count next to tid.
        String urlStr = "http://api.forum.example/rest/1/thread/praise";
        StringBuffer url = new StringBuffer(urlStr);
        url.append("?");
        // 帖子ID
        url.append("tid=").append(tid).append("&");
        // 点击数
        url.append("clicks=").append(clicks).append("&");

        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 关注与取消关注 rest/1/group/join
     *
     * @param context
     * @param callback
     * @param fid      论坛ID
     */
    public static <T> void joinGroup(Context context, ApiRequestCallBack<T> callback, boolean join,
            int fid) {
        RequestParams requestParams = new RequestParams();
        // 板块ID
        requestParams.addQueryStringParameter("fid", String.valueOf(fid));

        // join picks the join endpoint or the out endpoint; both take the same fid pair.
        String urlStr = join ? "http://api.forum.example/rest/1/group/join"
                : "http://api.forum.example/rest/1/group/out";
        StringBuffer url = new StringBuffer(urlStr);
        url.append("?");
        // 板块ID
        url.append("fid=").append(fid).append("&");

        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 获取论坛置顶帖子 rest/1/group/stickthreads
     *
     * @param context
     * @param callback
     * @param fid      论坛ID
     */
    public static <T> void getGroupStickThreads(Context context, ApiRequestCallBack<T> callback,
            int fid) {
        // Delegates with an empty threadType, which addCommonGetParams leaves out because that
        // field is optional; fid stays required.
        getGroupStickThreadsByFid(context, callback, String.valueOf(fid), "");
    }

    /**
     * 获取论坛热帖 rest/1/group/hotthreads
     *
     * @param context
     * @param callback
     * @param fid      论坛ID
     * @param limit    每页显示数量
     * @param page     请求的页码
     */
    public static <T> void getGroupHotThreads(Context context, ApiRequestCallBack<T> callback,
            int fid, int limit, int page) {
        // fid, limit and page are always sent, with no -1 handling, in the same order in
        // RequestParams and in the URL string.
        RequestParams requestParams = new RequestParams();
        // 板块ID
        requestParams.addQueryStringParameter("fid", String.valueOf(fid));
        // 每页显示数量
        requestParams.addQueryStringParameter("limit", String.valueOf(limit));
        // 请求的页码
        requestParams.addQueryStringParameter("page", String.valueOf(page));

        String urlStr = "http://api.forum.example/rest/1/group/hotthreads";
        StringBuffer url = new StringBuffer(urlStr);
        url.append("?");
        // 板块ID
        url.append("fid=").append(fid).append("&");
        // 每页显示数量
        url.append("limit=").append(limit).append("&");
        // 请求的页码
        url.append("page=").append(page).append("&");

        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 获取论坛最新话题 rest/1/group/latestthreads
     *
     * @param context
     * @param callback
     * @param fid      论坛ID
     * @param limit    每页显示数量
     * @param page     请求的页码
     * @param imgSize       组图显示大小
     */
    public static <T> void getGroupLatestThreads(Context context, ApiRequestCallBack<T> callback,
            int fid, int limit, int page, String imgSize) {
        // imgSize is added without an empty check, unlike getLiveThreads. An empty imgSize is
        // therefore still sent, and appears in the URL as "imgsize=&".
        RequestParams requestParams = new RequestParams();
        // 板块ID
        requestParams.addQueryStringParameter("fid", String.valueOf(fid));
        // 每页显示数量
        requestParams.addQueryStringParameter("limit", String.valueOf(limit));
        // 请求的页码
        requestParams.addQueryStringParameter("page", String.valueOf(page));
        // 组图显示大小
        requestParams.addQueryStringParameter("imgsize", imgSize);


        String urlStr = "http://api.forum.example/rest/1/group/latestthreads";
        StringBuffer url = new StringBuffer(urlStr);
        url.append("?");
        // 板块ID
        url.append("fid=").append(fid).append("&");
        // 每页显示数量
        url.append("limit=").append(limit).append("&");
        // 请求的页码
        url.append("page=").append(page).append("&");
        // 组图显示大小
        url.append("imgsize=").append(imgSize).append("&");

        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 获取统计热贴 rest/1/misc/hotthreads
     *
     * @param context
     * @param callback
     */
    public static <T> void getHotThreads(Context context, ApiRequestCallBack<T> callback,
            int limit, int page) {
        RequestParams requestParams = new RequestParams();
        // 每页显示数量
        requestParams.addQueryStringParameter("limit", String.valueOf(limit));
        // 请求的页码
        requestParams.addQueryStringParameter("page", String.valueOf(page));


        // Paged GET with limit and page always present; values are not range-checked.
        String urlStr = "http://api.forum.example/rest/1/misc/hotthreads";
        StringBuffer url = new StringBuffer(urlStr);
        url.append("?");
        // 每页显示数量
        url.append("limit=").append(limit).append("&");
        // 请求的页码
        url.append("page=").append(page).append("&");

        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 全部直播 /rest/1/misc/livethreads
     *
     * @param context
     * @param callback
     * @param maxTid, 直播帖子ID，获取比该ID小的帖子
     * @param imgSize 组图显示大小
     * @param limit   每页显示数量
     */
    public static <T> void getLiveThreads(Context context, ApiRequestCallBack<T> callback,
            int maxTid, String imgSize, int limit) {
        RequestParams requestParams = new RequestParams();
        // 直播帖子ID，获取比该ID小的帖子
        requestParams.addQueryStringParameter("maxtid", String.valueOf(maxTid));
        // 每页显示数量
        requestParams.addQueryStringParameter("limit", String.valueOf(limit));

        StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/misc/livethreads");
        url.append("?");
        // 直播帖子ID，获取比该ID小的帖子
        url.append("maxtid=").append(maxTid).append("&");
        // imgsize is sent only when imgSize is non-empty; String.valueOf on a String returns that
        // same string. maxtid and limit are always sent.
        if (!TextUtils.isEmpty(imgSize)) {
            requestParams.addQueryStringParameter("imgsize", String.valueOf(imgSize));
            // 组图显示大小
            url.append("imgsize=").append(imgSize);

            url.append("&");
        }

        // 每页显示数量
        url.append("limit=").append(limit).append("&");

        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 用户主题列表 /rest/1/user/threads/
     *
     * @param context
     * @param callback
     * @param uid      用户ID
     */
    public static <T> void getUserThreads(Context context, ApiRequestCallBack<T> callback, int uid,
            int limit, int page) {
        RequestParams requestParams = new RequestParams();
        // 用户ID
        requestParams.addQueryStringParameter("uid", String.valueOf(uid));
        // 每页显示数量
        requestParams.addQueryStringParameter("limit", String.valueOf(limit));
        // 请求的页码
        requestParams.addQueryStringParameter("page", String.valueOf(page));


        // The endpoint literal ends in "/", so the request path is ".../user/threads/?uid=...".
        StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/user/threads/");

        url.append("?");
        url.append("uid=").append(uid).append("&");
        url.append("limit=").append(limit).append("&");

        url.append("page=").append(page).append("&");

        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 最新帖子 rest/1/misc/latestthreads
     *
     * @param context
     * @param callback
     * @param time     当前时间戳
     * @param maxTid   最新帖子ID
     * @param limit    帖子条数
     * @param uid      用户ID
     */
    public static <T> void getMiscLatestThreads(Context context,
            ApiRequestCallBack<T> callback, int time, int maxTid, int limit, int uid) {
        // All four int values are sent as given, with no range or -1 checks; the URL string
        // repeats them in the same order.
        RequestParams requestParams = new RequestParams();
        // 当前时间戳
        requestParams.addQueryStringParameter("time", String.valueOf(time));
        // 最新帖子ID
        requestParams.addQueryStringParameter("maxtid", String.valueOf(maxTid));
        // 帖子条数
        requestParams.addQueryStringParameter("limit", String.valueOf(limit));

        // 用户ID
        requestParams.addQueryStringParameter("uid", String.valueOf(uid));


        StringBuffer url = new StringBuffer("http://api.forum.example/rest/1/misc/latestthreads");

        url.append("?");
        // 当前时间戳
        url.append("time=").append(time).append("&");
        url.append("maxtid=").append(maxTid).append("&");

        url.append("limit=").append(limit).append("&");

        url.append("uid=").append(uid).append("&");

        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 下载文件
     *
     * @param context
     * @param url
     * @param target
     * @param callback
     * @return
     */
    public static HttpHandler<File> downloadFile(Context context, String url, String target,
                                                 RequestCallBack<File> callback) {
        // A fresh HttpUtils with default settings: the 5000 ms timeout, the retry setting, the
        // token and hostUrl of sendRequest do not apply. The url is used verbatim and the returned
        // handler lets the caller follow the download.
        HttpUtils httpUtils = new HttpUtils();
        return httpUtils.download(url, target, callback);
    }

    public static <T> void downloadToDefault(String url,
                                             RequestCallBack<File> callback) {
        HttpUtils httpUtils = new HttpUtils();
        // Downloads into AppConstants.APK_PATH. The two true flags of the xUtils download call
        // enable resuming a partial file and automatic renaming.
        httpUtils.download(url, AppConstants.APK_PATH, true, true, callback);
    }

    public static void downloadInThread(Context context, String url, String target,
            RequestCallBack<File> callback) {
        // Each call starts its own Thread running a DownloadTask built from url, target and
        // callback. No reference to that thread is kept here.
        DownloadTask downloadTask = new DownloadTask(url, target, callback);
        Thread downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    /**
     * 热贴流式 rest/1/misc/medias
     *
     * @param context
     * @param callback
     */
    public static <T> void getMiscMedias(Context context, ApiRequestCallBack<T> callback,
            String tagId, int limit, int page, String tagPrefix) {
        // tagid, limit and page are treated as numeric and key as text. None of them is required,
        // so the request is sent even when every value is empty.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/misc/medias", new String[]{"tagid",
                        "limit", "page", "key"},
                new String[]{tagId, String.valueOf(limit), String.valueOf(page), tagPrefix},
                new boolean[]{false, false, false, false},
                new boolean[]{true, true, true, false});
    }


    /**
     * 版块通用 GET 发送请求
     *
     * @param context
     * @param callback
     * @param url      地址
     * @param keys     参数key
     * @param values   参数value
     */
    private static <T> void addCommonGetParams(Context context, ApiRequestCallBack<T> callback, String url, String[] keys, String[] values, boolean[] needsAcessKey,
            boolean[] needsValueAsString) {
        // The "?" is appended before any pair. When keys is null, as getPmCheck passes, the
        // request therefore goes to url + "?" with an empty UTF-8 RequestParams.
        StringBuffer urlSb = new StringBuffer(url);
        urlSb.append("?");
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // When keys is non-null, values, needsAcessKey and needsValueAsString must be at least as
        // long as keys, or the indexing below throws ArrayIndexOutOfBoundsException.
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                String paramValue = values[i];
                // addCommonParams records the pair in the query-string and body lists, and reports
                // a missing required value with its own toast and log.
                addCommonParams(context, requestParams, key, paramValue, needsAcessKey[i],
                        needsValueAsString[i]);
                // The digit-only branch and the general branch append the same pair, so any
                // non-empty value is sent, including "-1" or "abc". For example, getRecList with
                // key "home", limit 20 and page 1 builds ".../rec/list?key=home&limit=20&page=1&".
                if (needsValueAsString[i] && !TextUtils.isEmpty(paramValue) && TextUtils.isDigitsOnly(paramValue)) {
                    requestParams.addQueryStringParameter(key, paramValue);
                    urlSb.append(key).append("=");
                    urlSb.append(paramValue);
                    urlSb.append("&");
                } else if (!TextUtils.isEmpty(paramValue)) {
                    requestParams.addQueryStringParameter(key, paramValue);
                    urlSb.append(key).append("=");
                    urlSb.append(paramValue);
                    urlSb.append("&");
                } else if (needsAcessKey[i]) {
                    ToastUtils.show(context, "paramValue=" + paramValue);
                    LemeLog.printE(LOG_TAG,
                            "reqCommonGetParams " + " idValue error, idValue: " + paramValue);
                    // Returning here discards the pairs already appended, and the callback is
                    // never called.
                    return;
                }
            }
        }
        executeTask(context, urlSb, callback, true, requestParams);
    }

    /**
     * 版块通用 POST 发送请求
     *
     * @param context
     * @param callback
     * @param url      地址
     * @param keys     参数key
     * @param values   参数value
     */
    private static <T> void addCommonPostParams(Context context, ApiRequestCallBack<T> callback,
            String url, String[] keys, String[] values, boolean[] needsAcessKey,
            boolean[] needsValueAsString) {
        // POST variant: the URL gets no "?" or pairs, because the fields travel only inside
        // RequestParams.
        StringBuffer urlSb = new StringBuffer(url);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                String paramValue = values[i];
                // The flag returned by addCommonParams is not read. After the loop, executeTask
                // runs whether or not a required value was empty, and each empty required value
                // has already produced a toast and a log line.
                addCommonParams(context, requestParams, key, paramValue, needsAcessKey[i],
                        needsValueAsString[i]);
            }
        }
        executeTask(context, urlSb, callback, false, requestParams);
    }

    /**
     * Adds one key/value pair to both the query-string list and the body list of requestParams, so
     * the same helper serves GET and POST callers. Any non-empty value is added; the digit test
     * only chooses between two branches that do the same thing. An empty or null value is dropped.
     * If that field is required, a toast and an error log are emitted and false is returned; every
     * other outcome returns true.
     */
    private static boolean addCommonParams(Context context, RequestParams requestParams,
            String key, String paramValue, boolean needsAcessKey, boolean needsValueAsString) {
        if (needsValueAsString && !TextUtils.isEmpty(paramValue) && TextUtils.isDigitsOnly(paramValue)) {
            requestParams.addQueryStringParameter(key, paramValue);
            requestParams.addBodyParameter(key, paramValue);
        } else if (!TextUtils.isEmpty(paramValue)) {
            requestParams.addQueryStringParameter(key, paramValue);
            requestParams.addBodyParameter(key, paramValue);
        } else if (needsAcessKey) {
            ToastUtils.show(context, key + " : " + paramValue);
            LemeLog.printE(LOG_TAG,
                    "reqCommonPostParams list " + "idValue error, " + key + " : " + paramValue);
            return false;
        }
        return true;
    }

    /**
     * 通过GET获取数据
     *
     * @param context
     * @param callback
     * @param keys     参数key, 必须是传需要校验的参数
     * @param values   参数value
     * @param url      地址
     */
    private static <T> void getById(Context context, ApiRequestCallBack<T> callback, String keys,
            String values, String url) {
        StringBuffer urlSb = new StringBuffer(url);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        urlSb.append("?");
        // The value must be non-empty and digits only: uid "123" gives ".../lepar/show?uid=123&",
        // while "12a", "-1" or "" triggers a toast and a log, and nothing is sent.
        if (!TextUtils.isEmpty(values) && TextUtils.isDigitsOnly(values)) {
            requestParams.addQueryStringParameter(keys, String.valueOf(values));
            executeTask(context, urlSb.append(keys + "=").append(values).append("&"), callback, true,
                    requestParams);
        } else {
            ToastUtils.show(context, values + "=" + values);
            LemeLog.printE(LOG_TAG,
                    "reqCommonGetIntIdTrue " + "IdValue error, urlStr: " + url + ", IdValue: "
                            + values);
        }
    }

    /**
     * 通过POST提交数据
     *
     * @param context
     * @param callback
     * @param keys     参数key, 必须是传需要校验的参数
     * @param values   参数value
     * @param url      地址
     */
    private static <T> void postById(Context context, ApiRequestCallBack<T> callback, String keys,
            String values, String url) {
        StringBuffer urlSb = new StringBuffer(url);

        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // POST with a single digit-only id, written into both lists; the URL string is left bare.
        if (!TextUtils.isEmpty(values) && TextUtils.isDigitsOnly(values)) {
            // 需要校验的参数
            requestParams.addQueryStringParameter(keys, String.valueOf(values));
            requestParams.addBodyParameter(keys, values);
            executeTask(context, urlSb, callback, false,
                    requestParams);

        } else {
            ToastUtils.show(context, keys + "=" + values);
            LemeLog.printE(LOG_TAG,
                    "reqCommonPostIntIdTrue " + "IdValue error, urlStr: " + url + ",  IdValue: "
                            + values);
        }
    }

    /**
     * 通过GET获取带ID和分页的列表
     *
     * @param context
     * @param callback
     * @param fidKey     论坛fid参数名
     * @param fidValue   论坛fid参数值
     * @param limit      显示数量 params
     * @param limitValue 显示数量 params
     * @param page       显示页数 params
     * @param pageValue  显示页数 params
     * @param sort       排序参数 params
     * @param sortValue  排序方式参数 params
     * @param url        地址
     */

    public static <T> void getIdLimitPageSortList(Context context, ApiRequestCallBack<T> callback,
            String url, String fidKey, String fidValue, String limit, int limitValue, String page,
            int pageValue, String sort, String sortValue) {
        StringBuffer urlSb = new StringBuffer(url);
        urlSb.append("?");
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // The id must be non-empty and digits only; otherwise the whole request is dropped after a
        // toast and a log.
        if (!TextUtils.isEmpty(fidValue) && TextUtils.isDigitsOnly(fidValue)) {
            requestParams.addQueryStringParameter(fidKey, fidValue);
            urlSb.append(fidKey).append("=");
            urlSb.append(fidValue);
            urlSb.append("&");

            // -1 is the "leave out" value: 0 and anything above are sent, and any negative value
            // is omitted. With fid "12", limit 20, page -1 and an empty sortValue, the URL is
            // ".../latestthreads?fid=12&limit=20&".
            if (limitValue > -1) {
                requestParams.addQueryStringParameter(limit, String.valueOf(limitValue));
                urlSb.append(limit).append("=");
                urlSb.append(limitValue);
                urlSb.append("&");
            }

            if (pageValue > -1) {
                requestParams.addQueryStringParameter(page, String.valueOf(pageValue));
                urlSb.append(page).append("=");
                urlSb.append(pageValue);
                urlSb.append("&");
            }

            // The sort slot is generic: the caller names the key, so getGroupLatestThreadsByFid
            // uses it to carry imgsize.
            if (!TextUtils.isEmpty(sortValue)) {
                requestParams.addQueryStringParameter(sort, sortValue);
                urlSb.append(sort).append("=");
                urlSb.append(sortValue);
                urlSb.append("&");
            }

            executeTask(context, urlSb, callback, true, requestParams);
        } else {
            ToastUtils.show(context, "idValue=" + fidValue);
            LemeLog.printE(LOG_TAG,
                    "reqCommonGetIdLimitPageSortList " + "list idValue error, idValue: " + fidValue);
        }
    }

    /**
     * 获取 ID插值和分页的POST提交的接口
     *
     * @param context
     * @param callback
     * @param fidKey     论坛fid参数名
     * @param fidValue   论坛fid参数值
     * @param limitKey   显示数量 params
     * @param limitValue 显示数量 params
     * @param pageKey    显示页数 params
     * @param pageValue  显示页数 params
     * @param sortKey    排序参数 params
     * @param sortValue  排序方式参数 params
     */
    public static <T> void postIdLimitPageList(Context context, ApiRequestCallBack<T> callback,
            String urlStr, String fidKey, String fidValue, String limitKey, int limitValue,
            String pageKey, int pageValue, String sortKey, String sortValue) {
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // Same rules as getIdLimitPageSortList, but sent as a POST: each field goes into both
        // lists and the URL string is untouched.
        if (!TextUtils.isEmpty(fidValue) && TextUtils.isDigitsOnly(fidValue)) {
            requestParams.addQueryStringParameter(fidKey, fidValue);
            requestParams.addBodyParameter(fidKey, fidValue);

            if (limitValue > -1) {
                requestParams.addQueryStringParameter(limitKey, String.valueOf(limitValue));
                requestParams.addBodyParameter(limitKey, String.valueOf(limitValue));
            }

            if (pageValue > -1) {
                requestParams.addQueryStringParameter(pageKey, String.valueOf(pageValue));
                requestParams.addBodyParameter(pageKey, String.valueOf(pageValue));
            }

            if (!TextUtils.isEmpty(sortValue)) {
                requestParams.addQueryStringParameter(sortKey, sortValue);
                requestParams.addBodyParameter(sortKey, sortValue);
            }
            executeTask(context, urlSb, callback, false, requestParams);
        } else {
            ToastUtils.show(context, "idValue=" + fidValue);
            LemeLog.printE(LOG_TAG,
                    "common " + "list idValue error, idValue: " + fidValue);
        }
    }

    // ######################## 最终请求执行方法, 前面的方法必须调用这个方法才能发送请求 POST GET ####################################

    private static <T> void executeTask(Context context, StringBuffer urlStr,
            RequestCallBack<T> callback, boolean isGet, RequestParams requestParams) {
        // Packs the arguments into a RequestConfig and starts a new HttpRequestFactory. execute
        // returns at once, and the network work happens later in doInBackground. Token mode,
        // signing and cache flags are whatever the five-argument RequestConfig constructor sets.
        RequestConfig requestConfig = new RequestConfig(context, urlStr, callback, isGet,
                requestParams);
        HttpRequestFactory factory = new HttpRequestFactory();
        factory.execute(requestConfig);
    }

    private static <T> void executeTaskWithToken(Context context, StringBuffer urlStr,
            RequestCallBack<T> callback,
            boolean isGet, RequestParams requestParams, int needsAcessKey,
            boolean needsValueAsString, boolean showProgress) {
        // Same as executeTask, but passes an explicit token-mode int and two booleans to the
        // eight-argument RequestConfig constructor. Callers use it when the defaults of the
        // five-argument form do not fit, for example reportErrorLog with 0, false, true.
        RequestConfig requestConfig = new RequestConfig(context, urlStr,
                callback, isGet, requestParams, needsAcessKey, needsValueAsString,
                showProgress);
        HttpRequestFactory factory = new HttpRequestFactory();
        factory.execute(requestConfig);
    }

    /**
     * Runs on the AsyncTask worker thread and only forwards to runRequest, which always yields
     * null.
     */
    @Override
    protected Void doInBackground(RequestConfig... configs) {
        return runRequest(configs);
    }

    /**
     * Uses only the first config; any further configs passed to execute are ignored. The config's
     * cacheInMem field is what sendRequest treats as its GET/POST switch. The HttpHandler returned
     * by sendRequest is dropped here, so requests started through executeTask give their callers
     * no handle.
     */
    protected Void runRequest(RequestConfig... configs) {
        sendRequest(configs[0].context, configs[0].url, configs[0].callback,
                configs[0].cacheInMem, configs[0].params, configs[0].needsUserKey,
                configs[0].needsSign, configs[0].useCacheOnce);
        return null;
    }

    /**
     * needsUserKey: 0 不带token, 1 token放在SSOTK请求头, 2 token作为sso_tk参数
     */
    private static <T> HttpHandler<T> sendRequest(Context context, StringBuffer url, RequestCallBack<T> callback,
                                                  boolean cacheInMem, RequestParams params, int needsUserKey, boolean needsSign, boolean useCacheOnce) {
        // The parameterless endpoints pass null, which is replaced here so the header, parameter
        // and signing calls below can use params directly.
        if (params == null) {
            params = new RequestParams();
        }
        // Each request gets its own HttpUtils with a 5 * 1000 = 5000 ms timeout, so the retry and
        // cache settings made next never affect other requests.
        HttpUtils http = new HttpUtils(5 * 1000);
        //关闭重试功能
        http.configRequestRetryCount(0);
        // Unless useCacheOnce is set, this instance's HTTP cache expiry is set to 0, so a cached
        // response is not reused.
        if (!useCacheOnce) {
            http.configCurrentHttpCacheExpiry(0);
        }
        String token = "";
        // The token is read only when a token mode is chosen; in mode 0 it stays "". In modes 1
        // and 2 the value from AccountHelper is used as returned, even when empty, except in the
        // mode-2 POST branch.
        if (needsUserKey != 0) {
            token = AccountHelper.getInstance(context.getApplicationContext()).getToken();
        }

        HttpHandler<T> httpHandler = null;

        // cacheInMem decides the method here. true takes the GET branch, which appends lc, sso_tk
        // and the signature to url; false takes the POST branch, which leaves url alone apart from
        // hostUrl.
        if (cacheInMem) {//get
            // getVideoList and videoClick put a placeholder lc pair only into RequestParams, never
            // into the URL string. This scan finds the first "lc" pair and removes it from the
            // list returned by getQueryStringParams, then computes the real value with
            // RequestSigner.buildImeiSign.
            List<NameValuePair> paramList = params.getQueryStringParams();
            if (paramList != null && paramList.size() > 0) {
                for (int i = 0; i < paramList.size(); i++) {
                    if ("lc".equals(paramList.get(i).getName())) {
                        LemeLog.printI(LOG_TAG, "name: " + paramList.get(i).getValue() + ", value: " + paramList.get(i).getValue());
                        //删除占位的'lc'参数,换成实际值重新添加
                        paramList.remove(i);
                        String lc = RequestSigner.buildImeiSign(context);
                        LemeLog.printI(LOG_TAG, "lc: " + lc);
                        // A non-empty lc goes into both RequestParams and the URL string; an empty
                        // one means the request carries no lc at all.
                        if (!TextUtils.isEmpty(lc)) {
                            params.addQueryStringParameter("lc", lc);
                            url.append("lc=").append(lc).append("&");
                        }
                        // Stopping right after remove(i) keeps index i from pointing past the
                        // shifted list, and handles only the first lc pair.
                        break;
                    }
                }
            }

            // sign stays "" unless a token mode produces one, so appending it below leaves the URL
            // unchanged in mode 0.
            String sign = "";

            // Mode 1 sends the token as the SSOTK header and signs only when needsSign is set. The
            // signature covers the query-string pairs, which by now include the real lc.
            if (1 == needsUserKey) {
                //添加SSOTK请求头
                params.addHeader("SSOTK", token);
                if (needsSign) {
                    sign = RequestSigner.signList(params.getQueryStringParams());
                }
            } else if (2 == needsUserKey) {
                // Mode 2 signs regardless of needsSign. sso_tk is added to the list before
                // signing, so the token is covered by the signature; it is then also written into
                // the URL string.
                params.addQueryStringParameter("sso_tk", token);
                sign = RequestSigner.signList(params.getQueryStringParams());
                url.append("sso_tk=").append(token).append("&");
                // From here on only the URL string carries the query for this GET. A pair that was
                // placed only in RequestParams and never written into the URL is not part of a
                // mode-2 request.
                params = null;
            }
            // The signer's text is appended right after the last "&" or "?" the caller left. For
            // example, ".../rec/users?limit=10&" becomes ".../rec/users?limit=10&sso_tk=<token>&"
            // followed by that text.
            url.append(sign);
            LemeLog.printD(LOG_TAG, "HTTP request url = " + url);
            // hostUrl is applied to the completed string, so only the host prefix changes, after
            // every pair and the signature are in place.
            httpHandler = http.send(HttpRequest.HttpMethod.GET, hostUrl(url), params, callback);
        } else {//post
            // A mode-1 POST sets the SSOTK header even when the token is empty. A mode-2 POST adds
            // sso_tk to body and query only when a token exists, so an anonymous mode-2 POST
            // carries no sso_tk.
            if (1 == needsUserKey) {
                //添加SSOTK请求头
                params.addHeader("SSOTK", token);
            } else if (2 == needsUserKey && !TextUtils.isEmpty(token)) {
                params.addBodyParameter("sso_tk", token);
                params.addQueryStringParameter("sso_tk", token);
            }
            LemeLog.printD(LOG_TAG, "HTTP request url = " + url);
            // POST signing reads the query-string list. The POST helpers in this class add every
            // field to both lists, so that list mirrors the body, and the signer's result is
            // attached as one more body parameter.
            if (needsSign) {
                params.addBodyParameter(RequestSigner.signAndAppend(params.getQueryStringParams()));
            }
            httpHandler = http.send(HttpRequest.HttpMethod.POST, hostUrl(url), params, callback);
        }
        return httpHandler;
    }


    /**
     * 图片焦点
     * rest/1/rec/focusimgs（无/有）参数
     *
     * @param context
     * @param callback
     */
    public static <T> void getFocusImages(Context context, ApiRequestCallBack<T> callback, String cateId) {
        String url = "http://api.forum.example/rest/1/rec/focusimgs";
        StringBuffer urlSf = new StringBuffer(url);
        urlSf.append("?");
        // cateId is written into the URL and RequestParams without an empty check; a null cateId
        // is appended by StringBuffer as the text "null".
        urlSf.append("cateid=").append(cateId).append("&");

        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("cateid", cateId);

        executeTask(context, urlSf, callback, true, requestParams);
    }

    /**
     * 通知 rest/1/notice/check(无/无）参数
     *
     * @param context
     * @param callback
     */
    public static <T> void checkNotice(Context context, ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/notice/check";
        StringBuffer url = new StringBuffer(urlStr);
        url.append("?");
        // Parameterless GET for the notice check, using the same "?"-terminated form.
        executeTask(context, url, callback, true, null);
    }

    /**
     * 推荐入口接口
     * rest/1/rec/entrance(无/无）参数
     *
     * @param context
     * @param callback
     */
    public static <T> void getRecEntrance(Context context, ApiRequestCallBack<T> callback) {
        String url = "http://api.forum.example/rest/1/rec/entrance";
        // Parameterless GET for the entrance list, built inline.
        executeTask(context, new StringBuffer(url).append("?"), callback, true, null);
    }

    /**
     * 推荐接口
     * rest/1/rec/threads（无/有）
     *
     * @param context
     * @param callback
     * @param key      首页关键字 params
     * @param limit    显示数量 params
     * @param page     分页页数 params
     */
    public static <T> void getRecThreads(Context context, ApiRequestCallBack<T> callback, String key,
            int page, int limit) {
        String url = "http://api.forum.example/rest/1/rec/threads";
        RequestParams requestParams = new RequestParams();
        // key and page enter RequestParams before the URL is started, and limit after. The URL
        // string still lists key, page and limit in that order.
        requestParams.addQueryStringParameter("key", key);
        requestParams.addQueryStringParameter("page", String.valueOf(page));
        StringBuffer urlSb = new StringBuffer(url);
        urlSb.append("?");

        urlSb.append("key=").append(key).append("&");

        urlSb.append("page=").append(page).append("&");

        urlSb.append("limit=").append(limit).append("&");
        requestParams.addQueryStringParameter("limit", String.valueOf(limit));
        executeTask(context, urlSb, callback, true, requestParams);
    }

    /**
     * 搜索热词
     * rest/1/search/hotwords（无/无）参数
     *
     * @param context
     * @param callback
     */
    public static <T> void getSearchHotwords(Context context, ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/search/hotwords";
        StringBuffer url = new StringBuffer(urlStr).append("?");
        // Parameterless GET for the search hot words.
        executeTask(context, url, callback, true, null);
    }

    /**
     * 搜索结果 rest/1/search/result（无/有）参数
     *
     * @param context
     * @param callback
     * @param wd       搜索关键字 params
     * @param page     分页页数 params
     * @param limit    显示数量 params
     */
    public static <T> void searchResult(Context context, ApiRequestCallBack<T> callback, String wd,
            String page, String limit) {
        String urlStr = "http://api.forum.example/rest/1/search/result";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams();
        // POST search: wd, page and limit are each optional and sent only when non-empty. page and
        // limit are strings here, so no -1 rule applies, and with all three empty the POST carries
        // no fields of its own.
        if (!TextUtils.isEmpty(wd)) {
            requestParams.addQueryStringParameter("wd", wd);
            requestParams.addBodyParameter("wd", wd);
        }
        if (!TextUtils.isEmpty(page)) {
            requestParams.addQueryStringParameter("page", page);
            requestParams.addBodyParameter("page", page);
        }
        if (!TextUtils.isEmpty(limit)) {
            requestParams.addQueryStringParameter("limit", limit);
            requestParams.addBodyParameter("limit", limit);
        }
        executeTask(context, urlSb, callback, false, requestParams);
    }

    /**
     * 广告推荐
     * rest/1/rec/ads（无/无）参数
     *
     * @param context
     * @param callback
     */
    public static <T> void getRecAds(Context context, ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/rec/ads";
        StringBuffer url = new StringBuffer(urlStr);
        url.append("?");
        // Parameterless GET for the ad list.
        executeTask(context, url, callback, true, null);
    }

    /**
     * 通知消息列表
     * rest/1/notice/list（无/有）参数
     *
     * @param context
     * @param callback
     * @param category 消息分类 params
     * @param limit    显示数量 params
     * @param page     分页页数 params
     */
    public static <T> void getNoticeListByCategory(Context context,
            ApiRequestCallBack<T> callback, String category, String limit, String page) {
        String urlStr = "http://api.forum.example/rest/1/notice/list";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams();
        urlSb.append("?");
        // Every field is optional and skipped when empty. The URL lists category, page and limit
        // in that order, although the method takes limit before page.
        if (!TextUtils.isEmpty(category)) {
            urlSb.append("category=");
            urlSb.append(category);
            urlSb.append("&");
            requestParams.addQueryStringParameter("category", category);

        }
        if (!TextUtils.isEmpty(page)) {
            urlSb.append("page=");
            urlSb.append(page);
            urlSb.append("&");
            requestParams.addQueryStringParameter("page", page);
        }
        if (!TextUtils.isEmpty(limit)) {
            urlSb.append("limit=");
            urlSb.append(limit);
            urlSb.append("&");
            requestParams.addQueryStringParameter("limit", limit);
        }
        executeTask(context, urlSb, callback, true, requestParams);
    }

    /**
     * 通知消息列表
     * rest/1/notice/list（无/有）参数
     *
     * @param context
     * @param callback
     * @param key      消息Key值 params
     * @param limit    显示数量 params
     * @param page     分页页数 params
     * @param category 消息分类 params
     * @param isReset  是否重置 params
     */
    public static <T> void getNoticeListFull(Context context,
            ApiRequestCallBack<T> callback, String category, String limit, String page, String key,
            String isReset) {
        String urlStr = "http://api.forum.example/rest/1/notice/list";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams();
        urlSb.append("?");
        // category, page, limit, key and isreset are each optional, using the same empty-string
        // skipping as getNoticeListByCategory.
        if (!TextUtils.isEmpty(category)) {
            urlSb.append("category=");
            urlSb.append(category);
            urlSb.append("&");
            requestParams.addQueryStringParameter("category", category);
        }

        if (!TextUtils.isEmpty(page)) {
            urlSb.append("page=");
            urlSb.append(page);
            urlSb.append("&");
            requestParams.addQueryStringParameter("page", page);
        }

        if (!TextUtils.isEmpty(limit)) {
            urlSb.append("limit=");
            urlSb.append(limit);
            urlSb.append("&");
            requestParams.addQueryStringParameter("limit", limit);
        }

        if (!TextUtils.isEmpty(key)) {
            urlSb.append("key=");
            urlSb.append(key);
            urlSb.append("&");
            requestParams.addQueryStringParameter("key", key);
        }

        if (!TextUtils.isEmpty(isReset)) {
            urlSb.append("isreset=");
            urlSb.append(isReset);
            urlSb.append("&");
            requestParams.addQueryStringParameter("isreset", isReset);
        }

        // equipment=android is always sent, in the URL string and in RequestParams.
        urlSb.append("equipment=");
        urlSb.append("android");
        urlSb.append("&");
        requestParams.addQueryStringParameter("equipment", "android");

        String version = "";

        // versionName of this app's own package. If the package lookup throws
        // NameNotFoundException, version stays "" and is still sent, showing as "version=&" in the
        // URL.
        try {
            version = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        urlSb.append("version=");
        urlSb.append(version);
        urlSb.append("&");

        requestParams.addQueryStringParameter("version", version);
        executeTask(context, urlSb, callback, true, requestParams);
    }

    /**
     * 上传图片
     * rest/1/thread/uploadimage
     *
     * @param context
     * @param callback
     * @param path     params 图片文件地址
     * @param identity header 标识
     */
    public static <T> void uploadThreadImage(Context context,
            ApiRequestCallBack<T> callback, String path, String identity) {
        String urlStr = "http://api.forum.example/rest/1/thread/uploadimage";
        // Same endpoint as uploadThreadImageHandler, but routed through executeTask: it runs in
        // the background with the default RequestConfig flags and gives the caller no handler.
        StringBuffer url = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("file", new File(path));

        requestParams.addHeader("Rest-Identifier", identity);

        executeTask(context, url, callback, false, requestParams);
    }

    /**
     * 检查更新
     * rest/1/app/version
     *
     * @param context
     * @param callback
     */
    public static <T> void getAppVersion(Context context,
            ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/app/version";
        StringBuffer url = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // ChannelUtils.channel is a static field read at call time. It is sent in both lists only
        // when non-empty, and is logged either way.
        String channel = ChannelUtils.channel;
        if (!TextUtils.isEmpty(channel)) {
            requestParams.addBodyParameter("channel", channel);
            requestParams.addQueryStringParameter("channel", channel);
        }
        LemeLog.printI(LOG_TAG, "channel: " + channel);
        executeTask(context, url, callback, false, requestParams);
    }

    /**
     * 发帖
     * rest/1/thread/create
     *
     * @param context
     * @param callback
     * @param fid       params
     * @param subject   标题 params
     * @param message   内容 params
     * @param liveId    直播视频ID（多个用 , 分隔） params
     * @param picId     图片ID（多个用 , 分隔） params
     * @param attachIds 下载包ID（多个用 , 分隔） params
     * @param typeId    主题分类ID params
     */
    public static <T> void createThread(Context context,
            ApiRequestCallBack<T> callback, int fid, String subject, String message,
            String liveId, String picId, String attachIds, int typeId) {
        String urlStr = "http://api.forum.example/rest/1/thread/create";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // fid 0 is accepted. A negative fid returns quietly, with no toast or log and no callback,
        // unlike most validators in this class.
        if (fid >= 0) {
            requestParams.addBodyParameter("fid", "" + fid);
            requestParams.addQueryStringParameter("fid", "" + fid);
        } else {
            return;
        }

        // subject, message, liveId, picId and attachIds are optional and dropped when empty;
        // typeId is sent only when it is 0 or more.
        if (!TextUtils.isEmpty(subject)) {
            requestParams.addBodyParameter("subject", subject);
            requestParams.addQueryStringParameter("subject", subject);
        }

        if (!TextUtils.isEmpty(message)) {
            requestParams.addBodyParameter("message", message);
            requestParams.addQueryStringParameter("message", message);
        }

        if (!TextUtils.isEmpty(liveId)) {
            requestParams.addBodyParameter("liveid", liveId);
            requestParams.addQueryStringParameter("liveid", liveId);
        }

        if (!TextUtils.isEmpty(picId)) {
            requestParams.addBodyParameter("picid", picId);
            requestParams.addQueryStringParameter("picid", picId);
        }

        if (typeId > -1) {
            requestParams.addBodyParameter("typeid", "" + typeId);
            requestParams.addQueryStringParameter("typeid", "" + typeId);
        }

        // product is always sent, in the body and in the query-string list used for signing.
        requestParams.addBodyParameter("product", PRODUCT_INFO);
        requestParams.addQueryStringParameter("product", PRODUCT_INFO);
        if (!TextUtils.isEmpty(attachIds)) {
            requestParams.addBodyParameter("attachids", attachIds);
            requestParams.addQueryStringParameter("attachids", attachIds);
        }
        executeTask(context, urlSb, callback, false, requestParams);
    }

    /**
     * 标签分类接口
     * rest/1/rec/categories
     *
     * @param context
     * @param callback
     */
    public static <T> void getRecCategories(Context context, ApiRequestCallBack<T> callback) {
        String url = "http://api.forum.example/rest/1/rec/categories";
        // Parameterless GET for the categories list.
        executeTask(context, new StringBuffer(url).append("?"), callback, true, null);
    }

    /**
     * 发表回复
     * rest/1/thread/post/create
     *
     * @param context
     * @param callback
     * @param tid       帖子ID params
     * @param reppid    引用的回复ID params
     * @param message   内容 params
     * @param attachIds 下载包ID（多个用 , 分隔） params
     */
    public static <T> void createThreadPost(Context context, ApiRequestCallBack<T> callback,
            int tid, int reppid, String message, String attachIds) {
        String urlStr = "http://api.forum.example/rest/1/thread/post/create";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // tid and reppid are sent only when above 0, so 0 leaves them out. No field is required,
        // and the POST is made even when message is empty.
        if (tid > 0) {
            requestParams.addBodyParameter("tid", "" + tid);
            requestParams.addQueryStringParameter("tid", "" + tid);
        }

        if (reppid > 0) {
            requestParams.addBodyParameter("reppid", "" + reppid);
            requestParams.addQueryStringParameter("reppid", "" + reppid);
        }

        if (!TextUtils.isEmpty(message)) {
            requestParams.addBodyParameter("message", message);
            requestParams.addQueryStringParameter("message", message);
        }

        requestParams.addBodyParameter("product", PRODUCT_INFO);
        requestParams.addQueryStringParameter("product", PRODUCT_INFO);
        if (!TextUtils.isEmpty(attachIds)) {
            requestParams.addBodyParameter("attachids", attachIds);
            requestParams.addQueryStringParameter("attachids", attachIds);
        }
        executeTask(context, urlSb, callback, false, requestParams);
    }

    /**
     * 上传客户端日志
     * app/error
     *
     * @param context
     * @param callback
     * @param bodyJson JSON 格式的日志内容
     */
    public static <T> void reportErrorLog(Context context, ApiRequestCallBack<T> callback,
            String bodyJson) {
        try {
            String urlStr = "http://log.forum.example/app/error";
            StringBuffer url = new StringBuffer(urlStr);
            RequestParams requestParams = new RequestParams();
            // The body is a JSON string entity in UTF-8 with content type application/json,
            // instead of form fields.
            requestParams.setContentType("application/json");
            requestParams.setBodyEntity(new StringEntity(bodyJson, HTTP.UTF_8));
            // Goes to the log host, which hostUrl redirects through the forum.log.url property,
            // and passes 0 as the token-mode argument.
            executeTaskWithToken(context,
                    url, callback, false, requestParams,
                    0, false, true);
        } catch (Exception e) {
        }
    }

    /**
     * 上传写真照片
     * rest/1/album/uploadimage
     *
     * @param context
     * @param callback
     * @param path     params 图片文件地址
     * @param identity header 标识
     */
    public static <T> void uploadAlbumImage(Context context,
            ApiRequestCallBack<T> callback, String path, String identity) {
        String urlStr = "http://api.forum.example/rest/1/album/uploadimage";
        StringBuffer url = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("file", new File(path));

        requestParams.addHeader("Rest-Identifier", identity);

        executeTask(context, url, callback, false, requestParams);
    }

    /**
     * 帖子内容
     * get
     *
     * @param context
     * @param callback
     * @param url      提交的完整URL
     */
    public static <T> void getThreadDetails(Context context, ApiRequestCallBack<T> callback, String url) {

        // An empty or null url only logs; no toast is shown and nothing is sent.
        if (TextUtils.isEmpty(url)) {
            LemeLog.printE(LOG_TAG, "reqThreadDetails thread url is null!");
        } else {
            // The caller's url is used as the whole address, with no "?" added, and token mode 0
            // is passed.
            StringBuffer sfUrl = new StringBuffer(url);
            executeTaskWithToken(context, sfUrl, callback, true, null, 0,
                    false, false);
        }
    }

    /**
     * 用户设置直播房间为开始，结束状态
     *
     * @param context
     * @param callback
     * @param from       来源
     * @param nextAction 动作名称
     */
    public static <T> void setUserStatus(Context context, ApiRequestCallBack<T> callback,
            String from, String nextAction) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(nextAction)) {
            LemeLog.printE(LOG_TAG, "from or nextAction is null!");
        } else {
            StringBuffer urlSb = new StringBuffer("http://sso.forum.example/user/setUserStatus");
            // from and nextAction are appended without URL encoding. The sso host is not one of
            // the two prefixes hostUrl rewrites.
            urlSb.append("?").append("from=").append(from).append("&").append("next_action=").append(
                    nextAction);
            // Passes 1 as the token-mode argument; sendRequest's comment lists what each mode
            // means.
            executeTaskWithToken(context, urlSb, callback, true, null, 1,
                    false, false);
        }
    }

    /**
     * 私信列表
     *
     * @param context
     * @param callback
     * @param page     分页页数 params
     * @param perpage  每页私信数 params
     */
    public static <T> void getPmList(Context context, ApiRequestCallBack<T> callback,
            int page, int perpage) {
        String urlStr = "http://api.forum.example/rest/1/pm/list";
        StringBuffer url = new StringBuffer(urlStr).append("?");
        RequestParams requestParams = new RequestParams();
        // page and perpage are always sent, with no range checks.
        requestParams.addQueryStringParameter("page", String.valueOf(page));
        url.append("page=").append(page).append("&");

        requestParams.addQueryStringParameter("perpage", String.valueOf(perpage));
        url.append("perpage=").append(perpage).append("&");

        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 获取错误码
     *
     * @param context
     * @param callback
     */
    public static <T> void getErrorCode(Context context, ApiRequestCallBack<T> callback) {
        String url = "http://api.forum.example/rest/1/app/errorcode";
        executeTask(context, new StringBuffer(url).append("?"), callback, true, null);
    }

    /**
     * Parameterless GET for the video categories, using the "?"-terminated form.
     */
    public static <T> void getVideoCate(Context context, ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/video/cate";
        StringBuffer urlSb = new StringBuffer(urlStr).append("?");
        executeTask(context, urlSb, callback, true, null);
    }

    /**
     * 视频列表
     *
     * @param context
     * @param callback
     * @param catId    视频分类ID params
     * @param limit    每次显示多少条 params
     * @param page     第几页 params
     */
    public static <T> void getVideoList(Context context, ApiRequestCallBack<T> callback,
            String catId, int limit, int page, String lc) {
        RequestParams requestParams = new RequestParams();
        String urlStr = "http://api.forum.example/rest/1/video/list";
        StringBuffer urlSb = new StringBuffer(urlStr);
        urlSb.append("?");
        // catId is optional and any non-empty text is accepted; it is not checked for digits.
        if (!TextUtils.isEmpty(catId)) {
            requestParams.addQueryStringParameter("catid", catId);
            urlSb.append("catid=");
            urlSb.append(catId);
            urlSb.append("&");
        }
        // Only exactly -1 leaves limit or page out; other negative values are sent.
        if (limit != -1) {
            requestParams.addQueryStringParameter("limit", String.valueOf(limit));
            urlSb.append("limit=");
            urlSb.append(limit);
            urlSb.append("&");
        }
        if (page != -1) {
            requestParams.addQueryStringParameter("page", String.valueOf(page));
            urlSb.append("page=");
            urlSb.append(page);
            urlSb.append("&");
        }

        // 占位值, 发送时替换为实际的lc
        requestParams.addQueryStringParameter("lc", "*lcvalue");
        // The lc placeholder is replaced only in sendRequest's GET branch, so this call must stay
        // a GET for the real lc value to be sent.
        executeTask(context, urlSb, callback, true, requestParams);
    }

    /**
     * 视频点击
     *
     * @param context
     * @param callback
     * @param vid      视频播放ID params
     * @param key      关键名称 params
     * @param type     reid params
     */
    public static <T> void videoClick(Context context, ApiRequestCallBack<T> callback, String vid,
            String key, String type) {
        RequestParams requestParams = new RequestParams();
        String urlStr = "http://api.forum.example/rest/1/video/click";
        StringBuffer urlSb = new StringBuffer(urlStr);
        urlSb.append("?");
        // vid must be non-empty and digits only; otherwise the method shows a toast, logs and
        // returns before any request is built.
        if (!TextUtils.isEmpty(vid) && TextUtils.isDigitsOnly(vid)) {
            requestParams.addQueryStringParameter("vid", vid);
            urlSb.append("vid=");
            urlSb.append(vid);
            urlSb.append("&");
        } else {
            ToastUtils.show(context, "vid=" + vid);
            LemeLog.printE(LOG_TAG, "VideoClick " + "vid error, vid: " + vid);
            return;
        }
        if (!TextUtils.isEmpty(key)) {
            requestParams.addQueryStringParameter("key", String.valueOf(key));
            urlSb.append("key=");
            urlSb.append(key);
            urlSb.append("&");
        }
        if (!TextUtils.isEmpty(type)) {
            // The type argument is sent under the name reid, in both the URL string and
            // RequestParams.
            requestParams.addQueryStringParameter("reid", String.valueOf(type));
            urlSb.append("reid=");
            urlSb.append(type);
            urlSb.append("&");
        }

        // 占位值, 发送时替换为实际的lc
        requestParams.addQueryStringParameter("lc", "*lcvalue");
        executeTask(context, urlSb, callback, true, requestParams);
    }


    /**
     * 查看视频
     *
     * @param context
     * @param callback
     * @param vid      vid不为-1 params
     */
    public static <T> void videoShow(Context context, ApiRequestCallBack<T> callback, long vid) {
        RequestParams requestParams = new RequestParams();
        String urlStr = "http://api.forum.example/rest/1/video/show";
        StringBuffer urlSb = new StringBuffer(urlStr).append("?");
        // Only exactly -1 is rejected: 0 and other negative vids are sent.
        if (vid != -1) {
            requestParams.addQueryStringParameter("vid", String.valueOf(vid));
            urlSb.append("vid=");
            urlSb.append(vid);
            urlSb.append("&");
        } else {
            ToastUtils.show(context, "vid=" + vid);
            LemeLog.printE(LOG_TAG, "videoshow " + "vid error, vid: " + vid);
            return;
        }
        executeTask(context, urlSb, callback, true, requestParams);
    }

    /**
     * 视频评论发表或回复
     *
     * @param context
     * @param callback
     * @param vid        （必需）想要评论视频的ID params
     * @param repliedcid （可选）回复的评论ID params
     * @param content    （必需）评论内容 params
     */
    public static <T> void createVideoComment(Context context, ApiRequestCallBack<T> callback,
            String vid, String content, String repliedcid) {
        String urlStr = "http://api.forum.example/rest/1/video/comment/create";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // vid must be digits only and content non-empty; either failure shows a toast, logs and
        // returns without sending.
        if (!TextUtils.isEmpty(vid) && TextUtils.isDigitsOnly(vid)) {
            requestParams.addBodyParameter("vid", vid);
            requestParams.addQueryStringParameter("vid", vid);
        } else {
            ToastUtils.show(context, "vid=" + vid);
            LemeLog.printE(LOG_TAG,
                    "statues " + "stid error, vid: " + vid);
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            requestParams.addBodyParameter("content", content);
            requestParams.addQueryStringParameter("content", content);
        } else {
            ToastUtils.show(context, "content=" + content);
            LemeLog.printE(LOG_TAG,
                    "statues " + "stid error, content: " + content);
            return;
        }
        // repliedcid is optional and is not checked for digits here, unlike in postCommentRequest.
        if (!TextUtils.isEmpty(repliedcid)) {
            requestParams.addBodyParameter("repliedcid", repliedcid);
            requestParams.addQueryStringParameter("repliedcid", repliedcid);
        }

        if (!TextUtils.isEmpty(PRODUCT_INFO)) {
            requestParams.addQueryStringParameter("product", PRODUCT_INFO);
            requestParams.addBodyParameter("product", PRODUCT_INFO);
        }
        executeTask(context, urlSb, callback, false, requestParams);
    }

    /**
     * 视频评论列表
     *
     * @param context
     * @param callback
     * @param vid      （必需）想要评论视频的ID params
     * @param sort     排序方式 params
     * @param limit    每页显示数量 params
     * @param page     第几页 params
     */
    public static <T> void getVideoComments(Context context, ApiRequestCallBack<T> callback,
            String vid, String sort, int limit, int page) {
        String urlStr = "http://api.forum.example/rest/1/video/comments";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // A POST even though it reads a list. vid is required and digits only; sort, limit and
        // page are optional, with -1 meaning omit.
        if (!TextUtils.isEmpty(vid) && TextUtils.isDigitsOnly(vid)) {
            requestParams.addBodyParameter("vid", vid);
            requestParams.addQueryStringParameter("vid", vid);
        } else {
            ToastUtils.show(context, "vid=" + vid);
            LemeLog.printE(LOG_TAG,
                    "statues " + "stid error, vid: " + vid);
            return;
        }
        if (!TextUtils.isEmpty(sort)) {
            requestParams.addBodyParameter("sort", sort);
            requestParams.addQueryStringParameter("sort", sort);
        }

        if (limit > -1) {
            requestParams.addBodyParameter("limit", String.valueOf(limit));
            requestParams.addQueryStringParameter("limit", String.valueOf(limit));
        }

        if (page > -1) {
            requestParams.addBodyParameter("page", String.valueOf(page));
            requestParams.addQueryStringParameter("page", String.valueOf(page));
        }
        executeTask(context, urlSb, callback, false, requestParams);
    }

    /**
     * 视频评论赞
     *
     * @param context
     * @param callback
     * @param cid      （必需）评论的id params
     */
    public static <T> void praiseVideoComment(Context context, ApiRequestCallBack<T> callback,
            String cid) {
        // postIdValueRequest requires cid to be non-empty and digits only before it posts.
        postIdValueRequest(context, callback, "cid", cid,
                "http://api.forum.example/rest/1/video/comment/praise");
    }

    /**
     * 视频评论踩
     *
     * @param context
     * @param callback
     * @param cid      （必需）评论的id params
     */
    public static <T> void unpraiseVideoComment(Context context, ApiRequestCallBack<T> callback,
            String cid) {
        // Same rules as praiseVideoComment, sent to the unpraise endpoint.
        postIdValueRequest(context, callback, "cid", cid,
                "http://api.forum.example/rest/1/video/comment/unpraise");
    }

    /**
     * 视频评论删除
     *
     * @param context
     * @param callback
     * @param cid      （必需）评论的id params
     */
    public static <T> void destroyVideoComment(Context context, ApiRequestCallBack<T> callback,
            String cid) {
        // deleteIdRequest applies the same digit-only cid rule and posts to the destroy endpoint.
        deleteIdRequest(context, callback, "cid", cid,
                "http://api.forum.example/rest/1/video/comment/destroy");
    }

    /**
     * 获取视频判断信息
     *
     * @param context
     * @param callback
     */
    public static <T> void getVideoJudgeInfo(Context context, ApiRequestCallBack<T> callback) {
        // Parameterless GET through getWithUrlSuffix.
        getWithUrlSuffix(context, callback, "http://api.forum.example/rest/1/video/judge/info");
    }

    /**
     * 创建视频判断
     *
     * @param context
     * @param callback
     * @param vid      （必需）视频的ID params
     * @param jid      （必需）判断的ID params
     */
    public static <T> void createVideoJudge(Context context, ApiRequestCallBack<T> callback,
            String vid, String jid) {
        // Both the vid and the jid must be digits only, or createJudgeRequest stops with a toast
        // and a log.
        createJudgeRequest(context, callback, "vid", vid, jid,
                "http://api.forum.example/rest/1/video/judge/create");
    }

    /**
     * 获取某条视频的判断
     *
     * @param context
     * @param callback
     * @param vid      （必需）视频的ID params
     */
    public static <T> void getVideoJudges(Context context, ApiRequestCallBack<T> callback,
            String vid) {
        // GET with a digit-only vid; anything else is reported and not sent.
        getByIdValue(context, callback, "vid", vid,
                "http://api.forum.example/rest/1/video/judges");
    }

    /**
     * 用户关注的论坛列表
     * rest/1/user/groups
     *
     * @param context
     * @param callback
     * @param limit               每页显示数量 params
     * @param page                请求的页码 params
     */
    public static <T> void getUserGroupsLimited(Context context, ApiRequestCallBack<T> callback,
            int limit, int page) {
        String urlStr = "http://api.forum.example/rest/1/user/groups";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams();
        urlSb.append("?");
        // -1 is the omit value for limit and page; any value of 0 or more is sent.
        if (limit > -1) {
            requestParams.addQueryStringParameter("limit", String.valueOf(limit));
            urlSb.append("limit=");
            urlSb.append(limit);
            urlSb.append("&");
        }

        if (page > -1) {
            requestParams.addQueryStringParameter("page", String.valueOf(page));
            urlSb.append("page=");
            urlSb.append(page);
            urlSb.append("&");
        }
        executeTask(context, urlSb, callback, true, requestParams);
    }

    /**
     * 上传状态图片
     * rest/1/status/uploadimage
     *
     * @param context
     * @param callback
     * @param imageFile 图片文件地址 params
     * @param identity  标识 header
     */
    public static <T> HttpHandler<T> uploadStatusImage(Context context,
            ApiRequestCallBack<T> callback, String imageFile,
            String identity) {
        StringBuffer sfUrl = new StringBuffer("http://api.forum.example/rest/1/thread/uploadimage");
        // Returns the upload handler for the status image endpoint, built by uploadImageHandler
        // with the same header and token mode 2.
        return uploadImageHandler(context, callback, "http://api.forum.example/rest/1/status/uploadimage", imageFile, identity);
    }

    /**
     * 创建状态
     * rest/1/status/create
     *
     * @param context
     * @param callback
     * @param message  （可选）内容 params
     * @param picids   图片ID（多个用 , 分隔） params
     */
    public static <T> void createStatus(Context context, ApiRequestCallBack<T> callback,
            String message, String picids) {
        String urlStr = "http://api.forum.example/rest/1/status/create";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // product and message are added before picids is checked. When picids is empty these pairs
        // are discarded, so picids is effectively the only required field.
        if (!TextUtils.isEmpty(PRODUCT_INFO)) {
            requestParams.addBodyParameter("product", PRODUCT_INFO);
            requestParams.addQueryStringParameter("product", PRODUCT_INFO);
        }

        if (!TextUtils.isEmpty(message)) {
            requestParams.addBodyParameter("message", message);
            requestParams.addQueryStringParameter("message", message);
        }

        if (!TextUtils.isEmpty(picids)) {
            requestParams.addBodyParameter("picids", picids);
            requestParams.addQueryStringParameter("picids", picids);
        } else {
            ToastUtils.show(context, "picids=" + picids);
            LemeLog.printE(LOG_TAG,
                    "status " + "create picids error, picids: " + picids);
            return;
        }
        executeTask(context, urlSb, callback, false, requestParams);
    }

    /**
     * 状态创建评论
     * rest/1/status/comment/create
     *
     * @param context
     * @param callback
     * @param stid       （必须）状态主键 params
     * @param content    评论内容 params
     * @param repliedcid 引用评论ID params
     */
    public static <T> void createStatusComment(Context context, ApiRequestCallBack<T> callback,
            String stid, String content, String repliedcid) {
        String urlStr = "http://api.forum.example/rest/1/status/comment/create";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // stid must be digits only and content non-empty; either failure stops the request.
        if (!TextUtils.isEmpty(stid) && TextUtils.isDigitsOnly(stid)) {
            requestParams.addBodyParameter("stid", stid);
            requestParams.addQueryStringParameter("stid", stid);
        } else {
            ToastUtils.show(context, "stid=" + stid);
            LemeLog.printE(LOG_TAG,
                    "status " + "commont create stid error, stid: " + stid);
            return;
        }

        if (!TextUtils.isEmpty(content)) {
            requestParams.addBodyParameter("content", content);
            requestParams.addQueryStringParameter("content", content);
        } else {
            ToastUtils.show(context, "content=" + content);
            LemeLog.printE(LOG_TAG,
                    "status " + "commont create conntent error, content: " + content);
            return;
        }

        if (!TextUtils.isEmpty(PRODUCT_INFO)) {
            requestParams.addBodyParameter("product", PRODUCT_INFO);
            requestParams.addQueryStringParameter("product", PRODUCT_INFO);
        }

        // repliedcid is optional and sent only when digits only; a value like "12a" is dropped
        // silently.
        if (!TextUtils.isEmpty(repliedcid) && TextUtils.isDigitsOnly(repliedcid)) {
            requestParams.addBodyParameter("repliedcid", repliedcid);
            requestParams.addQueryStringParameter("repliedcid", repliedcid);
        }
        executeTask(context, urlSb, callback, false, requestParams);
    }

    /**
     * 状态列表
     * rest/1/status/list
     *
     * @param context
     * @param callback
     * @param sort                排序方式 params
     * @param limit               每页显示数量 params
     * @param page                请求的页码 params
     */
    public static <T> void getStatusList(Context context, ApiRequestCallBack<T> callback,
            String sort, int limit, int page) {
        String urlStr = "http://api.forum.example/rest/1/status/list";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams();
        urlSb.append("?");

        // sort is optional; limit and page use -1 to mean omit.
        if (!TextUtils.isEmpty(sort)) {
            requestParams.addQueryStringParameter("sort", String.valueOf(sort));
            urlSb.append("sort=");
            urlSb.append(sort);
            urlSb.append("&");
        }

        if (limit > -1) {
            requestParams.addQueryStringParameter("limit", String.valueOf(limit));
            urlSb.append("limit=");
            urlSb.append(limit);
            urlSb.append("&");
        }

        if (page > -1) {
            requestParams.addQueryStringParameter("page", String.valueOf(page));
            urlSb.append("page=");
            urlSb.append(page);
            urlSb.append("&");
        }
        executeTask(context, urlSb, callback, true, requestParams);
    }

    /**
     * 查看状态
     * rest/1/status/show
     *
     * @param context
     * @param callback
     * @param stid                (必须）状态主键 params
     */
    public static <T> void getStatusShow(Context context, ApiRequestCallBack<T> callback,
            String stid) {
        RequestParams requestParams = new RequestParams();
        String urlStr = "http://api.forum.example/rest/1/status/show";
        StringBuffer urlSb = new StringBuffer(urlStr).append("?");
        // stid must be non-empty and digits only, or the method toasts, logs and returns.
        if (!TextUtils.isEmpty(stid) && TextUtils.isDigitsOnly(stid)) {
            requestParams.addQueryStringParameter("stid", String.valueOf(stid));
            urlSb.append("stid=");
            urlSb.append(stid);
            urlSb.append("&");
        } else {
            ToastUtils.show(context, "stid=" + stid);
            LemeLog.printE(LOG_TAG,
                    "statues " + "stid error, stid: " + stid);
            return;
        }
        executeTask(context, urlSb, callback, true, requestParams);
    }

    /**
     * 动态评论列表
     * rest/1/status/comments
     *
     * @param context
     * @param callback
     * @param stid                （必须）状态主键 params
     * @param limit               每页显示数量 params
     * @param page                请求的页码 params
     */
    public static <T> void getStatusComments(Context context, ApiRequestCallBack<T> callback,
            String stid, int limit, int page) {
        String urlStr = "http://api.forum.example/rest/1/status/comments";
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // POST with a required digit-only stid; limit and page are omitted when negative.
        if (!TextUtils.isEmpty(stid) && TextUtils.isDigitsOnly(stid)) {
            requestParams.addQueryStringParameter("stid", stid);
            requestParams.addBodyParameter("stid", stid);
        } else {
            ToastUtils.show(context, "stid=" + stid);
            LemeLog.printE(LOG_TAG,
                    "statues " + "stid error, stid: " + stid);
            return;
        }

        if (limit > -1) {
            requestParams.addQueryStringParameter("limit", String.valueOf(limit));
            requestParams.addBodyParameter("limit", String.valueOf(limit));
        }

        if (page > -1) {
            requestParams.addQueryStringParameter("page", String.valueOf(page));
            requestParams.addBodyParameter("page", String.valueOf(page));
        }
        executeTask(context, urlSb, callback, false, requestParams);
    }

    /**
     * 动态评论顶
     * rest/1/status/comment/praise
     *
     * @param context
     * @param callback
     * @param cid                 （必须）评论的id params
     */
    public static <T> void praiseStatusComment(Context context, ApiRequestCallBack<T> callback,
            String cid) {
        // Posts a digit-only cid through postIdValueRequest.
        postIdValueRequest(context, callback, "cid", cid,
                "http://api.forum.example/rest/1/status/comment/praise");
    }

    /**
     * 动态评论踩
     * rest/1/status/comment/unpraise
     *
     * @param context
     * @param callback
     * @param cid                 （必须）评论的id params
     */
    public static <T> void unpraiseStatusComment(Context context, ApiRequestCallBack<T> callback,
            String cid) {
        // Same as praiseStatusComment, sent to the unpraise endpoint.
        postIdValueRequest(context, callback, "cid", cid,
                "http://api.forum.example/rest/1/status/comment/unpraise");
    }

    /**
     * 删除状态
     * rest/1/status/destroy
     *
     * @param context
     * @param callback
     * @param stid                （必须）状态主键 params
     */
    public static <T> void destroyStatus(Context context, ApiRequestCallBack<T> callback,
            String stid) {
        // Deletes a status by digit-only stid through deleteIdRequest.
        deleteIdRequest(context, callback, "stid", stid,
                "http://api.forum.example/rest/1/status/destroy");
    }

    /**
     * 删除动态评论
     * rest/1/status/comment/destroy
     *
     * @param context
     * @param callback
     * @param cid                 （必须）评论的id params
     */
    public static <T> void destroyStatusComment(Context context, ApiRequestCallBack<T> callback,
            String cid) {
        // Deletes a status comment by digit-only cid through deleteIdRequest.
        deleteIdRequest(context, callback, "cid", cid,
                "http://api.forum.example/rest/1/status/comment/destroy");
    }

    /**
     * 删除话题标签帖子评论
     * rest/1/topic/comment/destroy
     *
     * @param context
     * @param callback
     * @param cid                 （必须）评论的id params
     */
    public static <T> void destroyTopicComment(Context context, ApiRequestCallBack<T> callback,
            String cid) {
        // Reaches the same endpoint as deleteTopicComment, but through deleteIdRequest, which
        // checks the cid for digits.
        deleteIdRequest(context, callback, "cid", cid,
                "http://api.forum.example/rest/1/topic/comment/destroy");
    }

    /**
     * 通过POST 和 id 获取数据
     *
     * @param context
     * @param callback
     * @param keys      参数key, 必须是传需要校验的参数
     * @param idValue   参数value
     * @param urlStr    地址
     */
    private static <T> void postIdValueRequest(Context context, ApiRequestCallBack<T> callback,
            String keys, String idValue, String urlStr) {
        StringBuffer urlSb = new StringBuffer(urlStr);

        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // Non-empty, digits-only ids are posted in both lists; anything else produces a toast and
        // a log, and nothing is sent.
        if (!TextUtils.isEmpty(idValue) && TextUtils.isDigitsOnly(idValue)) {
            // 需要校验的参数
            requestParams.addQueryStringParameter(keys, String.valueOf(idValue));
            requestParams.addBodyParameter(keys, idValue);
            executeTask(context, urlSb, callback, false,
                    requestParams);
        } else {
            ToastUtils.show(context, keys + "=" + idValue);
            LemeLog.printE(LOG_TAG,
                    "statues " + "stid error, urlStr: " + urlStr + ",  cIdValue: " + idValue);
        }
    }

    /**
     * 通过POST 和 id 删除数据
     *
     * @param context
     * @param callback
     * @param keys      参数key, 必须是传需要校验的参数
     * @param idValue   参数value
     * @param urlStr    地址
     */
    private static <T> void deleteIdRequest(Context context, ApiRequestCallBack<T> callback,
            String keys, String idValue, String urlStr) {
        StringBuffer urlSb = new StringBuffer(urlStr);

        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // Same validation and POST shape as postIdValueRequest; only the log text differs.
        if (!TextUtils.isEmpty(idValue) && TextUtils.isDigitsOnly(idValue)) {
            requestParams.addQueryStringParameter(keys, idValue);
            requestParams.addBodyParameter(keys, idValue);
            executeTask(context, urlSb, callback, false,
                    requestParams);
        } else {
            ToastUtils.show(context, keys + "=" + idValue);
            LemeLog.printE(LOG_TAG,
                    "statues " + "IdValue error, urlStr: " + urlStr + ",  IdValue: " + idValue);
        }
    }

    /**
     * 通过GET获取数据
     *
     * @param context
     * @param callback
     * @param keys      参数key, 必须是传需要校验的参数
     * @param idValue   参数value
     * @param urlStr    地址
     */
    private static <T> void getByIdValue(Context context, ApiRequestCallBack<T> callback,
            String keys, String idValue, String urlStr) {
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        urlSb.append("?");
        // GET counterpart: a valid id becomes "?key=value&" in the URL and a query pair, for
        // example ".../video/judges?vid=42&".
        if (!TextUtils.isEmpty(idValue) && TextUtils.isDigitsOnly(idValue)) {
            requestParams.addQueryStringParameter(keys, String.valueOf(idValue));
            executeTask(context, urlSb.append(keys + "=").append(idValue).append("&"), callback,
                    true,
                    requestParams);
        } else {
            ToastUtils.show(context, keys + "=" + idValue);
            LemeLog.printE(LOG_TAG,
                    "statues " + "IdValue error, urlStr: " + urlStr + ", IdValue: " + idValue);
        }
    }

    /**
     * 创建状态评论判断
     *
     * @param context
     * @param callback
     * @param stid                （必须）状态主键 params
     * @param jid                 （必须）判断的ID params
     */
    public static <T> void createStatusJudge(Context context, ApiRequestCallBack<T> callback,
            String stid, String jid) {
        // Both stid and jid must be digits only, as enforced by createJudgeRequest.
        createJudgeRequest(context, callback, "stid", stid, jid,
                "http://api.forum.example/rest/1/status/judge/create");
    }

    /**
     * 论坛板块的帖子列表
     * rest/1/thread/list
     *
     * @param context
     * @param callback
     * @param fid                 分类ID params
     * @param limit               显示数量 params
     * @param page                显示页数 params
     * @param imgsize             图片大小 params
     * @param sort                排序类型 params
     */
    public static <T> void getThreadList(Context context, ApiRequestCallBack<T> callback,
            String fid, int limit, int page, String imgsize, String sort) {
        String urlStr = "http://api.forum.example/rest/1/thread/list";
        StringBuffer urlSb = new StringBuffer(urlStr);
        urlSb.append("?");
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // fid is required and must be digits only. limit and page are omitted at -1 or below, and
        // imgsize and sort are omitted when empty.
        if (!TextUtils.isEmpty(fid) && TextUtils.isDigitsOnly(fid)) {
            requestParams.addQueryStringParameter("fid", fid);
            urlSb.append("fid=");
            urlSb.append(fid);
            urlSb.append("&");

            if (limit > -1) {
                requestParams.addQueryStringParameter("limit", String.valueOf(limit));
                urlSb.append("limit=");
                urlSb.append(limit);
                urlSb.append("&");
            }

            if (page > -1) {
                requestParams.addQueryStringParameter("page", String.valueOf(page));
                urlSb.append("page=");
                urlSb.append(page);
                urlSb.append("&");
            }

            if (!TextUtils.isEmpty(imgsize)) {
                requestParams.addQueryStringParameter("imgsize", imgsize);
                urlSb.append("imgsize=");
                urlSb.append(imgsize);
                urlSb.append("&");
            }

            if (!TextUtils.isEmpty(sort)) {
                requestParams.addQueryStringParameter("sort", sort);
                urlSb.append("sort=");
                urlSb.append(sort);
                urlSb.append("&");
            }

            executeTask(context, urlSb, callback, true, requestParams);
        } else {
            ToastUtils.show(context, "fid=" + fid);
            LemeLog.printE(LOG_TAG, "thread list " + "fid error, fid: " + fid);
        }
    }

    /**
     * 上传晒话干货照片
     * rest/1/sentence/uploadimage
     *
     * @param context
     * @param callback
     * @param imageFile 图片文件地址 params
     * @param identity  标识 header
     */
    public static <T> HttpHandler<T> uploadSentenceImage(Context context, ApiRequestCallBack<T> callback,
            String imageFile, String identity) {
        // Returns the upload handler for the sentence image endpoint.
        return uploadImageHandler(context, callback, "http://api.forum.example/rest/1/sentence/uploadimage", imageFile, identity);
    }

    /**
     * 创建晒话(图片),干货(内容)
     * rest/1/sentence/create
     *
     * @param context
     * @param callback
     * @param picids   图片ID（多个用 , 分隔） params
     * @param message  （必须）内容 params
     */
    public static <T> void createSentence(Context context,
            ApiRequestCallBack<T> callback, String picids, String message) {
        // message is required and reported when empty; picids and product are optional.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/sentence/create",
                new String[]{"picids", "message", "product"},
                new String[]{picids, message, PRODUCT_INFO},
                new boolean[]{false, true, false},
                new boolean[]{false, false, false});
    }

    /**
     * 私信检查
     * rest/1/pm/check
     *
     * @param context
     * @param callback
     */
    public static <T> void getPmCheck(Context context, ApiRequestCallBack<T> callback) {
        // Null arrays are allowed because addCommonGetParams skips its loop when keys is null.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/pm/check", null, null,
                null, null);
    }

    /**
     * 获取分类接口
     * rest/1/topic/categories
     * method GET
     *
     * @param context
     * @param callback
     * @param keyword             分类关键字
     */
    public static <T> void getTopicCategories(Context context, ApiRequestCallBack<T> callback,
            String keyword) {
        // key is optional, so an empty keyword sends the request without it.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/topic/categories",
                new String[]{"key"}, new String[]{keyword},
                new boolean[]{false}, new boolean[]{false});
    }

    /**
     * 获取分类下的话题标签
     * rest/1/topic/tags
     * method GET
     *
     * @param context
     * @param callback
     * @param catid               分类编号
     * @param limit               条数
     * @param page                页码
     * @param key                 关键字
     */
    public static <T> void getTopicTags(Context context, ApiRequestCallBack<T> callback,
            String catid, int limit, int page, String key) {
        // catid, limit and page are numeric slots and key is text; none is required.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/topic/tags",
                new String[]{"catid", "limit", "page", "key"},
                new String[]{catid, String.valueOf(limit), String.valueOf(page), key},
                new boolean[]{false, false, false, false},
                new boolean[]{true, true, true, false});
    }

    /**
     * 搜索话题标签接口
     * rest/1/topic/search
     * method POST
     *
     * @param context
     * @param callback
     * @param keyword             （必须）搜索关键字
     */
    public static <T> void searchTopic(Context context, ApiRequestCallBack<T> callback, String keyword) {
        String urlStr = "http://api.forum.example/rest/1/topic/search";
        StringBuffer urlSb = new StringBuffer(urlStr);

        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // keyword must be non-empty but may be any text; the POST writes it to both lists.
        if (!TextUtils.isEmpty(keyword)) {
            requestParams.addQueryStringParameter("keyword", keyword);
            requestParams.addBodyParameter("keyword", keyword);
            executeTask(context, urlSb, callback, false,
                    requestParams);
        } else {
            ToastUtils.show(context, keyword + "=" + keyword);
            LemeLog.printE(LOG_TAG,
                    "statues " + "IdValue error,  keyword: " + keyword);
        }
    }

    /**
     * 订阅话题标签
     * rest/1/topic/subscribe
     * method POST
     *
     * @param context
     * @param callback
     * @param tagid               （必须）关注的标签编号
     */
    public static <T> void subscribeTopicTag(Context context, ApiRequestCallBack<T> callback, String tagid) {
        // tagid is required; an empty tagid is reported by addCommonParams.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/subscribe",
                new String[]{"tagid"}, new String[]{tagid},
                new boolean[]{true}, new boolean[]{false});
    }

    /**
     * 取消订阅话题标签
     * rest/1/topic/unsubscribe
     * method POST
     *
     * @param context
     * @param callback
     * @param tagid               （必须）取消关注的标签编号
     */
    public static <T> void unsubscribeTopicTag(Context context, ApiRequestCallBack<T> callback, String tagid) {
        // Same required tagid as subscribeTopicTag; the different needsValueAsString flag does not
        // change what is sent.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/unsubscribe",
                new String[]{"tagid"}, new String[]{tagid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 查看话题标签
     * rest/1/topic/show
     * method GET
     *
     * @param context
     * @param callback
     * @param tagid               （必须）标签编号
     */
    public static <T> void showTopicTag(Context context, ApiRequestCallBack<T> callback, String tagid) {
        // tagid is required for this GET; an empty tagid aborts the request.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/topic/show",
                new String[]{"tagid"}, new String[]{tagid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 上传图片
     * rest/1/topic/thread/uploadimage
     * method POST (multipart/form-data)
     *
     * @param context
     * @param callback
     * @param imageFile           图片文件地址 params
     * @param identity            标识 header
     */
    public static <T> HttpHandler<T> uploadTopicThreadImage(Context context,
            ApiRequestCallBack<T> callback, String imageFile,
            String identity) {
        StringBuffer sfUrl = new StringBuffer("http://api.forum.example/rest/1/thread/uploadimage");
        // Returns the upload handler for the topic thread image endpoint.
        return uploadImageHandler(context, callback, "http://api.forum.example/rest/1/topic/thread/uploadimage", imageFile, identity);
    }

    /**
     * 相似话题标签推荐
     * rest/1/topic/suggest
     * method POST
     *
     * @param context
     * @param callback
     * @param subject             （必须）主题
     */
    public static <T> void suggestTopic(Context context, ApiRequestCallBack<T> callback, String subject) {
        String urlStr = "http://api.forum.example/rest/1/topic/suggest";
        StringBuffer urlSb = new StringBuffer(urlStr);

        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // subject must be non-empty; otherwise the method toasts, logs and sends nothing.
        if (!TextUtils.isEmpty(subject)) {
            requestParams.addQueryStringParameter("subject", subject);
            requestParams.addBodyParameter("subject", subject);
            executeTask(context, urlSb, callback, false,
                    requestParams);
        } else {
            ToastUtils.show(context, "subject" + " =" + subject);
            LemeLog.printE(LOG_TAG,
                    "statues " + "IdValue error,  subject: " + subject);
        }
    }

    /**
     * 话题标签下发表帖子
     * rest/1/topic/thread/create
     * method POST
     *
     * @param context
     * @param callback
     * @param tagid               标签编号
     * @param subject             （必须）主题
     * @param message             （必须）内容
     * @param tags                （必须）标签
     * @param picids              图片ID（多个用 , 分隔）
     * @param access_token        access token
     */
    public static <T> void createTopicThread(Context context, ApiRequestCallBack<T> callback,
            String tagid, String subject, String message, String tags, String picids, String access_token) {
        // subject, message and tags are required, and tagid, picids, access_token and product are
        // optional. access_token is an ordinary field, separate from the sso_tk that sendRequest
        // adds.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/thread/create",
                new String[]{"tagid", "subject", "message", "tags", "picids", "access_token", "product"},
                new String[]{tagid, subject, message, tags, picids, access_token, PRODUCT_INFO},
                new boolean[]{false, true, true, true, false, false, false},
                new boolean[]{false, false, false, false, false, false, false});
    }

    /**
     * 修改话题标签帖子
     * rest/1/topic/thread/edit
     * method POST
     *
     * @param context
     * @param callback
     * @param ttid                （必须）话题标签下的帖子
     * @param subject             （必须）主题
     * @param message             （必须）内容
     * @param tags                话题标签，可不传
     * @param picids              图片ID（多个用 , 分隔）
     */
    public static <T> void editTopicThread(Context context, ApiRequestCallBack<T> callback,
            String ttid, String subject, String message, String tags, String picids) {
        // ttid, subject and message are required; tags and picids are optional.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/thread/edit",
                new String[]{"ttid", "subject", "message", "tags", "picids"},
                new String[]{ttid, subject, message, tags, picids},
                new boolean[]{true, true, true, false, false},
                new boolean[]{true, false, false, false, false});
    }

    /**
     * 话题标签帖子置顶
     * rest/1/topic/thread/stick
     * method POST
     *
     * @param context
     * @param callback
     * @param ttid                （必须）话题标签下的帖子
     */
    public static <T> void stickTopicThread(Context context, ApiRequestCallBack<T> callback, String ttid) {
        // ttid is required; the same shape serves unstick, destroy, favorite and unfavorite below.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/thread/stick",
                new String[]{"ttid"}, new String[]{ttid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 话题标签帖子取消置顶
     * rest/1/topic/thread/unstick
     * method POST
     *
     * @param context
     * @param callback
     * @param ttid                （必须）话题标签下的帖子
     */
    public static <T> void unstickTopicThread(Context context, ApiRequestCallBack<T> callback, String ttid) {
        // Required ttid, sent to the unstick endpoint.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/thread/unstick",
                new String[]{"ttid"}, new String[]{ttid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 话题标签帖子删除
     * rest/1/topic/thread/destroy
     * method POST
     *
     * @param context
     * @param callback
     * @param ttid                （必须）话题标签下的帖子
     */
    public static <T> void destroyTopicThread(Context context, ApiRequestCallBack<T> callback, String ttid) {
        // Required ttid, sent to the destroy endpoint.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/thread/destroy",
                new String[]{"ttid"}, new String[]{ttid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 获取话题标签帖子列表
     * rest/1/topic/threads
     * method GET
     *
     * @param context
     * @param callback
     * @param tagid               （必须）标签编号
     * @param limit               条数
     * @param page                页码
     */
    public static <T> void getTopicThreads(Context context, ApiRequestCallBack<T> callback,
            String tagid, int limit, int page) {
        String urlStr = "http://api.forum.example/rest/1/topic/threads";
        StringBuffer urlSb = new StringBuffer(urlStr);
        urlSb.append("?");
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // tagid must be digits only; limit and page are omitted when below 0.
        if (!TextUtils.isEmpty(tagid) && TextUtils.isDigitsOnly(tagid)) {
            requestParams.addQueryStringParameter("tagid", tagid);
            urlSb.append("tagid=");
            urlSb.append(tagid);
            urlSb.append("&");

            if (limit > -1) {
                requestParams.addQueryStringParameter("limit", String.valueOf(limit));
                urlSb.append("limit=");
                urlSb.append(limit);
                urlSb.append("&");
            }

            if (page > -1) {
                requestParams.addQueryStringParameter("page", String.valueOf(page));
                urlSb.append("page=");
                urlSb.append(page);
                urlSb.append("&");
            }

            executeTask(context, urlSb, callback, true, requestParams);
        } else {
            ToastUtils.show(context, "tagid=" + tagid);
            LemeLog.printE(LOG_TAG, "topic threads " + "tagid error, tagid: " + tagid);
        }
    }

    /**
     * 获取话题标签下帖子详情
     * rest/1/topic/thread/show
     * method GET
     *
     * @param context
     * @param callback
     * @param ttid                （必须）标签编号下帖子编号
     */
    public static <T> void showTopicThread(Context context, ApiRequestCallBack<T> callback, String ttid) {
        // GET with a required ttid; an empty ttid aborts the request.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/topic/thread/show",
                new String[]{"ttid"}, new String[]{ttid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 话题标签帖子发表评论
     * rest/1/topic/comment/create
     * method POST
     *
     * @param context
     * @param callback
     * @param ttid                帖子编号
     * @param content             （必须）内容
     * @param repliedcid          （可选）回复的评论编号
     */
    public static <T> void createTopicComment(Context context, ApiRequestCallBack<T> callback,
            String ttid, String content, String repliedcid) {
        // Delegates to postCommentRequest, which requires a digit-only ttid and a non-empty
        // content.
        postCommentRequest(context, callback, "http://api.forum.example/rest/1/topic/comment/create",
                "ttid", ttid, "content", content, "repliedcid", repliedcid);
    }

    /**
     * Shared POST builder for creating comments. The id must be digits only and the content
     * non-empty; either failure toasts, logs and returns before anything is sent. product is
     * always added, and the replied-comment id is added only when it is digits only.
     */
    private static <T> void postCommentRequest(Context context, ApiRequestCallBack<T> callback, String urlStr,
            String idKey, String idValue, String contentKey, String contentValue,
            String recliedCidKey, String repliedCidValue) {
        StringBuffer urlSb = new StringBuffer(urlStr);
        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        if (!TextUtils.isEmpty(idValue) && TextUtils.isDigitsOnly(idValue)) {
            requestParams.addBodyParameter(idKey, idValue);
            requestParams.addQueryStringParameter(idKey, idValue);
        } else {
            ToastUtils.show(context, "idValue=" + idValue);
            LemeLog.printE(LOG_TAG,
                    "common " + "commont create idValue error, idValue: " + idValue + ", url: " + urlStr);
            return;
        }

        if (!TextUtils.isEmpty(contentValue)) {
            requestParams.addBodyParameter(contentKey, contentValue);
            requestParams.addQueryStringParameter(contentKey, contentValue);
        } else {
            ToastUtils.show(context, "content=" + contentValue);
            LemeLog.printE(LOG_TAG,
                    "common " + "commont create contentValue error, contentValue: " + contentValue + ", url: " + urlStr);
            return;
        }

        if (!TextUtils.isEmpty(PRODUCT_INFO)) {
            requestParams.addBodyParameter("product", PRODUCT_INFO);
            requestParams.addQueryStringParameter("product", PRODUCT_INFO);
        }

        if (!TextUtils.isEmpty(repliedCidValue) && TextUtils.isDigitsOnly(repliedCidValue)) {
            requestParams.addBodyParameter(recliedCidKey, repliedCidValue);
            requestParams.addQueryStringParameter(recliedCidKey, repliedCidValue);
        }
        executeTask(context, urlSb, callback, false, requestParams);
    }

    /**
     * 话题标签下评论
     * rest/1/topic/comments
     * method POST
     *
     * @param context
     * @param callback
     * @param ttid                帖子编号
     * @param limit               条数
     * @param page                页码
     * @param sort                排序方式
     */
    public static <T> void getTopicComments(Context context, ApiRequestCallBack<T> callback,
            String ttid, int limit, int page, String sort) {
        // A POST list call: ttid must be digits only, limit and page are omitted when negative,
        // and sort is omitted when empty.
        postIdLimitPageList(context, callback, "http://api.forum.example/rest/1/topic/comments",
                "ttid", ttid, "limit", limit, "page", page, "sort", sort);
    }

    /**
     * 获取帖子标签判断信息
     * rest/1/topic/judge/info
     * method GET
     *
     * @param context
     * @param callback
     */
    public static <T> void getTopicJudgeInfo(Context context, ApiRequestCallBack<T> callback) {
        // Parameterless GET; the null arrays skip the loop in addCommonGetParams.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/topic/judge/info", null, null,
                null, null);
    }

    /**
     * 创建话题标签下帖子顶或踩
     * rest/1/topic/judge/create
     * method POST
     *
     * @param context
     * @param callback
     * @param ttid                （必须）标签编号下帖子编号
     * @param jid                 （必须）判断
     * @param getcommentid        （可选）返回评论编号
     */
    public static <T> void createTopicJudge(Context context, ApiRequestCallBack<T> callback,
            String ttid, String jid, boolean getcommentid) {
        // false maps to "", which addCommonPostParams drops as optional, so getcommentid is sent
        // only as "true".
        String getcommentidValue = getcommentid ? "true" : "";
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/judge/create",
                new String[]{"ttid", "jid", "getcommentid"},
                new String[]{ttid, jid, getcommentidValue},
                new boolean[]{true, true, false},
                new boolean[]{true, true, false});
    }

    /**
     * 查看话题标签帖子顶或踩的结果
     * /rest/1/topic/judges
     * method GET
     *
     * @param context
     * @param callback
     * @param ttid                （必须）标签编号下帖子编号
     */
    public static <T> void getTopicJudges(Context context, ApiRequestCallBack<T> callback, String ttid) {
        // GET with a required ttid.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/topic/judges",
                new String[]{"ttid"}, new String[]{ttid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 话题标签帖子评论顶
     * /rest/1/topic/comment/praise
     * method POST
     *
     * @param context
     * @param callback
     * @param cid                 （必须）评论编号
     */
    public static <T> void praiseTopicComment(Context context, ApiRequestCallBack<T> callback, String cid) {
        // Required cid, posted through addCommonPostParams to the praise endpoint.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/comment/praise",
                new String[]{"cid"}, new String[]{cid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 话题标签帖子评论踩
     * /rest/1/topic/comment/unpraise
     * method POST
     *
     * @param context
     * @param callback
     * @param cid                 （必须）评论编号
     */
    public static <T> void unpraiseTopicComment(Context context, ApiRequestCallBack<T> callback, String cid) {
        // Required cid, posted to the unpraise endpoint.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/comment/unpraise",
                new String[]{"cid"}, new String[]{cid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 话题标签帖子评论删除
     * /rest/1/topic/comment/destroy
     * method POST
     *
     * @param context
     * @param callback
     * @param cid                 （必须）评论编号
     */
    public static <T> void deleteTopicComment(Context context, ApiRequestCallBack<T> callback, String cid) {
        // Same endpoint as destroyTopicComment, here through addCommonPostParams with cid
        // required.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/comment/destroy",
                new String[]{"cid"}, new String[]{cid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 收藏话题标签下的帖子
     * rest/1/topic/thread/favorite
     * method POST
     *
     * @param context
     * @param callback
     * @param ttid                （必须）标签编号下帖子编号
     */
    public static <T> void favoriteTopicThread(Context context, ApiRequestCallBack<T> callback, String ttid) {
        // Required ttid, posted to the favorite endpoint.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/thread/favorite",
                new String[]{"ttid"}, new String[]{ttid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 取消收藏话题标签下的帖子
     * rest/1/topic/thread/unfavorite
     * method POST
     *
     * @param context
     * @param callback
     * @param ttid                （必须）标签编号下帖子编号
     */
    public static <T> void unfavoriteTopicThread(Context context, ApiRequestCallBack<T> callback, String ttid) {
        // Required ttid, posted to the unfavorite endpoint.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/topic/thread/unfavorite",
                new String[]{"ttid"}, new String[]{ttid},
                new boolean[]{true}, new boolean[]{true});
    }

    /**
     * 获取ID值 通过POST创建判断
     *
     * @param context
     * @param callback
     * @param keys      参数key, 必须是传需要校验的参数
     * @param idValue   参数value
     * @param jid       必须
     * @param urlStr    地址
     */
    private static <T> void createJudgeRequest(Context context, ApiRequestCallBack<T> callback,
            String keys, String idValue, String jid, String urlStr) {
        StringBuffer urlSb = new StringBuffer(urlStr);

        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // The id and the jid must both be digits only; the first failure toasts, logs and returns,
        // so no request is made.
        if (!TextUtils.isEmpty(idValue) && TextUtils.isDigitsOnly(idValue)) {
            // 需要校验的参数
            requestParams.addQueryStringParameter(keys, idValue);
            requestParams.addBodyParameter(keys, idValue);
        } else {
            ToastUtils.show(context, keys + "=" + idValue);
            LemeLog.printE(LOG_TAG,
                    "statues " + "IdValue error, urlStr: " + urlStr + ", IdValue: " + idValue);
            return;
        }

        if (!TextUtils.isEmpty(jid) && TextUtils.isDigitsOnly(jid)) {
            requestParams.addQueryStringParameter("jid", jid);
            requestParams.addBodyParameter("jid", jid);
        } else {
            ToastUtils.show(context, "jid=" + jid);
            LemeLog.printE(LOG_TAG,
                    "statues " + "jid error, urlStr: " + urlStr + ", jid: " + jid);
            return;
        }
        executeTask(context, urlSb, callback, false,
                requestParams);
    }

    /**
     * 获取状态判断信息
     *
     * @param context
     * @param callback
     */
    public static <T> void getStatusJudgeInfo(Context context, ApiRequestCallBack<T> callback) {
        // Parameterless GET through getWithUrlSuffix.
        getWithUrlSuffix(context, callback, "http://api.forum.example/rest/1/status/judge/info");
    }

    /**
     * GET请求 url + "?"方式
     *
     * @param context
     * @param callback
     */
    private static <T> void getWithUrlSuffix(Context context, ApiRequestCallBack<T> callback,
            String urlStr) {
        // The trailing "?" lets sendRequest append lc, sso_tk or a signature; params is null and
        // sendRequest replaces it with an empty RequestParams.
        executeTask(context, new StringBuffer(urlStr).append("?"), callback, true, null);
    }

    /**
     * 获取某条状态的判断
     *
     * @param context
     * @param callback
     * @param stid     （必须）状态主键 params
     */
    public static <T> void getStatusJudges(Context context, ApiRequestCallBack<T> callback,
            String stid) {
        // GET with a digit-only stid, handled by getByIdValue.
        getByIdValue(
                context,
                callback,
                "stid",
                stid,
                "http://api.forum.example/rest/1/status/judges"
        );
    }

    /**
     * 推荐城市列表
     *
     * @param context
     * @param callback
     */
    public static <T> void getCityList(Context context, ApiRequestCallBack<T> callback) {
        String urlStr = "http://api.forum.example/rest/1/city/list";
        StringBuffer url = new StringBuffer(urlStr);
        url.append("?");
        // Parameterless GET for the city list.
        executeTask(context, url, callback, true, null);
    }

    /**
     * 城市定位接口
     * /rest/1/city/location
     * POST
     *
     * @param context
     * @param callback
     * @param location 定位的地理位置 params
     */
    public static <T> void getCityLocation(Context context, ApiRequestCallBack<T> callback,
            String location) {
        // location is optional, so an empty location still posts.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/city/location",
                new String[]{"location"},
                new String[]{location},
                new boolean[]{false},
                new boolean[]{false});
    }

    /**
     * 城市历史论坛列表
     * /rest/1/city/history
     * GET
     *
     * @param context
     * @param callback
     * @param fid      默认论坛fid params
     */
    public static <T> void getCityHistory(Context context, ApiRequestCallBack<T> callback,
            String fid) {
        String urlStr = "http://api.forum.example/rest/1/city/history";

        RequestParams requestParams = new RequestParams();
        String product = PRODUCT_INFO;
        StringBuffer url = new StringBuffer(urlStr);
        url.append("?");
        // fid is optional here: a missing or non-digit fid is left out silently and the request
        // still goes ahead.
        if (!TextUtils.isEmpty(fid) && TextUtils.isDigitsOnly(fid)) {
            requestParams.addQueryStringParameter("fid", fid);
            url.append("fid=");
            url.append(fid);
            url.append("&");
        }

        requestParams.addQueryStringParameter("product", PRODUCT_INFO);
        try {
            // Same encoding step as getRecGroupsList: the URL gets the encoded product and
            // RequestParams gets the raw text.
            product = URLEncoder.encode(PRODUCT_INFO, "UTF-8").toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url.append("product=");
        url.append(product);
        url.append("&");


        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 获取论坛最新话题 rest/1/group/latestthreads
     * methon GET
     *
     * @param context
     * @param callback
     * @param fid      论坛ID param
     * @param limit    每页显示数量 param
     * @param page     请求的页码 param
     * @param imgSize  组图显示大小 param
     */
    public static <T> void getGroupLatestThreadsByFid(Context context, ApiRequestCallBack<T> callback,
            String fid, int limit, int page, String imgSize) {
        String url = "http://api.forum.example/rest/1/group/latestthreads";
        // imgSize travels in the sort slot of getIdLimitPageSortList, so it is omitted when empty,
        // while fid must be digits only.
        getIdLimitPageSortList(context, callback, url, "fid", fid, "limit", limit, "page", page, "imgsize", imgSize);

    }

    /**
     * 获取ID 插值 分页的请求
     *
     * @param context
     * @param callback
     * @param fidKey     fid参数key
     * @param fidValue   fid参数Value
     * @param limit      limit参数key params
     * @param limitValue limit参数Value params
     * @param page       page参数key params
     * @param pageValue  page参数value params
     * @param sort       sort参数key params
     * @param sortValue  sort参数value params
     */

    public static <T> void getIdLimitPageList(Context context,
            ApiRequestCallBack<T> callback, String urlStr, String fidKey, String fidValue,
            String limit, int limitValue, String page, int pageValue,
            String sort, String sortValue) {
        StringBuffer urlSb = new StringBuffer(urlStr);

        RequestParams requestParams = new RequestParams(HTTP.UTF_8);
        // Same rules as postIdLimitPageList, but sent as a GET with a bare URL: no "?" or pairs
        // are written into the URL string, so the values exist only in RequestParams.
        if (!TextUtils.isEmpty(fidValue) && TextUtils.isDigitsOnly(fidValue)) {
            requestParams.addQueryStringParameter(fidKey, fidValue);
            requestParams.addBodyParameter(fidKey, fidValue);

            if (limitValue > -1) {
                requestParams.addQueryStringParameter(limit, String.valueOf(limitValue));
                requestParams.addBodyParameter(limit, String.valueOf(limitValue));
            }

            if (pageValue > -1) {
                requestParams.addQueryStringParameter(page, String.valueOf(pageValue));
                requestParams.addBodyParameter(page, String.valueOf(pageValue));
            }

            if (!TextUtils.isEmpty(sortValue)) {
                requestParams.addQueryStringParameter(sort, sortValue);
                requestParams.addBodyParameter(sort, sortValue);
            }
            executeTask(context, urlSb, callback, true, requestParams);
        } else {
            ToastUtils.show(context, "idValue=" + fidValue);
            LemeLog.printE(LOG_TAG,
                    "common " + "list idValue error, idValue: " + fidValue);
        }

    }

    /**
     * 获取论坛置顶帖子 rest/1/group/stickthreads
     * method GET
     *
     * @param context
     * @param callback
     * @param fid        论坛ID param
     * @param threadType 主题分类 param
     */
    public static <T> void getGroupStickThreadsByFid(Context context, ApiRequestCallBack<T> callback,
            String fid, String threadType) {
        String url = "http://api.forum.example/rest/1/group/stickthreads";
        String[] keys = {"fid", "threadtype"};
        String[] values = {fid, threadType};
        boolean[] needsAcessKey = {true, false};
        boolean[] needsValueAsString = {true, false};
        // fid is required and threadtype optional, so getGroupStickThreads' empty threadType
        // leaves only fid.
        addCommonGetParams(context, callback, url, keys, values, needsAcessKey, needsValueAsString);
    }

    /**
     * 申请论坛
     * rest/1/city/apply
     * method POST
     *
     * @param context
     * @param callback
     * @param district 所申请区的ID param
     */

    public static <T> void applyCity(Context context, ApiRequestCallBack<T> callback,
            String district) {
        // district is required; an empty district is reported by addCommonParams.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/city/apply",
                new String[]{"district"},
                new String[]{district},
                new boolean[]{true},
                new boolean[]{false});
    }

    /**
     * 上传评论照片
     * rest/1/lepar/evaluate/uploadimage
     * method POST
     *
     * @param context
     * @param callback
     * @param imageFile 图片文件地址 params
     * @param identity  标识 param
     */
    public static <T> HttpHandler<T> uploadEvaluateImage(Context context,
            ApiRequestCallBack<T> callback, String imageFile,
            String identity) {
        // Returns the upload handler for the evaluation image endpoint.
        return uploadImageHandler(context, callback, "http://api.forum.example/rest/1/lepar/evaluate/uploadimage", imageFile, identity);
    }

    /**
     * 乐铺评价列表
     * rest/1/lepar/evaluates
     * method GET
     *
     * @param context
     * @param callback
     * @param leparuid            商家编号
     * @param limit               条数
     * @param page                页码
     * @param imgsize             图片大小
     */
    public static <T> void getLeparEvaluates(Context context, ApiRequestCallBack<T> callback,
            String leparuid, int limit, int page, String imgsize) {
        // leparuid is required; limit, page and imgsize are optional.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/lepar/evaluates",
                new String[]{"leparuid", "limit", "page", "imgsize"},
                new String[]{leparuid, String.valueOf(limit), String.valueOf(page), imgsize},
                new boolean[]{true, false, false, false},
                new boolean[]{true, true, true, false});
    }

    /**
     * 门店列表接口
     * /rest/1/lepar/list
     * method GET
     *
     * @param context
     * @param callback
     * @param fid      论坛ID param
     */
    public static <T> void getLeparList(Context context, ApiRequestCallBack<T> callback, String fid) {
        String urlStr = "http://api.forum.example/rest/1/lepar/list";
        RequestParams requestParams = new RequestParams();
        StringBuffer url = new StringBuffer(urlStr).append("?");
        // fid must be non-empty and digits only; otherwise the method toasts, logs and returns
        // without sending.
        if (!TextUtils.isEmpty(fid) && TextUtils.isDigitsOnly(fid)) {
            requestParams.addQueryStringParameter("fid", fid);
            url.append("fid=");
            url.append(fid);
            url.append("&");
        } else {
            ToastUtils.show(context, fid + "=" + fid);
            LemeLog.printE(LOG_TAG,
                    "fid: " + fid);
            return;
        }
        executeTask(context, url, callback, true, requestParams);
    }

    /**
     * 评论创建
     * rest/1/lepar/evaluate/create
     * method POST
     *
     * @param context
     * @param callback
     * @param leparuid            商家编号
     * @param score               评论总评分
     * @param content             评论内容
     * @param picids              图片ID:多个用,分隔
     */
    public static <T> void createLeparEvaluate(Context context,
            ApiRequestCallBack<T> callback, String leparuid, String score, String content,
            String picids) {
        // leparuid, score and content are required; picids and product are optional.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/lepar/evaluate/create",
                new String[]{"leparuid", "score", "content", "picids", "product"},
                new String[]{leparuid, score, content, picids, PRODUCT_INFO},
                new boolean[]{true, true, true, false, false},
                new boolean[]{true, true, false, false, false});
    }

    /**
     * 评论删除
     * rest/1/lepar/evaluate/destroy
     * method POST
     *
     * @param context
     * @param callback
     * @param id                  评论ID
     */
    public static <T> void destroyLeparEvaluate(Context context,
            ApiRequestCallBack<T> callback, String id) {
        // Required id, posted to the evaluation destroy endpoint.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/lepar/evaluate/destroy",
                new String[]{"id"},
                new String[]{id},
                new boolean[]{true},
                new boolean[]{true});
    }

    /**
     * 获取商家信息
     * rest/1/lepar/show
     * method GET
     *
     * @param context
     * @param callback
     * @param uid      商家账号ID
     */
    public static <T> void showLepar(Context context, ApiRequestCallBack<T> callback, String uid) {
        // getById requires uid to be digits only before it sends the GET.
        getById(context, callback, "uid", uid, "http://api.forum.example/rest/1/lepar/show");
    }

    /**
     * 修改商家信息
     * rest/1/lepar/edit
     * method POST
     *
     * @param context
     * @param callback
     * @param name     （可选）商家名称
     * @param address  （可选）商家地址
     * @param saletime （可选）营业时间
     * @param service  （可选）服务内容
     */
    public static <T> void editLepar(Context context, ApiRequestCallBack<T> callback, String name,
            String address, String saletime, String service) {
        // Every field is optional, so empty values are dropped and the POST may carry no fields of
        // its own.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/lepar/edit",
                new String[]{"name", "address", "saletime", "service"},
                new String[]{name, address, saletime, service},
                new boolean[]{false, false, false, false},
                new boolean[]{false, false, false, false});
    }

    /**
     * 获取商家服务信息
     * rest/1/lepar/service
     * method GET
     *
     * @param context
     * @param callback
     */
    public static <T> void getLeparService(Context context, ApiRequestCallBack<T> callback) {
        // Parameterless GET; the null arrays skip the loop in addCommonGetParams.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/lepar/service", null, null, null,
                null);
    }

    /**
     * 其他用户打招呼
     * /rest/1/user/hi
     * method POST
     *
     * @param context
     * @param callback
     * @param uid      （必需）对方用户ID
     */

    public static <T> void sayHiToUser(Context context, ApiRequestCallBack<T> callback, String uid) {
        // Required uid, posted to the hi endpoint.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/user/hi",
                new String[]{"uid"},
                new String[]{uid},
                new boolean[]{true},
                new boolean[]{true});
    }

    /**
     * 关注其他用户
     * /rest/1/user/follow/create
     * method POST
     *
     * @param context
     * @param callback
     * @param uid      （必需）对方用户ID
     */

    public static <T> void createFollow(Context context, ApiRequestCallBack<T> callback, String uid) {
        // uid is required and product optional; product is logged before the request is built.
        final String[] keys = {"uid", "product"};
        String[] values = {uid, PRODUCT_INFO};
        boolean[] needsAcessKey = {true, false};
        LemeLog.printI(LOG_TAG, "product DEVICESTYPE: " + PRODUCT_INFO);
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/user/follow/create", keys, values, needsAcessKey,
                new boolean[]{false, false});
    }

    /**
     * 取消关注其他用户
     * /rest/1/user/follow/destroy
     * method POST
     *
     * @param context
     * @param callback
     * @param uid      （必需）对方用户ID
     */

    public static <T> void destroyFollow(Context context, ApiRequestCallBack<T> callback, String uid) {
        // Required uid, posted to the follow destroy endpoint.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/user/follow/destroy",
                new String[]{"uid"},
                new String[]{uid},
                new boolean[]{true},
                new boolean[]{false});
    }

    /**
     * 获取用户身份
     * /rest/1/user/identity
     * method get
     *
     * @param context
     * @param callback
     */

    public static <T> void getUserIdentity(Context context, ApiRequestCallBack<T> callback) {
        // Parameterless GET; the null arrays skip the loop in addCommonGetParams.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/user/identity", null,
                null, null, null);
    }

    /**
     * 某个用户的图片列表
     * /rest/1/user/images
     * method get
     *
     * @param context
     * @param callback
     * @param uid      （必需）对方用户ID
     * @param limit    每页显示数量
     * @param maxid    获取比该ID小的图片
     */

    public static <T> void getUserImages(Context context, ApiRequestCallBack<T> callback,
            String uid, int limit, String maxid) {
        // uid is required; limit and maxid are optional and sent whenever non-empty.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/user/images",
                new String[]{"uid", "limit", "maxid"},
                new String[]{uid, String.valueOf(limit), maxid},
                new boolean[]{true, false, false},
                new boolean[]{true, true, true});
    }

    /**
     * 某个用户的粉丝
     * /rest/1/user/fans
     * method get
     *
     * @param context
     * @param callback
     * @param uid      对方用户ID
     * @param page     页号
     * @param limit    每页显示
     */

    public static <T> void getUserFans(Context context, ApiRequestCallBack<T> callback,
            String uid, int page, int limit) {
        // Nothing is required: an empty uid is dropped, and page and limit are always sent.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/user/fans",
                new String[]{"uid", "page", "limit"},
                new String[]{uid, String.valueOf(page), String.valueOf(limit)},
                new boolean[]{false, false, false},
                new boolean[]{true, true, true});
    }

    /**
     * 某个用户关注的人
     * /rest/1/user/follows
     * method get
     *
     * @param context
     * @param callback
     * @param uid      对方用户ID
     * @param page     页号
     * @param limit    每页显示
     * @param key      返回关键字
     */

    public static <T> void getUserFollows(Context context, ApiRequestCallBack<T> callback,
            String uid, int page, int limit, String key) {
        // uid and key are optional; page and limit always come through as text.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/user/follows",
                new String[]{"uid", "page", "limit", "key"},
                new String[]{uid, String.valueOf(page), String.valueOf(limit), key},
                new boolean[]{false, false, false, false},
                new boolean[]{false, true, true, false});
    }

    /**
     * 当前用户关注的人
     * /rest/1/user/follows
     * method get
     *
     * @param context
     * @param callback
     * @param page     页号
     * @param limit    每页显示
     * @param key      返回关键字
     */

    public static <T> void getMyFollows(Context context, ApiRequestCallBack<T> callback,
            int page, int limit, String key) {
        // Calls getUserFollows with the uid fixed to "1", so a uid pair is always sent and page,
        // limit and key follow the usual rules.
        getUserFollows(context, callback, "1", page, limit, key);
    }

    /**
     * 某个用户的新鲜事
     * /rest/1/user/feeds
     * method get
     *
     * @param context
     * @param callback
     * @param uid      对方用户ID
     * @param limit    每页显示
     * @param maxfeedid 最新的新鲜事ID(获取比该ID小的新鲜事)
     */

    public static <T> void getUserFeeds(Context context, ApiRequestCallBack<T> callback,
            String uid, int limit, String maxfeedid) {
        // uid and maxfeedid are optional; limit is always sent.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/user/feeds",
                new String[]{"uid", "limit", "maxfeedid"},
                new String[]{uid, String.valueOf(limit), maxfeedid},
                new boolean[]{false, false, false},
                new boolean[]{true, true, true});
    }

    /**
     * 获取标签列表
     * /rest/1/user/tags
     * method get
     *
     * @param context
     * @param callback
     * @param key      （必需）使用的地方类型
     */

    public static <T> void getUserTags(Context context, ApiRequestCallBack<T> callback,
            String key, int page, int limit) {
        // key is required; page and limit are always sent.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/user/tags",
                new String[]{"key", "page", "limit"},
                new String[]{key, String.valueOf(page), String.valueOf(limit)},
                new boolean[]{true, false, false},
                new boolean[]{false, true, true});
    }

    /**
     * 修改用户资料
     * /rest/1/user/edit
     * method POST
     *
     * @param context
     * @param callback
     * @param username  （可选）昵称
     * @param mobile    （可选）手机号码
     * @param gender    （可选）性别
     * @param signature （可选）个性签名
     */

    public static <T> void editUser(Context context, ApiRequestCallBack<T> callback,
            String username, String mobile, String gender, String signature) {
        // The signature argument is sent under the field name sightml; all four fields are
        // optional and dropped when empty.
        addCommonPostParams(context, callback, "http://api.forum.example/rest/1/user/edit",
                new String[]{"username", "mobile", "gender", "sightml"},
                new String[]{username, mobile, gender, signature},
                new boolean[]{false, false, false, false},
                new boolean[]{false, false, false, false});
    }


    /**
     * 用户收藏列表
     * /rest/1/user/favorites
     *
     * @param context
     * @param callback
     */
    public static <T> void getUserFavorites(Context context, ApiRequestCallBack<T> callback,
            int page, int limit) {
        // page and limit are always sent, since String.valueOf never yields an empty string.
        addCommonGetParams(context, callback, "http://api.forum.example/rest/1/user/favorites",
                new String[]{"page", "limit"},
                new String[]{String.valueOf(page), String.valueOf(limit)},
                new boolean[]{false, false},
                new boolean[]{true, true});
    }
}
