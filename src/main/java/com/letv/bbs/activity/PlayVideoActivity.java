/*
 * Runs the viewer side of a live broadcast. onCreate requests the thread details for the "tid"
 * extra, then checks READ_PHONE_STATE before reading the launch extras and requesting the program
 * details. A live ViewLiveFragment is added at most once, after the audio permission check, and it
 * reports back through the close and info callbacks. Status updates reach the handler through
 * postStatusMessage, and re-login runs through onResume, isLoginRequired and a TokenLoader thread.
 * Static fields hold the current user, context, activity and dialog flags for helpers in the
 * package. finish opens LiveOverActivity when liveState is 1 and neither liveClosed nor userExited
 * is set.
 */
package com.letv.bbs.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.ui.ExitMessageDialog;
import com.letv.bbs.ui.TipDialog;
import com.letv.bbs.utils.ConfigPreferences;
import com.letv.bbs.utils.FileUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ShareUtil;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.core.BitmapSize;
import com.ixdeto.sdk.ui.fragment.LiveFragment;
import com.ixdeto.sdk.ui.fragment.ViewLiveFragment;
import com.ixdeto.sdk.ui.manager.BusinessManager;
import com.ixdeto.sdk.ui.util.LoginUtil;

import java.io.File;

/**
 * 直播视频播放页
 */
