/*
 * Keeps a push socket open for the logged-in user while the service is started, and turns
 * "doubleLiveMessage" events into local broadcasts, toasts and an invite dialog. onCreate builds
 * mSocketHandler before onStartCommand calls initConnect, because every socket message is posted
 * to that handler. dispatchMessage(String) parses each message into a DoubleLivePush and branches
 * on its action. Action 1 can open an InviteDialog whose join and reject buttons send the user's
 * answer through doubleLiveInviteResultRequest, with mLoadingDialog shown until the request
 * reports back. mInviteDialog, mCanTipOverTime, the OverTimeTip runnable and mLoadingDialog are
 * shared by handler posts, dialog listeners and request callbacks.
 */
package com.ixdeto.sdk.ui.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.WindowManager;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.socket.expand.LeSocket;
import com.ixdeto.sdk.socket.expand.Options;
import com.ixdeto.sdk.socket.expand.callback.Ack;
import com.ixdeto.sdk.ui.bean.DoubleLiveInviteResultInfo;
import com.ixdeto.sdk.ui.bean.DoubleLivePush;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.DoubleLiveInviteResultRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.util.UIConstants;
import com.ixdeto.sdk.ui.window.CustomProgressDialog;
import com.ixdeto.sdk.ui.window.InviteDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements both LeSocket callback interfaces, so the socket built in initConnect reports its
 * state changes and messages back to this service.
 */
