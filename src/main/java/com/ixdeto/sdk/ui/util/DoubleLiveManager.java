/*
 * Sends the two co-streaming commands to the server and turns the replies into listener callbacks.
 * A single shared instance holds the Context and an optional listener. init must supply the
 * Context before either request, because both requests build their CmdHeader from it and read and
 * write per-command timings through SPManager. Each request wraps one CmdBody in a CmdData and
 * executes it. Each callback then hands the start and end times to SPManager under the command
 * name, the same key that the next request for that command reads.
 */
package com.ixdeto.sdk.ui.util;

import android.content.Context;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.bean.DoubleLiveInviteResultInfo;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.DoubleLiveInviteResultRequest;
import com.ixdeto.sdk.ui.request.StopDoubleLiveRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoubleLiveManager {
    private final String TAG = "DoubleLiveManager";

    OnDoubleLiveListener onDoubleLiveListener;

    Context mContext;

    private DoubleLiveManager() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static final DoubleLiveManager getInstance() {
        if (doubleLiveManager == null) {
            doubleLiveManager = new DoubleLiveManager();

        }
        return doubleLiveManager;
    }

    private static DoubleLiveManager doubleLiveManager;

    /**
     * Must be called before responseInvitation or finshInvitation, since both pass mContext to
     * SPManager and CmdHeader.
     */
    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces any earlier listener; passing null silences all callbacks, because every call site
     * checks for null first.
     */
    public void setOnDoubleLiveListener(OnDoubleLiveListener onDoubleLiveListener) {
        this.onDoubleLiveListener = onDoubleLiveListener;
    }

    /**
     * Values sent as responseCode by responseInvitation.
     */
    public interface InviteAction {
        // 拒绝
        int INVITE_REJECT = 0;
        int INVITE_ACCEPT = 1;//连麦邀请前端响应正常
        int INVITE_START_PUSHSTREAM = 2;//连麦开始推流

    }

    public interface InviteStatus {
        int STATUS_INVITE_WAIT = 1;// 邀请连麦等待被邀请人响应
        int STATUS_INVITE_ACCEPT = 2;// 被邀请人响应
        int STATUS_INVITE_REJECT = 3;// 被邀请人拒绝
        int STATUS_INVITE_TIMEOUT = 4;// 被邀请人无响应
        int STATUS_PUSHSTREAM_TIMEOUT = 5;//被邀请人连麦推流超时
        int STATUS_PUSHSTREAM_SUCCESS = 6;//被邀请人连麦推流成功
        int STATUS_INVITE_FINISH = 7; // 连麦结束，注意该状态与下面finshInvitation action 传入的值不相同

    }

    /**
     * Values sent as the option parameter of finshInvitation.
     */
    public interface InviteOption {
        int OPTION_MASTER_FINISH_INVITE = 1;// 主播端连麦未开始，需取消当前邀请
        int OPTION_MASTER_FINISH_DEPUTY = 2;// 主播端连麦进行中，需通知副主播关闭连麦
        int OPTION_DEPUTY_FINISH = 3; // 副主播端结束连麦
    }

    /**
     * onRequestFailed receives either the HTTP error code and message, or 1002 with "data parse
     * error" when a successful reply cannot be parsed.
     */
    public interface OnDoubleLiveListener {
        void onDoubleLiveFinished();

        void onPushStreamTimeout();

        void onRequestFailed(int errorCode, String errorMsg);
    }

    /**
     * 后台响应
     */
    public void responseInvitation(int action, final String progammId) {

        // startTime is captured before the request so that both callbacks can record the full
        // round-trip time for "doubleLiveInviteResponse".
        final long startTime = System.currentTimeMillis();
        Map<String, String> params = new HashMap<String, String>();
        params.put("responseCode", action + "");
        params.put("programId", progammId);


        CmdBody cmdBody = new CmdBody();
        cmdBody.cmd = "doubleLiveInviteResponse";
        cmdBody.data = params;
        List<CmdBody> body = new ArrayList<>();
        body.add(cmdBody);
        // The header carries the timing read for this command before the new request starts, not
        // the one this request will produce.
        CmdHeader header = new CmdHeader(mContext, SPManager.getTimeCost(mContext, "doubleLiveInviteResponse"));
        CmdData cmdData = new CmdData(body, header);

        final DoubleLiveInviteResultRequest request = new DoubleLiveInviteResultRequest(progammId);
        request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {

            @Override
            public void onSuccess(Object b) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "doubleLiveInviteResponse", startTime, endTime);

                // The reply is parsed by the request object itself, which was built with the same
                // programId.
                DoubleLiveInviteResultInfo info = (DoubleLiveInviteResultInfo) request.parser(b);
                if (info == null) {
                    if (onDoubleLiveListener != null)
                        onDoubleLiveListener.onRequestFailed(1002, "data parse error");
                    return;
                }
                if (info != null) {
                    int status = info.doubleLiveStatus;
                    // Only STATUS_PUSHSTREAM_TIMEOUT triggers a callback; every other status is
                    // accepted without notifying the listener.
                    switch (status) {
                        case InviteStatus.STATUS_PUSHSTREAM_TIMEOUT://推流本人超时
                            if (onDoubleLiveListener != null)
                                onDoubleLiveListener.onPushStreamTimeout();
                            break;

                    }
                }

            }
        }, new LetvCallback.OnLetvErrorListener() {

            @Override
            public void onError(HttpException e) {

                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "doubleLiveInviteResponse", startTime, endTime);
                DebugLog.logErr(TAG, e.getMessage());
                // Errors are forwarded, when a listener is set, with the exception's own code and
                // message.
                if (onDoubleLiveListener != null)
                    onDoubleLiveListener.onRequestFailed(e.getErrorCode(), e.getMessage());
                switch (e.getErrorCode()) {


                }

            }
        });
    }

    /**
     * 主播结束本次推流，或被邀请人结束
     *
     * @param programId 节目Id
     * @param option:1  :主播未开始推流,取消当前邀请
     * @option: 2 主播推流结束，通知副主播结束推流
     * @option: 3  副主播结束推流
     */
    public void finshInvitation(String programId, int option) {
        final long startTime = System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        //sid为当前时间戳
        params.put("sid", System.currentTimeMillis() + "");
        params.put("programId", programId);
        params.put("option", option + "");
        // The stored timing for "stopDoubleLive" is sent twice, once in the command data as
        // timeCost and once in the header.
        params.put("timeCost", SPManager.getTimeCost(mContext, "stopDoubleLive") + "");

        CmdBody cmdBody = new CmdBody();
        cmdBody.cmd = "stopDoubleLive";
        cmdBody.data = params;
        List<CmdBody> body = new ArrayList<>();
        body.add(cmdBody);
        CmdHeader header = new CmdHeader(mContext, SPManager.getTimeCost(mContext, "stopDoubleLive"));
        CmdData cmdData = new CmdData(body, header);


        StopDoubleLiveRequest request = new StopDoubleLiveRequest();
        request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object s) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "stopDoubleLive", startTime, endTime);

                // The success body is not parsed; any successful reply is reported as
                // onDoubleLiveFinished.
                if (onDoubleLiveListener != null)
                    onDoubleLiveListener.onDoubleLiveFinished();
            }
        }, new LetvCallback.OnLetvErrorListener() {
            @Override
            public void onError(HttpException e) {
                long endTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "stopDoubleLive", startTime, endTime);

                DebugLog.logErr(TAG, e.getMessage());
                switch (e.getErrorCode()) {

                    // Every error code takes the default branch, so all failures reach
                    // onRequestFailed when a listener is set.
                    default:
                        if (onDoubleLiveListener != null)
                            onDoubleLiveListener.onRequestFailed(e.getErrorCode(), e.getMessage());
                        break;
                }

            }
        });

    }

}
