/*
 * A screen that exercises the forum client's data managers and logs what they return. onCreate
 * fetches each manager through its getInstance factory and registers an inner listener on it. It
 * also sends one thread-reply request through HttpRequestFactory.createThreadPost. When a manager
 * reports a finished task, the matching listener reads that manager's current data and writes it
 * to the log. onResume shows the account login state, then parses a fixed JSON string into a
 * DetectionBean and logs its ret and msg. Every failure callback in the file has an empty body.
 */
package com.letv.bbs.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.R;
import com.letv.bbs.bean.ADBean;
import com.letv.bbs.bean.CateGoriesBean;
import com.letv.bbs.bean.DetectionBean;
import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.bean.SearchResultBean;
import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.bean.UpdateBean;
import com.letv.bbs.bean.UserInfoBean;
import com.letv.bbs.bitmap.BitmapHelp;
import com.letv.bbs.callback.HttpRequestCallBack;
import com.letv.bbs.callback.HttpRequestChangeListener;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.CateGoriesManager;
import com.letv.bbs.manager.EntranceManager;
import com.letv.bbs.manager.ImageManager;
import com.letv.bbs.manager.LESearchManager;
import com.letv.bbs.manager.NoticeManager;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.manager.ThreadsManager;
import com.letv.bbs.manager.UserInfoManager;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ProgressActionListener;
import com.letv.bbs.utils.AccountUtil;
import com.letv.bbs.utils.JsonParsingInterceptor;
import com.letv.bbs.utils.JsonUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.TitleView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the HttpRequestChangeListener handed to NoticeManager, so that manager calls back
 * into onRequestChange and onFailure here.
 */
public class WelcomActivity extends Activity implements HttpRequestChangeListener {
    private static final String TAG = WelcomActivity.class.getSimpleName();

    /**
     * Manager references kept so the inner listener classes can read results back from the same
     * instance that raised the callback.
     */
    private EntranceManager mEntrance;
    private ImageManager mImageManager;
    private SmallStringManager mSallString;
    private UserInfoManager mUserInfo;
    private ThreadsManager mThreads;
    private LESearchManager mSearch;
    NoticeManager mNoticeManager;
    private CateGoriesManager mCateGories;

    /**
     * Shows either the not-logged-in string or the account details that mHandler delivers.
     */
    private TextView mMsgTextView;
    private Button mLoginBtn;