public class SocketPushService extends Service implements LeSocket.IErrorStateCallBack, LeSocket.IMessageCallBack {
    /**
     * Action for the local broadcasts sent from dispatchMessage(String); receivers register
     * through LocalBroadcastManager and read the raw push JSON from an extra.
     */
    public static final String FLAG_DOUBLELIVE_PUSH_MSG = "SocketPushServer.DoublePush";
    /**
     * Action for the accept notice from sendAcceptBroadcast. It goes out through the regular
     * context broadcast rather than LocalBroadcastManager, so receivers must register accordingly.
     */
    public static final String FLAG_DOUBLELIVE_ACCEPT_MSG = "SocketPushServer.DoublePush.Accept";
    private final String TAG = "SocketPushService";
    /**
     * Created in onCreate, so it is bound to the main thread's looper; message handling, dialogs
     * and the invite timeout all run there.
     */
    Handler mSocketHandler;
    public static final String TAG_STARTLIVE_DATA="datatoMystartActivity";
    /**
     * Most recent invite dialog. Each showInviteDialog call replaces it, and it stays null until
     * the first invite is shown, which is why OverTimeTip and hideInviteDialog check for null.
     */
    InviteDialog mInviteDialog=null;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // Every start command rebuilds the connection; initConnect disconnects any earlier socket
        // first, so repeated startService calls replace the connection instead of stacking new
        // ones.
        initConnect();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSocketHandler=new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.log("lhq", "service destroy");
        releaseConn();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        DebugLog.log("lhq", "service onTaskRemoved");
    }

    /**
     * Builds the connection options from the stored login and opens the socket. With no login the
     * uid and token are empty strings, but it still connects. Any exception is caught and printed,
     * which leaves the service running without a new connection.
     */
    private void initConnect() {
        // mSocket is not cleared here; it is reassigned below once the new socket has been
        // created.
        if (mSocket != null) {
            mSocket.disconnect();
        }
        try {
            LoginUserInfo userInfo = LoginUtil.getLoginUserInfo(getApplicationContext());
            String uid = userInfo != null && userInfo.getUid() != null ? userInfo.getUid() : "";
            String ssoToken = userInfo != null && userInfo.getSsoToken() != null ? userInfo.getSsoToken() : "";
            String udid = Build.SERIAL;
            Options options = new Options();
            options.forceNew = true;
            // Values are joined as they are. For example, uid "42", token "abc" and serial "XYZ"
            // give "uid=42&deviceToken=&accessToken=abc&udid=XYZ&version=230"; deviceToken is
            // always empty.
            options.query = "uid=" + uid + "&deviceToken=" + "" + "&accessToken="+ssoToken+"&udid="+udid+"&version=" + "230";
            options.transports = new String[]{"websocket"};
            options.reconnection = true;
            options.reconnectionDelay = 1000;
            options.reconnectionDelayMax = 5000;
            options.timeout = 20000;
            mSocket = new LeSocket();
            mSocket.setOptrions(options);
            mSocket.setUri(UIConstants.getPushSocketUrl());
            // Both callbacks are registered before connect(), so events from the new connection
            // reach this service.
            mSocket.setMessageCallBack(this);
            mSocket.setErrorStateCallBack(this);
            mSocket.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting mSocket to null after disconnecting means a later initConnect skips the disconnect
     * step.
     */
    private void releaseConn() {
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket = null;
        }
    }

    //推送socket连接
    private LeSocket mSocket;


    @Override
    public void dispatchState(int state, String message) {

    }

    @Override
    public void dispatchMessage(String sourceName, String message, Ack callback) {
        DebugLog.log("lhq", "socketService sourceName" + sourceName + " Push Message:" + message);
        if (sourceName.equals("push")) {
            // Copied into a final local so the anonymous Runnable can capture it.
            final String recieveMsgStr = message;
            mSocketHandler.post(new Runnable() {
                public void run() {
                    processRecieveMsg(recieveMsgStr);
                }
            });
            
        } else if (sourceName.equals("doubleLiveMessage")) {
            DebugLog.log("lhq","socketService Push Message:"+message);
            
            final String recieveMsgStr = message;
            mSocketHandler.post(new Runnable() {
                public void run() {
                    // Calls the one-argument dispatchMessage overload below, not this
                    // three-argument callback.
                    dispatchMessage(recieveMsgStr);
                }
            });

        }
    }
    
    final void processRecieveMsg(String recieveMsgStr)
    {
    }

    /**
     * 分发接收的信息，根据action做相应的处理
     *
     * @param recieveMsgStr 收到的联播消息JSON
     */
    final void dispatchMessage(String recieveMsgStr) {
        DoubleLivePush doulelivePush = new DoubleLivePush();
        try {
            JSONObject json = new JSONObject(recieveMsgStr);
            if (json.has("uid")) {
                doulelivePush.setUid(json.getString("uid"));
            }
            if (json.has("uPic")) {
                doulelivePush.setuPic(json.getString("uPic"));
            }
            if (json.has("uName")) {
                doulelivePush.setuName(json.getString("uName"));
            }
            if (json.has("uRole")) {
                // getInt and getLong accept numbers, or strings that parse as numbers; any other
                // value throws and ends the field copying.
                doulelivePush.setuRole(json.getInt("uRole"));
            }
            if (json.has("inviteUid")) {
                doulelivePush.setInviteUid(json.getString("inviteUid"));
            }
            if (json.has("inviteUname")) {
                doulelivePush.setInviteUname(json.getString("inviteUname"));
            }
            if (json.has("pId")) {
                doulelivePush.setpId(json.getString("pId"));
            }
            if (json.has("pName")) {
                doulelivePush.setpName(json.getString("pName"));
            }
            if (json.has("doc")) {
                doulelivePush.setDoc(json.getString("doc"));
            }
            if (json.has("streamId")) {
                doulelivePush.setStreamId(json.getString("streamId"));
            }
            if (json.has("action")) {
                doulelivePush.setAction(json.getInt("action"));
            }
            if (json.has("date")) {
                doulelivePush.setDate(json.getLong("date"));
            }
        } catch (Exception e) {
        }
        // Action 1 broadcasts and then shows the invite dialog; 4 shows a toast and closes the
        // dialog; 3, 5, 8, 9 and 10 only forward the raw JSON; any other action is ignored.
        switch (doulelivePush.getAction()) {
            case 1:// 收到联播邀请
                Intent pushBroadIntent = new Intent(FLAG_DOUBLELIVE_PUSH_MSG);
                pushBroadIntent.putExtra("doubleLiveMsg", recieveMsgStr);
                DebugLog.log("SocketPushService",recieveMsgStr);
                // The broadcast is sent before the dialog check, so in-app receivers see the
                // invite even when no dialog is shown.
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushBroadIntent);
                showInviteDialog(doulelivePush);
                break;
            case 3:
                Intent intent = new Intent(FLAG_DOUBLELIVE_PUSH_MSG);
                intent.putExtra("doubleLiveMsg", recieveMsgStr);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                break;
            case 4:// 主播结束联播
                ToastUtil.showMessage(SocketPushService.this, getResources().getString(R.string.zb_finishlive));
                hideInviteDialog();
                break;
            case 5:
                Intent audio = new Intent(FLAG_DOUBLELIVE_PUSH_MSG);
                audio.putExtra("SocketPushServer.DoublePush",recieveMsgStr);
                LocalBroadcastManager.getInstance(this).sendBroadcast(audio);
                break;
            case 8:
                Intent audioStart = new Intent(FLAG_DOUBLELIVE_PUSH_MSG);
                audioStart.putExtra("doubleLiveMsg", recieveMsgStr);
                LocalBroadcastManager.getInstance(this).sendBroadcast(audioStart);
                break;
            case 9:
                Intent streamIntent = new Intent(FLAG_DOUBLELIVE_PUSH_MSG);
                streamIntent.putExtra("doubleLiveMsg", recieveMsgStr);
                LocalBroadcastManager.getInstance(this).sendBroadcast(streamIntent);
                break;
            case 10:
                Intent streamStatusIntent = new Intent(FLAG_DOUBLELIVE_PUSH_MSG);
                streamStatusIntent.putExtra("doubleLiveMsg", recieveMsgStr);
                LocalBroadcastManager.getInstance(this).sendBroadcast(streamStatusIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Becomes true once OverTimeTip has run. A later join then shows the expiry toast, and both
     * join and reject set it back to false.
     */
    boolean mCanTipOverTime=false;
    
   /**
    * Posted 60 seconds after an invite dialog appears. It marks the invite as expired and closes
    * the dialog if it is still open; removeCallbacks drops any other pending copy of itself.
    */
   Runnable OverTimeTip=new Runnable() {
       @Override
       public void run() {
           mCanTipOverTime=true;
           if(mInviteDialog!=null && mInviteDialog.isShowing())
            {
               mInviteDialog.dismiss();
           }
           mSocketHandler.removeCallbacks(OverTimeTip);
       }
   };
    /**
     * Creates a new dialog for every invite it shows. Because the service has no activity window,
     * the TYPE_TOAST window type is what lets a dialog built on the application context be
     * displayed.
     */
    private void showInviteDialog(final DoubleLivePush push) {
        if (canShowInviteDialog()) {
            //弹出框
            mInviteDialog = new InviteDialog(getApplicationContext(), push.getpName(), push.getuName() + getResources().getString(R.string.inviteyou_joinlive),push.getuPic());
            mInviteDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);

            mInviteDialog.setmOnInviteClickListener(new InviteDialog.OnInviteClickListener() {
                @Override
                public void onJoinClickListener() {
                    // showOverTimeToast must run before mCanTipOverTime is reset below; in the
                    // other order the expiry toast could never appear. It also cancels the pending
                    // timeout.
                    showOverTimeToast();
                    sendAcceptBroadcast();
                    if(!isViewLiveActivity())
                    {
                        DebugLog.log("DoubleLive", "isViewLiveActivity is false");
                        // The accept result goes to the server only when isViewLiveActivity
                        // returns false; preLiveId -1 is passed through unchanged.
                        sendDoubleLiveInviteResult(1,push,-1);
                    }
                    mCanTipOverTime=false;
                   
                }

                @Override
                public void onRejectClickListener() {
                    
                    // Rejecting cancels the timeout so it cannot later close a dialog or mark the
                    // invite as expired, then reports status 0.
                    mSocketHandler.removeCallbacks(OverTimeTip);
                    mCanTipOverTime=false;

                    sendDoubleLiveInviteResult(0,push,-1);
                }
            });
            // The dialog is shown and the timeout scheduled only if the dialog is not already
            // open; 60*1000 gives 60000 ms.
            if(!mInviteDialog.isShowing())
            {
                mInviteDialog.show();
                // 1分钟后删除
                mSocketHandler.postDelayed(OverTimeTip,60*1000);
            }
        }
    }
    //显示超时提示信息
    final void showOverTimeToast()
    {
        // The toast appears only after OverTimeTip has already run; in either case the pending
        // timeout is removed.
        if(mCanTipOverTime)
        {
            ToastUtil.showMessage(this, getResources().getString(R.string.zb_finishlive));
        }
        mSocketHandler.removeCallbacks(OverTimeTip);        
    }
    private void showDialogView() {
        WindowManager.LayoutParams mParams;

        mParams = new WindowManager.LayoutParams();
        mParams.gravity = Gravity.CENTER;
        mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        mParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    
    /**
     * 是否能弹出邀请框
     */
    private boolean canShowInviteDialog() {
        // getRunningTasks(1) returns at most the top task; get(0) is read only when the list is not empty.
        boolean r = false;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // 获取到最近开启过的Task
        List<ActivityManager.RunningTaskInfo> appTask = am.getRunningTasks(1);
        if (appTask == null || appTask.isEmpty()) {
            return r;
        }
        // 获取栈顶的
        ActivityManager.RunningTaskInfo currentTaskInfo = appTask.get(0);
        // 获取到top Activity
        String pg = currentTaskInfo.topActivity.getPackageName();
        if (pg.equals(getPackageName())) {

        }
        return r;
    }


    final boolean isViewLiveActivity()
    {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // 获取到最近开启过的Task
        List<ActivityManager.RunningTaskInfo> appTask = am.getRunningTasks(1);
        // 获取栈顶的
        ActivityManager.RunningTaskInfo currentTaskInfo = appTask.get(0);
        // 获取到top Activity
        String pg = currentTaskInfo.topActivity.getPackageName();
        if (pg.equals(getPackageName()))
        {
        }
        return false;
    }
    
    
    
   /**
    * Uses Context.sendBroadcast, unlike the LocalBroadcastManager pushes in
    * dispatchMessage(String).
    */
   final void sendAcceptBroadcast()
    {
        Intent intent = new Intent(FLAG_DOUBLELIVE_ACCEPT_MSG);
        intent.putExtra("acceptInvite", "accept");
        sendBroadcast(intent);        
        
    }
    
    /**
     * 直接关闭邀请框,在整个联播结束时调用
     */
    private void hideInviteDialog() {
        // Does nothing when no dialog was created or the dialog is already closed.
        if (mInviteDialog != null && mInviteDialog.isShowing()) {
            mInviteDialog.dismiss();
        }
    }


    /**
     * Created lazily on the first invite result and reused afterwards; both request callbacks
     * dismiss it.
     */
    CustomProgressDialog mLoadingDialog = null;

    /**
     * 发送客户端邀请结果
     *
     * @param firstActiveStatus 1同意,0拒绝
     * @param push 收到的邀请
     * @param preLiveId
     */
    final void sendDoubleLiveInviteResult(int firstActiveStatus, final DoubleLivePush push,int preLiveId) {
        // 弹出不带文字的dialog
        if (mLoadingDialog == null) {
            mLoadingDialog = CustomProgressDialog.createDialog(this);
        }
        // The window type is set on every call so the dialog can be shown from the service context
        // without an activity token.
        mLoadingDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // Forwards the inviter's id, name, picture and role so the success callback can attach
        // them to the parsed result.
        doubleLiveInviteResultRequest(firstActiveStatus, push.getpId(), push.getUid(), push.getuName(), push.getuPic(),preLiveId,push.getuRole());
    }

    /**
     * 发送客户端邀请结果:doubleLiveInviteResponse
     *
     * @param firstActiveStatus 1同意,0拒绝
     * @param pId 节目id
     */
    public void doubleLiveInviteResultRequest(final int firstActiveStatus, String pId, final String uid, final String uName, final String uPic,final int preLiveId,final int uRole) {
        // Start time of the request; both callbacks pass it with their end time to
        // SPManager.setTimeCost under the same key as the command.
        final long t = System.currentTimeMillis();
        Map<String, String> map = new HashMap<String, String>();
        // The status is sent as a string: 1 becomes "1" (accept) and 0 becomes "0" (reject).
        map.put("responseCode", "" + firstActiveStatus);
        map.put("programId", pId);
        CmdBody cmdBody = new CmdBody();
        cmdBody.cmd = "doubleLiveInviteResponse";
        cmdBody.data = map;
        List<CmdBody> commands = new ArrayList<CmdBody>();
        commands.add(cmdBody);

        // The previously stored duration for this command goes into the request header; the
        // callbacks below then record the new one.
        long cost = SPManager.getTimeCost(SocketPushService.this, "doubleLiveInviteResponse");
        CmdHeader header = new CmdHeader(getApplicationContext(), cost);
        CmdData cmdData = new CmdData(commands, header);
        final DoubleLiveInviteResultRequest request = new DoubleLiveInviteResultRequest(pId);
        request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                long te = System.currentTimeMillis();
                SPManager.setTimeCost(SocketPushService.this, "doubleLiveInviteResponse", t, te);
                // Dismissed before the result is checked, so the loading dialog closes even when
                // the result is null or cannot be parsed.
                mLoadingDialog.dismiss();
                if (result != null) {
                    DoubleLiveInviteResultInfo doubleLiveInviteResultInfo = (DoubleLiveInviteResultInfo) request.parser(result);
                    if (doubleLiveInviteResultInfo == null)
                    {
                        mLoadingDialog.dismiss();
                        return;
                    } else {
                        // Copies the inviter's fields from the push onto the parsed result so
                        // processInviteResult has them next to the server's status.
                        doubleLiveInviteResultInfo.uid = uid;
                        doubleLiveInviteResultInfo.uName = uName;
                        doubleLiveInviteResultInfo.uPic = uPic;
                        doubleLiveInviteResultInfo.uRole = uRole;
                        doubleLiveInviteResultInfo.preLiveId = preLiveId;
                        processInviteResult(doubleLiveInviteResultInfo);
                    }
                }
            }
        }, new LetvCallback.OnLetvErrorListener() {
            @Override
            public void onError(HttpException error) {
                long te = System.currentTimeMillis();
                SPManager.setTimeCost(SocketPushService.this, "doubleLiveInviteResponse", t, te);
                com.ixdeto.sdk.core.util.DebugLog.logErr("SocketPushService", error.getMessage());
                // A failed request only logs, records the timing and closes the loading dialog;
                // the invite dialog stays as it was.
                mLoadingDialog.dismiss();
                switch (error.getErrorCode()) {
                    default:
                        break;
                }
            }
        });
    }

    final void processInviteResult(DoubleLiveInviteResultInfo doubleLiveInviteResultInfo) {
       
        // Closes the invite dialog for every result; only doubleLiveStatus 2 leads to any further
        // step.
        mInviteDialog.dismiss();
        if (doubleLiveInviteResultInfo != null) {
            switch (doubleLiveInviteResultInfo.doubleLiveStatus) {
                case 2:
                    startSubLive(doubleLiveInviteResultInfo);
                    break;                
            }
        }
    }


    /**
     * 副播开始直播
     *
     * @param doubleLiveInviteResultInfo 邀请结果
     */
    private void startSubLive(DoubleLiveInviteResultInfo doubleLiveInviteResultInfo) {
    }


}
