/*
 * Builds request parameters for the push-stream SDK's server calls and hands them to a request
 * object that is either passed in or created here. Command calls (create, start, detail, status,
 * close) put a "cmd" name and its variables into a CmdData, together with the shared body set
 * through setPublicBody. Log reports send flat maps instead. reportPushEndLog assembles an
 * end-of-push report URL and sends it through pushEndLogRequest. Its listeners keep failed URLs in
 * the PushStreamLog file and resend them after a later success.
 */
package com.ixdeto.sdk.pushstream.manager.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.letv.whatslive.jni.ReportInfo;
import com.ixdeto.sdk.core.common.LetvBaseRequest;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.core.util.NetUtils;
import com.ixdeto.sdk.core.util.StringUtil;
import com.ixdeto.sdk.pushstream.manager.PushStreamExpandController;
import com.ixdeto.sdk.pushstream.manager.bean.LiveParamsInfo;
import com.ixdeto.sdk.pushstream.manager.bean.ReportPushInfo;
import com.ixdeto.sdk.ui.util.CoreUtils;
import com.ixdeto.sdk.pushstream.manager.util.LiveConstants;
import com.ixdeto.sdk.ui.util.CoreUtils;
import com.ixdeto.sdk.player.manager.util.SPManager;
import com.ixdeto.sdk.player.manager.util.Tools;
import com.ixdeto.sdk.pushstream.manager.util.Utils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestHelper {

    /**
     * Created lazily by getInstance on first call. Because the constructor is private, callers
     * share this single instance.
     */
    private static RequestHelper mRequestHelper;
    private static final String TAG = "RequestHelper";
    // =====公共参数body
    private Object mPublicBody;


    private RequestHelper() {

    }

    public static RequestHelper getInstance() {
        if (mRequestHelper == null) {
            mRequestHelper = new RequestHelper();
        }
        return mRequestHelper;
    }

    /**
     * The body set here is attached to every CmdData that getCmdData builds afterwards. Until this
     * is called, that body is null.
     */
    public void setPublicBody(Object body){
        this.mPublicBody = body;
    }

    /**
     * 获取推流地址
     *
     * @param mContext
     * @param info
     * @param listener
     * @param mErrorListener
     */
    public LetvBaseRequest requestPushUrl(Context mContext, LiveParamsInfo info,
            OnLetvSuccessListener listener, OnLetvErrorListener mErrorListener,StartLiveRequest request) {
        // Command createProgram. sid is the current time in millis, so each call sends a new
        // value.
        Map<String, String> baseParameter = new HashMap<String, String>();
        baseParameter.put("cmd", "createProgram");
        baseParameter.put("sid", String.valueOf(System.currentTimeMillis()));
        baseParameter.put("liveName", info.liveName);
        baseParameter.put("location", info.location);
        baseParameter.put("startTime", info.startTime);
        baseParameter.put("endTime", info.endTime);

        // programId is sent only when it is set and not "0", so "0" counts as no program. For
        // example, "0" omits the key and "12" sends it.
        if (!TextUtils.isEmpty(info.programId) && !"0".equals(info.programId)) {
            baseParameter.put("programId", String.valueOf(info.programId));
        }

        if (!TextUtils.isEmpty(info.actId)) {
            baseParameter.put("actId", info.actId);
        }


        // A missing province or city is replaced by "" on the caller's info object itself, so the
        // change stays visible after the call.
        if (TextUtils.isEmpty(info.province)) {
            info.province = "";
        }
        if (TextUtils.isEmpty(info.city)) {
            info.city = "";
        }

        baseParameter.put("province", info.province);
        baseParameter.put("city", info.city);
        String desc = "";
        baseParameter.put("desc", desc);
        // timeCost is added here, but getCmdData removes it before the body is built, so it is
        // never sent.
        baseParameter.put("timeCost", info.timeCost);

        baseParameter.put("isPrivacy", info.isPrivacy);
        baseParameter.put("uploadPic", info.uploadPic);

        String source = "";
        if (!TextUtils.isEmpty(source)) {
            baseParameter.put("source", source);
        }


        // The request returned by execute is handed back so the caller can keep it.
        return request.execute(getCmdData(baseParameter), null, listener,
                mErrorListener);
    }

    /**
     * Asks the server to start a scheduled program by id (startPlanProgram). Unlike the other
     * command calls here, it returns nothing.
     */
    public void requestSchedulePushUrl(Context mContext, String programId,
            OnLetvSuccessListener listener, OnLetvErrorListener mErrorListener,StartPushLiveRequest request) {
        Map<String, String> baseParameter = new HashMap<String, String>();
        baseParameter.put("cmd", "startPlanProgram");
        baseParameter.put("sid", String.valueOf(System.currentTimeMillis()));
        baseParameter.put("programId", String.valueOf(programId));
        // The value read from SPManager is dropped again inside getCmdData.
        baseParameter.put("timeCost",
                String.valueOf(SPManager.getTimeCost(mContext, "startPlanProgram")));

        request.execute(getCmdData(baseParameter), null, listener, mErrorListener);
    }

    /**
     * Turns a flat parameter map into a single-entry CmdData. The "cmd" value becomes CmdBody.cmd
     * and every other key goes into CmdBody.data. It removes "timeCost" from the caller's own map.
     * It returns null for a null map, and logs and returns null if anything throws. For example,
     * {cmd=closeProgram, roomId=7} gives cmd closeProgram with data {roomId=7}.
     */
    private CmdData getCmdData(Map<String,String> parameter){
        CmdData cmdData = null;
        try {
            if (parameter != null) {
                DebugLog.log(TAG, "Gzip and Encry body");
                CmdBody cmdBody = new CmdBody();
                Map<String,String> varMap = new HashMap<>();
                parameter.remove("timeCost");
                for (String key : parameter.keySet()) {
                    if(key.equals("cmd")){
                        cmdBody.cmd = parameter.get(key);
                    }else {
                        varMap.put(key, parameter.get(key));
                    }
                }
                cmdBody.data = varMap;
                List<CmdBody> bodyList = new ArrayList<>();
                bodyList.add(cmdBody);
                // The public body from setPublicBody travels with each command.
                cmdData = new CmdData(bodyList, this.mPublicBody);
            }
        }catch (Exception e){
            DebugLog.logErr(TAG, "getBodyBytes error:" + e.getMessage());
        }
        return cmdData;
    }

    /**
     * 获取看直播的IP
     *
     * @param mContext
     * @param listener
     * @param mErrorListener
     *
     */
    public LetvBaseRequest requestLiveIpInfo(Context mContext,
                                             OnLetvSuccessListener listener,
                                             OnLetvErrorListener mErrorListener, GetIpRequest request) {
        // Not wrapped in CmdData: GetIpRequest gets a flat map whose dn entry is a fixed host
        // name.
        Map<String, String> baseParameter = new HashMap<String, String>();
        baseParameter.put("dn", "w.gslb.lecloud.com");
        return request.execute(baseParameter, listener, mErrorListener);
    }

    /**
     * 根据id查询直播的简单信息
     *
     * @param mContext
     * @param liveId
     * @param listener
     * @param mErrorListener
     */
    public LetvBaseRequest requestLiveInfo(Context mContext, int liveId,
                                           OnLetvSuccessListener listener, OnLetvErrorListener mErrorListener, GetLiveInfoRequest request) {
        // Command programDetail, with the live id converted to text.
        Map<String, String> baseParameter = new HashMap<String, String>();
        baseParameter.put("cmd", "programDetail");
        baseParameter.put("id", String.valueOf(liveId));
        baseParameter.put("timeCost",
                String.valueOf(SPManager.getTimeCost(mContext, "programDetail")));
        return request.execute(getCmdData(baseParameter), null, listener,
                mErrorListener);
    }

    /**
     * 查询直播状态
     *
     * @param mContext
     * @param activityId
     * @param listener
     * @param mErrorListener
     */
    public LetvBaseRequest requestLiveStatus(Context mContext, String activityId,
                                             OnLetvSuccessListener listener, OnLetvErrorListener mErrorListener, GetLiveStateRequest request) {
        // Command getActivityStatus. The timeCost looked up here is removed again in getCmdData.
        Map<String, String> baseParameter = new HashMap<String, String>();
        baseParameter.put("cmd", "getActivityStatus");
        baseParameter.put("activityId", activityId);
        baseParameter.put("timeCost",
                String.valueOf(SPManager.getTimeCost(mContext, "startPlanProgram")));
        return request.execute(getCmdData(baseParameter), null, listener,
                mErrorListener);
    }

    /**
     * 上传httpDns日志
     *
     * @param mContext
     * @param ips
     * @param result
     * @param status
     * @param pushuid
     * @param aid
     *
     */
    public LetvBaseRequest reportDNSLog(Context mContext, String ips,
                                        String result, String status, String pushuid, String aid) {
        // Flat httpDnsLog report. A null uid, ips, result or status becomes "", while aid is
        // passed as given.
        Map<String, String> baseParameter = new HashMap<String, String>();
        baseParameter.put("sys", "push-sdk");
        baseParameter.put("log", "httpDnsLog");
        baseParameter.put("ver", "1.0");
        baseParameter.put("uid", pushuid == null ? "" : pushuid);
        baseParameter.put("aid", aid);
        baseParameter.put("dns", "w.gslb.lecloud.com");
        baseParameter.put("ips", ips == null ? "" : ips);
        baseParameter.put("result", result == null ? "" : result);
        baseParameter.put("status", status == null ? "" : status);
        // No listeners are attached, so the outcome is not observed here.
        return new ReportDnsLogRequest().execute(baseParameter, null, null);
    }

    /**
     * 向pushSdk提供方关闭直播
     *
     * @param mContext
     * @param roomId
     */
    public LetvBaseRequest requestCloseLive(Context mContext, int roomId) {
        // roomId -1 means no room, so nothing is sent and null is returned.
        if (roomId != -1) {
            Map<String, String> baseParameter = new HashMap<String, String>();
            baseParameter.put("cmd", "closeProgram");
            baseParameter.put("roomId", String.valueOf(roomId));
            return new CloseLiveRequest().execute(getCmdData(baseParameter), null, null, null);
        }
        return null;
    }

    /**
     * ugc 上传推流信息日志
     *
     * @param context
     * @param videoFrame
     * @param lossFrame
     * @param aid
     * @param totaldata
     * @param bit
     * @param totaltime
     * @param runState
     *
     */
    public LetvBaseRequest reportPushInfo(Context context, long videoFrame,
                                          long lossFrame, String aid, String totaldata, String bit,
                                          String totaltime, String runState) {
        // uid, sid, url, sip and sdkv come from static ReportPushInfo fields, so the report
        // carries whatever those fields hold at call time.
        Map<String, String> baseParameter = new HashMap<String, String>();
        baseParameter.put("sys", "push-sdk");
        baseParameter.put("log", "pushInfoLog");
        baseParameter.put("ver", "1.0");
        baseParameter.put("sdkv", ReportPushInfo.versionName);
        // Build.MODEL is guarded against null here, while Build.VERSION.RELEASE is used as is.
        baseParameter.put("device", Build.MODEL != null ? Build.MODEL : "");
        baseParameter.put("os", Build.VERSION.RELEASE);
        baseParameter.put("nt", String.valueOf(NetUtils.getNetType(context)));
        baseParameter.put("uid", ReportPushInfo.userId);
        baseParameter.put("aid", aid);
        baseParameter.put("sid", ReportPushInfo.roomId);
        baseParameter.put("url", ReportPushInfo.url);
        baseParameter.put("sip", ReportPushInfo.ip);
        // trytime is a fixed value, not a measured one.
        baseParameter.put("trytime", "35");
        baseParameter.put("frame", String.valueOf(videoFrame));
        baseParameter.put("lossFrame", String.valueOf(lossFrame));
        baseParameter.put("rate", totaldata);
        baseParameter.put("totaldata", bit);
        baseParameter.put("totaltime", totaltime);
        // runState is URL-encoded with the single-argument encoder, which uses the platform
        // default charset.
        baseParameter.put("runState", URLEncoder.encode(runState));
        return new ReportPushInfoRequest().execute(baseParameter, null, null);
    }

    /**
     * ugc 上传推流连接日志
     *
     * @param context
     * @param runState
     * @param lastTime
     * @param aid
     *
     */
    public LetvBaseRequest reportLiveConnectLog(Context context, String runState,
                                                String lastTime, String aid) {
        // Connection log with the same common fields as reportPushInfo. runState is sent as code
        // and lastTime as time, and msg is always empty.
        Map<String, String> baseParameter = new HashMap<String, String>();
        baseParameter.put("sys", "push-sdk");
        baseParameter.put("log", "connectLog");
        baseParameter.put("ver", "1.0");
        baseParameter.put("sdkv", ReportPushInfo.versionName);
        baseParameter.put("device", Build.MODEL != null ? Build.MODEL : "");
        baseParameter.put("os", Build.VERSION.RELEASE);
        baseParameter.put("nt", String.valueOf(NetUtils.getNetType(context)));
        baseParameter.put("uid", ReportPushInfo.userId);
        baseParameter.put("aid", aid);
        baseParameter.put("code", runState);
        baseParameter.put("time", lastTime);
        baseParameter.put("sid", ReportPushInfo.roomId);
        baseParameter.put("url", ReportPushInfo.url);
        baseParameter.put("sip", ReportPushInfo.ip);
        baseParameter.put("msg", "");
        return new ReportLiveConnectLogRequest().execute(baseParameter, null, null);
    }

    /**
     * UGC统计 PUSH结束时,上传
     */
    public void reportPushEndLog(Context mContext,
                                 PushStreamExpandController pushStreamExpandController, String status,
                                 String ips, String sip, String userid, String sid, String uid,
                                 String appId, String aid, String pushUrl, String duration,
                                 String errorCode, String errorReason, String codeReason, String retry, String retryReason, String closeActive) {

        // dnsresult is "1" when no server IP (sip) is given, and "0" otherwise.
        String dnsResult = "0";
        if (TextUtils.isEmpty(sip)) {
            dnsResult = "1";
        }

        // Nothing is reported without a controller, since the frame rate and the native report
        // data both come from it.
        if (pushStreamExpandController != null) {
            // Push总时长
            String push_total_time = "";
            // 推流过程准备的总时长
            String startup_prepare_time = "";
            String send_first_frame_time = "";
            // 视频总帧数
            String video_total_frame = "";
            // 音频总帧数
            String audio_total_frame = "";
            // 推流总字节数
            String push_total_bytes = "";

            ReportInfo reportInfo = pushStreamExpandController.getReportInfo();
            if (reportInfo != null) {
                // push_total_time is multiplied by 1000 before sending, so 12 becomes "12000". The
                // other counters are sent unchanged. Without reportInfo, all six stay empty
                // strings.
                push_total_time = reportInfo.push_total_time * 1000L + "";
                send_first_frame_time = reportInfo.send_first_frame_time + "";
                startup_prepare_time = reportInfo.startup_prepare_time + "";
                video_total_frame = reportInfo.video_total_frame + "";
                audio_total_frame = reportInfo.audio_total_frame + "";
                push_total_bytes = reportInfo.push_total_bytes + "";
            }

            Map<String, String> reportMap = new HashMap<String, String>();

            reportMap.put("logType", "1");                                                                        // UGC log type: 1
            reportMap.put("appId", appId);                                                                    // 应用的唯一id
            reportMap.put("ver", CoreUtils.getVersion(mContext));
            // Only the model and the push URL are URL-encoded here. The other values reach
            // organizeUrl as given.
            reportMap.put("device", Build.MODEL != null ? URLEncoder.encode(Build.MODEL) : "");
            reportMap.put("os", Build.VERSION.RELEASE);
            reportMap.put("nt", CoreUtils.getNetTypeInEnString(mContext));
            reportMap.put("imei", CoreUtils.getIMEI(mContext));
            reportMap.put("plat", "android");
            reportMap.put("cip", Tools.getLocalIpAddress(mContext));
            // resolution is a fixed value, not read from the stream.
            reportMap.put("resolution", "640_360");
            reportMap.put("rate", pushStreamExpandController.getPreviewFrameRate() + "");
            reportMap.put("userId", userid);
            reportMap.put("uid", uid);
            reportMap.put("aid", aid);
            reportMap.put("sid", sid);
            reportMap.put("dns", "w.gslb.lecloud.com");
            reportMap.put("ips", ips);
            reportMap.put("dnsresult", dnsResult);
            reportMap.put("status", status);
            reportMap.put("pushurl", URLEncoder.encode(pushUrl));
            reportMap.put("sip", sip);
            reportMap.put("msg", errorReason);
            reportMap.put("code", errorCode);
            reportMap.put("codereason", codeReason);
            reportMap.put("retry", retry + "");
            reportMap.put("retryreason", retryReason);
            reportMap.put("duration", duration);
            reportMap.put("pushtimetotal", push_total_time);
            reportMap.put("pushprepare", startup_prepare_time);
            reportMap.put("pushtransmit", send_first_frame_time);
            reportMap.put("videototalframe", video_total_frame);
            reportMap.put("audiototalframe", audio_total_frame);
            reportMap.put("pushtotalBytes", push_total_bytes);
            reportMap.put("closeactive", closeActive);
            // All fields go into the query of the UGC log URL. That full URL is what
            // PushEndLogRequest sends and what the listeners store on failure.
            String url = LiveConstants.getUgcLogUrl();
            url = StringUtil.organizeUrl(url, reportMap);
            // isContinue true lets a success resend one earlier failed URL.
            pushEndLogRequest(mContext, url, true);
        }
    }

    /**
     * @param context
     * @param url
     * @param isContinue true 表示继续进行下一组数据的上报 false则不会
     */
    final void pushEndLogRequest(Context context, String url, boolean isContinue) {
        // The complete URL is the only parameter. The success listener removes it from the fault
        // list and may resend the next one with isContinue false. The error listener adds it to
        // that list.
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("url", url);
        new PushEndLogRequest().execute(parameters, new PushEndSuccessListener(RequestHelper.this, url, context, isContinue), new PushEndErrorListener(RequestHelper.this, url, context));
    }
}
