/*
 * Hosts the anchor side of starting a live broadcast. It reads the post fields and cover path from
 * the launching intent, hands an oversized cover to a bound compression service, and asks for
 * camera, audio, phone-state and location permissions before adding the start-live fragment. The
 * fragment reports back through two listener interfaces: a program id triggers the cover upload,
 * and a close signal sets liveStarted so the next onStart finishes the activity. finish() is
 * overridden to unbind the service and, only while the audio mode equals initialMode, open the
 * live-over page; otherwise it waits on call-state changes.
 */
package com.letv.bbs.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.db.CompressService;
import com.letv.bbs.db.ICompressService;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.sign.Md5Utils;
import com.letv.bbs.utils.FileUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.ixdeto.sdk.ui.fragment.LiveFragment;
import com.ixdeto.sdk.ui.fragment.StartLiveFragment;
import com.ixdeto.sdk.ui.util.CoverUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveActivity extends BasePageReportActivity implements LiveFragment.OnCloseLiveListener,LiveFragment.OnFragmentInfoCallback {

    private static final String TAG = "LiveActivity";
    private StartLiveFragment startLiveFragment;
    private String programId;
    String title;
    String content;
    String path;
    String forumId;
    String typeId;
    String threadId;
    String extra;
    Timer timer;
    TimerTask timerTask;
    /**
     * Compared with AudioManager.getMode() in finish(); 0 is the value of
     * AudioManager.MODE_NORMAL, so the activity closes only in the normal audio mode.
     */
    private final int initialMode = 0;

    /**
     * Filled in onCreate by the four permission checks; an empty list means every permission is
     * already granted, and the fragment is shown without a request.
     */
    private List<String> pendingPermissions = new ArrayList<>();
    SmallStringManager liveManager;
    private final String appKey = "34862";
    /**
     * Set by doBeforeCloseLive; when true, onStart finishes the activity.
     */
    private boolean liveStarted = false;
    ICompressService service;
    /**
     * The same instance goes to bindService and unbindService, since unbinding needs the exact
     * connection object used to bind.
     */
    private ServiceConnection serviceConnection = new LiveActivityConnection(this);
    /**
     * 1048576 = 1024 × 1024 bytes, compared with the cover file length in readIntentExtras.
     */
    private final int maxCoverSize = 1048576;

    @Override
    public void initData() {
        this.pageTracker = PageCode.LiveActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(ResourceIds.layout.fragment_live);
        timer = new Timer();
        // Extras are read before the permission branch because showStartLiveFragment, which may
        // run just below, needs title and path.
        readIntentExtras();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.CAMERA);
            Log.e(TAG, "---------------- check CAMERA");
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.RECORD_AUDIO);
            Log.e(TAG, "---------------- check RECORD_AUDIO");
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.READ_PHONE_STATE);
            Log.e(TAG, "---------------- check READ_PHONE_STATE");
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            Log.e(TAG, "---------------- check ACCESS_FINE_LOCATION");
        }
        // All missing permissions go in one request with code 0; in that case the fragment is
        // shown later, from onRequestPermissionsResult.
        if (pendingPermissions != null && pendingPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), 0);
        } else {
            showStartLiveFragment();
        }
        liveManager = SmallStringManager.getInstance(this);

    }

    /**
     * BitmapFactory.decodeFile returns null for a missing or undecodable file, which makes the
     * flag false.
     */
    private void showStartLiveFragment() {
        startLiveFragment = new StartLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // The picked cover, saved where the start fragment reads it, is uploaded as the live's cover.
        bundle.putBoolean("needuploadcustomcover", CoverUtil.saveCoverBitmap(this, BitmapFactory.decodeFile(path)) != null);
        startLiveFragment.setArguments(bundle);
        startLiveFragment.setOnFragmentInfoCallback(this);
        startLiveFragment.setOnCloseLiveListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, startLiveFragment, "startLive");
        // commitAllowingStateLoss lets this run from the permission-result callback even after
        // instance state was saved, where commit() would throw IllegalStateException.
        transaction.commitAllowingStateLoss();
    }


    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart, liveStarted: " + liveStarted);
        if (liveStarted) {
            finish();
        }
        if (startLiveFragment != null) {
            startLiveFragment.hideBtnShare();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LemeLog.printD(TAG, "======onDestroy=======");
        // Cancelling both stops scheduled work from outliving the activity; timerTask stays null
        // unless a task was assigned.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }

    }


    /**
     * Extras use the keys LiveOverActivity reads. A missing nickname is sent as an empty string,
     * so the share text built there does not begin with "null".
     */
    private void openLiveOverPage() {
        Intent intent = new Intent(LiveActivity.this, LiveOverActivity.class);
        intent.putExtra("liveAnchor", true);
        String nickName = AccountHelper.getInstance(getApplicationContext()).getNickName();
        if (!TextUtils.isEmpty(nickName)) {
            intent.putExtra("liveUserName", nickName);
        } else {
            intent.putExtra("liveUserName", "");
        }
        intent.putExtra("liveTId", threadId);
        intent.putExtra("liveImgPath", path);
        intent.putExtra("liveProgramId", programId);
        intent.putExtra("fid", forumId);
        intent.putExtra("typeId", typeId);
        startActivity(intent);
    }

    /**
     * Left empty, so the back key neither finishes nor leaves this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The id is stored before the upload starts, because startLiveRequest and the over page both
     * send programId.
     */
    @Override
    public void onLiveProgramIdCallback(String programId) {
        this.programId = programId;
        LemeLog.printI(TAG, "programId:  " + programId);
        uploadCover(path);
    }

    @Override
    public void onShareCallback() {

    }

    /**
     * Copies the launch extras into fields. When the cover exceeds maxCoverSize and no service
     * handle is held yet, it clears the cache dir if full and binds CompressService with the path
     * as extras; with a handle it calls compressFile directly. File.length() is 0 for a missing
     * file, so a bad path skips compression.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        path = intent.getStringExtra("path");
        forumId = intent.getStringExtra("fid");
        typeId = intent.getStringExtra("typeId");
        LemeLog.printI(TAG, "title:  " + title);
        LemeLog.printI(TAG, "content:  " + content);
        LemeLog.printI(TAG, "path:  " + path);
        LemeLog.printI(TAG, "fid:  " + forumId);
        LemeLog.printI(TAG, "typeId:  " + typeId);
        File coverFile = new File(path);
        LemeLog.printI(TAG, "coverFile" + coverFile.length());
        // 封面大于 1M 时交给压缩服务处理
        if (coverFile.length() > maxCoverSize) {
            if (service == null) {
                FileUtil.clearBbsDirIfFull();

                Intent i = new Intent(this, CompressService.class);
                i.putExtra("compress", true);
                i.putExtra("stringPath", path);
                bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);

            } else {
                try {
                    service.compressFile(path, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the stored TTL string (default "30"), resets any value outside 1..1000 to 30, then
     * adds 3. A stored "45" gives 48, and a stored "0" gives 33. A non-numeric stored value makes
     * Integer.parseInt throw NumberFormatException.
     */
    final int getLiveTtl() {
        String s = PreferencesUtil.getInstance(getApplicationContext()).getString("livethread_ttl_key", "30");
        LemeLog.printI(TAG, "PreferencesUtil_live: " + s);
        int ttl = Integer.parseInt(s);
        if (ttl < 1 || ttl > 1000) {
            ttl = Integer.parseInt("30");
        }
        LemeLog.printI(TAG, "ttl: " + ttl);
        ttl = 3 + ttl;
        return ttl;
    }

    private void uploadCover(String path) {
        // The reply handler is set before the request is sent, so the upload response reaches
        // LiveUploadCallback.
        liveManager.setReplyHandler(new LiveUploadCallback(this));
        HttpRequestFactory.uploadAlbumImage(this, liveManager.liveUploadRequest(), path, Md5Utils.md5(path));
    }

    /**
     * Sends the programId stored by onLiveProgramIdCallback, so it must run after that callback.
     * forumId must parse as an integer. An empty typeId is sent as 0, so "" gives 0 and "12" gives
     * 12.
     */
    final void startLiveRequest(String forumId, String title, String content, String path, String typeId) {
        liveManager.setUpgradeListener(new CreateDocumentCallback(this));
        HttpRequestFactory.createThread(this, liveManager.sendMessageRequest(), Integer.valueOf(forumId), title, content, programId, path, "",
                TextUtils.isEmpty(typeId) ? 0 : Integer.valueOf(typeId));
    }

    @Override
    public void finish() {
        if (service != null) {
            LemeLog.printI(TAG, "mService unbind");
            unbindService(serviceConnection);
        } else {
            LemeLog.printI(TAG, "mService is null");
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager.getMode();
        // In the normal mode the over page is launched before super.finish(). liveStarted is then
        // cleared, so a later onStart does not finish again.
        if (mode == initialMode) {
            openLiveOverPage();
            super.finish();
            liveStarted = false;
        } else {
            // 音频模式非正常（如通话中）时，改为监听电话状态
            listenPhoneState();
        }
        LemeLog.printI(TAG, "mode: " + mode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    /**
     * Only request code 0, the code onCreate uses, is handled. The toast depends only on
     * grantResults[0], the first permission in the request. Whatever the answer, the start
     * fragment is shown with its share button hidden, so setup continues without the permissions.
     */
    private void handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "录音授权成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "没有录音授权，直播将无法录制声音",
                        Toast.LENGTH_SHORT).show();
            }
            showStartLiveFragment();
            startLiveFragment.hideBtnShare();
        }
    }

    /**
     * The activity stays open while a CallStateListener holding it watches call-state changes. If
     * TelephonyManager is missing or registration throws, it stays open with no listener.
     */
    private void listenPhoneState() {
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            try {
                // 注册电话来电状态监听器
                tm.listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void doBeforeCloseLive() {
        LemeLog.printI(TAG, "doBeforeCloseLive");
        liveStarted = true;
    }

}