    private TitleView titleview;
    BitmapUtils bitmapUtils = BitmapHelp.getBitmapUtils();
    protected AbsListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcom);

        mMsgTextView = (TextView) findViewById(R.id.tv_show_msg);
        mLoginBtn = (Button) findViewById(R.id.btn_login);
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LemeLog.printD(TAG, "onClick...");
                // The callback only logs. The login text is refreshed by onResume when the
                // activity comes back to the foreground, not by this callback.
                AccountUtil.addAccount(WelcomActivity.this,new AccountUtil.AccountManagerCallback() {
                    @Override
                    public void onAccountLogin() {
                        LemeLog.printD(TAG, "onAccountLogin...");
                    }
                });
            }
        });

        mNoticeManager = NoticeManager
                .getInstance(this);
        // Registers the activity itself, so NoticeManager changes arrive in the empty
        // onRequestChange below.
        mNoticeManager
                .setSumRequestChangeListener(this);
        mEntrance = EntranceManager.getInstance(this);
        mEntrance.setListener(new EntranceListener());

        mImageManager = ImageManager.getInstance(this);
        // The ad and focus callbacks both get an ADListener, and each one logs
        // mImageManager.getAds(). Focus results therefore print the ad list, not a separate focus
        // list.
        mImageManager.setAdListener(new ADListener());
        mImageManager.setFocusListener(new ADListener());

        mSallString = SmallStringManager.getInstance(this);
        // Each setter gets the listener class shown here. The class names do not match the setter
        // names, so which log line appears depends on this pairing. For example,
        // setMessageListener receives PostReplyListener, which logs getPid().
        mSallString.setImageListener(new UploadListener());
        mSallString.setLiveUploadListener(new UpgradePListener());
        mSallString.setUpgradeListener(new SendMessageListener());
        mSallString.setMessageListener(new PostReplyListener());
        // The request object comes from mSallString.sendReplyRequest(), and the numeric and text
        // arguments are passed to the factory as literals. The reply's outcome reaches
        // PostReplyListener.
        HttpRequestFactory.createThreadPost(this,mSallString.sendReplyRequest(),1051,17911904,"aaaaa",null);
        Log.e(TAG, "sendPostReply--->");
        String file = "/sdcard/Pictures/fe18039f454157dcc8eaf470.jpg";
        ArrayList<String> filess = new ArrayList<String>();
        filess.add(file);

        mUserInfo = UserInfoManager.getInstance(this);
        mUserInfo.setUserInfoListener(new UserInfoListener());

        mThreads = ThreadsManager.getInstance(this);
        mThreads.setEntranceListener(new ThreadsListener());

        mSearch = LESearchManager.getInstance(this);
        mSearch.setHotWordsRequestChangeListener(new HotWordListener());
        mSearch.setSearchDataRequestChangeListener(new SearchResultListener());

        mCateGories = CateGoriesManager.getCategoriesInstance(this);
        mCateGories.setListener(new CateGoriesListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isLogin = AccountUtil.isLogin(getApplicationContext());
        LemeLog.printD(TAG, "onResume isLogin = "+isLogin);
        if(isLogin){
            // Token and account fields are read on a worker thread, and the text is handed to
            // mHandler. The view is only touched from the handler's thread, because Android views
            // may not be changed from a background thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String token = AccountUtil.getTokenSync(getApplicationContext());
                    String userName = AccountUtil.getLoginName(getApplicationContext());
                    String uid = AccountUtil.getUserId(getApplicationContext());
                    String msg = "token = "+token+", username = "+userName +", userid = "+uid;
                    LemeLog.printD(TAG, "onResume username = "+userName +", userid = "+uid);

                    if(!TextUtils.isEmpty(uid)){
                    }

                    // obtainMessage(0, msg) sets what to 0 and obj to the combined token, username
                    // and user id string. handleMessage then displays that string.
                    Message m = mHandler.obtainMessage(0,msg);
                    mHandler.sendMessage(m);
                }
            }).start();
            // When logged in, the message view stops taking clicks. In the logged-out branch it is
            // made clickable again.
            mMsgTextView.setClickable(false);
        }else{
            mMsgTextView.setText(R.string.str_msg_nologin);
            mMsgTextView.setClickable(true);
        }

        // Parse a sample detection response
        String json = "{\"ret\":100,\"msg\":\"s2\",\"data\":{\"welcome_images\":[],\"help_page\":\"http://forum.example/thread-1418332-1.html\",\"chat_page\":\"http://forum.example/home.php?mod=space&do=pm&from=chat\",\"feature_page\":\"http://forum.example/thread-1418332-1.html\"}}";
        // The return value is ignored. The call is made only for the logging it does while
        // parsing.
        getCateGoriesListCallBack(json);
    }

    @Override
    public void onRequestChange() {

    }

    /**
     * A new interceptor is built on each call, and it tells JsonUtil which type to produce.
     */
    private JsonParsingInterceptor<DetectionBean> getJsonParsingInterceptor(){
        return new JsonParsingInterceptor<DetectionBean>() {
            @Override
            public Type beforeParsing() {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, which
                // plain DetectionBean.class would not carry for generic parsing.
                TypeToken<DetectionBean> typeToken = new TypeToken<DetectionBean>() {
                };
                return typeToken.getType();
            }

            @Override
            public DetectionBean afterParsing(DetectionBean t) {
                // Returns the parsed object unchanged, so the parse result is exactly what Gson
                // produced.
                return t;
            }
        };
    }

    /**
     * Always returns null. Any exception thrown while parsing or reading s is caught and logged
     * with the message "CateGoriesListCallBack error!", so bad JSON never reaches the caller.
     */
    public HttpRequestCallBack<String> getCateGoriesListCallBack(String result){
        try {
            // For the JSON string in onResume, this should log "100--s2", taken from the ret and
            // msg fields.
            DetectionBean s = JsonUtil.parse(result,getJsonParsingInterceptor());
            LemeLog.printD(TAG,s.ret+"--"+s.msg);
        }catch (Exception e){
            LemeLog.printE(TAG, "CateGoriesListCallBack error!", e);
        }

        return null;
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }

    /**
     * Logs the count first, with 0 when getAds() returns null, and then each ad's title and image.
     */
    private class ADListener implements ActionListener {
        @Override
        public void onTaskFinished() {
            List<ADBean.AD> adList = mImageManager.getAds();
            LemeLog.printD(TAG, "ADListener------>"+(adList == null ? 0 : adList.size()));
            if(adList != null){
                for(ADBean.AD en : adList){
                    LemeLog.printD(TAG, "ADListener------>"+en.title + " "+en.image);
                }
            }
        }
        @Override
        public void onFailure(HttpException e, String s) {
        }
    }

    /**
     * Prints title, icon and isgroup for each category that the shared CateGoriesManager currently
     * holds. A null list produces no output.
     */
    private class CateGoriesListener implements ActionListener {
        @Override
        public void onTaskFinished() {
            List<CateGoriesBean.CateGories> srList = mCateGories.getCategories();
            if(srList != null){
                for(CateGoriesBean.CateGories s : srList){
                    LemeLog.printD(TAG, "CateGoriesListener------>"+s.title +" "+s.icon +" "+s.isgroup);
                }
            }
        }
        @Override
        public void onFailure(HttpException e, String s) {
        }
    }

    private class SearchResultListener implements HttpRequestChangeListener {
        @Override
        public void onRequestChange() {
            // Only a non-null data is read. Its count is logged before its list entries.
            SearchResultBean.SearchData data =  mSearch.getSearchData();
            if(data != null){
                LemeLog.printD(TAG, "SearchResultListener-- data.count---------->"+data.count);
                for(SearchResultBean.SearchResult s : data.list){
                    LemeLog.printD(TAG , "SearchResultListener------>"+s.type + " "+s.title + " "+s.dateline);
                }
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {

        }
    }

    /**
     * Hot words are plain strings, logged one per line in the order getHotWords() returns them.
     */
    private class HotWordListener implements HttpRequestChangeListener {
        @Override
        public void onRequestChange() {
            List<String> threads = mSearch.getHotWords();
            if(threads != null){
                for(String s : threads){
                    LemeLog.printD(TAG, "HotWordListener------>"+s);
                }
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {

        }
    }

    /**
     * Logs the forum name, the author and the image count for each thread in the manager's current
     * list.
     */
    private class ThreadsListener implements ActionListener {
        @Override
        public void onTaskFinished() {
            List<ThreadsInfoBean.ThreadsBean> threads = mThreads.getThreadsInfoList();
            if(threads != null){
                for(ThreadsInfoBean.ThreadsBean en : threads){
                    LemeLog.printD(TAG, en.fname +" "+en.author +" "+en.images.size());
                }
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {

        }
    }

    /**
     * Reads the user info through createDetectionParser() and logs the username and group title.
     */
    private class UserInfoListener implements ActionListener {
        @Override
        public void onTaskFinished() {
            UserInfoBean.UserInfo userinfo = mUserInfo.createDetectionParser();
            LemeLog.printD(TAG,"UserInfoListener------>"+userinfo.username+"  "+userinfo.grouptitle);
        }

        @Override
        public void onFailure(HttpException e, String s) {

        }
    }

    /**
     * Logs only the title of each entrance.
     */
    private class EntranceListener implements ActionListener {
        @Override
        public void onTaskFinished() {
            List<EntranceBean.Entrance> entrance = mEntrance.getEntrances();
            if(entrance != null){
                for(EntranceBean.Entrance en : entrance){
                    LemeLog.printD(TAG , en.title);
                }
            }
        }

        @Override
        public void onFailure(HttpException e, String s) {

        }
    }

    /**
     * Every callback, progress ones included, has an empty body, so upload progress and resets are
     * received and ignored.
     */
    private class UploadListener implements ProgressActionListener {
        @Override
        public void onTaskFinished() {
        }
        @Override
        public void onFailure(HttpException e, String s) {
        }
        @Override
        public void onProgressMessage(long total, long current, boolean isUploading, String url) {
        }
        @Override
        public void onReset() {
        }
    }

    /**
     * Logs the url and log fields of the version that mSallString reports.
     */
    private class UpgradePListener implements ActionListener {
        @Override
        public void onTaskFinished() {
            UpdateBean.Version app = mSallString.getUpdateVersion();
            LemeLog.printD(TAG , "UpgreadAPPListener------>"+app.url+"    "+app.log);
        }
        @Override
        public void onFailure(HttpException e, String s) {
        }
    }

    /**
     * Reads the tid from the shared SmallStringManager after the task finishes.
     */
    private class SendMessageListener implements ActionListener {
        @Override
        public void onTaskFinished() {
            String tid = mSallString.getTid();
            LemeLog.printD(TAG , "SendMessageListener------>    "+tid);
        }
        @Override
        public void onFailure(HttpException e, String s) {
        }
    }

    /**
     * Writes the pid to both LemeLog and android.util.Log.
     */
    private class PostReplyListener implements ActionListener {
        @Override
        public void onTaskFinished() {
            String pid = mSallString.getPid();

            LemeLog.printD(TAG , "PostReplyListener------>    "+pid);
            Log.e(TAG, "PostReplyListener--->"+pid);
        }
        @Override
        public void onFailure(HttpException e, String s) {
        }

    }

    /**
     * Created in a field initializer with the no-argument constructor. It is therefore bound to
     * the looper of the thread that constructs the activity, and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10001:
                    LemeLog.printD(TAG, "handleMessage obj = " + msg.obj);
                    break;
                default:
                    break;
            }
            // This runs for every message, whatever its what value, so the view shows "Msg:"
            // followed by obj. With the message from onResume, that is "Msg:token = …, username =
            // …, userid = …".
            LemeLog.printD(TAG, "handleMessage obj = " + msg.obj);
            mMsgTextView.setText("Msg:"+msg.obj);
        }
    };



}
