/*
 * A test screen that signs in through AccountUtil and shows the signed-in user's token, name and
 * id. It also registers itself as the listener on the category, thread, LePai and SmallString
 * manager singletons and writes their results to the log. onCreate wires the views and listeners,
 * onResume reads account data on a worker thread and hands it to mHandler for display, and
 * onDestroy passes null to the same setters and add methods. Most callbacks ignore their arguments
 * except for logging and pull the freshly loaded list from the manager that holds it. The LePai
 * and upload callbacks also put their result into mMsgTextView.
 */
package com.letv.bbs.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.CateBean;
import com.letv.bbs.bean.CateInfoBean;
import com.letv.bbs.bean.CateListBean;
import com.letv.bbs.bean.HotCateBean;
import com.letv.bbs.bean.HotThreadBean;
import com.letv.bbs.bean.LatestThreadBean;
import com.letv.bbs.bean.LePaiHotThreadBean;
import com.letv.bbs.bean.LePaiLiveThreadBean;
import com.letv.bbs.bean.LiveUploadImage;
import com.letv.bbs.bean.StickThreadBean;
import com.letv.bbs.bean.SubCateBean;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.bean.ThirtyMinuteLatestThreadsBean;
import com.letv.bbs.bean.UserThreadBean;
import com.letv.bbs.manager.CateActionListener;
import com.letv.bbs.manager.CateCompletedListener;
import com.letv.bbs.manager.CateErrorListener;
import com.letv.bbs.manager.CateInfoListener;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.manager.CateOperationListener;
import com.letv.bbs.manager.JoinCheckListener;
import com.letv.bbs.manager.LePaiHotCallback;
import com.letv.bbs.manager.LePaiLiveCallback;
import com.letv.bbs.manager.LePaiManager;
import com.letv.bbs.manager.ReplyHandler;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.manager.SubCateInfoListener;
import com.letv.bbs.manager.ThreadManager;
import com.letv.bbs.manager.ThreadsManager;
import com.letv.bbs.manager.ThreadsUpdateListener;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.utils.AccountUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UrlUtils;
import com.letv.bbs.widget.PeriscopeLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

/**
 * Implements every listener interface itself, so the same instance is passed as this to each
 * manager. The log text inside several callbacks names a different event than the method name, so
 * go by the list each method reads, not by its log message.
 */
public class TestActivity extends Activity implements CateOperationListener,
        CateCompletedListener, CateErrorListener, CateInfoListener,
        SubCateInfoListener, CateActionListener,
        ThreadManager.PraiseOrUnPraiseListener, ThreadManager.StickThreadChangeListener,
        JoinCheckListener, ThreadManager.HotThreadChangeListener,
        ThreadManager.LatestThreadChangeListener, ThreadManager.UserThreadChangeListener
        ,ThreadsUpdateListener,LePaiHotCallback,
