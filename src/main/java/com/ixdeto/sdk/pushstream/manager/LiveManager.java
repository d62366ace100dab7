/*
 * Drives a live broadcast on top of the shared PushStreamExpandController. It gets a push address
 * from the server and may swap that address's host for an IP from a second request. It then starts
 * or stops the stream and runs report timers while a push is up. startLive either pushes at once
 * with a stored address or requests one: a normal request or a scheduled one, depending on
 * planProgramId. The response flows through parseLivePushUrlResponse and, for sourceType 1,
 * parseLiveIpInfoResponse before startPushStream hands the address to the controller. Controller
 * events come back through the listener methods here, which start and stop the timers, record the
 * push code and error text, and forward each event to the outside listener; the single instance
 * holds pushUrl, liveInfo, liveipInfo and isNetting for all request callbacks.
 */
package com.ixdeto.sdk.pushstream.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.letv.whatslive.jni.ReportInfo;
import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.pushstream.IPushStreamProxy;
import com.ixdeto.sdk.pushstream.PushStreamController;
import com.ixdeto.sdk.pushstream.callback.OnPushStreamCallbackListener;
import com.ixdeto.sdk.pushstream.manager.bean.LetvBaseBean;
import com.ixdeto.sdk.pushstream.manager.bean.LiveIPInfo;
import com.ixdeto.sdk.pushstream.manager.bean.LiveParamsInfo;
import com.ixdeto.sdk.pushstream.manager.bean.StartLiveInfo;
import com.ixdeto.sdk.pushstream.manager.callback.OnLiveManagerCallbackListener;
import com.ixdeto.sdk.pushstream.manager.report.AbsLiveTimer;
import com.ixdeto.sdk.pushstream.manager.report.LiveStatusTimer;
import com.ixdeto.sdk.pushstream.manager.report.ReportPer20sTimer;
import com.ixdeto.sdk.pushstream.manager.report.ReportUgcTimer;
import com.ixdeto.sdk.pushstream.manager.request.GetIpRequest;
import com.ixdeto.sdk.pushstream.manager.request.GetLiveInfoRequest;
import com.ixdeto.sdk.pushstream.manager.request.RequestHelper;
import com.ixdeto.sdk.pushstream.manager.request.StartLiveRequest;
import com.ixdeto.sdk.pushstream.manager.request.StartPushLiveRequest;
import com.ixdeto.sdk.player.manager.util.PreferenceUtil;
import com.ixdeto.sdk.pushstream.manager.util.Utils;
import com.ixdeto.sdk.pushstream.processing.IDataProcessing;
import com.ixdeto.sdk.pushstream.util.Constants;
import com.ixdeto.sdk.pushstream.util.DebugLog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveManager implements OnPushStreamCallbackListener {
    private static final String TAG = "LiveManager";
    /**
     * Created by getInstance on first use and never reset in this class, so every caller shares
     * this one object's state.
     */
    private static LiveManager liveManager;
    private PushStreamExpandController mController;
    private Context mContext;
    private AbsLiveTimer reportPer20sTimer;
    private AbsLiveTimer reportUgcTimer;
    private AbsLiveTimer liveStatusTimer;
    /**
     * Handed to the controller only inside init, so setDataProcessingList must be called before
     * init to have any effect.
     */
    private List<IDataProcessing> dataProcessingList;


    /**
     * When empty or null, startLive requests a normal push address; any other value makes it
     * request a scheduled one keyed by this id.
     */
    private String planProgramId;
    private LiveParamsInfo paramsInfo;
    /**
     * Set true just before a push-address request goes out and cleared in that request's
     * callbacks; while it is true, startLive sends no second request.
     */
    private boolean isNetting = false;

    private RequestHelper requestHelper;
    /**
     * Address handed to the controller. When it is non-null, startLive pushes with it instead of
     * requesting a new one. Set from the server response or setPushUrl, and set back to null by
     * stopLive when it closes the room.
     */
    private String pushUrl;
    private String userId;
    private String appId;
    /**
     * Holds the start time of the IP request, then is overwritten with the elapsed milliseconds in
     * parseLiveIpInfoResponse.
     */
    private long requestIPTime;
    /**
     * Last error code reported by the controller, as text; empty until the first error arrives.
     */
    private String errorCode = "";
    /**
     * Becomes "1" once a push has started and "0" after error 304; passed to the UGC timer and to
     * the end-of-push log.
     */
    private String pushCode = "0";
    /**
     * Filled only by error 304, from the exception message or, when there is no exception, from
     * the code itself.
     */
    private String errorMsg = "";
    private String codeReasonString = "";

    private static final int DELAYED_START_TIME = 300;
    private static final int DELAYED_STOP_TIME = 500;

    /**
     * Checked when a push address arrives and before each delayed retry. When true, the new room
     * is closed instead of pushing, or the retry is dropped.
     */
    boolean hasPaused;
    /**
     * IP bean from the second request; its ip replaces the host in the push URL and is also sent
     * in the DNS, UGC and end-of-push logs.
     */
    private LiveIPInfo liveipInfo;
    /**
     * Becomes true when the live-info request returns a parsed bean; each init sets it back to
     * false.
     */
    private boolean readyStart;
    /**
     * Push-address response bean. Its activityId, roomId and pushurl feed the timers, the logs and
     * the close-room request.
     */
    StartLiveInfo liveInfo;

    /**
     * 外部监听
     */
    OnLiveManagerCallbackListener onLiveManagerListener;

    /**
     * Registers this object with the controller so that push and camera events come back through
     * the listener methods of this class.
     */
    private LiveManager() {
        mController = PushStreamExpandController.getInstance();
        mController.setOnPushStreamCallbackListener(this);
        requestHelper = RequestHelper.getInstance();
    }

    public void setPlanProgramId(String planProgramId) {
        this.planProgramId = planProgramId;
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public boolean isNetting() {
        return isNetting;
    }

    public void setNetting(boolean netting) {
        isNetting = netting;
        DebugLog.log(TAG, "isNetting:" + isNetting);
    }

    /**
     * Gathers the IP and live data for the end-of-push log. A missing bean leaves its fields as
     * empty text, while String.valueOf turns a null object field into the text null. The push URL
     * goes into three argument positions, next to the current pushCode and codeReasonString.
     */
    public void reportPushEndLog(Context context, String resultTime, String body) {
        String httpStatus = "";
        String ips = "";
        String ip = "";
        String activityId = "";
        String url = "";
        String uid = "";
        String sid = "";
        if (liveipInfo != null) {
            httpStatus = String.valueOf(liveipInfo.httpStatus);
        }

        if (liveipInfo != null) {
            ips = String.valueOf(liveipInfo.ips);
        }

        if (liveipInfo != null) {
            ip = String.valueOf(liveipInfo.ip);
        }

        if (liveInfo != null) {
            activityId = String.valueOf(liveInfo.activityId);
        }

        if (liveInfo != null) {
            url = String.valueOf(liveInfo.pushurl);
        }

        if (liveInfo != null) {
            uid = String.valueOf(liveInfo.uid);
        }

        if (liveInfo != null) {
            sid = String.valueOf(liveInfo.sid);
        }

        requestHelper.reportPushEndLog(context, mController, httpStatus, ips, ip, userId, sid,
                uid, appId, activityId, url, url, pushCode, url, codeReasonString,
                "0", "", body);

    }

    /**
     * 是否已经初始化
     */
    public boolean isInit() {
        return mController.isInit();
    }

    /**
     * 推流是否正在进行中
     */
    public boolean isPreparing() {
        return mController.isPreparing();
    }

    /**
     * 是否推流已经开启
     */
    public boolean isStarted() {
        return mController.isStarted();
    }

    /**
     * 是否停止中
     */
    public boolean isCancel() {
        return mController.isCancel();
    }

    /**
     * 是否停止推流
     */
    public boolean isStoped() {
        return mController.isStoped();
    }

    public void setPublicBody(Object publicBody) {
        requestHelper.setPublicBody(publicBody);
    }

    public void setParamsInfo(LiveParamsInfo paramsInfo) {
        this.paramsInfo = paramsInfo;
    }

    public void setUid(String uid) {
        userId = uid;
    }

    public boolean isReadyStart() {
        return readyStart;
    }

    public void setOnLiveManagerListener(OnLiveManagerCallbackListener listener) {
        this.onLiveManagerListener = listener;
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static LiveManager getInstance() {
        if (liveManager == null) {
            liveManager = new LiveManager();
        }
        return liveManager;
    }

    /**
     * Resets readyStart, passes any data-processing list set earlier, and initialises the
     * controller with software encoding.
     */
    public void init(Context context, PushStreamExpandController.PushStreamType pushType,
                     int videoProfileIndex) {
        mContext = context;
        readyStart = false;
        if (dataProcessingList != null) {
            mController.setDataProcessingList(dataProcessingList);
        }
        mController.init(mContext, pushType, videoProfileIndex, Constants.EncodeType.softEncode);
    }

    /**
     * Same steps as the other init, but also hands the given proxy on to the controller.
     */
    public void init(Context context, PushStreamExpandController.PushStreamType pushType,
                     int videoProfileIndex, IPushStreamProxy proxy) {
        mContext = context;
        readyStart = false;
        if (dataProcessingList != null) {
            mController.setDataProcessingList(dataProcessingList);
        }
        mController.init(mContext, pushType, videoProfileIndex, Constants.EncodeType.softEncode,
                proxy);
    }

    public void setHasPaused(boolean hasPaused) {
        this.hasPaused = hasPaused;
    }

    @Override
    public void onPushStreamErrorEvent(Exception exception, int errorCode) {
        // Only code 304 updates pushCode, errorMsg and codeReasonString, while every code updates
        // errorCode. For example, code 304 with a null exception leaves errorMsg as "304" and
        // pushCode as "0".
        if (errorCode == 304) {
            pushCode = "0";
            if (exception != null) {
                errorMsg = exception.getMessage();
            } else {
                errorMsg = String.valueOf(errorCode);
            }
            codeReasonString = String.valueOf(errorCode);
        }
        LiveManager.this.errorCode = String.valueOf(errorCode);
        DebugLog.log("LeHaiPushSteram",
                "------------------errorInfo:errorCode is " + errorCode + ",exception is "
                        + (exception != null ? exception.getMessage() : null));

        // The failed-connect log goes out only when a listener is set and liveInfo carries a
        // non-empty activityId.
        if (onLiveManagerListener != null) {
            onLiveManagerListener.onLiveErrorEvent(exception, errorCode);
            //如果推流失败了，则需要上报数据
            if (liveInfo != null && !TextUtils.isEmpty(liveInfo.activityId)) {
                requestHelper.reportLiveConnectLog(mContext, "0", "0", liveInfo.activityId);
            }
        }
    }

    @Override
    public void onPushStreamEndInBackGroundPush() {
        if (onLiveManagerListener != null) {
            onLiveManagerListener.onBackgroundPushEndInTimeEvent();
        }
    }

    @Override
    public void onPushStreamStartSuccessEvent() {
        // pushCode is set before the timers start, so a UGC timer built on this start takes "1" as
        // its push code.
        pushCode = "1";
        startReportPer20sTimer();
        startreportUgcTimer();
        if (onLiveManagerListener != null) {
            onLiveManagerListener.onPushStreamStartSuccessEvent();
            if (liveInfo != null && !TextUtils.isEmpty(liveInfo.activityId)) {
                // Sends the successful-connect log, but only when a listener is set and liveInfo
                // has an activityId.
                requestHelper.reportLiveConnectLog(mContext, "1", "0", liveInfo.activityId);
            }
        }
    }

    @Override
    public void onPushStreamStopSuccessEvent() {
        // Stops all three report timers. The UGC and status timers are dropped as well, so the
        // next start rebuilds them with current values.
        cancelReportPer20sTimer();
        cancelLiveStatusTimer();
        cancelreportUgcTimer();
        if (onLiveManagerListener != null) {
            onLiveManagerListener.onPushStreamStopSuccessEvent();
        }
    }

    @Override
    public void onCameraPreviewStartSuccessEvent() {
        if (onLiveManagerListener != null) {
            onLiveManagerListener.onCameraPreviewStartSuccessEvent();
        }
    }

    /**
     * 直播状态
     * 主要用于管理相机与推流的启动与停止方面
     * LIVE_START：请求推流地址（或使用已有地址）并开始推流
     * LIVE_PREVIEW：仅仅指相机启动
     */
    public enum LivePattern {
        /**
         * 开始推流
         */
        LIVE_START,
        /**
         * 相机预览
         */
        LIVE_PREVIEW,

        /**
         * 直播完全停止
         */
        LIVE_DESTROY_ALL,
        /**
         * 仅仅停止推流，相机不动
         */
        LIVE_STOP_PUSHSTREAM_ONLY,

        /**
         * Accepted only by stopLive, where it maps to the controller's PUSH_STREAM_CAMERA_ALIVE
         * stop; startLive throws for it.
         */
        LIVE_CAMERA_ALIVE,

        /**
         * Accepted only by stopLive. It is the one stop mode that leaves the room open and keeps
         * pushUrl and liveInfo in place.
         */
        LIVE_PUSH_ALIVE_ONLY
    }

    /**
     * 是否重用使用上次拿到的URL地址
     *
     * @param reuse true:直接使用已有的推流地址
     */
    public void startLive(LivePattern pattern, boolean reuse) {
        // Only LIVE_START and LIVE_PREVIEW are valid here; any other pattern throws
        // RuntimeException back to the caller.
        switch (pattern) {
            case LIVE_START:
                // With reuse set, no request is made and whatever pushUrl holds at that moment is
                // given to the controller.
                if (reuse || pushUrl != null) { //已有推流地址，直接推流
                    startPushStream();
                } else { //需要先请求推流地址
                    // A push-address request already in flight turns this call into a no-op.
                    if (!isNetting()) {
                        DebugLog.log(TAG, "****************1");
                        // When a push is already preparing or started, no request goes out and
                        // isNetting stays false.
                        if (!isPreparing() && !isStarted()) {
                            setNetting(true);
                            //普通直播，立即直播
                            if (TextUtils.isEmpty(planProgramId)) {
                                requestNormalPushUrl(); //请求推流路径
                            } else {//预约直播
                                requestSchedulePushUrl();
                            }
                        }
                    }
                }
                break;
            // Starts only the camera preview, so no push address is needed.
            case LIVE_PREVIEW:
                //启动相机
                mController.startPushStream(
                        PushStreamController.PushStreamPattern.PUSH_STREAM_PREVIEW);
                break;
            default:
                throw new RuntimeException("LivePattern param is wrong.");
        }
    }

    /**
     * Requests a push address built from paramsInfo. Both callbacks clear netting first, so a
     * later startLive can send again even if parsing fails.
     */
    private void requestNormalPushUrl() {
        final StartLiveRequest request = new StartLiveRequest();
        requestHelper.requestPushUrl(mContext,
                paramsInfo,
                new LetvCallback.OnLetvSuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        setNetting(false);
                        LetvBaseBean livePushBean = (LetvBaseBean) request.parser(response);
                        // A null parse result is reported to the listener as 407.
                        if (livePushBean == null) {
                            if (onLiveManagerListener != null)
                                onLiveManagerListener.onLiveErrorEvent(
                                        new Exception(
                                                "网络请求返回值异常:" + LetvBaseBean.class.getName() + "is null."),
                                        407);
                        } else {
                            // A non-empty error field ends the flow here with no retry: E009 gives
                            // 415, E004 gives 413, and anything else gives 407.
                            if (livePushBean instanceof StartLiveInfo) {
                                StartLiveInfo liveInfo = (StartLiveInfo) livePushBean;
                                if (!TextUtils.isEmpty(liveInfo.error)) {
                                    if (onLiveManagerListener != null) {
                                        if ("E009".equals(liveInfo.error)) {
                                            onLiveManagerListener.onLiveErrorEvent(
                                                    new Exception("用户不存在或被禁止:" + LetvBaseBean.class.getName()),
                                                    415);
                                        } else if ("E004".equals(liveInfo.error)) {
                                            onLiveManagerListener.onLiveErrorEvent(
                                                    new Exception("直播流未结束:" + LetvBaseBean.class.getName()),
                                                    413);
                                        } else {
                                            onLiveManagerListener.onLiveErrorEvent(
                                                    new Exception("获取的推流信息中包含ERROR:" + LetvBaseBean.class.getName()
                                                            + " error is:" + liveInfo.error),
                                                    407);
                                        }
                                    }
                                    return;
                                }
                            }
                            // The raw response is cast to String and passed on as the body the
                            // listener later receives.
                            parseLivePushUrlResponse(livePushBean, (String) response, false);
                        }

                    }
                },
                new LetvCallback.OnLetvErrorListener() {
                    @Override
                    public void onError(HttpException e) {
                        setNetting(false);
                        if (onLiveManagerListener != null) {
                            onLiveManagerListener.onLiveErrorEvent(e, 407);
                        }
                        DebugLog.log(TAG, "StartLiveRequest error");
                    }
                }, request);
    }

    /**
     * Requests the address for the planned program id. A null parse result, a null response or an
     * HTTP error is reported as 407.
     */
    private void requestSchedulePushUrl() {
        long now = System.currentTimeMillis();

        final StartPushLiveRequest request = new StartPushLiveRequest();
        requestHelper.requestSchedulePushUrl(mContext,
                planProgramId,
                new LetvCallback.OnLetvSuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        setNetting(false);
                        LetvBaseBean liveBean = (LetvBaseBean) request.parser(response);
                        if (liveBean == null || response == null) {
                            if (onLiveManagerListener != null)
                                onLiveManagerListener.onLiveErrorEvent(
                                        new Exception(
                                                "网络请求返回值异常:" + LetvBaseBean.class.getName() + "is null."),
                                        407);
                        } else {
                            // Unlike the normal request, the bean's error field is not checked
                            // here, so parseLivePushUrlResponse decides by the result code alone.
                            parseLivePushUrlResponse(liveBean, (String) response, true);
                        }
                    }
                },
                new LetvCallback.OnLetvErrorListener() {
                    @Override
                    public void onError(HttpException e) {
                        setNetting(false);
                        if (onLiveManagerListener != null) {
                            onLiveManagerListener.onLiveErrorEvent(e, 407);
                        }
                        DebugLog.log(TAG, "StartPushLiveRequest error");
                    }
                }, request);
    }

    @Override
    public void onCameraPreviewStopSuccessEvent() {
        if (onLiveManagerListener != null) {
            onLiveManagerListener.onCameraPreviewStopSuccessEvent();
        }
    }

    /**
     * The parameter TAG hides the class field, so the tag given by the controller is the one
     * written to the log file.
     */
    @Override
    public void onPushStreamPrintEvent(String TAG, String message) {
        Utils.saveLogFile(TAG, message);
    }

    /**
     * Takes the push-address bean and chooses one of three paths. It closes the room if paused,
     * reports or retries on a result other than 200, or on 200 stores the address and either
     * pushes at once or first fetches an IP. Any exception, including a bean that is not a
     * StartLiveInfo, clears netting and is only printed.
     */
    final void parseLivePushUrlResponse(LetvBaseBean livePushBean, String body, boolean isSchedule) {
        try {
            liveInfo = (StartLiveInfo) livePushBean;
            // When paused, the room just created by the request is closed and nothing is pushed.
            if (hasPaused) { //已暂停则直接关闭直播间
                setNetting(false);
                requestHelper.requestCloseLive(mContext, liveInfo.roomId);
                return;
            }
            // Result 601 with error E004 is final and reported as 413. Result 601 with any other
            // error, and any result other than 200, waits 3000 ms on the main thread and then
            // calls startLive again.
            if ("601".equals(liveInfo.result)) {
                String error = liveInfo.error;
                if ("E004".equals(error)) {
                    setNetting(false);
                    if (onLiveManagerListener != null) {
                        onLiveManagerListener.onLiveErrorEvent(
                                new Exception("try to get pushUrl error,liveInfo.result is "
                                        + liveInfo.result), 413);
                    }
                } else {
                    // 3秒后重新请求推流地址
                    Handler handler =
                            new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The retry is dropped if a pause came in during the wait. startLive
                            // pushes directly only if pushUrl became non-null in the meantime;
                            // otherwise it sends a new request.
                            setNetting(false);
                            if (hasPaused) return;
                            DebugLog.log(TAG, "****************2");
                            startLive(LivePattern.LIVE_START, false);
                        }
                    }, 3000);

                }
            } else if (!"200".equals(liveInfo.result)) {
                // 3秒后重新请求推流地址
                Handler handler =
                        new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setNetting(false);
                        if (hasPaused) return;
                        DebugLog.log(TAG, "****************3");
                        startLive(LivePattern.LIVE_START, false);
                    }
                }, 3000);
            } else { //200:请求所需信息成功，可以直播

                if (onLiveManagerListener != null) {
                    // The listener gets the raw body and paramsInfo before any IP lookup; the last
                    // argument is always false here.
                    onLiveManagerListener.onStartLiveInfoResponseEvent(body, paramsInfo, false);
                }

                //获取推流地址和ip地址

                pushUrl = liveInfo.pushurl;
                // sourceType 1 adds an IP lookup whose result may rewrite the host in the URL. Any
                // other value pushes at once with the address as received.
                if (liveInfo.sourceType == 1) {
                    //记录请求IP的起始时间
                    requestIPTime = System.currentTimeMillis();
                    final GetIpRequest request = new GetIpRequest();
                    requestHelper.requestLiveIpInfo(mContext,
                            new LetvCallback.OnLetvSuccessListener() {
                                @Override
                                public void onSuccess(Object response) {
                                    LetvBaseBean livePushBean = (LetvBaseBean) request.parser(
                                            response);
                                    // If the IP response cannot be parsed, the push-address bean
                                    // itself is passed on. The flow can then still reach
                                    // startPushStream with the pushUrl already stored above.
                                    if (livePushBean == null) {
                                        setNetting(false);
                                        livePushBean = liveInfo; //获取IP失败后还原老的url进行使用
                                    }
                                    parseLiveIpInfoResponse(livePushBean);
                                }
                            },
                            new LetvCallback.OnLetvErrorListener() {
                                @Override
                                public void onError(HttpException e) {
                                    setNetting(false);
                                    // On an HTTP error the same fallback applies: the push-address
                                    // bean goes on in place of an IP bean.
                                    parseLiveIpInfoResponse(liveInfo);
                                    DebugLog.log(TAG, "GetIpRequest error");
                                }
                            }, request);

                } else {
                    startPushStream();
                }

            }
        } catch (Exception e) {
            setNetting(false);
            e.printStackTrace();
        }

    }

    /**
     * Rewrites the push URL's host to the returned IP when one is present, saves the lookup time,
     * then starts the push and its follow-up requests. The block after the try runs even if the
     * try fails, as long as liveInfo is set.
     */
    final void parseLiveIpInfoResponse(LetvBaseBean livePushBean) {

        // "1" means no IP was used and "0" means the host was replaced; sent as the status field
        // of the DNS log.
        String status = "1";
        try {
            liveipInfo = (LiveIPInfo) livePushBean;
            //解析并替换pushurl中域名进行直播
            if (liveipInfo != null && !TextUtils.isEmpty(liveipInfo.ip)) {
                status = "0";
                //拿到域名并进行替换
                String domain;
                // The lookbehind also allows an empty match, so the pattern takes the first run of
                // word characters joined by dots anywhere in the URL, normally the host. For
                // example, with host aa.bb.cc the text aa.bb.cc becomes the returned ip, and
                // replace swaps every occurrence of it.
                Pattern p = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
                Matcher matcher = p.matcher(liveInfo.pushurl);
                if (matcher.find()) {
                    domain = matcher.group();
                    liveInfo.pushurl =
                            liveInfo.pushurl.replace(domain, liveipInfo.ip);
                }
            }
            // Turns the stored start time into elapsed milliseconds. For example, a start of 1000
            // and a current time of 1350 store "350" under lastHttpDNSTime.
            requestIPTime = System.currentTimeMillis() - requestIPTime;
            PreferenceUtil.putString("lastHttpDNSTime", "" + requestIPTime, mContext);
            // pushUrl now holds the possibly rewritten address, which startPushStream below passes
            // to the controller.
            pushUrl = liveInfo.pushurl;

            if (onLiveManagerListener != null) {
                onLiveManagerListener.onRequestPushUrlSuccessEvent(liveInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setNetting(false);
        }

        // Pushing starts before the live-info request is sent, so readyStart may only turn true
        // after the stream is already starting.
        if (liveInfo != null) {
            startPushStream();
            /**
             * 获取直播信息
             */
            final GetLiveInfoRequest request = new GetLiveInfoRequest();
            requestHelper.requestLiveInfo(mContext, liveInfo.roomId,
                    new LetvCallback.OnLetvSuccessListener() {
                        @Override
                        public void onSuccess(Object response) {
                            LetvBaseBean livePushBean = (LetvBaseBean) request.parser(response);
                            // A null parse result is reported as 408; a parsed bean makes
                            // parseLiveInfoResponse set readyStart.
                            if (livePushBean == null) {
                                setNetting(false);
                                if (onLiveManagerListener != null)
                                    onLiveManagerListener.onLiveErrorEvent(
                                            new Exception(
                                                    "网络请求返回值异常:" + LetvBaseBean.class.getName() + "is null."),
                                            408);
                            } else {
                                parseLiveInfoResponse(livePushBean);
                            }
                        }
                    },
                    new LetvCallback.OnLetvErrorListener() {
                        @Override
                        public void onError(HttpException e) {
                            // An HTTP error is reported as 408 and logged, both only when a
                            // listener is set.
                            setNetting(false);
                            if (onLiveManagerListener != null) {
                                onLiveManagerListener.onLiveErrorEvent(e,
                                        408);
                                DebugLog.log(TAG, "GetLiveInfoRequest error");
                            }
                        }
                    }, request);

            //定时获取直播状态
            startLiveStatusTimer();

            // The DNS log is sent only when setUid has given a user id; a missing IP or activityId
            // goes out as empty text.
            if (userId != null) {
                requestHelper.reportDNSLog(mContext,
                        liveipInfo != null && !TextUtils.isEmpty(liveipInfo.ip) ? liveipInfo.ip : "",
                        status, "", userId,
                        liveInfo != null && !TextUtils.isEmpty(liveInfo.activityId) ? liveInfo.activityId : "");
            }
        }
    }

    /**
     * Built and started once; later calls do nothing until cancelLiveStatusTimer clears the field.
     * liveInfo must be set, because its activityId is read here.
     */
    private void startLiveStatusTimer() {
        if (liveStatusTimer == null) {
            liveStatusTimer = new LiveStatusTimer(mContext, liveInfo.activityId, onLiveManagerListener);
            liveStatusTimer.start();
        }
    }

    /**
     * Any non-null bean counts as success; its content is not read.
     */
    final void parseLiveInfoResponse(LetvBaseBean livePushBean) {
        if (livePushBean != null) {
            readyStart = true;
        }
    }

    /**
     * Sets the current pushUrl on the controller before the start call, so the controller starts
     * with that address.
     */
    private void startPushStream() {
        DebugLog.log("pushurl", "startPushStream");
        mController.setPushUrl(pushUrl);
        mController.startPushStream(PushStreamController.PushStreamPattern.PUSH_STREAM_START);
    }

    /**
     * 按指定方式停止直播；除LIVE_PUSH_ALIVE_ONLY外都会关闭直播间
     */
    public void stopLive(LivePattern pattern) {
        DebugLog.log("gaopan", "stopLive in");
        // Marks LIVE_PUSH_ALIVE_ONLY, the one mode for which the finally block below keeps the
        // room open and the address in place.
        boolean millSelfUrl = false;
        try {
            switch (pattern) {
                case LIVE_STOP_PUSHSTREAM_ONLY:
                    DebugLog.log(TAG, "99999999999");
                    mController.stopPushStream(PushStreamController.PushStreamPattern.PUSH_STREAM_STOP_PUSHSTREAM_ONLY);
                    break;
                case LIVE_DESTROY_ALL:
                    DebugLog.log("gaopan", "mController LIVE_DESTROY_ALL");
                    mController.stopPushStream(PushStreamController.PushStreamPattern.PUSH_STREAM_DESTROY_ALL);
                    break;
                case LIVE_CAMERA_ALIVE:
                    mController.stopPushStream(PushStreamController.PushStreamPattern.PUSH_STREAM_CAMERA_ALIVE);
                    break;
                case LIVE_PUSH_ALIVE_ONLY:
                    millSelfUrl = true;
                    mController.stopPushStream(PushStreamController.PushStreamPattern.PUSH_STREAM_PUSH_ONLY);
                    break;
                default:
                    // LIVE_START and LIVE_PREVIEW land here. The exception is caught just below
                    // and reported as 305, and the finally block still runs.
                    throw new RuntimeException("LivePattern param is wrong.");
            }
        } catch (Exception e) {
            // Any failure while stopping is reported as 305, and a failed-connect log is sent when
            // liveInfo has an activityId.
            if (onLiveManagerListener != null) {
                onLiveManagerListener.onLiveErrorEvent(e, 305);
            }
            if (liveInfo != null && !TextUtils.isEmpty(liveInfo.activityId)) {
                requestHelper.reportLiveConnectLog(mContext, "0", "0", liveInfo.activityId);
            }
        } finally {
            //保证每一次都可以关闭掉直播间，让直播状态结束
            if (liveInfo != null && liveInfo.roomId != -1 && !millSelfUrl) {//关闭流
                // Runs after every mode except LIVE_PUSH_ALIVE_ONLY, and only if liveInfo is set
                // with a roomId other than -1. Clearing pushUrl and liveInfo makes the next
                // startLive(LIVE_START, false) request a new address instead of reusing this one.
                setNetting(false);
                requestHelper.requestCloseLive(mContext, liveInfo.roomId);
                cancelReportPer20sTimer();
                cancelLiveStatusTimer();
                cancelreportUgcTimer();
                pushUrl = null;
                liveInfo = null;
            }
        }
    }

    //切换闪光灯
    public void setCameraFlashMode(boolean onOrOff) {
        if (mController != null) {
            mController.setCameraFlashMode(onOrOff);
        }
    }

    //切换摄像头
    public int switchCamera() {
        // Returns 0 whatever the camera switch does.
        int returnValue = 0;
        if (mController != null) {
            mController.switchCamera();
        }
        return returnValue;
    }

    //点击屏幕对焦
    public void focusOnTouch(Rect rect) {
        if (mController != null) {
            mController.focusOnTouch(rect);
        }
    }

    //获取相机视图
    public View getView() {
        return mController.getView();
    }

    //是否为前置摄像头
    public boolean isFrontCamera() {
        boolean isFront = false;
        if (mController != null) {
            isFront = mController.isFrontCamera();
        }
        return isFront;
    }

    //是否支持闪光灯
    public boolean isSupportedFlashMode() {
        boolean isSupported = false;
        if (mController != null) {
            isSupported = mController.isSupportedFlashMode();
        }
        return isSupported;
    }

    //是否支持切换摄像头
    public int isSupportedSwitchCamera() {
        // 200 is returned only when there is no controller.
        int isSupported = 200;
        if (mController != null) {
            isSupported = mController.isSupportedSwitchCamera();
        }
        return isSupported;
    }

    //是否已经开始
    public boolean isStated() {
        // Gives the same result as isStarted, but returns false when there is no controller.
        boolean isStarted = false;
        if (mController != null) {
            isStarted = mController.isStarted();
        }
        return isStarted;
    }

    private void cancelLiveStatusTimer() {
        if (liveStatusTimer != null) {
            liveStatusTimer.cancel();
            liveStatusTimer = null;
        }
    }

    private void cancelreportUgcTimer() {
        if (reportUgcTimer != null) {
            reportUgcTimer.cancel();
            reportUgcTimer = null;
        }
    }

    /**
     * Cancels the timer without clearing the field, so the next start reuses the same timer object
     * and the activityId it was built with.
     */
    private void cancelReportPer20sTimer() {
        if (reportPer20sTimer != null) {
            reportPer20sTimer.cancel();
        }
    }

    private void startReportPer20sTimer() {
        if (reportPer20sTimer == null) {
            // The timer is built only on first use. If liveInfo is still null at that point, an
            // empty activityId is used.
            reportPer20sTimer = new ReportPer20sTimer(mContext, mController, liveInfo != null ? liveInfo.activityId : "");
        }
        reportPer20sTimer.start();
    }


    private void startreportUgcTimer() {
        // The timer is built from liveipInfo, liveInfo, errorMsg and pushCode as they stand at
        // this moment. These values are not refreshed until cancelreportUgcTimer clears the field.
        if (reportUgcTimer == null) {
            String httpStatus = "";
            String ips = "";
            String ip = "";
            String activityId = "";
            String url = "";
            String uid = "";
            String sid = "";
            if (liveipInfo != null) {
                httpStatus = String.valueOf(liveipInfo.httpStatus);
            }

            if (liveipInfo != null) {
                ips = String.valueOf(liveipInfo.ips);
            }

            if (liveipInfo != null) {
                ip = String.valueOf(liveipInfo.ip);
            }

            if (liveInfo != null) {
                activityId = String.valueOf(liveInfo.activityId);
            }

            if (liveInfo != null) {
                url = String.valueOf(liveInfo.pushurl);
            }

            if (liveInfo != null) {
                uid = String.valueOf(liveInfo.uid);
            }

            if (liveInfo != null) {
                sid = String.valueOf(liveInfo.sid);
            }

            reportUgcTimer = new ReportUgcTimer(mContext, mController, userId, ip, ips, appId, uid,
                    sid, activityId, httpStatus, url,
                    errorMsg, pushCode, "0", "");
        }
        reportUgcTimer.start();
    }

    //获取当前帧
    public Bitmap getScreenShot() {
        Bitmap bitmap = null;
        if (mController != null) {
            bitmap = mController.getScreenShot();
        }
        return bitmap;
    }

    /**
     * 设置编码码率
     *
     * @param bitrate 设置的码率
     */
    public void setVideoBitrate(int bitrate) {
        if (mController != null) {
            mController.setVideoBitrate(bitrate);
        }
    }

    /**
     * 获取相关数据
     */
    public ReportInfo getReportInfo() {
        ReportInfo reportInfo = null;
        if (mController != null) {
            reportInfo = mController.getReportInfo();
        }
        return reportInfo;
    }

    public int getPreviewFrameRate() {
        // 15 is returned only when there is no controller.
        int frameRate = 15;
        if (mController != null) {
            frameRate = mController.getPreviewFrameRate();
        }
        return frameRate;
    }

    /**
     * 是否拥有相机权限
     */
    public boolean hasCameraPermission() {
        if (mController != null) {
            return mController.hasCameraPermission();
        }
        // Without a controller, camera permission is reported as missing.
        return false;
    }

    public void setDataProcessingList(List<IDataProcessing> processingList) {
        // Takes effect only through the next init call, which hands the list to the controller.
        this.dataProcessingList = processingList;
    }

    public void setBackPushImage(Bitmap image) {
        if (mController != null) {
            mController.setBackPushImage(image);
        }
    }

    public void setBackPushTime(int time) {
        if (mController != null) {
            // Forwards the time to the controller's setBackPUshTime as given.
            mController.setBackPUshTime(time);
        }
    }

}