public class PlayVideoActivity extends BasePageReportActivity implements
        LiveFragment.OnCloseLiveListener, LiveFragment.OnFragmentInfoCallback {

    /**
     * Filled from the "programId" extra only after phone-state permission is granted and stays
     * null before that; it is passed to the program-detail request and to the live fragment.
     */
    String programId;
    String logTag = "PlayVideoActivity";
    /**
     * Only ever compared with 1. That test decides whether finish opens LiveOverActivity and
     * whether onResume runs the login check.
     */
    int liveState = 0;
    Handler handler;
    boolean pendingLogin;
    /**
     * Set by a back press, by a denied phone permission and by doBeforeCloseLive, and cleared in
     * onResume; while it is true, finish does not open LiveOverActivity.
     */
    boolean userExited;

    /**
     * Static, so one value is shared by all instances; each onCreate resets it to false, and while
     * it is true finish skips LiveOverActivity.
     */
    public static boolean liveClosed;

    private String liveUserName;
    private String liveTitle;
    private String threadId;
    private String shareContent;
    private String liveImagePath;
    /**
     * Local file path of the cover image, set by loadImagePath. It stays null when liveImgPath is
     * empty or the image is in neither cache, and it is passed on as is to sharing and to
     * LiveOverActivity.
     */
    private String imagePath;

    /**
     * One memory-cache lookup config shared by all instances; its max size is set once in the
     * static block.
     */
    private static BitmapDisplayConfig bitmapConfig = new BitmapDisplayConfig();

    public final int loginRequestCode = 3;
    public final int loginResultCode = 4;
    /**
     * Static, so helpers in the package can read them; userId is refreshed on every
     * loadUserAndStart call.
     */
    static String userId;
    static String token;
    static Context staticAppContext;
    static boolean dialogShowing;
    /**
     * The most recently created instance, set in onCreate. checkAudioPermission and
     * showDialogMessage act on it, so with two instances alive they target the newer one.
     */
    private static Activity staticActivity;

    public PlayVideoActivity() {
        // Built in the constructor, before onCreate, so postStatusMessage has a handler from the
        // start; finish and onPause empty its queue.
        handler = new PlayVideoHandler(this);
    }

    static {
        bitmapConfig.setBitmapMaxSize(BitmapSize.ZERO);
    }

    @Override
    public void initData() {
        pageTracker = PageCode.PlayVideoActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    /**
     * 直播fragment
     */
    private ViewLiveFragment liveFragment = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_live);

        staticActivity = this;
        liveClosed = false;
        staticAppContext = getApplicationContext();
        Intent localIntent = getIntent();
        if (localIntent != null) {
            // This request is sent before and independently of the permission gate below; the
            // thread URL is looked up in preferences by tid, with null as the fallback.
            String threadId = localIntent.getStringExtra("tid");
            String threadUrl = ConfigPreferences.getInstance(
                    getApplicationContext()).getThreadUrl(
                    threadId, null);
            LemeLog.printI(logTag, "onCreate tid=" + threadId + ", threadUrl=" + threadUrl);
            HttpRequestFactory.getThreadDetails(getApplicationContext(), new VideoInfoCallback(this, getApplicationContext(), "ThreadDetailsCallBack"), threadUrl);
        }

        // Program loading starts only once READ_PHONE_STATE is granted, either right here or later
        // in onRequestPermissionsResult.
        checkPhonePermission();
    }

    private void loadIntentExtras() {
        programId = getIntent().getExtras().getString("programId");
        liveUserName = getIntent().getExtras().getString("liveUserName");
        threadId = getIntent().getExtras().getString("tid");
        liveImagePath = getIntent().getExtras().getString("liveImgPath");
        // The share title is the streamer name followed by a localized suffix; a null name gives
        // the text "null" plus the suffix.
        liveTitle = liveUserName + getResources().getString(ResourceIds.string.live_on_the_air_share_tittle);
        shareContent = getResources().getString(ResourceIds.string.live_on_the_air_share_content);
        LemeLog.printI(logTag, "====liveImgPath=====" + liveImagePath);
    }

    /**
     * Request codes 1 and 2 tell the phone-state and audio results apart in
     * onRequestPermissionsResult.
     */
    private int phoneStateRequestCode = 1;

    private void checkPhonePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, phoneStateRequestCode);
        } else {
            loadIntentExtras();
            fetchProgramDetail(programId);
        }
    }

    private int recordAudioRequestCode = 2;
    private boolean audioGranted = false;

    /**
     * Both request branches ask for RECORD_AUDIO with the same code, so the rationale check
     * changes only the log output. The fragment is added here only if audio is already granted;
     * otherwise it is added from onRequestPermissionsResult.
     */
    void checkAudioPermission() {

        LemeLog.printI(logTag, "checkAudioMission");
        if (ContextCompat.checkSelfPermission(staticActivity,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            LemeLog.printI(logTag, "checkSelfPermission");
            if (ActivityCompat.shouldShowRequestPermissionRationale(PlayVideoActivity.this,
                    Manifest.permission.RECORD_AUDIO)) {
                LemeLog.printI(logTag, "shouldShowRequestPermissionRationale");
                ActivityCompat.requestPermissions(PlayVideoActivity.this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        recordAudioRequestCode);
            } else {
                LemeLog.printI(logTag, "shouldShowRequestPermissionRationale requestPermissions");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        recordAudioRequestCode);
            }
        } else {
            LemeLog.printI(logTag, "no checkSelfPermission");
            audioGranted = true;
            addLiveFragment(programId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == phoneStateRequestCode) {
            // An empty grantResults, which Android delivers for an interrupted request, is treated
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadIntentExtras();
                fetchProgramDetail(programId);
            } else {
                Toast.makeText(PlayVideoActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                // Marking this as a user exit keeps finish from opening LiveOverActivity.
                userExited = true;
                finish();
            }
        } else if (requestCode == recordAudioRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                audioGranted = true;
            } else {
                audioGranted = false;
                Toast.makeText(this, ResourceIds.string.not_grant_audio_permission, Toast.LENGTH_SHORT).show();
            }
            // The fragment is added whether or not audio was granted; audioGranted tells it which
            // case applies.
            addLiveFragment(programId);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Prefers a memory-cached bitmap, which is rewritten as "viewer.JPEG" under the app directory
     * and replaces the previous copy, and otherwise falls back to the disk-cache file path.
     */
    private void loadImagePath() {
        if (!TextUtils.isEmpty(liveImagePath)) {
            Bitmap bitmap = BitmapHelper.getFromMemCache(liveImagePath, bitmapConfig);
            if (bitmap != null) {
                FileUtil.saveBitmap(bitmap, "viewer");
                imagePath = FileUtil.lemeDirPath + "viewer" + ".JPEG";
            } else {
                File file = BitmapHelper.getDiskCacheFile(liveImagePath);
                if (file != null) {
                    imagePath = file.getAbsolutePath();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {

        // While TipDialog is showing, the flag is left as it was, so finish may still open
        // LiveOverActivity.
        if (!TipDialog.isShowing()) {
            userExited = true;
        }

        super.onBackPressed();
    }

    @Override
    public void finish() {
        if (handler != null) {
            // Pending status messages are dropped so the handler cannot act on a finishing
            // activity.
            handler.removeCallbacksAndMessages(null);
        }

        if (TipDialog.isShowing()) {
            TipDialog.dismiss();
        }

        if (ExitMessageDialog.isShowing()) {
            ExitMessageDialog.dismiss();
        }

        // Example: liveState 1 with both flags false opens LiveOverActivity with the viewer's
        // details; any other combination just finishes.
        if (!liveClosed && !userExited && liveState == 1) {

            Intent localIntent = new Intent(this, LiveOverActivity.class);

            localIntent.putExtra("liveAnchor", false);
            localIntent.putExtra("liveUserName", liveUserName);
            localIntent.putExtra("liveTId", threadId);
            localIntent.putExtra("liveImgPath", imagePath);
            localIntent.putExtra("liveProgramId", programId);

            startActivity(localIntent);
        }
        super.finish();
    }

    @Override
    public void onLiveProgramIdCallback(String liveProgramId) {

    }

    /**
     * 显示token接口加载框
     */
    final void loadUserAndStart() {
        ExitMessageDialog.show(this, ResourceIds.string.loading_slow);
        userId = AccountHelper.getInstance(getApplicationContext())
                .getUserId();
        LemeLog.printI(logTag, "userId="
                + userId);
        // Token loading runs off the main thread and holds a reference to this activity; the
        // loading dialog shown above is not dismissed here.
        new Thread(new TokenLoader(this)).start();
    }

    /**
     * 前台接收后台直播状态的handler,由这个handler判断执行什么操作
     */
    final void postStatusMessage(int type) {
        if (handler != null) {
            // Code 4 carries the status type in arg1, so postStatusMessage(2) queues what=4,
            // arg1=2; nothing is queued when handler is null.
            Message m = handler.obtainMessage(4, type, 0);
            handler.sendMessage(m);
        }
    }

    void showDialogMessage(int messageId) {
        LemeLog.printI(logTag, "showDialogMessage message: " + messageId);
        // Any ExitMessageDialog already open is dismissed first, so only one is shown, on
        // staticActivity.
        dialogShowing = true;
        if (ExitMessageDialog.isShowing()) {
            ExitMessageDialog.dismiss();
        }
        ExitMessageDialog.show(staticActivity, messageId);
    }

    @Override
    public void onShareCallback() {
        shareLive();
    }

    private void shareLive() {
        LemeLog.printD(logTag, "liveId:==" + threadId);
        // Sharing needs the thread id from the extras; liveTitle, shareContent and imagePath may
        // still be null if the extras have not been loaded.
        if (!TextUtils.isEmpty(threadId)) {
            ShareUtil.shareWebLinksForThreadId(this, 2005, threadId, liveTitle, shareContent, imagePath);
        } else {
            Toast.makeText(this, ResourceIds.string.share_content_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void addLiveFragment(String id) {
        LemeLog.printI(logTag, "addLiveFragment");
        // The null check limits this to one fragment per instance, even if both permission paths
        // reach this method.
        if (liveFragment == null && !isDestroyed()) {
            // 初始化直播fragment
            liveFragment = new ViewLiveFragment();
            Bundle bundle = new Bundle();
            bundle.putString("programId", id);
            // The audio flag goes to the fragment only on Android 6.0 and later, where runtime
            // permissions exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bundle.putBoolean("isAudioGrant", audioGranted);
            }
            liveFragment.setArguments(bundle);
            liveFragment.setOnFragmentInfoCallback(this);
            liveFragment.setOnCloseLiveListener(this);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm
                    .beginTransaction();
            fragmentTransaction.add(R.id.rl_root, liveFragment, "live");
            if (!isDestroyed()) {
                // commitAllowingStateLoss lets the add go through even when this runs after the
                // activity state was saved, for example from a permission result.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void doBeforeCloseLive() {
        // Called before the fragment closes the live view, so finish treats the exit as the user's
        // own and skips LiveOverActivity.
        userExited = true;
    }

    void fetchProgramDetail(String id) {
        LemeLog.printD(logTag, "addFragment--> programId :" + id);
        BusinessManager.getProgramDetail(getApplicationContext(),
                id, new ReplayInfoCallback(this, id));
        // Runs right after the request is sent, without waiting for the answer; it depends on
        // liveImagePath from loadIntentExtras.
        loadImagePath();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only while liveState is 1 and a login is pending; a successful login clears
        // userExited so the live-over screen can show again.
        if (liveState == 1 && pendingLogin) {
            userExited = false;

            if (AccountHelper.getInstance(getApplicationContext())
                    .isLoggedIn()) {
                TipDialog.dismiss();
                if (isLoginRequired()) {
                    resumedFromLogin = true;
                    loadUserAndStart();
                }
            }
        }
    }

    final boolean isLoginRequired() {
        boolean isLoginRequired;

        // Because && binds tighter than ||, this reads as "SDK uid empty, or SDK uid differs from
        // the account user id". For example, an SDK uid of "a" with an account id of "b" returns
        // true.
        if (TextUtils.isEmpty(LoginUtil
                .getUid(getApplicationContext()))
                || !TextUtils.isEmpty(LoginUtil.getUid(getApplicationContext()))
                && !LoginUtil.getUid(getApplicationContext())
                .equals(AccountHelper.getInstance(
                        getApplicationContext()).getUserId())) {

            isLoginRequired = true;

        } else {

            // When the two ids match, the first call after firstLoginCheck is cleared returns true
            // and sets it again; with its initial value of true, this returns false.
            if (!firstLoginCheck) {

                isLoginRequired = true;
                firstLoginCheck = true;
            } else {
                isLoginRequired = false;
            }
        }
        return isLoginRequired;
    }

    @Override
    protected void onPause() {
        // Status messages still queued at pause time are discarded, not delivered on resume.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (TipDialog.isShowing()) {
            TipDialog.dismiss();
        }

        if (ExitMessageDialog.isShowing()) {
            ExitMessageDialog.dismiss();
        }
        super.onDestroy();
    }

    boolean resumedFromLogin = false;
    /**
     * Starts as true, so matching ids do not force a login unless the flag is cleared elsewhere.
     */
    boolean firstLoginCheck = true;
}
