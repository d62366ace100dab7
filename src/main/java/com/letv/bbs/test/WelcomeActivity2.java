/*
 * Drives a test welcome screen. onCreate wires the login button, registers listeners on managers
 * obtained through their getInstance methods, and issues a getUserShow request with an empty
 * argument. onResume checks the login state: it either starts LoginInfoRunnable on a worker
 * thread, whose message reaches WelcomeHandler to fill statusText, or it shows the logged-out
 * text. It then parses a fixed detection JSON string. The handler, statusText and managers are
 * package-visible so that the listener, runnable and handler classes in this package can reach
 * them.
 */
package com.letv.bbs.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.DetectionBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.CateGoriesManager;
import com.letv.bbs.manager.EntranceManager;
import com.letv.bbs.manager.ErrorCodeManager;
import com.letv.bbs.manager.ImageManager;
import com.letv.bbs.manager.NoticeDataManager;
import com.letv.bbs.manager.SearchManager;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.manager.ThreadsManager;
import com.letv.bbs.manager.UserInfoManager;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonParser;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.TitleView;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

public class WelcomeActivity2 extends Activity implements ActionListener {

    protected AbsListView listView;
    TextView statusText;

    private TitleView titleView;
    private static final String TAG = "WelcomActivity";
    private Button loginButton;

    /**
     * Created during construction, so this Handler binds to the looper of the thread building the
     * activity. LoginInfoRunnable's worker thread posts here so that statusText is updated on that
     * thread instead.
     */
    Handler handler = new WelcomeHandler(WelcomeActivity2.this);

    /**
     * 搜索
     */
    SearchManager searchManager;

    /**
     * 用户信息
     */
    UserInfoManager userInfoManager;

    NoticeDataManager noticeManager;

    EntranceManager entranceManager;

    ImageManager imageManager;

    SmallStringManager smallStringManager;

    ThreadsManager threadsManager;

    CateGoriesManager cateGoriesManager;

    ErrorCodeManager errorCodeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        //登录结果
        statusText = (TextView) findViewById(R.id.status_txt);
        loginButton = (Button) findViewById(R.id.login_button);
        loginButton.setVisibility(View.VISIBLE);
        loginButton.setOnClickListener(new LoginClickListener(this));

        noticeManager = NoticeDataManager.getInstance(this);
        // Registers this activity itself as the ActionListener; its onTaskFinished and onFailure
        // bodies are empty, so these callbacks have no visible effect.
        noticeManager.setSumListener(this);

        entranceManager = EntranceManager.getInstance(this);
        entranceManager.setListener(new EntranceListener(this));

        imageManager = ImageManager.getInstance(this);
        imageManager.setAdListener(new AdListener(this));
        // The ad and focus listeners are two separate AdListener instances, each bound to this
        // activity.
        imageManager.setFocusListener(new AdListener(this));

        smallStringManager = SmallStringManager.getInstance(this);
        smallStringManager.setImageListener(new EmptyListener(this));
        smallStringManager.setLiveUploadListener(new UpgradeListener(this));
        smallStringManager.setUpgradeListener(new SendMessageListener(this));
        smallStringManager.setMessageListener(new PostReplyListener(this));
        Log.e(TAG,"sendPostReply--->");
        ArrayList<String> pics = new ArrayList<String>();
        pics.add("/sdcard/Pictures/fe18039f454157dcc8eaf470.jpg");

        userInfoManager = UserInfoManager.getInstance(this);
        userInfoManager.setUserInfoListener(new UserInfoListener(this));
        userInfoManager.setIdentityListener(new IdentityListener(this));
        HttpRequestFactory.getUserShow(this,userInfoManager.createAuthenticationCallback(),"");

        //版块内容
        threadsManager = ThreadsManager.getInstance(this);
        threadsManager.setEntranceListener(new ThreadsListener(this));

        searchManager = SearchManager.getInstance(this);
        searchManager.setHotWordsListener(new HotWordListener(this));
        searchManager.setSearchDataListener(new SearchResultListener(this));

        cateGoriesManager = CateGoriesManager.getCategoriesInstance(this);
        cateGoriesManager.setListener(new CategoriesListener(this));

        errorCodeManager = ErrorCodeManager.getInstance(this);
        errorCodeManager.setListener(new ErrorCodeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AccountHelper accountHelper = AccountHelper.getInstance(getApplicationContext());
        boolean isLogin = accountHelper.isLoggedIn();
        LemeLog.printD(TAG, "onResume isLogin = " + isLogin);
        // When logged in, LoginInfoRunnable reads the account data off the main thread and
        // statusText becomes unclickable. When logged out, statusText shows the log_status string
        // and becomes clickable.
        if (isLogin) {
            new Thread(new LoginInfoRunnable(this)).start();
            statusText.setClickable(false);
        } else {
            //设置文本内容
            statusText.setText(R.string.log_status);
            statusText.setClickable(true);
        }

        String dection = "{\"ret\":100,\"msg\":\"s2\",\"data\":{\"welcome_images\":[],\"help_page\":\"http://forum.example/thread-1418332-1.html\",\"chat_page\":\"http://forum.example/home.php?mod=space&do=pm&from=chat\",\"feature_page\":\"http://forum.example/thread-1418332-1.html\"}}";
        // Runs on every resume. The fixed JSON has ret, msg and a data object, so a successful
        // parse logs 100--s2.
        parseDetection(dection);
    }

    @Override
    public void onTaskFinished() {
    }

    /**
     * Builds a fresh DetectionParser per call; it supplies the DetectionBean type and passes the
     * bean back as is.
     */
    private JsonParser<DetectionBean> createDetectionCallback() {
        return new DetectionParser(this);
    }

    /**
     * Parses json into a DetectionBean and logs ret and msg. Any exception, including one from
     * reading fields of a null result, is caught and logged. The method returns null on every
     * path.
     */
    public ApiRequestCallBack<String> parseDetection(String json) {
        try {
            DetectionBean response = JsonUtils.parse(json, createDetectionCallback());
            LemeLog.printD(TAG, response.ret + "--" + response.msg);
        } catch (Exception e) {
            LemeLog.printE(TAG, "CateGoriesListCallBack error!", e);
        }
        return null;
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }

}
