/*
 * Splash screen that decides how the user enters the app. onCreate starts background fetches and a
 * looper thread. Each onResume either shows a network-use prompt or, once the stored
 * "pression_net" choice is "net", starts the welcome flow. On API 23+ that flow goes through a
 * handler message into the runtime permission check; once permissions are granted it shows a
 * cached ad image or waits for a default delay, reads the IMEI and uploads stored error logs in
 * batches over Wi-Fi. Delayed messages to WelcomeHandler and to a background-looper handler time
 * the splash, and login state decides between routing the launch intent and opening LoginActivity.
 */
package com.letv.bbs.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.ADImageInfoBean;
import com.letv.bbs.bean.CommonJudgeInfoBean;
import com.letv.bbs.bean.ErrorBean;
import com.letv.bbs.bean.ErrorBody;
import com.letv.bbs.bean.ErrorHeader;
import com.letv.bbs.bean.ErrorMsg;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.bean.UserTagsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.db.AbstractTable;
import com.letv.bbs.db.ErrorTable;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.SharedPreManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.DeviceInfo;
import com.letv.bbs.utils.JumpUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.shared.widget.PermissionDialog;
import com.letv.shared.widget.PromptDialog;
import com.letv.bbs.net.ApiRequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 启动页
 *
 */
public class WelcomeActivity extends BasePageReportActivity {

    private static final String TAG = "WelcomeActivity";
    /**
     * Created in onCreate. It supplies the app name for the network dialog, the IMEI and the
     * header fields of the error upload, so it must exist before onResume runs.
     */
    private DeviceInfo deviceInfo;
    /**
     * Bound to imageThread's looper, so its messages are handled off the main thread;
     * loadWelcomeImage posts to it 3 s after each load.
     */
    private AdImageDownloadHandler splashTimerHandler;
    /**
     * Maximum number of error messages per upload request in uploadErrorLogs.
     */
    private final static int MAX_BATCH_SIZE = 50;
    /**
     * Stays empty until permissions are granted. Each grant path sets it before calling
     * uploadErrorLogs, which copies it into the header, and a denial resets it to empty.
     */
    private String imei = "";

