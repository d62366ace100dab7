/*
 * Keeps one long-lived socket to a push server and carries requests from client apps to it.
 * Requests arrive as start intents in onStartCommand, and most are refused unless ConnectionState
 * is CONNECTED. Accepted requests become MessageSender tasks on mExecutor, and each task gets a
 * delayed timeout message on mHandler. Connection work runs as Runnables on mExecutor and moves
 * ConnectionState through UNCONNECT or CONNECT_DELAY, then CONNECTING, INITING and CONNECTED.
 * Failures go back to UNCONNECT and schedule a reconnect alarm. Results go back to each app as an
 * ACTION_RECEIVE_PUSH_COMMAND broadcast that carries the app's package as category and needs that
 * package's PUSH_RECEIVER permission.
 */
package com.quadatec.stvpush.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;

import com.quadatec.stvpush.aidl.CtrlCallBack;
import com.quadatec.stvpush.aidl.CtrlService;
import com.quadatec.stvpush.db.AsyncDbOpertor;
import com.quadatec.stvpush.manager.AppInfoManager;
import com.quadatec.stvpush.manager.ConnectDelay;
import com.quadatec.stvpush.manager.CtrlManager;
import com.quadatec.stvpush.manager.ForwardAppManager;
import com.quadatec.stvpush.manager.RepushHandler;
import com.quadatec.stvpush.model.AppEntity;
import com.quadatec.stvpush.model.ForwardAppEntity;
import com.quadatec.stvpush.net.HeartbeatHelper;
import com.quadatec.stvpush.net.IOConnect;
import com.quadatec.stvpush.net.IOConnect.MsgForward;
import com.quadatec.stvpush.net.MessageSender;
import com.quadatec.stvpush.net.RequestIpTask;
import com.quadatec.stvpush.net.SenderExecutor;
import com.quadatec.stvpush.receiver.AlarmReceiver;
import com.quadatec.stvpush.receiver.ClickNoticeReceiver;
import com.quadatec.stvpush.receiver.StvPushReceiver;
import com.quadatec.stvpush.serialize.DataPref;
import com.quadatec.stvpush.socket.ConnectionState;
import com.quadatec.stvpush.util.FileUtils;
import com.quadatec.stvpush.util.GeneralID;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

import org.msgpack.MessagePack;

public class StvPushService extends Service {
    /**
     * How long a request may wait for a server reply, in milliseconds (30 * 1000 = 30000). Each
     * request method posts its timeout message this far ahead on mHandler.
     */
    private static final int EXPIRATION = 30 * 1000;// 30s

    private AlarmManager mAlarm;

    /**
     * Created in onCreate, which runs on the main thread, so every timeout and connection-event
     * message is handled by onHandleMessage on that thread.
     */
    Handler mHandler;
    SenderExecutor mExecutor;
    /**
     * Written by connectWithAddress on an executor thread and set to null by stopConnect. Each
     * MessageSender, IOConnect and RepushHandler gets the reference held when it is constructed,
     * so an object built before a reconnect keeps the older socket or a null.
     */
    Socket mSocket;
    private AsyncDbOpertor mDbOpertor;
    private DataPref mDataPref;
    private ConnectDelay mConnectDelay;

    /**
     * Registered twice, once for package removal and once for power-save changes; the single
     * unregisterReceiver call in onDestroy drops both registrations.
     */
    private StvPushReceiver mPushReceiver = new StvPushReceiver();
    private AlarmReceiver mAlarmReceiver = new AlarmReceiver();
    private ClickNoticeReceiver mNoticeReceiver = new ClickNoticeReceiver();

    /**
     * The init-timeout alarm most recently scheduled by sendInit. Case 1023 in onHandleMessage
     * cancels it through this field.
     */
    private PendingIntent initTimeoutIntent;

    /**
     * Built once in onCreate without a socket, replaced for each repush start command, and given
     * the current socket when case 1009 reports a connection.
     */
    RepushHandler mRepushHandler;
    /**
     * Candidate servers, each "host" or "host:port". getSocketAddress always tries index 0, so
     * removing the head moves to the next server. When the list is null or empty, connectTask
     * starts a RequestIpTask, and its 1001 result replaces the whole list.
     */
    private List<String> mSocketIps;

    /**
     * Reports a request timeout to one app with result -2 and the text "time out". Because the
     * app's package is added as category and the broadcast requires pkg +
     * ".permission.PUSH_RECEIVER", only that app's receiver is targeted.
     */
    private void handleTimeout(String pkg, String action) {
        Intent intent = new Intent();
        intent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND");
        intent.addCategory(pkg);
        intent.putExtra("value_command", action);
        intent.putExtra("value_result", -2);
        intent.putExtra("value_error_info", "time out");
        this.sendBroadcast(intent, pkg + ".permission.PUSH_RECEIVER");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh ServiceImpl. Every instance writes into the shared CtrlManager,
        // so callbacks registered through different bindings land in the same table.
        return new ServiceImpl();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        LogUtils.i("PushService Created ...");
        // mHandler must exist before checkUnreplyMsg, RepushHandler and connectTask run, because
        // all of them are given it to post results back.
        mHandler = new DefaultHandler(this);
        mConnectDelay = ConnectDelay.getInstance();
        mDbOpertor = AsyncDbOpertor.getInstance(this);
        mExecutor = SenderExecutor.getInstance();
        mDataPref = DataPref.getInstance(this);
        checkUnreplyMsg();

        // mAlarm and mSocketIps are set before connectTask is queued. connectTask reads the IP
        // list on the executor thread, and sendInit needs mAlarm once the socket opens.
        mAlarm = (AlarmManager) getApplication().getSystemService(ALARM_SERVICE);
        mSocketIps = FileUtils.getIpAddress(this);

        // The first connection attempt is queued on the executor, so onCreate returns without
        // waiting for network I/O.
        mExecutor.execute(connectTask);
        sendStartBroadcast();
        registerAlarmReceiver();
        registerNoticeReceiver();// 注册点击通知消息后的接收器
        registerPackageReceiver();

        registerPowerSaveReceiver();
    }

