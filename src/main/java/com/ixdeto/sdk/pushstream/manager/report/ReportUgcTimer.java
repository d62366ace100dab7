/*
 * Every 20 seconds from start(), builds a log entry describing the push session and sends it to
 * the UGC log endpoint. Connection details such as user, app and activity ids, the IP list, DNS
 * status, push URL, error message and retry info are fixed at construction. Frame and byte
 * counters are read fresh from the controller on each tick. The parameters are merged into
 * LiveConstants.getUgcLogUrl() and handed to a PushIngLogRequest. The response is ignored, and
 * errors are only logged.
 */
package com.ixdeto.sdk.pushstream.manager.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.letv.whatslive.jni.ReportInfo;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.StringUtil;
import com.ixdeto.sdk.pushstream.manager.PushStreamExpandController;
import com.ixdeto.sdk.pushstream.manager.request.PushIngLogRequest;
import com.ixdeto.sdk.ui.util.CoreUtils;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;
import com.ixdeto.sdk.ui.util.CoreUtils;
import com.ixdeto.sdk.player.manager.util.Tools;
import com.ixdeto.sdk.pushstream.util.DebugLog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ReportUgcTimer extends AbsLiveTimer {

    private static final String TAG = "ReportUgcTimer";
    private PushStreamExpandController recorderController;
    /**
     * Hides the base class's mContext; the constructor sets this one, and the base constructor
     * sets the other, to the same context.
     */
    private Context mContext;
    private String userId;
    private String ip;
    private String ips;
    private String appId;
    private String uid;
    private String sid;
    private String activityId;
    private String dnsStatus;
    private String pushUrl;
    private String errorMsg;
    private String pushCode;
    private String retrytime;
    private String retryCode;

    public ReportUgcTimer(Context context, PushStreamExpandController controller, String userId,
                          String ip, String ips, String appId, String uid, String sid, String activityId, String dnsStatus, String pushUrl, String errorMsg, String pushCode, String retrytime, String retryCode) {
        // No initial delay, so the first report goes out as soon as the timer starts.
        super(context, 0, 20000L);
        this.recorderController = controller;
        this.userId = userId;
        this.ip = ip;
        this.ips = ips;
        this.appId = appId;
        this.mContext = context;
        this.uid = uid;
        this.sid = sid;
        this.activityId = activityId;
        this.dnsStatus = dnsStatus;
        this.pushUrl = pushUrl;
        this.errorMsg = errorMsg;
        this.pushCode = pushCode;
        this.retrytime = retrytime;
        this.retryCode = retryCode;
    }

    @Override
    public void execute() {
        try {
            if (recorderController != null) {
                // dnsresult is 1 when no server IP was supplied (null or empty) and 0 otherwise.
                String dnsResult = "" + (TextUtils.isEmpty(ip) ? 1 : 0);
                ReportInfo ri = recorderController.getReportInfo();
                // Counters default to empty strings so the log is still sent, with blank values,
                // when the controller has no ReportInfo.
                String frame_all_count = "";
                String frame_loss_count = "";
                String push_total_bytes = "";
                String video_total_frame = "";
                String audio_total_frame = "";
                if (ri != null) {
                    frame_all_count = ri.frame_all_count + "";
                    frame_loss_count = ri.frame_loss_count + "";
                    push_total_bytes = ri.push_total_bytes + "";
                    video_total_frame = ri.video_total_frame + "";
                    audio_total_frame = ri.audio_total_frame + "";
                    String reportLog = "frame_all_count:" + frame_all_count + " frame_loss_count:" + frame_loss_count
                            + " video_total_frame:" + video_total_frame + " audio_total_frame:" + audio_total_frame
                            + " push_total_bytes:" + push_total_bytes + " push_total_time:" + ri.push_total_time
                            + " startup_send_Time:" + ri.startup_send_Time + " startup_prepare_time:" + ri.startup_prepare_time
                            + " send_first_frame_time:" + ri.send_first_frame_time;
                }
                Map<String, String> params = new HashMap<String, String>();
                params.put("logType", "3");
                params.put("appId", appId);
                params.put("ver", CoreUtils.getVersion(this.mContext));
                String phoneModel = Build.MODEL;
                // Uses the platform default charset; a null model becomes an empty value rather
                // than an exception.
                params.put("device", phoneModel != null ? URLEncoder.encode(phoneModel) : "");
                params.put("os", Build.VERSION.RELEASE);
                params.put("nt", CoreUtils.getNetTypeInEnString(this.mContext));
                params.put("imei", CoreUtils.getIMEI(this.mContext));
                params.put("plat", "android");
                params.put("cip", Tools.getLocalIpAddress(mContext));
                // Resolution is a fixed 640_360 value, not read from the controller.
                params.put("resolution", "640_360");
                params.put("rate", recorderController.getPreviewFrameRate() + "");
                params.put("userId", userId);
                params.put("uid", uid);
                params.put("aid", activityId);
                params.put("sid", sid);
                params.put("dns", "w.gslb.lecloud.com");
                params.put("ips", ips);
                params.put("dnsresult", dnsResult);
                params.put("status", dnsStatus);
                // URLEncoder throws on a null pushUrl; the catch below then logs it and that tick
                // sends nothing.
                params.put("pushurl", URLEncoder.encode(pushUrl));
                params.put("sip", ip);
                params.put("msg", errorMsg);
                params.put("code", pushCode);
                // The duration field carries the total frame count, not a time.
                params.put("duration", frame_all_count);
                // retrytime is already a string, so a null value becomes the text "null".
                params.put("retry", retrytime + "");
                params.put("retryreason", retryCode);
                params.put("videototalframe", video_total_frame);
                params.put("audiototalframe", audio_total_frame);
                params.put("pushtotalBytes", push_total_bytes);
                // The parameter map is combined with the base log URL by StringUtil.organizeUrl,
                // and the whole URL is sent as one value.
                pushIngLogRequest(StringUtil.organizeUrl(LiveConstants.getUgcLogUrl(), params), false);
            }
        } catch (Exception e) {
            if (e != null) {
                DebugLog.log(TAG, e.getMessage());
            }
        }
    }

    /**
     * Wraps the finished URL as the only "url" parameter of a PushIngLogRequest, so no reporting
     * outcome reaches execute() or its caller.
     */
    private void pushIngLogRequest(String url, final boolean isStart) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("url", url);
        PushIngLogRequest request = new PushIngLogRequest();
        request.execute(params, new OnLetvSuccessListener() {

            @Override
            public void onSuccess(Object response) {

            }

        }, new OnLetvErrorListener() {

            @Override
            public void onError(HttpException response) {
                // Uses the core DebugLog by its full name, a different class from the pushstream
                // DebugLog imported above.
                com.ixdeto.sdk.core.util.DebugLog.logErr(TAG, response.getMessage());
            }
        });
    }
}