    @Override
    public void initData() {
        pageTracker = PageCode.WelcomeActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    private ImageView welcomeImage = null;
    Button skipButton = null;
    /**
     * Seconds left on the skip countdown. It is parsed from the "welcome_timeout" preference, and
     * showSkipButton decrements it each time it renders the value.
     */
    int skipTime = 0;
    /**
     * Message codes posted to handler; MSG_SKIP_TICK is also posted to splashTimerHandler.
     */
    private final int MSG_DEFAULT_IMAGE = 0;
    private final int MSG_SKIP_TICK = 1;
    private final int MSG_AD_TIMEOUT = 2;
    private final int MSG_CHECK_PERMISSION = 3;
    boolean permissionDenied = false;
    /**
     * Request codes matched in onActivityResult to tell a return from the ad page from a return
     * from login.
     */
    private final int REQUEST_AD_CODE = 11;
    private final int REQUEST_LOGIN_CODE = 12;
    HandlerThread imageThread = null;
    /**
     * Private app directory path ending in "/", so an ad image name appended to it forms the file
     * path used for both display and download.
     */
    private String imageDir = null;
    SharedPreManager adCache = null;
    /**
     * Filled by loadWelcomeImage from the preference cache; downloadAdImages does nothing while it
     * is null.
     */
    ADImageInfoBean adImageInfo = null;
    PreferencesUtil prefs;
    /**
     * The six runtime permissions checked on API 23+; getPermissionInfos lists the same six in the
     * settings dialog.
     */
    private String[] requiredPermissions = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
            "android.permission.CAMERA", "android.permission.GET_ACCOUNTS",
            "android.permission.RECORD_AUDIO"};
    private final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Mirrors the "welcome_setting_permission_url" preference, which is set once a request has
     * been made while a rationale was due. When it is set and no rationale is due, the settings
     * dialog replaces another system request.
     */
    private boolean openedPermissionSettings = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LemeLog.printD(TAG, "onCreate");
        setContentView(R.layout.activity_welcome);
        // True when the frontmost task already holds more than one activity with this package on
        // top. The incoming intent is then routed directly and the splash is finished.
        if (isTopTaskActivity(getPackageName())) {
            JumpUtil.jumpFromIntent(this, getIntent());
            finish();
        }
        LeMeCommunityApplication application = (LeMeCommunityApplication) getApplication();
        // The HTTP layer is initialised here, ahead of the fetch calls below that issue requests.
        application.initHttpRequest();
        prefs = PreferencesUtil.getInstance(this);
        initViews();
        reserved();
        deviceInfo = new DeviceInfo(this);
        fetchUserTags();
        // The date only makes the thread name distinct.
        String date = DateUtils.formatSeconds(System.currentTimeMillis() / 1000, "");
        imageThread = new HandlerThread("downloadImage" + date);
        // The thread is started before getLooper, which returns null for a HandlerThread that is
        // not running.
        imageThread.start();
        splashTimerHandler = new AdImageDownloadHandler(this, imageThread.getLooper());
        imageDir = getApplicationContext().getDir("imagefile", Context.MODE_PRIVATE).getPath() + "/";
        // Each of these three sends a request only when its cached judge info is missing.
        fetchBoardInfo();
        fetchCommunityInfo();
        fetchTopicInfo();
    }

    private void initViews() {
        welcomeImage = (ImageView) findViewById(R.id.welcome_ad_image);
        skipButton = (Button) findViewById(R.id.skip_ad_button);
    }

    /**
     * WelcomeHandler receives the MSG_* codes; onBackPressed and onUserLeaveHint clear its queue
     * so no delayed message fires afterwards.
     */
    Handler handler = new WelcomeHandler(this);
    private void reserved() {
    }

    private void uploadErrorLogs() {
        // Uploads only on Wi-Fi, only when the current version is at least
        // LeMeCommunityApplication.sCreateState, and only when the error table has rows.
        if (isWifiConnected(WelcomeActivity.this)) {
            LemeLog.printD("checkErrorMsg");
            // Dots are removed before parsing, so "1.2.3" becomes 123; a version part that is not
            // a digit makes parseInt throw NumberFormatException.
            int curVersion = Integer.parseInt(deviceInfo.getAppVersion().replace(".", ""));
            LemeLog.printD(String.format(Locale.ENGLISH,
                    "curVersion:[%s] report_log_version:[%s]",
                    curVersion, LeMeCommunityApplication.sCreateState));
            // 当前版本号大于上传的版本号
            if (curVersion >= LeMeCommunityApplication.sCreateState) {
                if (!AbstractTable.isTableEmpty(ErrorTable.TABLE_NAME)) {
                    // 上传
                    ErrorBean bean = new ErrorBean();
                    ErrorHeader header = bean.getHeader();
                    header.setResolution(deviceInfo.getScreenResolution());
                    header.setCarrier(deviceInfo.getCarrierName());
                    header.setChwm(deviceInfo.getMacAddress());
                    header.setOs(deviceInfo.getOsName());
                    header.setOs_version(deviceInfo.getOsVersion());
                    header.setDevice_id(deviceInfo.getSerialNumber());
                    header.setImei(imei);
                    header.setSso_uid(deviceInfo.getDeviceToken());
                    header.setEui_version(deviceInfo.getLetvVersion());
                    header.setModel(deviceInfo.getModel());
                    header.setProduct(deviceInfo.getProductName());
                    header.setApp_version(deviceInfo.getAppVersion());
                    ErrorBody body = bean.getBody();

                    // The whole list returned for a null argument is sent; the rows are not
                    // removed here.
                    List<ErrorMsg> errorMsgs = ErrorTable.getErrorMsgs(null);
                    int count = errorMsgs.size();
                    LemeLog.printE("upload count:" + count);
                    Gson gson = new Gson();
                    int startIndex = 0;
                    int endIndex = 0;
                    // Splits the list into windows of at most 50: 120 messages give [0,50),
                    // [50,100) and [100,120), three requests. The one bean is reused, but each
                    // window is serialised to JSON before the next replaces the body's list, so
                    // each request carries only its own batch.
                    while (startIndex < count) {
                        endIndex = Math.min(startIndex + MAX_BATCH_SIZE, count);
                        LemeLog.printE("start-end:" + startIndex + "-" + endIndex);
                        body.setErr_msg(errorMsgs.subList(startIndex, endIndex));
                        String json = gson.toJson(bean);
                        HttpRequestFactory.reportErrorLog(getApplicationContext(), new DatabaseSaveCallback(this, getApplicationContext(),
                                "sendpostlog"), json);
                        startIndex = endIndex;
                    }
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LemeLog.printD(TAG, "onResume");
        checkNetworkAndProceed();
    }

    /**
     * Runs on every resume. onPause dismisses the dialog, so it reappears on each return until the
     * preference holds exactly "net".
     */
    private void checkNetworkAndProceed() {
        String value = prefs.getString("pression_net", "");
        boolean isForce = !TextUtils.isEmpty(value) && "net".equals(value);
        if (isForce) {
            startWelcomeFlow();
        } else {
            LemeLog.printD(TAG, "dialog");
            showNetworkChoiceDialog();
        }
    }

    /**
     * Check whether wifi network is available
     *
     * @return true if available, false otherwise
     */
    private static boolean isWifiConnected(Context context) {
        // Returns false when no network is active; mobile data also counts as not Wi-Fi.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI;
    }

    final void startWelcomeFlow() {
        // On API 23+ the permission check is deferred to the handler through MSG_CHECK_PERMISSION.
        // Below that, permissions are granted at install time, so the image, IMEI and upload steps
        // run directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LemeLog.printD(TAG, "check permission sdk>=23");
            handler.sendEmptyMessage(MSG_CHECK_PERMISSION);
        } else {
            LemeLog.printD(TAG, "welcomImage sdk<23");
            loadWelcomeImage();
            imei = deviceInfo.getImei();
            uploadErrorLogs();
        }
    }

    final void requestPermissionsIfNeeded() {
        List<String> permissions = new ArrayList<>();
        int result = 0;
        boolean show = false;
        // Collects the permissions not yet granted and sums the check codes (granted 0, denied
        // -1), so any denial makes the sum nonzero; two denials give -2.
        for (int i = 0; i < requiredPermissions.length; i++) {
            int r = ContextCompat.checkSelfPermission(this, requiredPermissions[i]);
            if (r != PackageManager.PERMISSION_GRANTED) {
                permissions.add(requiredPermissions[i]);
            }
            result += r;
            // The flag latches: once any permission wants a rationale, show stays true for the
            // rest of the loop, because the || short-circuits.
            if (show ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, requiredPermissions[i])) {
                show = true;
            } else {
                show = false;
            }
        }
        String[] requestpermissions = new String[permissions.size()];
        permissions.toArray(requestpermissions);

        LemeLog.printI(TAG, "check granted: " + result + ", request: " + show);
        if (result != PackageManager.PERMISSION_GRANTED) {
            // The flag is read before the rationale branch may set it, so the no-rationale branch
            // sees the value from earlier runs.
            openedPermissionSettings = prefs.getBoolean("welcome_setting_permission_url",
                    false);
            // When a rationale is due, the flag is stored first and then only the missing
            // permissions are requested.
            if (show) {
                prefs.putBooleanNow("welcome_setting_permission_url", true);
                ActivityCompat.requestPermissions(this, requestpermissions, PERMISSION_REQUEST_CODE);
            } else {
                LemeLog.printI(TAG, "check setting: " + openedPermissionSettings);
                // With no rationale due, an earlier rationale-backed request leads to the
                // PermissionDialog instead of a system request. On a first run the flag is false,
                // so the system request is made.
                if (openedPermissionSettings) {
                    showPermissionSettingDialog();
                } else {
                    ActivityCompat.requestPermissions(this, requestpermissions, PERMISSION_REQUEST_CODE);
                }
            }
        } else {
            // All six granted: continue exactly as the pre-23 path does.
            loadWelcomeImage();
            imei = deviceInfo.getImei();
            uploadErrorLogs();
        }
    }

    private void showPermissionSettingDialog() {
        List<PermissionInfo> permissionInfos = getPermissionInfos();
        // If PermissionDialog throws NameNotFoundException, no dialog appears and the exception is
        // only printed.
        try {
            PermissionDialog dialog = new PermissionDialog(this, permissionInfos, new
                    ExitAppClickListener(this));
            LemeLog.printI(TAG, "appear");
            dialog.showDialog();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private List<PermissionInfo> getPermissionInfos() {
        List<PermissionInfo> infos = new ArrayList<PermissionInfo>();
        try {
            // The first unknown permission name ends the loop through the catch, so only the infos
            // gathered before it are returned.
            if (requiredPermissions != null) {
                for (String str : requiredPermissions) {
                    PermissionInfo info = getPackageManager().getPermissionInfo(str, 0);
                    LemeLog.printI(TAG, "str: " + str + ", info.group: " + info.group);
                    infos.add(info);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return infos;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Sums the grant codes, which is zero only when every requested permission was granted;
        // {0,-1,0} sums to -1, so the report dispatcher is reset, imei is cleared and the activity
        // finishes. An empty result array, which Android delivers for an interrupted request, goes
        // to super.
        if (grantResults != null && grantResults.length > 0 && requestCode == PERMISSION_REQUEST_CODE) {
            int result = 0;
            for (int i = 0; i < grantResults.length; i++) {
                LemeLog.printI(TAG, "grantResults[" + i + "] = " + grantResults[i]);
                result += grantResults[i];
            }
            LemeLog.printI(TAG, "grantResults: " + result + ", grantResults.length: " +
                    grantResults.length);

            if (result == 0) {
                imei = deviceInfo.getImei();
                loadWelcomeImage();
                uploadErrorLogs();
            } else {
                ReportDispatcher dispatcher = ReportDispatcher.getInstance
                        (getApplicationContext());
                dispatcher.reset();
                imei = "";
                finish();
            }
        } else {
            LemeLog.printI(TAG, "from pressed home key grantResults.length is 0 ");
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Data URI of the launch intent, saved before login so onActivityResult can replay it.
     */
    private Uri pendingUri;

    /**
     * 判断登陆状态
     */
    public void requestStoragePermission() {
        // If logged in, it fetches user show data, routes the original intent and finishes.
        // Otherwise it keeps the intent data and opens LoginActivity for a result.
        AccountHelper helper = AccountHelper.getInstance(getApplicationContext());
        if (helper.isLoggedIn()) {
            fetchUserShow();
            JumpUtil.jumpFromIntent(this, getIntent());
            finish();
        } else {
            pendingUri = getIntent().getData();
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, LoginActivity.class);
            intent.putExtra("from", "home");
            // HomePageActivity shares this package, so this yields
            // "com.letv.bbs.activity.HomePageActivity".
            intent.putExtra("qualifiedName",
                    HomePageActivity.class.getPackage().getName() + ".HomePageActivity");
            intent.putExtra("isshowenter", true);
            startActivityForResult(intent, REQUEST_LOGIN_CODE);
        }
    }

    /**
     * Kept in a field so onPause can dismiss it.
     */
    PromptDialog dialog = null;

    public void showNetworkChoiceDialog() {
        String appName = deviceInfo.getAppName();
        // Dialog body lines in order: header, three points, footer.
        String[] items = {
                getString(R.string.net_header),
                getString(R.string.net_point0),
                getString(R.string.net_point1),
                getString(R.string.net_point2),
                getString(R.string.net_footer)
        };
        dialog = new PromptDialog(this, appName, items);
        // Confirm goes to NetCheckClickListener; the cancel button and cancelling the dialog each
        // get their own listener.
        dialog.setConfirmListener(new NetCheckClickListener(this));
        dialog.setCancelClickListener(new ExitAppOnClickListener(this));
        dialog.setDialogCancelListener(new ExitOnCancelListener(this));
        dialog.prepare();
        dialog.showDialog();
    }

    private void loadWelcomeImage() {
        String timeoutText = prefs.getString("welcome_timeout",
                "0");
        // skipTime changes only when the preference is all digits. The default "0" gives 0, "5"
        // gives 5, and "5s" leaves the earlier value.
        if (timeoutText != null && timeoutText.matches("[0-9]+")) {
            skipTime = Integer.valueOf(timeoutText);
        }
        adCache = new SharedPreManager(this);
        adImageInfo = (ADImageInfoBean) adCache.getBean("welcome_images_info",
                ADImageInfoBean.class);
        ADImageInfoBean.ADImageInfo adImage = null;
        if (adImageInfo != null) {
            adImage = adImageInfo.getADImageInfo();
        }
        // The ad is shown only if the cached info has a non-empty image name and that file already
        // exists in imageDir. Otherwise the skip button is hidden and MSG_DEFAULT_IMAGE is posted
        // after 1.5 s.
        if (adImage != null && !TextUtils.isEmpty(adImage.image)) {
            LemeLog.printD(TAG, "adImageInfo: " + adImage + ", skipTime:" + skipTime);
            File file;
            file = new File(imageDir + adImage.image);
            if (file.exists()) {
                BitmapHelper.displayFile(this, file, welcomeImage, R.drawable.app_icon);
                // showSkipButton renders skipTime and then decrements it. With 5 the button reads
                // 5 and ticks start one second later from 4. With 1 the value is already 0 at the
                // check, so the button is hidden again and MSG_AD_TIMEOUT fires after 3 s.
                showSkipButton();
                if (skipTime > 0) {
                    handler.sendEmptyMessageDelayed(MSG_SKIP_TICK, 1000);
                } else {
                    skipButton.setVisibility(View.GONE);
                    handler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 3000);
                }

                // An empty URL or the literal "null" leaves the image without a click handler.
                if (!TextUtils.isEmpty(adImage.url) &&
                        !"null".equals(adImage.url)) {
                    LemeLog.printI(TAG, "web Url: " + adImage.url);
                    setAdClickUrl(adImage.url);
                } else {
                    LemeLog.printI(TAG, "else web Url: " + adImage.url);
                }
            } else {
                LemeLog.printD(TAG, "welcom image is unexists");
                skipButton.setVisibility(View.GONE);
                //加载失败，设置为延迟1.5送进入
                handler.sendEmptyMessageDelayed(MSG_DEFAULT_IMAGE, 1500);
            }
        } else {
            skipButton.setVisibility(View.GONE);
            //加载失败，设置为延迟1.5送进入
            handler.sendEmptyMessageDelayed(MSG_DEFAULT_IMAGE, 1500);

            LemeLog.printD(TAG, "default welcome image skipTime:" + skipTime);
        }
        // Posted on every path, to the background-looper handler, 3 s after loading.
        splashTimerHandler.sendEmptyMessageDelayed(MSG_SKIP_TICK, 3000);
    }

    private void showSkipButton() {
        skipButton.setVisibility(View.VISIBLE);
        // The text uses the current count, and the post-decrement leaves the next value for the
        // tick.
        skipButton.setText(getString(R.string.skip_desc, skipTime--));
        skipButton.setFocusableInTouchMode(true);
        skipButton.setOnClickListener(new SkipAdClickListener(this));
    }

    private void setAdClickUrl(String url) {
        LemeLog.printI(TAG, "setADURL add OnClick");
        welcomeImage.setOnClickListener(new ShowAdWebClickListener(this, url));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_AD_CODE == requestCode) { // 从广告页返回 判断登陆状态
            LemeLog.printD(TAG, "onActivityResult form AD");
            requestStoragePermission();
        } else if (REQUEST_LOGIN_CODE == requestCode) { // 从登录页返回
            // Result codes are ignored; only the request code decides. After login, the saved URI
            // replays the original deep link, and the activity finishes either way.
            if (pendingUri != null) {
                JumpUtil.jumpFromIntent(this, getIntent().setData(pendingUri));
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // After super finishes the activity, the report dispatcher is reset and pending delayed
        // messages are removed so no timer acts on the closed splash.
        super.onBackPressed();
        LemeLog.printD(TAG, "onBackPressed");
        ReportDispatcher dispatcher = ReportDispatcher.getInstance(getApplicationContext());
        dispatcher.reset();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        LemeLog.printD(TAG, "onPause dismiss dialog");
        if (dialog != null) dialog.dismissDialog();
    }

    @Override
    protected void onUserLeaveHint() {
        // Leaving through Home drops pending timers; the next onResume restarts through
        // checkNetworkAndProceed.
        handler.removeCallbacksAndMessages(null);
        super.onUserLeaveHint();
    }

    public boolean isTopTaskActivity(String packagename) {
        ActivityManager activityManager = (ActivityManager)
                getSystemService(ACTIVITY_SERVICE);
        // Looks only at the frontmost task. It is true when that task's top activity has this
        // package and the task holds more than one activity, as when the splash opens over a
        // running app; a cold start with the splash alone gives false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        return runningTaskInfos.get(0).topActivity.getPackageName().equals(packagename) ? runningTaskInfos.get(0).numActivities > 1 : false;
    }

    final void downloadAdImages() {
        if (adImageInfo != null) {
            // Each name serves both as the download URL and as the file name under imageDir. Empty
            // names and files already present are skipped, and every other name starts a threaded
            // download with its own AdImageDownloadCallback.
            String[] want2load = adImageInfo.getUnDownloadADImageUrl();
            if (want2load != null) {
                for (int i = 0; i < want2load.length; i++) {
                    LemeLog.printD(TAG, "welcome_images.length: " + want2load.length);

                    if (TextUtils.isEmpty(want2load[i])) {
                        LemeLog.printD(TAG, "url is null or length is 0");
                        continue;
                    }
                    File file = new File(imageDir + want2load[i]);
                    if (file.exists()) {
                        LemeLog.printD(TAG, "Already Download !!!");
                    } else {
                        LemeLog.printD(TAG, "welcomeImagesWebUrl size 0 or uncontains");
                        HttpRequestFactory.downloadInThread(getApplicationContext(),
                                want2load[i],
                                imageDir
                                        + want2load[i],
                                new AdImageDownloadCallback(this, this,
                                        want2load[i]));

                    }

                }

            } else {
                LemeLog.printD(TAG, "All AD Image Already Download !!!");
            }
        }
    }

    /**
     * 获取板块判断信息
     */
    private void fetchCommunityInfo() {
        // A request is sent only when the cached video judge info is null; DetectionManager wraps
        // the typed callback into a string-response callback for CommonJudgeInfoBean.
        if (SharedPreManager.isVideoInfoNull()) {
            ApiRequestCallBack<String> callback = DetectionManager.getInstance(this)
                    .request(CommonJudgeInfoBean.class, new PutVideoJudgeInfoCallback(WelcomeActivity.this));
            HttpRequestFactory.getVideoJudgeInfo(this, callback);
        }
    }

    /**
     * 获取状态板块判断信息
     */
    private void fetchBoardInfo() {
        // Same pattern for status judge info: it is requested only while its cached value is null.
        if (SharedPreManager.isStatusInfoNull()) {
            ApiRequestCallBack<String> callback = DetectionManager.getInstance(this)
                    .request(CommonJudgeInfoBean.class, new PutStatusJudgeInfoCallback(WelcomeActivity
                            .this));
            HttpRequestFactory.getStatusJudgeInfo(this, callback);
        }
    }

    /**
     * 获取话题判断信息
     */
    private void fetchTopicInfo() {
        // Same pattern for topic judge info: it is requested only while its cached value is null.
        if (SharedPreManager.isTopicInfoNull()) {
            ApiRequestCallBack<String> callback = DetectionManager.getInstance(this)
                    .request(CommonJudgeInfoBean.class, new PutTopicJudgeInfoCallback
                            (WelcomeActivity.this));
            HttpRequestFactory.getTopicJudgeInfo(this, callback);
        }
    }


    private void fetchUserTags() {
        // Unlike the judge-info fetches, this request is sent on every onCreate, with no cache
        // check.
        ApiRequestCallBack<String> callback = DetectionManager.getInstance(this).request(UserTagsBean.class,
                new UserFirstTagsCallback(this));
        HttpRequestFactory.getUserTags(this, callback, "category", 1,
                50);
    }

    private void fetchUserShow() {
        // Called only on the logged-in path of requestStoragePermission, just before the launch
        // intent is routed.
        ApiRequestCallBack<String> callback = DetectionManager.getInstance(this).request(UserShowBean.class,
                new WelcomeUserShowCallback(WelcomeActivity.this));
        HttpRequestFactory.getUserShow(this, callback, "");
    }

}