    private void registerNoticeReceiver() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.quadatec.stvpush.ACTION_CLICK_NOTIFICATION");
        intent.addCategory("com.quadatec.stvpush");
        registerReceiver(mNoticeReceiver, intent);
    }

    /**
     * Receives the heartbeat alarm set by setHeartBeat, the reconnect alarm set by
     * sendConnectAlarm, and the repush alarms whose pending intents cancelRepush rebuilds.
     */
    private void registerAlarmReceiver() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.quadatec.stvpush.ACTION_HEART_BEAT");
        intent.addAction("com.quadatec.stvpush.ACTION_RECONNECT");
        intent.addAction("com.quadatec.stvpush.ACTION_REPUSH");
        registerReceiver(mAlarmReceiver, intent);
    }

    /**
     * Runs before any socket exists, so the RepushHandler uses the constructor without a socket
     * and replays unanswered messages from its own store.
     */
    private void checkUnreplyMsg() {
        LogUtils.i("Send unreply message !");
        mRepushHandler = new RepushHandler(this, mHandler);
        mRepushHandler.checkUnreplyMsg();
    }

    @SuppressLint("InlinedApi")
    private void sendStartBroadcast() {
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_SERVICE_STARTED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        sendBroadcast(intent);
    }

    @SuppressLint("InlinedApi")
    final void sendConnectedBroadcast() {
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_CONNECTED_PUSH");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service after killing it and pass a null
        // intent here, which is then ignored.
        if (null != intent) {
            String action = intent.getStringExtra("extra_push");
            String pkg = intent.getStringExtra("pkg");
            LogUtils.i("Service receive "
                    + (null == pkg ? "" : "from " + pkg)
                    + " intent, action: " + action);
            if ("com.quadatec.stvpush.EXTRA_VALUE_HB_TIMEOUT".equals(action)) {
                restartConnect(true);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_REMOVE_PKG".equals(action)) {
                removePackage(intent);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_CONNECT".equals(action)) {
                mExecutor.execute(connectTask);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_REPUSH".equals(action)) {
                // The extra defaults to -1 when missing. The boxed Long is unboxed when compared
                // with -1, so a missing id skips the repush.
                Long msgId = Long.valueOf(intent.getLongExtra("value_message_id", -1));
                if (-1 != msgId) {
                    // A new handler is built with the current socket, replacing the previous one,
                    // before the single message is resent.
                    mRepushHandler = new RepushHandler(this, mSocket, mHandler);
                    mRepushHandler.repushMsg(msgId);
                }
            } else if ("com.quadatec.stvpush.ACTION_SYNC_TIMEOUT".equals(action)) {
                // Records the sync failure in ConnectDelay before getSyncDelay is read, so the
                // retry delay already reflects this failure; checkSyncApps then decides again
                // whether a sync is still due.
                ConnectDelay.getInstance().reqSyncError();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkSyncApps();
                    }
                }, ConnectDelay.getInstance().getSyncDelay());
            } else if ("com.quadatec.stvpush.ACTION_SYNC".equals(action)) {
                syncApps();
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_NET_CHANGED".equals(action)) {
                netChanged();
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_CLICKNOTICE".equals(action)) {
                sendClickNotice(intent);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_COUNTMESSAGE".equals(action)) {
                countMessage(intent);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_RECONNECT".equals(action)) {
                // connected (3) or socket open but not initialized (2)
                if (ConnectionState.getState() == ConnectionState.STATE_CONNECTED
                        || ConnectionState.getState() == ConnectionState.STATE_INITING) {
                    // Dropping the head entry makes the next connect use the next server in the
                    // list; restartConnection then closes the socket and schedules the reconnect
                    // alarm.
                    mSocketIps.remove(0);
                    mExecutor.execute(restartConnection);
                }
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_GET_APP_STATE".equals(action)) {
                getAppState(intent);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_REQ_IP".equals(action)) {
                // Starts a fresh server-list request; its result arrives as message 1001 or 1002.
                RequestIpTask requestTask = new RequestIpTask(this, mHandler);
                mExecutor.execute(requestTask);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_CHECK_MSGDB".equals(action)) {
                // Has no effect until a RepushHandler exists; onCreate normally creates one.
                if (mRepushHandler != null) {
                    mRepushHandler.checkSuccessMsg();
                    mRepushHandler.checkUnreplyMsg();
                }
            } else {
                // 启动连接后期间，可以接受请求
                if (ConnectionState.getState() != ConnectionState.STATE_CONNECTED) {
                    // Without a package there is no category or permission to address a reply to,
                    // so the refusal is dropped.
                    if(null != pkg){
                        Intent errorNotify = new Intent();
                        errorNotify.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND");
                        errorNotify.addCategory(pkg);
                        errorNotify.putExtra("value_command", action);
                        // Result -4 marks a request refused because ConnectionState is not
                        // CONNECTED.
                        errorNotify.putExtra("value_result", -4);
                        errorNotify.putExtra("value_error_info", "push service has not connect the server.");
                        this.sendBroadcast(errorNotify, pkg+".permission.PUSH_RECEIVER");
                        LogUtils.w("Push service has not connect push server, please try later. refuse package: "+pkg);
                    }                    
                } else {
                    // An action matching none of these strings is ignored with no reply.
                    if ("com.quadatec.stvpush.EXTRA_VALUE_REGISTER".equals(action)) {
                        register(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_REGISTER2".equals(action)) {
                        registerByPkg(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER".equals(action)) {
                        unregister(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER2".equals(action)) {
                        unregisterByPkg(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_SUBSCRIBE".equals(action)) {
                        subscribe(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_UNSUBSCRIBE".equals(action)) {
                        unsubscribe(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_QUERY_TOPIC".equals(action)) {
                        queryTopic(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_BIND_USER".equals(action)) {
                        bindUser(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_UNBIND_USER".equals(action)) {
                        unbindUser(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_TIMEPUSH".equals(action)) {
                        timePush(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_PAUSE".equals(action)){
                        pause(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_RESUME".equals(action)){
                        resume(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_FORWARD_REGISTER".equals(action)){
                        forwardRegister(intent);
                    } else if ("com.quadatec.stvpush.EXTRA_VALUE_FORWARD_IN".equals(action)){
                        forwardIn(intent);
                    }
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, which keeps the
        // connection logic running.
        return START_STICKY;
    }

    /**
     * Maps the stored registration status to a string: a missing entity or status 0 gives "NONE",
     * 1 gives "NORMAL", 2 gives "PAUSE", and any other value keeps the initial "NONE". The reply
     * always carries result 0.
     */
    private void getAppState(Intent intent) {
        String registId = intent.getStringExtra("app_id");
        String pkg = intent.getStringExtra("pkg");
        AppEntity app = AppInfoManager.getAppByAppID(registId);
        String registStatus = "NONE";
        if (app == null || app.getRegStatus() == 0) {
            registStatus = "NONE";
        } else if(app.getRegStatus() == 1){
            registStatus = "NORMAL";
        } else if (app.getRegStatus() == 2){
            registStatus = "PAUSE";
        }
        LogUtils.i(pkg + " register state: " + registStatus);
        Intent appIntent = new Intent();
        appIntent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1){
            appIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        appIntent.addCategory(pkg);
        appIntent.putExtra("value_command", "com.quadatec.stvpush.EXTRA_VALUE_GET_APP_STATE");
        appIntent.putExtra("value_result", 0);
        appIntent.putExtra("app_state", registStatus);
        this.sendBroadcast(appIntent, pkg + ".permission.PUSH_RECEIVER");
    }

    public void forwardRegister(Intent intent){
        String pkg = intent.getStringExtra("pkg");
        String serviceId = intent.getStringExtra("service_id");
        int sdkVersion = intent.getIntExtra("sdk_version", 0);
        String errorinfo = null;
        int errorCode = 0;
        
        // Both checks always run and both use error -5. If both fail, the service-id message is
        // the one reported, because it is assigned last.
        if (pkg == null || "".equals(pkg.trim())) {
            LogUtils.e("The register package name is null !");
            errorinfo = "package is null";
            errorCode = -5;
        } 
        
        if(serviceId == null || "".equals(serviceId.trim())){
            LogUtils.e("The register service id is null !");
            errorinfo = "service id is null";
            errorCode = -5;
        }
        
        if(errorCode == 0){
            ForwardAppEntity appEntity = ForwardAppManager.getEntityByPkg(pkg);
            // A missing row, or a row without a service id, is inserted as new. Otherwise
            // serviceid and sdk_version are overwritten on the row matching pkg.
            if(appEntity == null || appEntity.getServiceId() == null){
                ForwardAppEntity  newAppEntity = new ForwardAppEntity();
                newAppEntity.setPackageName(pkg);
                newAppEntity.setServiceId(serviceId);
                newAppEntity.setSdkVersion(sdkVersion);
                mDbOpertor.insertForwardAppInfo(newAppEntity);
            }else{
                ContentValues v = new ContentValues();
                v.put("serviceid", serviceId);
                v.put("sdk_version", sdkVersion);
                String selection = "pkg=?";
                String[] selectionArgs = new String[]{pkg};
                mDbOpertor.updateForwardAppInfo(v, selection, selectionArgs);
            }
        }
        
        // The reply is sent whether or not validation passed, carrying errorCode 0 or -5 and a
        // null error info on success.
        Intent callbackIntent = new Intent();
        callbackIntent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND");
        callbackIntent.addCategory(pkg);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1){
            callbackIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        callbackIntent.putExtra("value_command", "com.quadatec.stvpush.EXTRA_VALUE_FORWARD_REGISTER");
        callbackIntent.putExtra("value_result", errorCode);
        callbackIntent.putExtra("value_error_info", errorinfo);
        sendBroadcast(callbackIntent, pkg+".permission.PUSH_RECEIVER");
    }
    
    /**
     * Wraps an app's payload in IOConnect.MsgForward, packs it with MessagePack and sends it as
     * type 100. The service id written into the message comes from the intent, not from the stored
     * ForwardAppEntity, which is only checked for existence.
     */
    private void forwardIn(Intent intent) {
        byte[] value = intent.getByteArrayExtra("value_message");
        String pkg = intent.getStringExtra("pkg");
        String serviceId = intent.getStringExtra("service_id");
        String module = intent.getStringExtra("module");
        ForwardAppEntity app = ForwardAppManager.getEntityByPkg(pkg);
        // A non-empty package gets a result -1 reply; a null or blank package gets only the log
        // line.
        if (app == null || app.getServiceId() == null) {
            LogUtils.w("forward app info is null: " + pkg);
            if(pkg != null && !"".equals(pkg.trim())){
                handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_FORWARD_IN", pkg);
            }            
            return;
        }
        MsgForward msg = new IOConnect.MsgForward();
        msg.service = serviceId;
        msg.body = value;
        msg.module = module;
        byte[] bs = null;
        MessagePack messagePack = new MessagePack();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            messagePack.write(out, msg);
            bs = out.toByteArray();
        } catch (Throwable e) {
            LogUtils.e("pack msg failed: " + e.getMessage());
            return;
        }
        LogUtils.i("forward in msg, packlen:"+bs.length+", pkg:"+pkg);
        // No timeout message is posted for forwarded data, unlike most other requests.
        MessageSender sender = new MessageSender(this, mSocket, mHandler);
        sender.setData(bs);
        sender.setType(100);
        sender.setPackageName(pkg);
        mExecutor.execute(sender);
    }

    /**
     * When the stored status is already 1, success is answered locally with no server round trip.
     * Otherwise a type 37 message is sent and message 1025 is queued EXPIRATION ms later.
     */
    private void resume(Intent intent) {
        String pkg = intent.getStringExtra("pkg");
        String appid = intent.getStringExtra("app_id");
        AppEntity app = AppInfoManager.getAppByAppID(appid);
        if (app == null || app.getRegStatus() == 0) {
            LogUtils.w("Register app info is null !");
            if(pkg != null && !"".equals(pkg.trim())){
                handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_RESUME", pkg);
            }            
            return;
        }
        if(app.getRegStatus() == 1){
            //服务没有暂停，返回正确
            Intent appIntent = new Intent();
            appIntent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND");
            appIntent.addCategory(pkg);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1){
                appIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            }
            appIntent.putExtra("value_command", "com.quadatec.stvpush.EXTRA_VALUE_RESUME");
            appIntent.putExtra("value_result", 0);
            this.sendBroadcast(appIntent, pkg + ".permission.PUSH_RECEIVER");
        }else{
            MessageSender resumeSender = new MessageSender(this, mSocket, mHandler);
            resumeSender.setPackageName(pkg);
            resumeSender.setType(37);
            resumeSender.setAppId(appid);
            resumeSender.setRegId(app.getRegId());
            mExecutor.execute(resumeSender);
            // The package is interned so its String is the same object every time.
            // Handler.removeMessages(what, obj) matches obj by identity, so a removal that passes
            // pkg.intern() can find this message.
            Message resumeMsg = mHandler.obtainMessage(1025, pkg.intern());
            mHandler.sendMessageDelayed(resumeMsg, EXPIRATION);
        }
    }

    /**
     * Mirrors resume. Status 2 is answered at once with result 0; any other registered status
     * sends a type 35 message and queues 1024 with the interned package.
     */
    private void pause(Intent intent) {
        String pkg = intent.getStringExtra("pkg");
        String appid = intent.getStringExtra("app_id");
        AppEntity app = AppInfoManager.getAppByAppID(appid);
        if (app == null || app.getRegStatus() == 0) {
            LogUtils.w("Register app info is null !");
            if(pkg != null && !"".equals(pkg.trim())){
                handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_PAUSE", pkg);
            }
            return;
        }
        if(app.getRegStatus() == 2){
            //服务已经被暂停，返回正确
            Intent appIntent = new Intent();
            appIntent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND");
            appIntent.addCategory(pkg);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1){
                appIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            }
            appIntent.putExtra("value_command", "com.quadatec.stvpush.EXTRA_VALUE_PAUSE");
            appIntent.putExtra("value_result", 0);
            this.sendBroadcast(appIntent, pkg + ".permission.PUSH_RECEIVER");
        }else{
            MessageSender pauseSender = new MessageSender(this, mSocket, mHandler);
            pauseSender.setPackageName(pkg);
            pauseSender.setType(35);
            pauseSender.setAppId(appid);
            pauseSender.setRegId(app.getRegId());
            mExecutor.execute(pauseSender);
            Message pauseMsg = mHandler.obtainMessage(1024, pkg.intern());
            mHandler.sendMessageDelayed(pauseMsg, EXPIRATION);
        }
    }

    /**
     * Closes the connection when the network is gone or power save is on. Otherwise it updates the
     * delay policy for the new network type, reloads the server list if the network vendor
     * changed, and schedules a reconnect.
     */
    public void netChanged() {
        if (!SystemUtils.isNetworkAvailable(this) || SystemUtils.isPowerSaveMode(this)) {
            if(!SystemUtils.isNetworkAvailable(this)){
                LogUtils.i("network is unavilable.");
            }
            if(SystemUtils.isPowerSaveMode(this)){
                LogUtils.i("The power save is opened.");
            }
            mExecutor.execute(closeConnection);
            return;
        }
        LogUtils.i("network is avilable.");
        // ConnectDelay is told the network type before the vendor check, so the reconnect delay
        // read later in sendConnectAlarm follows the new network.
        mConnectDelay.changeNetwork(SystemUtils.getNetworkType(this));
        if (mConnectDelay.isNetworkVendorChanged(SystemUtils.getNetworkVendor(this))) {
            mSocketIps = FileUtils.getIpAddress(this);
            LogUtils.i("network vendor changed.");
        }
        
        // schedule the reconnect alarm on the executor thread
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // sendConnectAlarm acts only in UNCONNECT, so a change of network while the
                // connection is up schedules nothing.
                sendConnectAlarm();
            }
        });
    }

    /**
     * Runs in any connection state. It queues a type 5 message and deletes the local registration
     * at once, without waiting for a server reply and without a timeout message.
     */
    private void removePackage(Intent intent) {
        String pkg = intent.getStringExtra("pkg");
        String registId = intent.getStringExtra("app_id");
        String key = intent.getStringExtra("app_key");
        String regid = intent.getStringExtra("value_regid");
        MessageSender unregist = new MessageSender(this, mSocket, mHandler);
        unregist.setPackageName(pkg);
        unregist.setType(5);
        unregist.setAppId(registId);
        unregist.setAppKey(key);
        unregist.setRegId(regid);
        mExecutor.execute(unregist);
        mDbOpertor.deleteRegisterInfoByAppId(registId);
    }

    // 取消绑定的用户
    private void unbindUser(Intent intent) {
        // A blank package is dropped with only a log entry, since there is nowhere to send a
        // reply.
        String pkg = intent.getStringExtra("pkg");
        if (null == pkg || "".equals(pkg.trim())) {
            LogUtils.e("The package name is null !");
            return;
        }
        AppEntity entity = AppInfoManager.getAppByPkg(pkg);
        if (entity == null) {
            LogUtils.e("The app is not registered.");
            handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_UNBIND_USER", pkg);
            return;
        }
        MessageSender unbindUser = new MessageSender(this, mSocket, mHandler);
        unbindUser.setPackageName(pkg);
        unbindUser.setType(33);
        unbindUser.setPackageName(pkg);
        unbindUser.setAppId(entity.getAppId());
        unbindUser.setRegId(entity.getRegId());
        mExecutor.execute(unbindUser);
        // On expiry, message 1012 carries the interned package so it can be matched by identity.
        Message forward = mHandler.obtainMessage(1012, pkg.intern());
        mHandler.sendMessageDelayed(forward, EXPIRATION);
    }

    /**
     * Cancels any pending repush alarm and marks the message as status 2 before checking
     * registration, so both happen even for an app that is not registered.
     */
    private void countMessage(Intent intent) {
        String pkg = intent.getStringExtra("pkg");
        long msgId = intent.getLongExtra("msg_id", 0);
        cancelRepush(msgId);
        updateMsgStatus(msgId);
        AppEntity entity = AppInfoManager.getAppByPkg(pkg);
        if (entity == null) {
            LogUtils.w("Register app info is null !");
            if(pkg != null && !"".equals(pkg.trim())){
                handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_COUNTMESSAGE", pkg);
            }            
            return;
        }
        // A missing sdk_version extra reads as 0, so an older SDK that sends none records 0 if the
        // stored value differs.
        int sdkversion = intent.getIntExtra("sdk_version", 0);
        if (entity.getSdkVersion() != sdkversion) {
            entity.setSdkVersion(sdkversion);
            updateSdkVersion(entity, sdkversion);
        }
        // This action is handled in any connection state, so the report is sent only while a
        // socket is set. No retry is queued when mSocket is null.
        if (mSocket != null) {
            MessageSender messageSender = new MessageSender(this, mSocket, mHandler);
            messageSender.setType(27);
            messageSender.setAppId(entity.getAppId());
            messageSender.setPackageName(pkg);
            messageSender.setMsgId(msgId);
            messageSender.setNotice(false);
            mExecutor.execute(messageSender);
        }
    }

    /**
     * Rebuilds the repush PendingIntent so AlarmManager can match and cancel it. A match needs the
     * same action and the same int request code, which here is msgId cast to int, its low 32 bits;
     * for example msgId 4294967297 gives request code 1.
     */
    private void cancelRepush(long msgId) {
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_REPUSH");
        PendingIntent repushIntent = PendingIntent.getBroadcast(
                this.getApplicationContext(), (int) msgId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mAlarm.cancel(repushIntent);
    }

    /**
     * 更新消息的状态
     */
    public void updateMsgStatus(long msgId) {
        ContentValues values = new ContentValues();
        // Status 2 is the value countMessage writes after the app reports the message. The id is
        // passed as a string selection argument for "msg_id=?".
        values.put("status", 2);
        String[] selectionArgs = {msgId + ""};
        mDbOpertor.updateMsg(values, "msg_id=?", selectionArgs);
    }

    /**
     * Missing extras give a window from 0:00 to 23:59; the values are passed to the server without
     * range checks.
     */
    private void timePush(Intent intent) {
        String pkg = intent.getStringExtra("pkg");
        int startHour = intent.getIntExtra("start_hour", 0);
        int startMin = intent.getIntExtra("start_min", 0);
        int endHour = intent.getIntExtra("end_hour", 23);
        int endMin = intent.getIntExtra("end_min", 59);
        AppEntity entity = AppInfoManager.getAppByPkg(pkg);
        if (entity == null) {
            LogUtils.w("Register app info is null !");
            if(pkg != null && !"".equals(pkg.trim())){
                handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_TIMEPUSH", pkg);
            }            
            return;
        }

        // The type 29 request is keyed by app id only, with no regId; its timeout, 1017,
        // broadcasts -2 for EXTRA_VALUE_TIMEPUSH.
        MessageSender timepush = new MessageSender(this, mSocket, mHandler);
        timepush.setType(29);
        timepush.setAppId(entity.getAppId());
        timepush.setPackageName(pkg);
        timepush.setStartHour(startHour);
        timepush.setStartMin(startMin);
        timepush.setEndHour(endHour);
        timepush.setEndMin(endMin);
        mExecutor.execute(timepush);
        Message forward = mHandler.obtainMessage(1017, pkg.intern());
        mHandler.sendMessageDelayed(forward, EXPIRATION);
    }

    /**
     * Runs in any connection state and without a registration lookup. It sends the app id from the
     * intent as is, and a missing msg_id becomes 0.
     */
    private void sendClickNotice(Intent intent) {
        String registId = intent.getStringExtra("app_id");
        long msgId = intent.getLongExtra("msg_id", 0);
        String pkg = intent.getStringExtra("pkg");
        MessageSender clickSender = new MessageSender(this, mSocket, mHandler);
        clickSender.setType(27);
        clickSender.setAppId(registId);
        clickSender.setMsgId(msgId);
        // Uses the same type 27 as countMessage; only the notice flag, true here and false there,
        // tells the two reports apart.
        clickSender.setNotice(true);
        clickSender.setPackageName(pkg);
        mExecutor.execute(clickSender);
    }

    // 绑定用户
    private void bindUser(Intent intent) {
        // Checks registration by package, but the token comes from the intent and is not stored
        // locally.
        String pkg = intent.getStringExtra("pkg");
        if (null == pkg || "".equals(pkg.trim())) {
            LogUtils.e("The package name is null !");
            return;
        }
        AppEntity entity = AppInfoManager.getAppByPkg(pkg);
        if (entity == null) {
            LogUtils.e("The app is not registered.");
            handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_BIND_USER", pkg);
            return;
        }
        String token = intent.getStringExtra("token");
        MessageSender bindUser = new MessageSender(this, mSocket, mHandler);
        bindUser.setPackageName(pkg);
        bindUser.setType(31);
        bindUser.setPackageName(pkg);
        bindUser.setAppId(entity.getAppId());
        bindUser.setToken(token);
        mExecutor.execute(bindUser);
        // Timeout 1011 is queued with the interned package so a reply can match and remove it.
        Message bindMsg = mHandler.obtainMessage(1011, pkg.intern());
        mHandler.sendMessageDelayed(bindMsg, EXPIRATION);
    }

    // 查询订阅主题
    private void queryTopic(Intent intent) {
        // Looks the app up by app id, while the reply and timeout use the package from the intent.
        // A registered app id with a null package would reach intern() on null.
        String packageName = intent.getStringExtra("pkg");
        String registId = intent.getStringExtra("app_id");
        AppEntity entity = AppInfoManager.getAppByAppID(registId);
        if (entity == null) {
            LogUtils.w("Register app info is null !");
            if(packageName != null && !"".equals(packageName.trim())){
                handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_QUERY_TOPIC", packageName);
            }
            return;
        }
        MessageSender query = new MessageSender(this, mSocket, mHandler);
        query.setType(16);
        query.setAppId(registId);
        query.setRegId(entity.getRegId());
        query.setPackageName(packageName);
        mExecutor.execute(query);
        Message forward = mHandler.obtainMessage(1015,
                packageName.intern());
        mHandler.sendMessageDelayed(forward, EXPIRATION);
    }

    // 取消订阅
    private void unsubscribe(Intent intent) {
        // Same flow as subscribe but with type 14 and timeout 1014; the topic is passed through
        // without validation.
        String packageName = intent.getStringExtra("pkg");
        String registId = intent.getStringExtra("app_id");
        String topic = intent.getStringExtra("topic");

        AppEntity entity = AppInfoManager.getAppByAppID(registId);
        if (entity == null) {
            LogUtils.w("Register app info is null !");
            if(packageName != null && !"".equals(packageName.trim())){
                handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_UNSUBSCRIBE", packageName);
            }
            return;
        }

        MessageSender unsubscribe = new MessageSender(this, mSocket, mHandler);
        unsubscribe.setType(14);
        unsubscribe.setAppId(registId);
        unsubscribe.setRegId(entity.getRegId());
        unsubscribe.setTopic(topic);
        unsubscribe.setPackageName(packageName);
        mExecutor.execute(unsubscribe);
        Message forward = mHandler.obtainMessage(1014,
                packageName.intern());
        mHandler.sendMessageDelayed(forward, EXPIRATION);
    }

    // 订阅主题
    private void subscribe(Intent intent) {
        // Sends type 12 with the stored regId and queues timeout 1013 for the package.
        String packageName = intent.getStringExtra("pkg");
        String registId = intent.getStringExtra("app_id");
        String topic = intent.getStringExtra("topic");

        AppEntity entity = AppInfoManager.getAppByAppID(registId);
        if (entity == null) {
            LogUtils.w("Register app info is null !");
            if(packageName != null && !"".equals(packageName.trim())){
                handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_SUBSCRIBE", packageName);
            }
            return;
        }

        MessageSender subscribe = new MessageSender(this, mSocket, mHandler);
        subscribe.setType(12);
        subscribe.setAppId(registId);
        subscribe.setRegId(entity.getRegId());
        subscribe.setTopic(topic);
        subscribe.setPackageName(packageName);
        mExecutor.execute(subscribe);
        Message forward = mHandler.obtainMessage(1013,
                packageName.intern());
        mHandler.sendMessageDelayed(forward, EXPIRATION);
    }

    /**
     * On timeout, case 1006 only broadcasts -2. Unlike removePackage, the local registration row
     * is not deleted here.
     */
    public void unregister(Intent intent) {
        String packageName = intent.getStringExtra("pkg");
        String registId = intent.getStringExtra("app_id");
        String key = intent.getStringExtra("app_key");

        AppEntity entity = AppInfoManager.getAppByAppID(registId);
        if (entity == null) {
            LogUtils.w("Register app info is null !");
            if(packageName != null && !"".equals(packageName.trim())){
                handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER", packageName);
            }
            return;
        }

        MessageSender unregist = new MessageSender(this, mSocket, mHandler);
        unregist.setPackageName(packageName);
        unregist.setType(5);
        unregist.setAppId(registId);
        unregist.setAppKey(key);
        unregist.setRegId(entity.getRegId());
        mExecutor.execute(unregist);
        // 超时处理
        Message forward = mHandler.obtainMessage(1006,
                packageName.intern());
        mHandler.sendMessageDelayed(forward, EXPIRATION);
    }

    /**
     * Result -1 with "app has not been registered"; the null check makes it safe to call with a
     * missing package.
     */
    private void handleNullApp(String action, String pkg) {
        if(pkg != null){
            Intent intent = new Intent();
            intent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND");
            intent.addCategory(pkg);
            intent.putExtra("value_command", action);
            intent.putExtra("value_result", -1);
            intent.putExtra("value_error_info",
                    "app has not been registered");
            this.sendBroadcast(intent, pkg + ".permission.PUSH_RECEIVER");
        }
    }

    /**
     * Unregisters by package with type 25 and the stored regId, plus the caller's sendid. The
     * timeout is 1007, which reports EXTRA_VALUE_UNREGISTER2.
     */
    public void unregisterByPkg(Intent intent) {
        String pkg = intent.getStringExtra("pkg");
        if (null == pkg || "".equals(pkg.trim())) {
            LogUtils.e("The register2 package name is null !");
            return;
        }
        String sendid = intent.getStringExtra("sendid");

        AppEntity entity = AppInfoManager.getAppByPkg(pkg);
        if (entity == null) {
            LogUtils.w("The reg app info is null !");
            handleNullApp("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER", pkg);
            return;
        }
        String regid = entity.getRegId();
        MessageSender unregist = new MessageSender(this, mSocket, mHandler);
        unregist.setType(25);
        unregist.setPackageName(pkg);
        unregist.setRegId(regid);
        unregist.setSendId(sendid);
        mExecutor.execute(unregist);
        Message forward = mHandler.obtainMessage(1007,
                pkg.intern());
        mHandler.sendMessageDelayed(forward, EXPIRATION);
    }

    /**
     * An unknown app id is inserted locally first and then sent as type 3. If the timeout 1004
     * fires, case 1004 deletes the row by package again, so a registration the server never
     * confirmed does not persist.
     */
    public void register(Intent intent) {
        String registId = intent.getStringExtra("app_id");
        String key = intent.getStringExtra("app_key");
        String token = intent.getStringExtra("token");
        String pkg = intent.getStringExtra("pkg");
        int sdkVersion = intent.getIntExtra("sdk_version", 0);
        if (null == pkg || "".equals(pkg.trim())) {
            LogUtils.e("The register package name is null !");
            return;
        }
        AppEntity entity = AppInfoManager.getAppByAppID(registId);
        if(entity == null){
            // wrapAppInfo sets no regId or status, so the row stays unconfirmed until a server
            // reply updates it.
            entity = wrapAppInfo(registId, key, token, pkg, sdkVersion);
            mDbOpertor.insertRegisterInfo(entity);
            MessageSender regist = new MessageSender(this, mSocket,
                    mHandler);
            regist.setType(3);
            regist.setAppId(registId);
            regist.setAppKey(key);
            regist.setToken(token);
            regist.setPackageName(pkg);
            mExecutor.execute(regist);
            // 注册超时处理
            Message forward = mHandler.obtainMessage(1004,
                    pkg.intern());
            mHandler.sendMessageDelayed(forward, EXPIRATION);
        }else{
            LogUtils.i("app sdk:"+entity.getSdkVersion()+"   new sdk:"+sdkVersion);
            // The SDK version only ever increases: a lower incoming value is ignored, so an older
            // client cannot downgrade the stored record.
            if(entity.getSdkVersion()<sdkVersion){
                entity.setSdkVersion(sdkVersion);
                ContentValues v = new ContentValues();
                v.put("sdk_version", sdkVersion);
                String whereClause = "app_id=?";
                String[] whereArgs = {registId};
                mDbOpertor.updateRegisterInfo(v, whereClause, whereArgs);
            }
            // a registration younger than one day is answered from the local record
            if(entity == null || entity.getRegStatus() < 1 
                    || System.currentTimeMillis() - entity.getTimeStamp() >= 86400000){
                MessageSender regist = new MessageSender(this, mSocket, mHandler);
                regist.setType(3);
                regist.setAppId(registId);
                regist.setAppKey(key);
                regist.setToken(token);
                regist.setPackageName(pkg);
                mExecutor.execute(regist);
                // 注册超时处理
                Message forward = mHandler.obtainMessage(1004,
                        pkg.intern());
                mHandler.sendMessageDelayed(forward, EXPIRATION);
            }else{
                // Answers from the cached record with the stored regId and result 0, without
                // contacting the server.
                Intent replyIntent = new Intent();
                replyIntent.setAction("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND");
                replyIntent.addCategory(pkg);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1){
                    replyIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                }
                replyIntent.putExtra("value_command", "com.quadatec.stvpush.EXTRA_VALUE_REGISTER");
                replyIntent.putExtra("value_regid", entity.getRegId());
                replyIntent.putExtra("value_result", 0);
                this.sendBroadcast(replyIntent, pkg + ".permission.PUSH_RECEIVER");
            }
        }
    }

    /**
     * Registration keyed by package instead of app id. A new package gets a row with no app id; a
     * known one only has its SDK version raised. Both cases send type 23 and queue timeout 1005,
     * which deletes the row by package.
     */
    private void registerByPkg(Intent intent) {
        String pkg = intent.getStringExtra("pkg");
        int sdkVersion = intent.getIntExtra("sdk_version", 0);
        if (null == pkg || "".equals(pkg.trim())) {
            LogUtils.e("The register2 package name is null !");
            return;
        }
        String token = intent.getStringExtra("token");
        String sendIds = intent.getStringExtra("sendids");

        AppEntity entity = AppInfoManager.getAppByPkg(pkg);
        if(entity == null){
            AppEntity newEntity = new AppEntity();
            newEntity.setPackageName(pkg);
            newEntity.setSdkVersion(sdkVersion);
            newEntity.setToken(token);
            mDbOpertor.insertRegisterInfo(newEntity);
        }else if(entity.getSdkVersion()<sdkVersion){
            entity.setSdkVersion(sdkVersion);
            ContentValues v = new ContentValues();
            v.put("sdk_version", sdkVersion);
            String whereClause = "pkg=?";
            String[] whereArgs = {pkg};
            mDbOpertor.updateRegisterInfo(v, whereClause, whereArgs);
        }
        
        MessageSender regist = new MessageSender(this, mSocket, mHandler);
        regist.setType(23);
        regist.setPackageName(pkg);
        // Only a non-null token is set on the sender. The stored entity still receives whatever
        // token the intent carried, null included.
        if (token != null) {
            regist.setToken(token);
        }
        regist.setSendIds(sendIds);
        mExecutor.execute(regist);
        // 注册超时处理
        Message forward = mHandler.obtainMessage(1005,
                pkg.intern());
        mHandler.sendMessageDelayed(forward, EXPIRATION);
    }

    private void registerPackageReceiver() {
        IntentFilter removeFilter = new IntentFilter();
        // The "package" data scheme is required because PACKAGE_REMOVED broadcasts carry a
        // package: URI, and without a matching scheme the filter would not match them.
        removeFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        removeFilter.addDataScheme("package");
        this.registerReceiver(mPushReceiver, removeFilter);
    }
    
    private void registerPowerSaveReceiver(){
        IntentFilter powerSaveFilter = new IntentFilter();
        powerSaveFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
        this.registerReceiver(mPushReceiver, powerSaveFilter);
    }

    /**
     * Sends the type 1 init message and arms a 20000 ms wakeup alarm. Case 1023 cancels it when
     * the init is answered, and stopConnect cancels it by rebuilding the same PendingIntent.
     */
    public void sendInit() {
        MessageSender init = new MessageSender(this, mSocket, mHandler);
        init.setType(1);
        mExecutor.execute(init);

        Intent intent = new Intent("com.quadatec.stvpush.ACTION_RECEIVE_TIMEOUT");
        initTimeoutIntent = PendingIntent.getBroadcast(
                this.getApplicationContext(), 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // FLAG_UPDATE_CURRENT with request code 1 yields the same PendingIntent each time, so a
        // second sendInit replaces the earlier alarm instead of adding one.
        mAlarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
                + 20000L, initTimeoutIntent);
    }

    /**
     * Parses the head entry of mSocketIps. "hostA:9000" gives host "hostA" and port 9000; "hostA"
     * alone uses port 20000. Blank or unparseable heads are removed and the method recurses, so
     * each bad entry is consumed; it returns null once the list is empty or null.
     */
    final InetSocketAddress getSocketAddress() {
        InetSocketAddress res = null;
        if (mSocketIps != null && mSocketIps.size() > 0) {
            String str = mSocketIps.get(0);
            if (str == null || "".equals(str.trim())) {
                mSocketIps.remove(0);
                res = getSocketAddress();
            } else {
                // Splits at the first colon only, so an entry with several colons puts everything
                // after the first one into the port text, parseInt rejects it, and the entry is
                // dropped.
                if (str.contains(":")) {
                    String host = str.substring(0, str.indexOf(":"));
                    int port;
                    try {
                        port = Integer.parseInt(str.substring(str.indexOf(":") + 1, str.length()));
                        res = new InetSocketAddress(host, port);
                    } catch (Exception e) {
                        // Catches both NumberFormatException for a non-numeric port and the
                        // IllegalArgumentException InetSocketAddress throws for a port outside 0
                        // to 65535.
                        mSocketIps.remove(0);
                        res = getSocketAddress();
                    }
                } else {
                    res = new InetSocketAddress(str, 20000);
                }
            }
        }
        return res;
    }

    /**
     * Opens a new socket to the address while holding a wake lock, so the device cannot sleep
     * mid-connect. Returns false on any exception, including an unresolved host or the 5000 ms
     * connect timeout.
     */
    final boolean connectWithAddress(InetSocketAddress address) {
        boolean connected = false;
        PowerManager.WakeLock wakeLock = SystemUtils.getWakeLock(this);
        try {
            if (wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire();
            }
            // getAddress is null for an unresolved name, so the host and port are only logged when
            // resolution succeeded.
            if(address.getAddress() != null){
                LogUtils.i("**************************");
                LogUtils.i("start connect " + address.getAddress().getHostAddress() + ":" + address.getPort());
                LogUtils.i("**************************");
            }
            mSocket = new Socket();
            mSocket.connect(address, 5000);
            // Timeout 0 makes reads block indefinitely. Dead-link detection is then left to the
            // heartbeat alarm and its timeout message 1022.
            mSocket.setSoTimeout(0);
            connected = true;
        } catch (Exception e) {
            LogUtils.e(e.getMessage() == null ? "" : e.getMessage());
            LogUtils.i("Will try connect later !");
        } finally {
            // The lock is released in finally, so an exception during connect cannot leave the
            // device held awake.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        return connected;
    }

    private Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            // 启动连接或者网络变化时，应该清除上次socket强制关闭的标志
            ConnectionState.setSocketClosing(false);
            // only connect from the waiting-for-reconnect or unconnected state
            if ((ConnectionState.getState() == ConnectionState.STATE_CONNECT_DELAY)
                    || (ConnectionState.getState() == ConnectionState.STATE_UNCONNECT)) {
                if (!checkEnvironment()) {
                    ConnectionState.setState(ConnectionState.STATE_UNCONNECT);
                    LogUtils.i("check environment failed, end connect.");
                    return;
                }

                // A null address means every known server is used up or none is known. A
                // RequestIpTask is started instead, and its 1001 result queues this task again.
                InetSocketAddress socketAddr = getSocketAddress();
                if (null == socketAddr) {
                    RequestIpTask requestTask = new RequestIpTask(StvPushService.this, mHandler);
                    mExecutor.execute(requestTask);
                    return;
                }
                // The state leaves UNCONNECT or CONNECT_DELAY before the blocking connect, so a
                // second connectTask queued meanwhile ends at the state check instead of opening
                // another socket.
                ConnectionState.setState(ConnectionState.STATE_CONNECTING);
                boolean connected = connectWithAddress(socketAddr);
                if (connected) {
                    // INITING lasts until the server answers the init. Case 1009 then moves the
                    // state to CONNECTED, and only after that are app requests accepted.
                    ConnectionState.setState(ConnectionState.STATE_INITING);
                    // IOConnect runs on its own thread and reads the socket set just above. It
                    // must be started before sendInit so the init reply has a reader.
                    Thread td = new Thread(new IOConnect(
                            StvPushService.this, mSocket, mHandler));
                    td.start();
                    sendInit();
                } else {
                    ConnectionState.setState(ConnectionState.STATE_UNCONNECT);
                    // Records the failure in ConnectDelay before 1008 arrives. The 1008 path calls
                    // restartConnect, which may skip to the next server and schedules the
                    // reconnect alarm with the updated delay.
                    mConnectDelay.connectionError(0L, true);
                    mHandler.sendEmptyMessage(1008);
                }
            } else {
                LogUtils.i("The connection state is : "
                        + ConnectionState.getStateDes() + ", end connect.");
            }
        }
    };

    /**
     * Returns true only when a network is available and power-save mode is off; the network check
     * comes first, so only that reason is logged when both fail.
     */
    public boolean checkEnvironment() {
        boolean result = false;
        if (!SystemUtils.isNetworkAvailable(this)) {
            LogUtils.i("The network is unavailable!");
        } else if (SystemUtils.isPowerSaveMode(this)) {
            LogUtils.i("The power save mode opened!");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Arms a one-shot wakeup alarm GeneralID.sHeartBeat ms from now. The PendingIntent is always
     * the same (same action, request code 0), so each call replaces the pending heartbeat instead
     * of adding a second one.
     */
    public void setHeartBeat() {
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_HEART_BEAT");
        PendingIntent sender = PendingIntent.getBroadcast(this.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mAlarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + GeneralID.sHeartBeat, sender);
    }

    /**
     * Tears down the connection in a fixed order. It marks the close as intentional and sets
     * UNCONNECT, stops heartbeats, cancels the init-timeout and IP-retry alarms, then closes the
     * socket.
     */
    final void stopConnect() {
        LogUtils.i("close socket.");
        // Set before the socket is closed, so the flag is already true when the close makes the
        // IOConnect thread's blocked read fail.
        ConnectionState.setSocketClosing(true);
        ConnectionState.setState(ConnectionState.STATE_UNCONNECT);
        HeartbeatHelper.hbHelper.stopHeartBeat(this);
        cancelTimeout();
        cancelReqIp();

        // Even with no socket, the state, heartbeat and alarms above are already reset, so
        // repeated calls are harmless.
        if (mSocket == null) {
            return;
        }

        try {
            InputStream input = mSocket.getInputStream();
            input.close();
            OutputStream output = mSocket.getOutputStream();
            output.close();
            mSocket.close();
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        } finally {
            // Cleared in finally, so a failed close still leaves mSocket null for the next
            // connectWithAddress.
            mSocket = null;
        }
    }

    /**
     * Rebuilds the ACTION_REQ_IP PendingIntent with request code 0, the same one case 1002 arms,
     * so this cancels a pending IP retry.
     */
    private void cancelReqIp() {
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_REQ_IP");
        PendingIntent sender = PendingIntent.getBroadcast(this.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mAlarm.cancel(sender);
    }

    /**
     * Must use request code 1 and the ACTION_RECEIVE_TIMEOUT action to match the PendingIntent
     * sendInit armed.
     */
    private void cancelTimeout() {
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_RECEIVE_TIMEOUT");
        PendingIntent sender = PendingIntent.getBroadcast(this.getApplicationContext(), 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mAlarm.cancel(sender);
    }

    /**
     * Acts only in UNCONNECT and moves the state to CONNECT_DELAY, so a second call before the
     * alarm fires is dropped. connectTask accepts CONNECT_DELAY as a starting state when the
     * reconnect arrives.
     */
    final void sendConnectAlarm() {
        if (ConnectionState.getState() != ConnectionState.STATE_UNCONNECT) {
            LogUtils.i("The connection state : "
                    + ConnectionState.getStateDes() + " , abandon.");
            return;
        }
        ConnectionState.setState(ConnectionState.STATE_CONNECT_DELAY);
        LogUtils.i("Reconnect " + mConnectDelay.getConnectDelay() / 1000
                + "s later.");
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_RECONNECT");
        PendingIntent sender = PendingIntent.getBroadcast(this.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The delay comes from ConnectDelay, which connectionError, changeNetwork and the IP
        // success or error calls adjust. FLAG_UPDATE_CURRENT means a newer alarm replaces an older
        // one.
        mAlarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
                + mConnectDelay.getConnectDelay(), sender);
    }

    @Override
    public void onDestroy() {
        LogUtils.e("service destory...");
        // The close is queued on the executor and may still be running after onDestroy returns.
        mExecutor.execute(closeConnection);
        this.unregisterReceiver(mPushReceiver);
        this.unregisterReceiver(mAlarmReceiver);
        this.unregisterReceiver(mNoticeReceiver);
        super.onDestroy();
    }

    /**
     * Runs on the main thread through DefaultHandler. Codes 1001 to 1003 drive server-list
     * requests, 1008, 1010 and 1022 restart the connection, 1009 and 1023 mark init progress, and
     * 1004 to 1007 and 1017 are request timeouts.
     */
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                LogUtils.i("Request ip address success!");
                mConnectDelay.reqIpSuccess();
                // The task that posts 1001 supplies a List of server strings; the unchecked cast
                // takes it as the new candidate list before connecting again.
                mSocketIps = (List<String>) msg.obj;
                mExecutor.execute(connectTask);
                break;
            case 1002:
                // Lengthens the retry delay before reading it, so the log and the alarm both use
                // the new value.
                mConnectDelay.reqIpError();
                LogUtils.i("Request ip address fail! Will request again after "
                        + mConnectDelay.getReqIpDelay() / 1000 + "s later.");
                Intent intent = new Intent("com.quadatec.stvpush.ACTION_REQ_IP");
                PendingIntent sender = PendingIntent.getBroadcast(
                        this.getApplicationContext(), 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                mAlarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime()
                                + mConnectDelay.getReqIpDelay(), sender);
                break;
            case 1008:
                // obj may carry a Boolean; when absent, the restart is treated as a timeout.
                boolean timeOut = true;
                if (msg.obj != null) {
                    timeOut = (boolean) msg.obj;
                }
                restartConnect(timeOut);
                break;
            case 1010:
                restartConnect(false);
                break;
            case 1016:
                LogUtils.e("count message upload timeout");
                break;
            case 1003:
                RequestIpTask requestTask = new RequestIpTask(this, mHandler);
                mExecutor.execute(requestTask);
                break;
            case 1022:
                LogUtils.i("heart beat time out, reconnect server.");
                restartConnect(true);
                break;
            case 1023:
                // init answered, drop the init timeout alarm
                mAlarm.cancel(initTimeoutIntent);
                break;
            // Register timeouts delete the local row by package, undoing the insert made before
            // sending, then report -2.
            case 1004: {
                String pkg = (String) msg.obj;
                mDbOpertor.deleteRegisterInfoByPkg(pkg);
                handleTimeout(pkg, "com.quadatec.stvpush.EXTRA_VALUE_REGISTER");
                break;
            }
            case 1005: {
                String pkg = (String) msg.obj;
                mDbOpertor.deleteRegisterInfoByPkg(pkg);
                handleTimeout(pkg, "com.quadatec.stvpush.EXTRA_VALUE_REGISTER2");
                break;
            }
            // Unregister timeouts only report -2 and leave the local registration in place.
            case 1006:
                LogUtils.i("unregister is timeout .");
                String pkg = (String) msg.obj;
                handleTimeout(pkg, "com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER");
                break;
            case 1007:
                pkg = (String) msg.obj;
                handleTimeout(pkg, "com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER2");
                break;
            case 1017:
                LogUtils.e("timepush timeout");
                pkg = (String) msg.obj;
                handleTimeout(pkg, "com.quadatec.stvpush.EXTRA_VALUE_TIMEPUSH");
                break;
            case 1009:
                // connection to the push server established
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The state change, connected broadcast, heartbeat start and repush setup
                        // run together on the executor, which keeps them apart from the main
                        // thread handling this message.
                        ConnectionState.setState(ConnectionState.STATE_CONNECTED);
                        sendConnectedBroadcast();
                        HeartbeatHelper.hbHelper.startHeartBeat(StvPushService.this,
                                mSocket, mHandler);
                        
                        // An existing RepushHandler only gets its socket replaced, so its state
                        // carries over across reconnects.
                        if (mRepushHandler == null) {
                            mRepushHandler = new RepushHandler(StvPushService.this, mSocket, mHandler);
                        }else{
                            mRepushHandler.setSocket(mSocket);
                        }
                        mRepushHandler.checkSuccessMsg();
                    }
                });
                // Runs on the main thread right after the executor task is queued, so the sync may
                // be queued before the state becomes CONNECTED.
                checkSyncApps();
                break;
            default:
                break;
        }
    }

    /**
     * Syncs when no apps are known locally or the last sync is more than 24 * 60 * 60 * 1000 =
     * 86400000 ms old, so once a day at most while apps exist.
     */
    final void checkSyncApps() {
        if (AppInfoManager.getApps() == null
                || AppInfoManager.getApps().size() == 0
                || System.currentTimeMillis() - mDataPref.getSyncTimeStamp() > 24 * 60 * 60 * 1000) {
            syncApps();
        }
    }

    /**
     * Queues the type 50 request and arms a 20000 ms wakeup alarm. If no reply cancels it, the
     * alarm starts this service with ACTION_SYNC_TIMEOUT, which onStartCommand turns into a
     * delayed retry.
     */
    public void syncApps() {
        MessageSender sync = new MessageSender(this, mSocket, mHandler);
        sync.setType(50);
        mExecutor.execute(sync);

        mAlarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
                + 20000L, getSyncTimeoutIntent(this));
    }

    /**
     * The sync timeout's alarm intent: syncApps schedules it, and IOConnect cancels it when the
     * sync reply arrives.
     */
    public static PendingIntent getSyncTimeoutIntent(Context context) {
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_SYNC_TIMEOUT");
        // The explicit class, plus the action copied into "extra_push", route the alarm back into
        // onStartCommand's dispatch. Request code 0 with getService does not clash with the
        // broadcast alarms that also use 0.
        intent.setClass(context, StvPushService.class);
        intent.putExtra("extra_push", "com.quadatec.stvpush.ACTION_SYNC_TIMEOUT");
        return PendingIntent.getService(context.getApplicationContext(), 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Drops the current server only when ConnectDelay says to change IP, so a first failure can
     * retry the same host. The actual restart always runs on the executor.
     */
    public void restartConnect(boolean timeOut) {
        if (mConnectDelay.isChangeIp()) {
            LogUtils.i("skip to next ip");
            mSocketIps.remove(0);
        }
        mExecutor.execute(restartConnection);
    }

    /**
     * stopConnect sets UNCONNECT first, which is the only state sendConnectAlarm accepts.
     * Reversing the two calls would leave the reconnect alarm unscheduled.
     */
    private Runnable restartConnection = new Runnable() {
        @Override
        public void run() {
            stopConnect();
            sendConnectAlarm();
        }
    };

    /**
     * Closes without scheduling a reconnect; used when the network is unusable or the service is
     * being destroyed.
     */
    private Runnable closeConnection = new Runnable() {
        @Override
        public void run() {
            stopConnect();
        }
    };

    /**
     * Builds an unsaved entity with the caller's identifiers. No regId, status or timestamp is
     * set; those come from later server replies.
     */
    private AppEntity wrapAppInfo(String registId, String key, String token,
            String pakageName, int sdkVersion) {
        AppEntity cv = new AppEntity();
        cv.setAppID(registId);
        cv.setAppKey(key);
        cv.setToken(token);
        cv.setPackageName(pakageName);
        cv.setSdkVersion(sdkVersion);
        return cv;
    }

    /**
     * Updates the row by the entity's app id. For a row registered by package with no app id, the
     * argument becomes the string "null".
     */
    private void updateSdkVersion(AppEntity entity, int sdkVersion) {
        LogUtils.i("updateSdkVersion");
        ContentValues v = new ContentValues();
        v.put("sdk_version", sdkVersion);
        String whereClause = "app_id=?";
        String[] whereArgs = {entity.getAppId() + ""};
        mDbOpertor.updateRegisterInfo(v, whereClause, whereArgs);
    }

    /**
     * Holds the service weakly, so queued delayed timeout messages do not keep a destroyed service
     * in memory. Messages delivered after the service is collected are dropped.
     */
    static class DefaultHandler extends Handler {
        
        private final WeakReference<StvPushService> mOuterClassRef;
        
        public DefaultHandler(StvPushService outer){
            mOuterClassRef = new WeakReference<StvPushService>(outer);
        }

        @Override
        public void handleMessage(Message msg) {
            StvPushService outerClass = mOuterClassRef.get();
            if (outerClass != null) {
                outerClass.onHandleMessage(msg);
            }
        }    
    }

    /**
     * Binder interface through which bound clients register named CtrlCallBack objects in the
     * shared CtrlManager table.
     */
    public class ServiceImpl extends CtrlService.Stub {

        private static final int RESULT_REGISTER_SUCCESS = 0;
        private static final int RESULT_REGISTER_REPEAT = 1;

        /**
         * A second registration with the same key replaces the earlier callback, and the call
         * always returns RESULT_REGISTER_SUCCESS.
         */
        @Override
        public int register(String key, CtrlCallBack callback) {
            if (CtrlManager.containsKey(key)) {
                LogUtils.v("Has exist the service, unregister it");
                CtrlManager.remove(key);
            }
            LogUtils.i("Regist callback service name = " + key);

            CtrlManager.put(key, callback);
            return RESULT_REGISTER_SUCCESS;
        }

        @Override
        public void unregister(String key) {
            LogUtils.i("unregist callback service name= " + key);
            if(CtrlManager.containsKey(key)){
                CtrlManager.remove(key);
            }
        }
    }
}