LePaiLiveCallback,ReplyHandler{
    private static final String TAG = TestActivity.class.getSimpleName();
    private TextView mMsgTextView;
    private Button mLoginBtn;
    private ImageView mImageView;
    private CateManager mCateManager;
    private ThreadManager mThreadManager;
    private ThreadsManager mThreadsManager;
    private LePaiManager mLePaiManager;
    private SmallStringManager mSallString;
    /**
     * Static, so these flags are shared by every instance of this activity in the process and
     * outlive a recreated screen. mIsPraise follows onPraiseChange and onUnPraiseChange, and
     * mIsJoin follows isAllowedFor and canPerform.
     */
    private static boolean mIsPraise=false;
    private static boolean mIsJoin=false;
    /**
     * Created during field initialization, which runs on the thread that constructs the activity,
     * so without a Looper argument it binds to that thread's looper. what 0 carries display text
     * in obj, and what 1 opens the hot web page.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    LemeLog.printD(TAG,"handleMessage what = " + msg.what);
                    // obj is the string built in onResume, shown with a "Msg:" prefix.
                    mMsgTextView.setText("Msg:"+msg.obj);
                } break;
                case 1: {
                    // Starts ShowWebActivity with the show_page extra set to
                    // ShowWebActivity.PAGE_HOT.
                    Intent intent = new Intent(TestActivity.this,ShowWebActivity.class);
                    intent.putExtra("show_page",ShowWebActivity.PAGE_HOT);
                    startActivity(intent);
                }
                default: {

                } break;
            }
        }
    };
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain tv_show_msg, btn_login, iv_praise and periscope, because the
        // click listeners below are set on the findViewById results without null checks.
        setContentView(R.layout.activity_welcom);

        mMsgTextView = (TextView)findViewById(R.id.tv_show_msg);
        mLoginBtn = (Button)findViewById(R.id.btn_login);
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LemeLog.printD(TAG,"onClick...");
                // The login callback only logs. The user info on screen is produced in onResume,
                // not here.
                AccountUtil.addAccount(TestActivity.this, new AccountUtil.AccountManagerCallback() {
                    @Override
                    public void onAccountLogin() {
                        LemeLog.printD(TAG,"onAccountLogin...");
                    }
                });
            }
        });
        mImageView = (ImageView)findViewById(R.id.iv_praise);
        // The layout is captured by the anonymous listener below, and each tap on iv_praise calls
        // addHeart on it once.
        PeriscopeLayout mLayout = (PeriscopeLayout) findViewById(R.id.periscope);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.addHeart();
            }
        });

        // CateManager and ThreadManager are obtained with the application context, while the later
        // managers get the activity itself. The managers are process-wide; onDestroy clears the
        // listeners set here, so they do not keep this instance once it is gone.
        mCateManager = CateManager.getInstance(getApplicationContext());
        // Each setter installs this for one Cate listener interface. The matching callbacks below
        // read their data back from mCateManager rather than from their parameters.
        mCateManager.setCateOperationListener(this);
        mCateManager.setCateCompletedListener(this);
        mCateManager.setCateErrorListener(this);
        mCateManager.setCateInfoListener(this);
        mCateManager.setSubCateInfoListener(this);
        mCateManager.setCateActionListener(this);

        mThreadManager = ThreadManager.getInstance(getApplicationContext());
        // ThreadManager takes its listeners through add methods, unlike the set methods used on
        // the other managers. The stick, hot, latest and user thread callbacks below each read the
        // matching list from mThreadManager.
        mThreadManager.addStickThreadChangeListener(this);
        mThreadManager.addHotThreadChangeListener(this);
        mThreadManager.addLatestThreadChangeListener(this);
        mThreadManager.addUserThreadChangeListener(this);

        mThreadsManager = ThreadsManager.getInstance(this);
        // The result for this listener is read in onEntranceLoaded through
        // getThirtyMinuteLatestThreads.
        mThreadsManager.setThreadsListener(this);

        mLePaiManager = LePaiManager.getInstance(this);
        // The methods below that read getHotThreads and getLiveThreads are where the LePai results
        // are shown.
        mLePaiManager.setHotThreadListener(this);
        mLePaiManager.setLiveThreadListener(this);
        final String filePath = "/sdcard/aaaa/1453795167363.jpg";
        LemeLog.printI(TAG, "----------onCreate filePath="+filePath);
        mSallString = SmallStringManager.getInstance(this);
        // onUploadSuccess below reads the upload result back from mSallString through
        // getLiveUploadImage.
        mSallString.setReplyHandler(this);
        // onTaskFinished logs the tid currently held by mSallString, and onFailure ignores the
        // error.
        mSallString.setUpgradeListener(new ActionListener() {
            @Override
            public void onTaskFinished() {
                LemeLog.printI(TAG,"---------------onRequestChange tid="+mSallString.getTid());
            }

            @Override
            public void onFailure(HttpException exception, String msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Chooses the path: a signed-in user gets account details loaded in the background,
        // otherwise the no-login text is shown at once.
        boolean login = AccountUtil.isLogin(getApplicationContext());
        LemeLog.printD(TAG,"onResume isLogin = " + login);
        if (login) {
            // The account lookups run on a new plain thread, and their result reaches the TextView
            // only through mHandler, because Android views must be changed on the main thread. A
            // new thread is started on every resume while signed in.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String token = AccountUtil.getTokenSync(getApplicationContext());
                    String username = AccountUtil.getLoginName(getApplicationContext());
                    String userid = AccountUtil.getUserId(getApplicationContext());
                    String msg = "token = " + token + ", username=" + username + ", userid=" + userid;
                    LemeLog.printD(TAG, "onResume username=" + username + ", userid=" + userid);
                    if (!TextUtils.isEmpty(userid)){
                    }
                    // obtainMessage sets what to 0 and obj to the text, which selects case 0 in
                    // mHandler. For example, token t1, username a and userid 7 are shown as
                    // "Msg:token = t1, username=a, userid=7".
                    Message message = mHandler.obtainMessage(0,msg);
                    mHandler.sendMessage(message);
                }
            }).start();
            // While signed in the message text is made unclickable, and it becomes clickable again
            // only in the logged-out branch.
            mMsgTextView.setClickable(false);
        } else {
            mMsgTextView.setText(R.string.str_msg_nologin);
            mMsgTextView.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Passes null to each registration made in onCreate, in the same order. This relies on
        // onCreate having assigned all five manager fields before the activity is destroyed.
        super.onDestroy();
        mCateManager.setCateOperationListener(null);
        mCateManager.setCateCompletedListener(null);
        mCateManager.setCateErrorListener(null);
        mCateManager.setCateInfoListener(null);
        mCateManager.setSubCateInfoListener(null);
        mCateManager.setCateActionListener(null);

        // Passes null through the same add methods used in onCreate. The effect on the earlier
        // registration is decided inside ThreadManager.
        mThreadManager.addStickThreadChangeListener(null);
        mThreadManager.addHotThreadChangeListener(null);
        mThreadManager.addLatestThreadChangeListener(null);
        mThreadManager.addUserThreadChangeListener(null);

        mThreadsManager.setThreadsListener(null);

        mLePaiManager.setHotThreadListener(null);
        mLePaiManager.setLiveThreadListener(null);

        mSallString.setReplyHandler(null);
        mSallString.setUpgradeListener(null);
    }

    @Override
    public void onCateInfo(String ret, String msg, CateInfoBean.CateInfo cateInfo) {
        LemeLog.printD(TAG,"onCateInfoComplete...");
        if (cateInfo != null) {
            LemeLog.printD(TAG,"todayposts = " + cateInfo.todayposts);
        }
    }

    @Override
    public void onResult(String ret, String msg) {
        LemeLog.printD(TAG,"onHotCateChange...");
        List<HotCateBean.HotCate> result = mCateManager.getHotCateList();
        for (HotCateBean.HotCate cate:result) {
            LemeLog.printD(TAG,"fname = " + cate.fname);
            LemeLog.printD(TAG,"url = " + cate.url);
        }
    }

    @Override
    public void onOperation(String ret, String msg) {
        LemeLog.printD(TAG,"onCateChange...");
        List<CateBean.Cate> result = mCateManager.getCateList();
        for (CateBean.Cate cate:result) {
            LemeLog.printD(TAG,"catname = " + cate.catname);
        }
    }

    @Override
    public void onCompleted(String ret, String msg) {
        LemeLog.printD(TAG,"onSubCateChange...");
        List<SubCateBean.SubCate> result = mCateManager.getSubCateList();
        for (SubCateBean.SubCate cate:result) {
            LemeLog.printD(TAG,"fname = " + cate.fname);
        }
    }

    @Override
    public void onSubCateInfo(String ret, String msg, SubCateInfoBean.SubCateInfo subCateInfo) {
        LemeLog.printD(TAG,"onSubCateInfoChange...");
        if (subCateInfo != null) {
            LemeLog.printD(TAG,"fname = " + subCateInfo.fname);
            SubCateInfoBean.SubCateInfo.ThreadType[] types = subCateInfo.threadtypes;
            // A null or empty threadtypes array is skipped, so only fname is logged for such a
            // sub-category.
            if (types != null && types.length > 0) {
                for (int i=0; i<types.length; i++) {
                    SubCateInfoBean.SubCateInfo.ThreadType type = types[i];
                    LemeLog.printD(TAG,"typeId=" + type.typeid + ", typeName=" + type.typename);
                }
            }
        }
    }

    @Override
    public void onAction(String ret, String msg) {
        LemeLog.printD(TAG,"onCateListChange...");
        // Walks a two-level structure: each parent category holds a list of child categories.
        // Every child is logged with its parent's catname, so a parent with two children gives two
        // lines.
        List<CateListBean.CateList> result = mCateManager.getCateListList();
        for (CateListBean.CateList cate:result) {
            String catname = cate.catname;
            List<CateListBean.CateList.ChildCate> list = cate.list;
            // A parent whose child list is null contributes no lines, and the loop moves on to the
            // next parent.
            if (list != null) {
                for (CateListBean.CateList.ChildCate childCate:list) {
                    String subCatname = childCate.fname;
                    LemeLog.printD(TAG,"cateName = " + catname + ", subCateName = " + subCatname);
                }
            }
        }
    }

    @Override
    public void onStickThreadChange(String ret, String msg) {
        LemeLog.printD(TAG,"onStickThreadChange...");
        // getThreadList supplies the stick threads, and each subject is logged.
        List<StickThreadBean.ChildThread> result = mThreadManager.getThreadList();
        for (StickThreadBean.ChildThread stickThread:result) {
            LemeLog.printD(TAG,"subject = " + stickThread.subject);
        }
    }

    @Override
    public boolean isAllowed(String ret) {
        return false;
    }

    @Override
    public boolean isAllowedFor(String ret, String msg, String membernum) {
        LemeLog.printD(TAG,"onJoinChange...");
        mIsJoin = true;
        return false;
    }

    @Override
    public boolean canPerform(String ret, String msg, String membernum) {
        LemeLog.printD(TAG,"onOutChange...");
        mIsJoin = false;
        return false;
    }

    @Override
    public boolean onPraiseChange(String ret, String msg, String praises) {
        // Sets mIsPraise and returns false. The praise count arrives as a string and is only
        // logged.
        LemeLog.printD(TAG,"onPraiseChange praises = " + praises);
        mIsPraise = true;
        return false;
    }

    @Override
    public boolean onUnPraiseChange(String ret, String msg, String praises) {
        // Clears mIsPraise and returns false.
        LemeLog.printD(TAG,"onUnPraiseChange praises = " + praises);
        mIsPraise = false;
        return false;
    }

    @Override
    public void onLatestThreadChange(String ret, String msg) {
        LemeLog.printD(TAG,"onLatestThreadChange...");
        List<LatestThreadBean.LatestThread> result = mThreadManager.getLatestThreadList();
        for (LatestThreadBean.LatestThread latestThread:result) {
            LemeLog.printD(TAG,"subject = " + latestThread.subject);
            LemeLog.printD(TAG,"tid = " + latestThread.tid);
            LemeLog.printD(TAG,"dateline = " + latestThread.dateline);
            // Builds each thread's view URL from its tid with a null second argument, fetching the
            // UrlUtils instance again for every item.
            LemeLog.printD(TAG,"url= " + UrlUtils.getInstance(getApplicationContext()).getUrlForViewThread(latestThread.tid,null));
        }
    }

    @Override
    public void onHotThreadChange(String ret, String msg) {
        LemeLog.printD(TAG,"onHotThreadChange...");
        // Logs subject and dateline for each hot thread held by mThreadManager.
        List<HotThreadBean.HotThread> result = mThreadManager.getHotThreadList();
        for (HotThreadBean.HotThread hotThread:result) {
            LemeLog.printD(TAG,"subject = " + hotThread.subject);
            LemeLog.printD(TAG,"dateline = " + hotThread.dateline);
        }
    }

    @Override
    public void onUserThreadChange(String ret, String msg) {
        LemeLog.printD(TAG,"onUserThreadChange...");
        // Logs each subject from the user thread list held by mThreadManager.
        List<UserThreadBean.UserThread> result = mThreadManager.getUserThreadList();
        for (UserThreadBean.UserThread userThread:result) {
            LemeLog.printD(TAG,"subject = " + userThread.subject);
        }
    }

    @Override
    public void onEntranceLoaded(String ret, String msg) {
        LemeLog.printD(TAG,"onThirtyMinuteLatestThreadChange...");
        // Reads the thirty-minute list from mThreadsManager rather than from the callback
        // arguments, and logs subject and tid per item.
        List<ThirtyMinuteLatestThreadsBean.ThirtyMinuteLatestThread> result = mThreadsManager.getThirtyMinuteLatestThreads();
        for (ThirtyMinuteLatestThreadsBean.ThirtyMinuteLatestThread bean : result){
            LemeLog.printD(TAG,"subject = "+bean.subject);
            LemeLog.printD(TAG,"tid = "+bean.tid);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onError(String ret, String msg) {
        LemeLog.printI(TAG, "----------onHotThreadListChange ret=" + ret + ", msg=" + msg);
        List<LePaiHotThreadBean.LePaiHotThread> lePaiHotThreadList = mLePaiManager.getHotThreads();
        LemeLog.printI(TAG, "----------onHotThreadListChange lePaiHotThreads=" + lePaiHotThreadList);
        if (lePaiHotThreadList!=null){
            mMsgTextView.setText(lePaiHotThreadList.toString());
            for (LePaiHotThreadBean.LePaiHotThread lePaiHotThread : lePaiHotThreadList) {
                LemeLog.printI(TAG, "fid="+lePaiHotThread.fid);
                LemeLog.printI(TAG, "subject="+lePaiHotThread.subject);
                LemeLog.printI(TAG, "summary="+lePaiHotThread.summary);
                LemeLog.printI(TAG, "haspraised="+lePaiHotThread.haspraised);
                LemeLog.printI(TAG, "liveid="+lePaiHotThread.liveid);
                LemeLog.printI(TAG, "livestatus="+lePaiHotThread.livestatus);
                LemeLog.printI(TAG, "///////////////////////////////////////////分割线///////////////////////////////////////////");
            }
        }
    }

    @Override
    public void onSuccess(String ret, String msg) {
        LemeLog.printI(TAG, "----------onLiveThreadListChange ret=" + ret + ", msg=" + msg);
        List<LePaiLiveThreadBean.LePaiLiveThread> lePaiLiveThreadList = mLePaiManager.getLiveThreads();
        LemeLog.printI(TAG, "----------onLiveThreadListChange lePaiLiveThreads=" + lePaiLiveThreadList);
        if (lePaiLiveThreadList!=null){
            mMsgTextView.setText(lePaiLiveThreadList.toString());
            for (LePaiLiveThreadBean.LePaiLiveThread lePaiLiveThread : lePaiLiveThreadList) {
                LemeLog.printI(TAG, "fid="+lePaiLiveThread.fid);
                LemeLog.printI(TAG, "subject="+lePaiLiveThread.subject);
                LemeLog.printI(TAG, "summary="+lePaiLiveThread.summary);
                LemeLog.printI(TAG, "haspraised="+lePaiLiveThread.haspraised);
                LemeLog.printI(TAG, "liveid="+lePaiLiveThread.liveid);
                LemeLog.printI(TAG, "livestatus="+lePaiLiveThread.livestatus);
                LemeLog.printI(TAG, "///////////////////////////////////////////分割线///////////////////////////////////////////");
            }
        }
    }
    @Override
    public void onUploadSuccess(String ret, String msg) {
        LemeLog.printI(TAG, "----------onLiveUploadChange ret=" + ret + ", msg=" + msg);
        LiveUploadImage liveUploadImage = mSallString.getLiveUploadImage();
        LemeLog.printI(TAG, "----------onLiveUploadChange liveUploadImage=" + liveUploadImage);
        if (liveUploadImage != null) {
            mMsgTextView.setText(liveUploadImage.picid);
            LemeLog.printI(TAG, "picid=" + liveUploadImage.picid);
        }
    }
}
