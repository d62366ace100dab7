/*
 * Builds a live-stream chat panel as a RelativeLayout. It inflates a message list, a text input
 * row, a bottom button bar, viewer and like counters, a system-tip banner and a hold-to-talk voice
 * recorder. Incoming events enter through addOneMessage or addMessage and are sorted by action
 * code into mChatMessageList, which the RecyclerViewAdapter renders. Outgoing text, voice and like
 * events are built by createSendData, SendVoiceMessage and addFavorListener and pass through
 * sendMessage, which shows action-1 events locally and sends a JSON copy over the LeSocket. The
 * host wires it up with setOnChatViewListener, initSocket, setmInfo and setLiveMode, and brackets
 * its lifecycle with resume and stop; nothing is sent or received until initSocket supplies a
 * socket. The view's height shrinks and grows by 55dp as the input row and button bar swap, and
 * the banner height is recomputed through a debounced handler message.
 */
package com.ixdeto.sdk.ui.view;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdeto.sdk.socket.expand.LeSocket;
import com.ixdeto.sdk.ui.adapter.RecyclerViewAdapter;
import com.ixdeto.sdk.ui.adapter.RecyclerViewAdapter.ShowLookInfoCallBack;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.FixedProgramInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.FileManager;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.PreferenceUtil;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.util.Utils;
import com.ixdeto.sdk.ui.util.VoiceToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class ChatView extends RelativeLayout {

    /**
     * Value of uiFlag for the viewing screen; compared against uiFlag in initView.
     */
    private static final String UIFLAG_VIEW_LIVE = "videoLive";
	/**
	 * Both constructors store the context and then build the whole view tree through init, so
	 * every view field is assigned once construction returns.
	 */
	public ChatView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Selects screen-specific behaviour (share, invite and look-info handling); starts as
     * UIFLAG_START_LIVE.
     */
    private String uiFlag = "startLive";
    private static final String UIFLAG_START_LIVE= "startLive";

    /**
     * Changes only the checks that run after this call, such as those in scrollChatViewBottom,
     * showBottomBtns and addOneMessage; the buttons already set up in initView are not set up
     * again.
     */
    public void setUIFlag(String flag) {
    	this.uiFlag = flag;
    }
    
    /**
     * 上下文
     */
    private Context context;

    /**
     * Set by layoutChangeListener when the input box rises more than 384 px above the screen
     * bottom, and cleared when it drops back. While it is true, addOneMessage does not auto-scroll
     * on local messages.
     */
    public boolean isPop = false;

    public void setOnChatViewListener(OnChatViewListener onChantViewListener) {
        this.onChatViewListener = onChantViewListener;
    }

    OnChatViewListener onChatViewListener;

    public boolean firstShowTips;
    public boolean isFirst;

    /**
     * Runs inside the constructors, so initView reads uiFlag, isAudioGrant and onChatViewListener
     * at their initial values, before any setter can change them.
     */
    private void init() {
        initView();
        sendMessageCount = 0;
        mVoiceToast = new VoiceToast(getContext());
        maxSecond = 0;
    }

    private FavorLayout mFavorLayout;

    /**
     * mFavorLayout is assigned in initView, so this can be called any time after construction.
     */
    public void setRegisterFavorDrawables(FavorLayout.RegisterFavorDrawables drawables) {
        mFavorLayout.setFavorDrawables(drawables);
    }

    RecyclerViewAdapter adapter;

    MRecyclerView chatRV;

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Forwards to the adapter created in bindChat.
     */
    public void setLookInfo(ShowLookInfoCallBack lI) {
        adapter.setShowLookInfoListener(lI);
    }

    /**
     * Host-supplied flag for microphone access. The record touch handler uses it as a fallback
     * when the app-ops check in hasVoicePermissionOps says no.
     */
    boolean isAudioGrant = true;

    public void setIsAudioGrant(boolean isAudioGrant) {
        this.isAudioGrant = isAudioGrant;
    }

    /**
     * Refreshes the list, clears the adapter's display flag and jumps to the last row. The
     * voice-animation refresh is posted 500 ms later so that it runs after the list has laid out
     * the new rows.
     */
    public void goRecyclerViewBottom() {
        adapter.notifyDataSetChanged();
        adapter.setShouldDisplay(false);
        chatRV.scrollToPosition(mChatMessageList.size() - 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.refreshVoiceAnimator();
            }
        }, 500);
    }

    /**
     * Finds every child view in the inflated layout and attaches the click, focus, touch and
     * editor listeners. It also builds the adapter through bindChat and then decides whether the
     * share button is shown. Most other methods dereference the fields assigned here without null
     * checks.
     */
    private void initView() {
        LayoutInflater li = LayoutInflater.from(getContext());
        mRootView = li.inflate(R.layout.layout_chatview, this, true);
        mPraiseIV = (ImageView) findViewById(R.id.id_video_chat_like_btn);
        mPraiseLayout = (LinearLayout) findViewById(R.id.chatview_praise_layout);
        mMessageEditText = (EditText) findViewById(R.id.id_chat_et1);
        voiceTips = (RelativeLayout) findViewById(R.id.chatview_voice_guide);
        breath_iv = (ImageView) findViewById(R.id.breath_iv);
        // 播放在线观看人数
        viewersTotal = (TextView) findViewById(R.id.chatview_totaltv);
        //加载三个layout
        chatOnlineUserLayout = (RelativeLayout) findViewById(R.id.chatview_liveinfo);
        sendMessageLayout = (RelativeLayout) findViewById(R.id.chatview_message_rl);
        chatBtns = (RelativeLayout) findViewById(R.id.chatview_btns_rl);
        btnFullScreen = (ImageView) findViewById(R.id.chatview_fullscreen);
        btnInvite = (ImageView) findViewById(R.id.chatview_invite);

        btnSender = (ImageView) findViewById(R.id.chatview_sender);
        btnSendMsg = (ImageView) findViewById(R.id.chatview_send);
        btnShare = (ImageView) findViewById(R.id.chatview_share);
        btnVoice = (ImageView) findViewById(R.id.chatview_voice);

        // On the viewing screen the voice button keeps its translucent image and breathing
        // animation until the first press stores VIEW_LIVE_VOICE_CLICK. After that, and on every
        // other screen, the plain image is used and the animation view is hidden.
        if (UIFLAG_VIEW_LIVE.equals(uiFlag)) { //观看
            if (!PreferenceUtil.getBoolean(VIEW_LIVE_VOICE_CLICK, false, getContext())) {
                btnVoice.setImageResource(R.drawable.btn_voice_selector);
                initAnimation();
                bindViews();
            } else {
                btnVoice.setImageResource(R.drawable.btn_voice_noalpha_selector);
                breath_iv.setVisibility(View.INVISIBLE);
            }
        } else {
            btnVoice.setImageResource(R.drawable.btn_voice_noalpha_selector);
            breath_iv.setVisibility(View.INVISIBLE);
        }

        // Keeps the button row drawn above the overlapping siblings in this RelativeLayout.
        chatBtns.bringToFront();

        //窗口化
        btnFullScreen.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The list's visibility stands for the current state. A visible list means this
                // click asks the host to close the chat. A hidden list means it first scrolls to
                // the last item and then asks the host to show it. With no listener only the icon
                // changes.
                if (chatRV.getVisibility() == View.VISIBLE) {
                    btnFullScreen.setImageResource(R.drawable.btn_notfullscreen_selector);
                    if (onChatViewListener != null) {
                        onChatViewListener.onCloseChatEvent();
                    }
                } else {
                    btnFullScreen.setImageResource(R.drawable.btn_fullscreen_selector);
                    if (adapter != null && adapter.getItemCount() > 0) {
                        chatRV.scrollToPosition(adapter.getItemCount() - 1);
                    }
                    if (onChatViewListener != null) {
                        onChatViewListener.onShowChatEvent();
                    }
                }
            }
        });
        // 语音开启设置
        if (isAudioGrant) {
            DebugLog.log("isAudioGrant", isAudioGrant + " if");
            btnVoice.setClickable(true);
            btnVoice.setFocusable(true);
        } else {
            DebugLog.log("isAudioGrant", isAudioGrant + "else");
            btnVoice.setClickable(false);
            btnVoice.setFocusable(false);
        }

        // 邀并直播
        btnInvite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInviteCilckListener != null) {
                    mInviteCilckListener.onClick(v);
                }
            }
        });
        //输入框绑定获取焦点的关闭按键隐藏
        mMessageEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                DebugLog.log(TAG, "focus is " + hasFocus);
                if (hasFocus) {
                    hideBottomBtns();
                } else {
                    showBottomBtns();
                }
            }
        });
        //打开键盘
        btnSender.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the buttons first so the input row is visible, then makes the box
                // focusable in touch mode. It has to be focusable before requestFocus can succeed,
                // and only then can the soft keyboard attach to it.
                hideBottomBtns();
                mMessageEditText.setFocusable(true);
                mMessageEditText.setFocusableInTouchMode(true);
                mMessageEditText.requestFocus();
                mMessageEditText.setHintTextColor(Color.argb(150, 255, 255, 255));
                InputMethodManager imm;
                imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mMessageEditText, 0);
            }
        });
        //发送消息
        btnSendMsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without program info nothing is counted or sent. The counters feed
                // getCommentNumbers. After sending, viewers keep the keyboard open, while other
                // modes close it and get the bottom buttons back.
                if (mInfo != null) {
                    if (mMode == LiveMode.LIVER) {
                        liveCommentNumbers++;
                    } else if (mMode == LiveMode.VIEWER) {
                        viewerCommentNumbers++;
                    }
                    createSendData();
                    if (mMode != LiveMode.VIEWER) {
                        hideInputWindow();
                    }
                }
            }
        });
        //点击分享
        btnShare.setOnClickListener(shareOnClickListener);
        //消息tips控件
        mCmsTips = (LinearLayout) findViewById(R.id.id_chat_tips);
        mCmsTipsView = (RelativeLayout) findViewById(R.id.id_chat_tips_view);
        //聊天消息列表
        chatRV = (MRecyclerView) findViewById(R.id.id_chat_recyclerview);
        //点赞动画布局
        mFavorLayout = (FavorLayout) findViewById(R.id.id_chat_favor);
        // 聊天窗口和 mFavorLayout 的父 layout
        mMsgLayout = (LinearLayout) findViewById(R.id.id_video_chat);
        //播放器显示当前在线人数
        mViewerNumTV = (TextView) findViewById(R.id.chatview_personnumtv);
        //播放器显示当前点赞
        mPraiseNumTV = (TextView) findViewById(R.id.chatview_praisenum_tv);
        // 播放在线人数
        mOnLineUserView = (OnLineUserView) findViewById(R.id.chatview_onlineuserview);
        // Gives the online-user strip a reference back to this view.
        mOnLineUserView.setChatView(this);
        // 获取底部虚拟键盘的高度
        mNavigationBarHeigh = Utils.getNavigationBarHeight(getContext());
        // 输入法发送键发送消息
        mMessageEditText.setOnEditorActionListener(editorActionListener);
        // 默认观看端
        mMode = LiveMode.VIEWER;
        // 处理 recyclerview 点击默认隐藏入口
        chatRV.setClickable(true);
        // A tap on the list hides the keyboard, sends one like when the user is a viewer with
        // program and login info, and restores any height that isOverTitle shrank.
        chatRV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetChatView();
            }
        });
        mMessageEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollChatViewBottom();
            }
        });
        // Returns false so the EditText still handles the touch itself (cursor placement,
        // keyboard); ACTION_UP only adds a scroll check.
        mMessageEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        scrollChatViewBottom();
                        break;

                    default:
                        break;
                }
                return false;
            }
        });

        // Creates the adapter; every later adapter call depends on this having run.
        bindChat();

        processShareBtn();

        // 决定右下角分享键是否隐藏
        if (UIFLAG_START_LIVE.equals(uiFlag)) {
            boolean isShowShare = false; // 是否显示分享按键
            isShowShare = onChatViewListener != null ? onChatViewListener.isShowShare() : true;
            if (!isShowShare) {
                btnShare.setVisibility(View.GONE);
            } else if (LoginUtil.getLoginUserInfo(getContext())==null){
                btnShare.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(LoginUtil.getLoginUserInfo(getContext()).getSsoToken())) {
                btnShare.setVisibility(View.GONE);
            } else {
                btnShare.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示/隐藏分享按键
     */
    public void showBtnShare() {
        // Null checks let these run even if the layout lacks the button.
        if (btnShare != null) {
            btnShare.setVisibility(View.VISIBLE);
        }
    }

    public void hideBtnShare() {
        if (btnShare != null) {
            btnShare.setVisibility(View.GONE);
        }
    }


    /**
     * 触发 rv 的 onclick 事件
     */
    public void resetChatView() {
        // The order matters: hideInputWindow also restores the bottom buttons, addFavorListener
        // may send a like, and resetChatRoomHeight undoes any shrink made while the keyboard was
        // up.
        hideInputWindow();
        addFavorListener();
        resetChatRoomHeight();
    }

    private RelativeLayout chatBtns, sendMessageLayout, chatOnlineUserLayout;
    private TextView debugTV;

    /**
     * Can only switch the banner on; passing false records the flag but leaves the banner's
     * current visibility as it is.
     */
    public void setCmsTipsSwitch(boolean cmsTipsSwitch) {
        this.cmsTipsSwitch = cmsTipsSwitch;
        if (this.cmsTipsSwitch) {
            mCmsTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wrap-content height of the tip banner, measured in getCmsTipsHeight. The debounced handler
     * uses it as the banner's minimum height.
     */
    int mCmsTipsViewHeight;
    private boolean cmsTipsSwitch = false;

    /**
     * Compares this view's top on screen with the title bar top from the listener (0 with none). A
     * disY of 0 or less means the panel has reached the title bar. Example: top 40 px, title 100
     * px gives disY −60. With banner params 120 and measured height 80 the margin is 40, and since
     * 60 > 40 the view shrinks to 250dp, which is 750 px at density 3. In every case it finishes
     * by scrolling to the bottom.
     */
    public void isOverTitle() {
        int[] locations = new int[2];
        getLocationOnScreen(locations);
        int titleBarBaseLine = 0;
        titleBarBaseLine = onChatViewListener != null ? onChatViewListener.getTitleBarTop() : 0;
        int disY = locations[1] - titleBarBaseLine;
        if (disY <= 0) {
            LayoutParams tmpP = (LayoutParams) mCmsTips.getLayoutParams();
            int cmsMargin = 0;
            if (tmpP.height > mCmsTipsViewHeight) {
                cmsMargin = tmpP.height - mCmsTipsViewHeight;
            }
            if (Math.abs(disY) > cmsMargin) {
                isResetHeight = true;
                DebugLog.log(TAG, "resetHeighting,,,");
                LayoutParams params = (LayoutParams) getLayoutParams();
                // Only the first shrink records the original height, so repeated keyboard pops
                // restore the true initial size and not 250dp.
                if (initHeight == 0)
                    initHeight = params.height;
                float scale = getContext().getResources().getDisplayMetrics().density;
                params.height = (int) (250 * scale);
                setLayoutParams(params);
            }
            setCmsTipsLayout();
        }
        goRecyclerViewBottom();
    }

    /**
     * 恢复初始化 chatRoomHeight
     */
    public void resetChatRoomHeight() {
        if (initHeight > 0) {
            if (isResetHeight) {
                isResetHeight = false;
                LayoutParams params = (LayoutParams) getLayoutParams();
                params.height = initHeight;
                setLayoutParams(params);
                setCmsTipsLayout();
            }
        }
    }

    /**
     * Stores the flag in the adapter; the listener hears about it only while this view is visible.
     */
    public void setVisibleLookInfo(boolean is) {
        adapter.setShouldDisplay(is);

        if (getVisibility() == View.VISIBLE && null != onChatViewListener) {
            onChatViewListener.onShowLookInfoEvent();
        }
    }

    public MRecyclerView getRecycleView() {
        return chatRV;
    }

    /**
     * 消息rv滑动到底部
     */
    final void scrollChatViewBottom() {
        adapter.setShouldDisplay(false);
        boolean isShowLookInfo = false;
        if (UIFLAG_START_LIVE.equals(uiFlag)) {// 第一个右边按钮判断事件
            isShowLookInfo = onChatViewListener != null ? onChatViewListener
                    .isShowLookInfo() : false;
            if (isShowLookInfo) {
                if (onChatViewListener != null) {
                    onChatViewListener.setShowLookInfo(false);
                }
                adapter.notifyDataSetChanged();
                chatRV.scrollToPosition(mChatMessageList.size() - 1);
            }
        }


    }

    /**
     * Only non-liver modes get the bottom buttons rearranged here; with the default VIEWER mode
     * this hides invite and voice.
     */
    private void processShareBtn() {
        if (mMode != LiveMode.LIVER) {
            displayBottomView(mMode);
        }
    }

    /**
     * Both branches make the voice button clickable but GONE; the modes differ only in whether
     * invite is shown.
     */
    public void displayBottomView(LiveMode mode) {
        if (mode == LiveMode.LIVER) {
            btnInvite.setVisibility(View.VISIBLE);
            btnVoice.setClickable(true);
            btnVoice.setFocusable(true);
            btnVoice.setVisibility(View.GONE);
        } else {
            btnInvite.setVisibility(View.GONE);
            btnVoice.setClickable(true);
            btnVoice.setFocusable(true);
            btnVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Attached once in initView and forwards to whatever mShareClickListener holds at click time,
     * so setShareOnClickListener can be called later.
     */
    private View.OnClickListener shareOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != mShareClickListener) {
                mShareClickListener.onClick(v);
            }
        }
    };

    OnClickListener mShareClickListener;

    public void setShareOnClickListener(OnClickListener l) {
        this.mShareClickListener = l;
    }

    /**
     * Passes the room id to the online-user strip so it can load its users.
     */
    public void initViewerData(String roomid) {
        if (mOnLineUserView != null) {
            mOnLineUserView.onResume(roomid);
        }
    }

    /**
     * Adds one to the displayed like count through modifyLoversNum.
     */
    public void AddFavorText() {
        modifyLoversNum("1");
    }

    public void updateViewersText() {
    }


    /**
     * 初始化 socket，同行跟服务器通信，发送哪些消息
     */
    LeSocket mSocket;

    /**
     * A new socket starts with an empty chat. From here on sendMessage and addMessage act, since
     * both check mSocket first.
     */
    public void initSocket(LeSocket socket) {
        mSocket = socket;

        mChatMessageList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Only drops the reference; afterwards sendMessage and addMessage ignore input until
     * initSocket runs again.
     */
    private void releaseSocket() {
        if (mSocket != null) {
            mSocket = null;
        }
    }

    OnClickListener mInviteCilckListener = null;

    public void setOnInviteClickListener(OnClickListener l) {
        mInviteCilckListener = l;
    }

    /**
     * 添加喜爱
     */
    void addFavorListener() {

        // No like is sent without program info or login info, or when the user is the liver.
        if (mInfo == null || LoginUtil.getLoginUserInfo(getContext()) == null) {
            return;
        }
        if (mMode == LiveMode.LIVER) {
            return;
        }
        // sendMessage and addOneMessage treat action 2 as a like: it plays the favor animation and
        // is never added to the message list.
        ChatEvent event = new ChatEvent();
        event.setContent("");
        event.setRoomId("" + mInfo.getId());
        // The login info was checked above, so it is dereferenced directly here.
        event.setUid(LoginUtil.getLoginUserInfo(getContext())
                .getUid());
        event.setNickName(LoginUtil.getLoginUserInfo(
                getContext()).getNickName());
        event.setPicture(LoginUtil.getLoginUserInfo(
                getContext()).getPicture());
        event.setDate(System.currentTimeMillis());
        event.setAction(2);
        sendMessage(event);

        // The local like count goes up here whether or not sendMessage had a socket to send
        // through.
        AddFavorText();

    }

    /**
     * 点击空白处,显示底部按钮
     */
    public void showBottomBtns() {
        // Does nothing while the list is hidden. The 55dp height increase is applied only when the
        // info row is GONE. This pairs it with the decrease in hideBottomBtns, so repeated calls
        // do not keep growing the view.
        if (chatRV.getVisibility() == View.VISIBLE) {
            if (mMode == LiveMode.LIVER) {
                btnVoice.setClickable(true);
                btnVoice.setFocusable(true);
                btnVoice.setVisibility(View.GONE);
                btnInvite.setVisibility(View.VISIBLE);
                boolean isShowInvite = false;
                isShowInvite = onChatViewListener != null ? onChatViewListener.isShowInvite() : false;
                // 第一个右边按钮判断事件
                if (UIFLAG_START_LIVE.equals(uiFlag)) {
                    // 显示邀请按钮，否则隐藏
                    if (!isShowInvite) {
                        // INVISIBLE rather than GONE keeps the invite button's space, so the other
                        // buttons stay in place.
                        btnInvite.setVisibility(View.INVISIBLE);
                    }
                }
                chatBtns.setVisibility(View.VISIBLE);
                btnFullScreen.setVisibility(View.VISIBLE);
                sendMessageLayout.setVisibility(View.INVISIBLE);
                // chatOnlineUserLayout 三个Btn-显示Btn后layout复位
                if (chatOnlineUserLayout.getVisibility() == View.GONE) {
                    LayoutParams params = (LayoutParams) getLayoutParams();
                    params.height = params.height + Utils.dipToPx(context, 55);
                    setLayoutParams(params);
                }
                chatOnlineUserLayout.setVisibility(View.VISIBLE);
                mPraiseLayout.setVisibility(View.VISIBLE);
                mFavorLayout.setVisibility(View.VISIBLE);
            }
            // 显示图标
            chatBtns.setVisibility(View.VISIBLE);
            btnFullScreen.setVisibility(View.VISIBLE);
            sendMessageLayout.setVisibility(View.INVISIBLE);
            // chatOnlineUserLayout 三个Btn-显示Btn后layout复位
            if (chatOnlineUserLayout.getVisibility() == View.GONE) {
                LayoutParams params = (LayoutParams) getLayoutParams();
                params.height = params.height + Utils.dipToPx(context, 55);
                setLayoutParams(params);
            }
            chatOnlineUserLayout.setVisibility(View.VISIBLE);
            mPraiseLayout.setVisibility(View.VISIBLE);
            mFavorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the list, input row, info row, buttons and favor layer. The banner is hidden only when
     * the tip switch is on. The view's height is not changed.
     */
    public void hideChatView() {
        if (cmsTipsSwitch) {
            mCmsTips.setVisibility(View.GONE);
        }
        chatRV.setVisibility(View.GONE);
        sendMessageLayout.setVisibility(View.INVISIBLE);
        chatOnlineUserLayout.setVisibility(View.GONE);
        chatBtns.setVisibility(View.INVISIBLE);
        mFavorLayout.setVisibility(View.GONE);
    }

    /**
     * Mirror of hideChatView. The input row stays INVISIBLE so the bottom buttons are what shows.
     */
    public void showChatView() {
        if (cmsTipsSwitch) {
            mCmsTips.setVisibility(View.VISIBLE);
        }
        chatRV.setVisibility(View.VISIBLE);
        sendMessageLayout.setVisibility(View.INVISIBLE);
        chatOnlineUserLayout.setVisibility(View.VISIBLE);
        chatBtns.setVisibility(View.VISIBLE);
        mFavorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏底部按钮
     */
    public void hideBottomBtns() {
        // Height drops by 55dp (110 px at density 2) only if the info row is still visible, which
        // keeps it paired with showBottomBtns.
        sendMessageLayout.setVisibility(View.VISIBLE);
        chatBtns.setVisibility(View.GONE);
        btnFullScreen.setVisibility(View.GONE);
        if (chatOnlineUserLayout.getVisibility() == View.VISIBLE) {
            LayoutParams params = (LayoutParams) getLayoutParams();
            params.height = params.height - Utils.dipToPx(context, 55);
            setLayoutParams(params);
        }
        chatOnlineUserLayout.setVisibility(View.GONE);
        mPraiseLayout.setVisibility(View.GONE);
        mFavorLayout.setVisibility(View.GONE);
    }

    /**
     * Restores the bottom buttons first, then hides the keyboard from this view's window if the
     * input method is active.
     */
    public void hideInputWindow() {
        showBottomBtns();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(ChatView.this.getWindowToken(), 0);
        }
    }

    /**
     * setStackFromEnd makes a short list sit against the bottom. The adapter receives
     * mChatMessageList, the same list that every add and clear in this class changes before
     * calling notifyDataSetChanged.
     */
    private void bindChat() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setStackFromEnd(true);
        chatRV.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        chatRV.setLayoutManager(manager);
        chatRV.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        adapter = new RecyclerViewAdapter(getContext(), this.mChatMessageList, chatRV, manager, debugTV);
        adapter.setRootView(this);
        chatRV.setAdapter(adapter);
    }

    private int mViewerNum; //观看直播总人数

    /**
     * Dispatches on the event's action code: 1 chat, 2 like, 4 user entered, 5 user left, 9 system
     * tip, 10 appended message, 11 total viewers +1. Other codes are ignored. isLocal together
     * with isPop decides whether the list auto-scrolls.
     */
    public void addOneMessage(ChatEvent event, boolean isLocal) {

        if (event.getAction() == 1 || event.getAction() == 2) {//如果是群聊信息
            // For chat and likes, events whose uid matches the logged-in user are dropped, because
            // sendMessage already showed them. With no login every such event is accepted.
            if (LoginUtil.getLoginUserInfo(getContext()) == null
                    || !event.getUid().equals(LoginUtil.getLoginUserInfo(getContext()).getUid())) {
                if (event.getAction() == 1) {
                    if (!isBlocked(event)) {
                        mChatMessageList.add(event);
                        // The list grows even while hidden. Refresh and scroll wait until
                        // setVisibility(VISIBLE), which does both.
                        if (getVisibility() == View.VISIBLE) {
                            adapter.notifyDataSetChanged();
                            if (isLocal && !isPop) {
                                chatRV.scrollToPosition(mChatMessageList.size() - 1);
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.refreshVoiceAnimator();
                                }
                            }, 500);
                            setCmsTipsLayout();
                        }
                    }
                }
                // A like from another user plays the animation, tells the favor callback and bumps
                // the like count by one.
                if (event.getAction() == 2) {
                    mFavorLayout.addFavor();
                    if (null != mAddFavorCallBack) {
                        mAddFavorCallBack.favorCallBack();
                    }

                    AddFavorText();
                }
            }
        } else if (event.getAction() == 4) {// 用户进入直播间
            if (!isBlocked(event)) {  // 如果事件没有被屏蔽
                mChatMessageList.add(event);
                if (getVisibility() == View.VISIBLE) {
                    adapter.notifyDataSetChanged();
                    if (isLocal && !isPop) {
                        chatRV.scrollToPosition(mChatMessageList.size() - 1);
                    }
                    setCmsTipsLayout();
                }

            }

            // True when the entering user is the logged-in user, compared through
            // LoginUtil.getUid.
            boolean isOwner = false;
            isOwner = event.getUid().equals(LoginUtil.getUid(getContext()));

            boolean isAddPersonNum = false;
            if (UIFLAG_START_LIVE.equals(uiFlag)) {
                isAddPersonNum = onChatViewListener != null ? onChatViewListener.isAddPersonNum() : false;
            }

            boolean isNeed = false;
            // isAddPersonNum is only asked on the start-live screen; elsewhere it stays false.
            if (mMode == LiveMode.LIVER && isAddPersonNum) {
                isNeed = true;
            }

            // Counting is skipped only when the mode is liver, the host set isAddPersonNum, and
            // the entering user is the logged-in one. Otherwise hasUser keeps a repeated entry
            // from being counted twice.
            if (!isNeed || !isOwner) {
                if (!mOnLineUserView.hasUser(event)) {
                    modifyPersonNum(PersonActionType.ADD);
                }
                mOnLineUserView.updateUser(event);
            }

        } else if (event.getAction() == 5) {
            // A leave event lowers the count without a hasUser check; modifyPersonNum refuses to
            // go below zero.
            mOnLineUserView.updateUser(event);
            modifyPersonNum(PersonActionType.SUBTRACT);
        } else if (event.getAction() == 9) {// 系统提示
            // Stored first so later layout passes and rotation can re-show it. If the banner is
            // GONE, the switch is turned on and the banner is shown only for type 1. If it is
            // already showing, only its text is replaced.
            recentSystemComment = event;
            DebugLog.log(TAG, "systemTips:" + event.toString());
            if (mCmsTips.getVisibility() == View.GONE) {
                cmsTipsSwitch = true;
                setCmsTipsData(event);
            } else {
                setTipsData(recentSystemComment);
            }
            setCmsTipsLayout();
        } else if (event.getAction() == 10) {
            // Unlike actions 1 and 4, this path skips the blocklist and the visibility check.
            mChatMessageList.add(event);
            adapter.notifyDataSetChanged();
            if (isLocal && !isPop) {
                chatRV.scrollToPosition(mChatMessageList.size() - 1);
            }
            setCmsTipsLayout();
        } else if (event.getAction() == 11) {
            addTotalViewers();
        }
    }

    /**
     * Debounce: any pending message 1000 is removed and a new one is queued 200 ms out. A burst of
     * calls therefore produces one banner layout pass, 200 ms after the last call.
     */
    final void setCmsTipsLayout() {
        if (handler.hasMessages(1000)) {
            handler.removeMessages(1000);
        }
        handler.sendEmptyMessageDelayed(1000, 200);
    }

    /**
     * Created on the thread that constructs the view and handles the message queued by
     * setCmsTipsLayout. It resets the banner to its measured height, waits for the next layout,
     * then asks the adapter for a height and keeps at least the measured one. Example: measured
     * 80, adapter 50 gives 80; adapter 120 gives 120. Any exception is swallowed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (mCmsTips.getVisibility() != GONE) {
                    LayoutParams tipsParams = (LayoutParams) mCmsTips.getLayoutParams();
                    tipsParams.height = mCmsTipsViewHeight;
                    mCmsTips.setLayoutParams(tipsParams);
                    mCmsTips.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // The listener removes itself on first call, so each message
                                    // produces one adjustment.
                                    mCmsTips.getViewTreeObserver()
                                            .removeGlobalOnLayoutListener(this);
                                    LayoutParams p = (LayoutParams) mCmsTips
                                            .getLayoutParams();
                                    int h = adapter.getAdHeigh(mCmsTipsViewHeight);
                                    if (h < mCmsTipsViewHeight) {
                                        h = mCmsTipsViewHeight;
                                    }

                                    p.height = h;
                                    mCmsTips.setLayoutParams(p);
                                    // The banner follows the list: visible with it, otherwise
                                    // INVISIBLE so it keeps its space.
                                    if (chatRV.getVisibility() == View.VISIBLE) {
                                        mCmsTips.setVisibility(VISIBLE);
                                    } else {
                                        mCmsTips.setVisibility(INVISIBLE);
                                    }
                                }
                            });
                }
            } catch (Exception e) {

            }
            return false;
        }
    });

    /**
     * 把分享消息添加到消息列表里
     */
    public void addShareMessage(ChatEvent event) {
        if (event.getAction() == 1) {
            mChatMessageList.add(event);
            adapter.notifyDataSetChanged();
            chatRV.scrollToPosition(mChatMessageList.size() - 1);
            setCmsTipsLayout();
        }
    }

    /**
     * The blocklist is the static uidList in RepertoireView, shared by every instance.
     */
    boolean isBlocked(ChatEvent event) {
        if (RepertoireView.uidList.contains(event.getUid())) {
            return true;
        }
        return false;
    }

    /**
     * Besides the normal visibility change, becoming visible refreshes the list (which may have
     * grown while hidden), scrolls to the end and raises this view. Every call, whatever the
     * value, also hides the keyboard and restores the bottom buttons through hideInputWindow.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            adapter.notifyDataSetChanged();
            chatRV.scrollToPosition(mChatMessageList.size() - 1);
            bringToFront();
        }

        hideInputWindow();
    }

    /**
     * 从服务器接收到的消息添加到聊天列表
     */
    public void addMessage(ChatEvent event) {
        if (mSocket != null) {
            if ((event.getAction() == 1 && event.getType() != 0) || event.getType() == 4) {
                mChatMessageList.add(event);
                adapter.notifyDataSetChanged();
                chatRV.scrollToPosition(mChatMessageList.size() - 1);
            }
        }
    }

    public void addMessageFinish() {
        setCmsTipsLayout();
    }

    /**
     * 发送消息
     */
    int sendMessageCount = 0;

    /**
     * Does nothing without a socket. A like plays the animation and notifies the callback. A text
     * message (action 1, type 1) is sent only if the input box is non-empty after trimming;
     * otherwise the box takes focus and nothing is sent.
     */
    public void sendMessage(ChatEvent data) {
        if (mSocket != null) {
            if (data.getAction() == 2 && mFavorLayout != null) {
                mFavorLayout.addFavor();

                if (null != mAddFavorCallBack) {
                    mAddFavorCallBack.favorCallBack();
                }
            } else if (data.getAction() == 1 && data.getType() == 1) {
                // This checks the input box, not data's content. createSendData copied the text
                // beforehand, so clearing the box here does not empty the outgoing event.
                if (TextUtils.isEmpty(mMessageEditText.getText().toString().trim())) {
                    mMessageEditText.requestFocus();
                    return;
                } else {
                    mMessageEditText.setText("");
                }
                if (mMode == LiveMode.LIVER) {
                    hideInputWindow();
                }
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    hideInputWindow();
                }
            }

            // Every action-1 event (text and voice) is added locally, because addOneMessage drops
            // the server's echo of the user's own chat.
            if (data.getAction() == 1) {
                mChatMessageList.add(data);
                adapter.notifyDataSetChanged();
                chatRV.scrollToPosition(mChatMessageList.size() - 1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.refreshVoiceAnimator();
                    }
                }, 500);
                if (null != onChatViewListener) {
                    onChatViewListener.hideLookInfo();
                }

                setCmsTipsLayout();
            }

            // 重新生成一个事件再发送
            ChatEvent e = new ChatEvent();
            e.setAction(data.getAction());
            e.setContent(data.getContent());
            e.setDate(data.getDate());
            e.setNickName(data.getNickName());
            e.setPicture(data.getPicture());
            e.setRoomId(data.getRoomId());
            e.setType(data.getType());
            e.setUid(data.getUid());
            e.setVersion(data.getVersion());
            e.setVoice(data.getVoice());
            e.setVersion(101);

            // 直接发送
            mSocket.sendMessage("message",
                    new Gson().toJson(e));
            sendMessageCount++;
        }
    }

    //点赞
    public void addFavor() {
        mFavorLayout.addFavor();
    }

    /**
     * The online-user strip; hasUser and updateUser drive the viewer count in addOneMessage.
     */
    private OnLineUserView mOnLineUserView;

    private int mNavigationBarHeigh = 0;

    /**
     * Clears the input box and registers the layout listener that detects the keyboard. When the
     * microphone check fails it opens and closes an AudioRecord once through initAudio. stop
     * removes the same listener, so each resume should be paired with a stop.
     */
    public void resume() {
        mMessageEditText.setText("");
        btnSendMsg.addOnLayoutChangeListener(layoutChangeListener);
        mHasRecordAudioPermission = hasVoicePermissionOps();
        if (!mHasRecordAudioPermission) {
            initAudio();
        }

        // 如果是横屏要重置 chatview 的 layoutparams
        setLayoutParam();
    }

    /**
     * 设置布局
     */
    private void setLayoutParam() {
        try {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LayoutParams params = (LayoutParams) getLayoutParams();
                params.width = Utils.getScreenWidth(getContext()) + mNavigationBarHeigh;
                params.height = (int) (250 * getContext().getResources().getDisplayMetrics().density);
                setLayoutParams(params);
            }
        } catch (Exception e) {

        }
    }

    public void pause() {
    }

    public void start() {

    }

    /**
     * Drops the socket and removes the keyboard listener. The list is cleared and voice playback
     * stopped only while the view is visible; a hidden view keeps its messages.
     */
    public void stop() {
        releaseSocket();
        if (getVisibility() == View.VISIBLE) {
            mChatMessageList.clear();
            adapter.notifyDataSetChanged();
            adapter.stopPlayVoice();
        }
        if (null != onChatViewListener) {
            onChatViewListener.hideLookInfo();
        }
        btnSendMsg.removeOnLayoutChangeListener(layoutChangeListener);
    }

    /**
     * 开始录音
     */
    final void startRecord() {
        mIsMsgSendOut = false;
        mStartRecord = System.currentTimeMillis();
        maxSecond = 0;
        startRecordtip();
        recordVoiceMediaRecord();
        mVoiceHander.postDelayed(countDownTime, 1000);
    }

    /**
     * 完成录音
     */
    final void completeRecord() {
        DebugLog.log("RecordVoice", "complete:" + (!isCancelRecord + "," + !mIsMsgSendOut));

        if (!isCancelRecord && !mIsMsgSendOut) {
            mIsMsgSendOut = true;
            isCancelRecord = false;
            mRecordDur = System.currentTimeMillis() - mStartRecord;
            stopRecord();
            mVoiceHander.removeCallbacks(countDownTime);
            mVoiceHander.removeCallbacks(mUpdateMicStatusTimer);

            if (mRecordDur >= 1000) {
                int second = (int) (mRecordDur / 1000);
                if (mInfo != null) {
                    SendVoiceMessage(second);
                }
            } else {
                ToastUtil.showMessage(getContext(), R.string.voicemsg_short);
            }
        } else {
            isCancelRecord = false;
        }
    }

    /**
     * 取消录音
     */
    private void cancelRecord() {
        isCancelRecord = true;
        stopRecord();
        mVoiceHander.removeCallbacks(countDownTime);
        mVoiceHander.removeCallbacks(mUpdateMicStatusTimer);
    }

    /**
     * The finger counts as inside when it is within the voice button's visible rectangle stretched
     * 300 px upward; the sides and bottom are not stretched. Example: button top 1800 and bottom
     * 1900 accept y from 1500 to 1900. Leaving cancels with a delete icon. Returning after a
     * cancel starts a new recording with a fresh file and timer.
     */
    final void checkCancelRecord(MotionEvent event) {
        PointF p = new PointF(event.getRawX(), event.getRawY());
        Rect rect = new Rect();
        boolean isVisible = btnVoice.getGlobalVisibleRect(rect);
        rect.top -= 300;// move 多加高度
        if (isVisible) {
            if (!rect.contains((int) p.x, (int) p.y)) {
                mVoiceToast.updateView(R.drawable.toast_ico_delete, -1);
                cancelRecord();
            } else {
                if (isCancelRecord) {
                    startRecord();// 重新录制
                }
                isCancelRecord = false;
            }
        }
    }

    private VoiceToast mVoiceToast;

    /**
     * 展示tips
     */
    void startRecordtip() {
        VoiceToastView view = new VoiceToastView(getContext());
        view.setData(R.drawable.tape01, R.string.voice_toast_tip);
        mVoiceToast.show(view);
    }

    /**
     * Start time of the current recording; completeRecord subtracts it from now to get the
     * duration.
     */
    private long mStartRecord = 0;
    private long mRecordDur;
    /**
     * Countdown tick counter. startRecord sets it to 0, each countDownTime tick adds 1, and
     * updateVoiceHL stops polling once it reaches 6.
     */
    int maxSecond = 0;
    MediaRecorder mediaRecorder = null;

    /**
     * 开始录音
     */
    void recordVoiceMediaRecord() {
        if (mediaRecorder != null) {
            stopRecord();
        }
        mediaRecorder = new MediaRecorder();
        String voicePath = FileManager
                .getExternalCacheString(getContext());
        if (!TextUtils.isEmpty(voicePath)) {
            // getVoiceBytes reads this same file name later, so each recording replaces the
            // previous one.
            File voiceFile = new File(voicePath, "temp.amr");
            if (voiceFile.exists()) {
                voiceFile.delete();
            }
            try {
                voiceFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setOutputFile(voiceFile.getPath());
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
                updateVoiceHL(mediaRecorder);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean mIsMsgSendOut = false;
    /**
     * 定时update振幅
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateVoiceHL(mediaRecorder);
        }
    };

    /**
     * 根据最大幅度换振幅图片
     */
    void updateVoiceHL(MediaRecorder mediaRecorder) {
        if (mediaRecorder != null && maxSecond < 6) {
            int maxAmplitude = 0;
            if (maxSecond < 6 && null != mediaRecorder) {
                maxAmplitude = mediaRecorder.getMaxAmplitude() / BASE;
            }

            int maxAmplitudeDb = 0;

            if (maxAmplitude > 1) {
                // 以dB为单位的对数
                maxAmplitudeDb = (int) (20 * Math.log10(maxAmplitude));
            }
            int resH = maxAmplitudeDb / 8;
            switch (resH) {
                case 0:
                    showVoiceLH(1);
                    break;
                case 1:
                    showVoiceLH(2);
                    break;
                case 2:
                    showVoiceLH(3);
                    break;
                case 3:
                    showVoiceLH(4);
                    break;
                case 4:
                    showVoiceLH(5);
                    break;
                case 5:
                    showVoiceLH(6);
                    break;
                case 6:
                    showVoiceLH(7);
                    break;
                default:
                    showVoiceLH(7);
                    break;
            }
            mVoiceHander.postDelayed(mUpdateMicStatusTimer, SPACE);
        } else {
            mVoiceHander.removeCallbacks(mUpdateMicStatusTimer);
        }

    }

    /**
     * Comment counters per mode. The plain ones count button and voice sends, the editor ones
     * count keyboard-action sends; getCommentNumbers combines them.
     */
    int liveCommentNumbers = 0;
    int liveEditorCommentNumbers = 0;
    int viewerCommentNumbers = 0;
    int viewerEditorCommentNumbers = 0;

    /**
     * The result depends on the current mMode. Example: 3 button sends and 5 keyboard sends give 3
     * + 5/2 = 5 with integer division. Modes other than liver and viewer give 0.
     */
    public int getCommentNumbers(LiveMode mode) {
        int ret = 0;
        if (mMode == LiveMode.LIVER) {
            ret = liveCommentNumbers + liveEditorCommentNumbers / 2 ;
        } else if (mMode == LiveMode.VIEWER) {
            ret = viewerCommentNumbers + viewerEditorCommentNumbers / 2 ;
        }

        return ret;
    }

    /**
     * 结束录音
     */
    void stopRecord() {

        if (null != mediaRecorder) {
            try {
                // stop() throws if the recorder never started. release() and the null assignment
                // still run, because they are in the finally block.
                mediaRecorder.stop();
            } catch (Exception e) {

            } finally {
                mediaRecorder.release();
                mediaRecorder = null;
            }

        }
    }

    /**
     * Set by cancelRecord and ACTION_CANCEL, cleared by completeRecord and by moving back inside
     * the button.
     */
    boolean isCancelRecord = false;

    /**
     * BASE divides the raw amplitude before the dB step; SPACE is the level-polling interval in
     * milliseconds.
     */
    private int BASE = 600;
    private int SPACE = 200;// 间隔取样时间

    /**
     * Reuses level to hold the drawable id, mapping 1–7 to tape01–tape07, and keeps the hint text
     * under the image.
     */
    void showVoiceLH(int level) { // 根据level显示voiceRcording状态 1-7 声波强度不同
        if (level == 1) {
            level = R.drawable.tape01;
        } else if (level == 2) {
            level = R.drawable.tape02;
        } else if (level == 3) {
            level = R.drawable.tape03;
        } else if (level == 4) {
            level = R.drawable.tape04;
        } else if (level == 5) {
            level = R.drawable.tape05;
        } else if (level == 6) {
            level = R.drawable.tape06;
        } else if (level == 7) {
            level = R.drawable.tape07;
        }
        mVoiceToast.updateView(level, R.string.voice_toast_tip);

    }

    /**
     * 展示倒数计时
     */
    void ShowLeftTime(int second) {
        int LeftTimeImgId = -1;
        if (second == 3) {
            LeftTimeImgId = R.drawable.toast_ico_3;
        } else if (second == 2) {
            LeftTimeImgId = R.drawable.toast_ico_2;
        } else if (second == 1) {
            LeftTimeImgId = R.drawable.toast_ico_1;
        }
        mVoiceToast.updateView(LeftTimeImgId, -1);

    }

    /**
     * Dismisses the recording toast.
     */
    void close() {
        mVoiceToast.close();
    }

    /**
     * Created with the constructing thread's looper and runs both the countdown and the level
     * polling.
     */
    Handler mVoiceHander = new Handler();

    /**
     * 倒数定时任务
     */
    Runnable countDownTime = new Runnable() {

        @Override
        public void run() {
            if (maxSecond < 6) {
                mVoiceHander.postDelayed(this, 1000);
            } else if (maxSecond < 9) {
                mVoiceHander.postDelayed(this, 1000);
                int leftSecond = 9 - maxSecond;
                ShowLeftTime(leftSecond);
            } else {
                mVoiceHander.removeCallbacks(this);
                completeRecord();
                close();
            }
            maxSecond++;
        }
    };

    public AudioRecord mAudioRecord;

    byte[] mVoicebytes = null;

    /**
     * 将cache文件里面的存的音频文件转化为bytes
     */
    public byte[] getVoiceBytes() {
        byte[] data = null;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        String path = FileManager
                .getExternalCacheString(getContext());
        if (!TextUtils.isEmpty(path)) {
            File voiceFile = new File(path, "temp.amr");

            try {
                FileInputStream inStream = new FileInputStream(voiceFile);
                int len;
                byte[] buffer = new byte[512];// 缓冲至数据量
                while ((len = inStream.read(buffer, 0, 512)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                inStream.close();
                data = outStream.toByteArray();

            } catch (Exception e) {

            } finally {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }
        return data;
    }

    /**
     * 拼成完整的语音message
     */
    void SendVoiceMessage(int seconds) {
        if (mMode == LiveMode.LIVER) {
            liveCommentNumbers++;
        } else if (mMode == LiveMode.VIEWER) {
            viewerCommentNumbers++;
        }

        int recordSecond = seconds >= 10 ? 10 : seconds;
        byte[] voiceBytes = getVoiceBytes();
        if (voiceBytes == null) {
            return;
        }
        String voice = Base64.encodeToString(voiceBytes, Base64.DEFAULT);
        ChatEvent event = new ChatEvent();
        String textStr = recordSecond + "''";
        event.setContent(textStr);
        event.setVoice(voice);
        event.setRoomId("" + mInfo.getId());
        event.setUid(LoginUtil.getLoginUserInfo(getContext())
                .getUid());
        event.setNickName(LoginUtil.getLoginUserInfo(
                getContext()).getNickName());
        event.setPicture(LoginUtil.getLoginUserInfo(
                getContext()).getPicture());
        event.setDate(System.currentTimeMillis());
        event.setAction(1);
        event.setType(2);
        sendMessage(event);
    }

    /**
     * Builds a text event (action 1, type 1) from the trimmed input. Needs mInfo and a logged-in
     * user; an empty result is rejected inside sendMessage.
     */
    final void createSendData() {
        ChatEvent event = new ChatEvent();
        event.setContent(mMessageEditText.getText().toString().trim());
        event.setRoomId("" + mInfo.getId());
        event.setUid(LoginUtil.getLoginUserInfo(getContext())
                .getUid());
        event.setNickName(LoginUtil.getLoginUserInfo(
                getContext()).getNickName());
        event.setPicture(LoginUtil.getLoginUserInfo(
                getContext()).getPicture());
        event.setDate(System.currentTimeMillis());
        event.setAction(1);
        event.setType(1);
        sendMessage(event);
    }

    // 语音文字输入切换
    private boolean isText = true;
    private boolean mIsCanChat = true;
    boolean mIsCanSendMessage = true;
    EditText mMessageEditText;
    public static float scroll_first = 0.3f;
    public static float scroll_second = 0.6f;
    public static float scroll_third = 0.9f;

    /**
     * The mode decides which counters rise, whether likes are sent and whether invite shows; the
     * bottom buttons are redrawn for the new mode straight away.
     */
    public void setLiveMode(LiveMode mode) {
        mIsCanChat = true;
        mMode = mode;
        if (mMode == LiveMode.LIVER) {
            isText = true;
        } else {
            isText = true;
        }
        showBottomBtns();
    }

    /**
     * Starts as VIEWER from initView; only VIEWER and LIVER are compared against anywhere in this
     * class.
     */
    LiveMode mMode;

    public LiveMode getMode() {
        return mMode;
    }

    private static final String TAG = "ChatView";

    /**
     * Told about every like animation, local or from others.
     */
    private OnAddFavorCallBack mAddFavorCallBack;

    public void setOnAddFavorCallBack(OnAddFavorCallBack callBack) {
        mAddFavorCallBack = callBack;
    }

    private ImageView mPraiseIV;
    private LinearLayout mPraiseLayout;

    /*
     * 禁言开关
     */
    private float likeBtn_shutup = 0.2f;
    private LinearLayout shutupLL;
    /**
     * 接口回调 初始化值
     */
    FixedProgramInfo mInfo;
    /**
     * LinearLayout 承载 mFavorLayout 的父 Layout
     */
    LinearLayout mMsgLayout;
    private TextView mViewerNumTV; // 播放器显示当前在线观看人数
    private TextView mPraiseNumTV; // 播放器显示当前点赞人数
    /**
     * Backs the adapter. Every path that changes it here is followed, when the list is being
     * shown, by notifyDataSetChanged.
     */
    List<ChatEvent> mChatMessageList = new ArrayList<ChatEvent>();
    private List<Integer> mItemHeightlist = new ArrayList<Integer>();
    View mRootView;

    public FixedProgramInfo getmInfo() {
        return mInfo;
    }

    /**
     * A null info blocks sending and liking; its id becomes the room id of outgoing events.
     */
    public void setmInfo(FixedProgramInfo info) {
        this.mInfo = info;
    }

    /**
     * @场景下入口
     */
    public void readyDirectMessage(String name, String userid) {
        isText = true;
        String original = mMessageEditText.getText().toString();
        original += ("@" + name);
        mMessageEditText.setText(original);
        mMessageEditText.setSelection(original.length());
        mMessageEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mMessageEditText, 0);
    }

    private boolean mHasRecordAudioPermission = false;

    /**
     * Opens an AudioRecord at 44100 Hz, mono, 16-bit PCM with the minimum buffer, then starts,
     * stops and releases it once. resume calls it only when the permission check fails. Every
     * failure is ignored.
     */
    private void initAudio() {
        AudioRecord tmp = null;
        int sampleRate = 44100;

        int channelConfiguration = AudioFormat.CHANNEL_IN_MONO;
        int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        int min_buf_size = AudioRecord.getMinBufferSize(sampleRate,
                channelConfiguration, audioEncoding);
        try {
            tmp = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    channelConfiguration, audioEncoding, min_buf_size);
            tmp.startRecording();
            tmp.stop();
            tmp.release();
            tmp = null;
        } catch (Exception e) {
            // If start or stop threw, the record is stopped and released again here; tmp is
            // cleared only once that succeeds.
            if (null != tmp) {
                try {
                    tmp.stop();
                    tmp.release();
                    tmp = null;
                } catch (Exception ignored) {

                }

            }
        } finally {
            // Reached with tmp non-null only when an earlier stop or release threw before tmp was
            // cleared.
            if (null != tmp) {
                try {
                    tmp.stop();
                    tmp.release();
                    tmp = null;
                } catch (Exception e) {

                }


            }
        }
    }

    // 服务器请求回来的数据
    private int mTotalViewersCount = 0;

    /**
     * The raw number is stored even when negative, but a negative value is displayed as 0. Without
     * the TextView nothing is displayed.
     */
    public void setViewersTotal(int nums) {
        mTotalViewersCount = nums;

        if (viewersTotal != null) {
            if (nums <= 0) {
                nums = 0;
            }

            viewersTotal.setText(Utils.numToStrK(nums));
        }
    }

    private void addTotalViewers() {

        mTotalViewersCount++;
        setViewersTotal(mTotalViewersCount);
    }

    /**
     * Values of zero or less become 0. When the TextView is missing the stored count is not
     * updated either.
     */
    public void setPersonsNum(int viewerNum) {
        if (mViewerNumTV != null) {
            if (viewerNum > 0) {
                mViewerNum = viewerNum;
            } else {
                mViewerNum = 0;
            }

            mViewerNumTV.setText(Utils.numToStrK(mViewerNum));
        }

    }

    // 点赞数
    private int mPraiseNum = 0;

    /**
     * Adds the parsed number to the like total. Text that does not parse adds 0. Example: "5" adds
     * 5, "abc" adds 0. Negative values are added as well, with no floor.
     */
    public void modifyLoversNum(CharSequence nums) {
        if (mPraiseNumTV != null) {
            int tmp = 0;
            try {
                tmp = Integer.parseInt(nums.toString().trim());
            } catch (Exception e) {

            }

            mPraiseNum = tmp + mPraiseNum;

            mPraiseNumTV.setText(Utils.numToStrK(mPraiseNum));
        }
    }

    /**
     * Negative values are ignored, as is any call made before the TextView exists.
     */
    public void setLoversNum(int num) {

        if (mPraiseNumTV != null) {

            if (num >= 0) {
                mPraiseNum = num;

                mPraiseNumTV.setText(Utils.numToStrK(mPraiseNum));
            }
        }
    }

    /**
     * Maps ADD and SUBTRACT to "+1" and "-1" steps through the string form below.
     */
    public void modifyPersonNum(PersonActionType type) {
        if (type == PersonActionType.ADD) {
            modifyPersonNum("1");
        } else if (type == PersonActionType.SUBTRACT) {
            modifyPersonNum("-1");
        }
    }

    /**
     * The text must pass isNum, and a result below zero is dropped. Example: count 0 with "-1"
     * gives −1, so the count stays 0; count 4 with "2" gives 6.
     */
    public void modifyPersonNum(CharSequence nums) {
        if (mViewerNumTV != null) {
            if (isNum(nums)) {

                int tmp = 0;
                try {
                    tmp = Integer.parseInt(nums.toString().trim());
                } catch (Exception e) {

                }

                int num = mViewerNum + tmp;

                if (num >= 0) {
                    mViewerNum = num;

                    mViewerNumTV.setText(Utils.numToStrK(mViewerNum));
                }
            }
        }
    }

    /**
     * Accepts an optional minus and 1–8 digits with no leading zero. So "0", "+1" and "123456789"
     * fail, and the largest accepted value, 99999999, still fits in an int.
     */
    public boolean isNum(CharSequence number) {
        Pattern p = Pattern.compile("-{0,1}[1-9][0-9]{0,7}");
        Matcher m = p.matcher(number);
        return m.matches();
    }

    /**
     * 是否有录音权限
     */
    final boolean hasVoicePermissionOps() {
        boolean isHasPermission = true;// 首先认为Android6.0以下均有此权限
        // 判断Android6.0或6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                AppOpsManager appOps = (AppOpsManager) getContext()
                        .getSystemService(Context.APP_OPS_SERVICE);
                // 反射得到checkOp方法
                Method checkOp = AppOpsManager.class.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                int mode = (int) checkOp.invoke(appOps, 27, android.os.Process.myUid(), getContext().getPackageName());///AppOpsManager.OP_RECORD_AUDIO
                isHasPermission = (mode == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
                isHasPermission = false;
            }
        }
        return isHasPermission;
    }

    /**
     * 设置SystemComment数据
     */
    private ChatEvent recentSystemComment;

    /**
     * Only type-1 tips are shown. Any other type, or a null event, hides the banner and clears the
     * stored tip.
     */
    public void setCmsTipsData(ChatEvent event) {
        recentSystemComment = event;
        if (recentSystemComment != null && recentSystemComment.getType() == 1) {
            setCmsTipsVisible(true, event);
        } else {
            setCmsTipsVisible(false, null);
        }
    }

    /**
     * Nicknames over 10 characters are cut to 10 plus an ellipsis. The name is coloured and given
     * styleType, and the message colour span starts one character after the name.
     */
    private SpannableString setupMessage(String nickName, String message,
                                         int styleType, String uid) {
        if (nickName.length() > 10) {
            nickName = nickName.substring(0, 10) + "…";
        }
        SpannableString ss = new SpannableString(nickName + "    "
                + message);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.chat_tip_name_color_ff4f4f)), 0,
                nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(styleType), 0, nickName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.chat_tip_message_color_fff586)),
                nickName.length() + 1, nickName.length() + 1
                        + message.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Lets the host set the keyboard-up flag that controls auto-scrolling.
     */
    public void setIsPop(boolean isPop) {
        this.isPop = isPop;
    }

    /**
     * Switches the banner to wrap content, reads its measured height on the next layout and then
     * queues setCmsTipsLayout, which uses that height. Does nothing while the banner is GONE.
     */
    private void  getCmsTipsHeight(){
        if (mCmsTips.getVisibility() != View.GONE) {
            LayoutParams cmsP = (LayoutParams) mCmsTips.getLayoutParams();
            cmsP.height = LayoutParams.WRAP_CONTENT;
            mCmsTips.setLayoutParams(cmsP);
            mCmsTips.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mCmsTips.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                            mCmsTipsViewHeight = mCmsTips.getMeasuredHeight();
                            setCmsTipsLayout();
                        }
                    });
        }
    }

    /**
     * Ignores null. The banner goes INVISIBLE while its text changes, keeping its space until the
     * debounced layout pass makes it visible again. Tapping the text asks the adapter for that
     * user's info, passing true when it is someone else; a login must exist at tap time.
     */
    public void setTipsData(final ChatEvent event) {
        if (null != event) {
            if (mCmsTips.getVisibility() == View.VISIBLE) {
                mCmsTips.setVisibility(INVISIBLE);
            }

            TextView msg = (TextView) mCmsTips
                    .findViewById(R.id.id_chat_tips_message);
            msg.setText(setupMessage(event.getNickName(),
                    event.getContent(), Typeface.BOLD, event.getUid()));

            getCmsTipsHeight();
            msg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isMe = event.getUid().equals(
                            LoginUtil.getLoginUserInfo(getContext())
                                    .getUid());
                    adapter.requestUserInfo(event.getUid(), !isMe);
                }
            });

        }
    }

    /**
     * Stores the event, shows or removes the banner, fills its text (skipped for null) and scrolls
     * the list to its last item.
     */
    public void setCmsTipsVisible(boolean isVisible, ChatEvent event) {
        this.recentSystemComment = event;
        if (isVisible) {
            mCmsTips.setVisibility(VISIBLE);
        } else {
            mCmsTips.setVisibility(GONE);
        }
        setTipsData(recentSystemComment);

        chatRV.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Landscape sets the list and banner width to Utils.getScreenHeight, the view width to screen
     * width plus navigation bar and the height to 250dp. Portrait uses screen width throughout and
     * 350dp height. It then forwards the change, clears isResetHeight so a shrink from before the
     * rotation is not undone, and sets isSwitch for layoutChangeListener.
     */
    public void onConfigurationChange(Configuration mConfiguration) {
        ChatEvent event = null;
        isFirst = true;
        DebugLog.log(TAG, "onConfigurationChange");
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LayoutParams liveRVlp = (LayoutParams) chatRV
                    .getLayoutParams();
            liveRVlp.width = Utils.getScreenHeight(getContext());
            chatRV.setLayoutParams(liveRVlp);

            LayoutParams cmsP = (LayoutParams) mCmsTips
                    .getLayoutParams();
            cmsP.width = Utils.getScreenHeight(getContext());
            mCmsTips.setLayoutParams(cmsP);

            LayoutParams params = (LayoutParams) getLayoutParams();
            params.width = Utils.getScreenWidth(getContext()) + mNavigationBarHeigh;
            float scale = getContext().getResources().getDisplayMetrics().density;
            params.height = (int) (250 * scale);
            setLayoutParams(params);

            // The banner is re-applied only with the tip switch on and the list visible. With no
            // stored tip, event is null and the banner is hidden.
            if (cmsTipsSwitch && chatRV.getVisibility() == View.VISIBLE) {
                if (null != recentSystemComment) {
                    setCmsTipsVisible(true, recentSystemComment);
                } else {
                    setCmsTipsVisible(false, event);
                }

            }

        } else if (mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LayoutParams liveRVlp = (LayoutParams) chatRV
                    .getLayoutParams();
            liveRVlp.width = Utils.getScreenWidth(getContext());
            chatRV.setLayoutParams(liveRVlp);

            LayoutParams cmsP = (LayoutParams) mCmsTips
                    .getLayoutParams();
            cmsP.width = Utils.getScreenWidth(getContext());
            mCmsTips.setLayoutParams(cmsP);

            LayoutParams params = (LayoutParams) getLayoutParams();
            params.width = Utils.getScreenWidth(getContext());
            params.height = (int) (350 * getContext().getResources().getDisplayMetrics().density);
            setLayoutParams(params);

            if (cmsTipsSwitch && chatRV.getVisibility() == View.VISIBLE) {
                if (null != recentSystemComment) {
                    setCmsTipsVisible(true, recentSystemComment);
                } else {
                    setCmsTipsVisible(false, event);
                }

            }
        }
        mOnLineUserView.onConfigurationChanged(mConfiguration);

        adapter.onConfigurationChanged(mConfiguration);

        isSwitch = true;
        isResetHeight = false;
        setCmsTipsLayout();
    }

    /**
     * initHeight holds the height before isOverTitle shrank the view; isResetHeight marks that a
     * restore is due; isSwitch marks a rotation not yet handled by layoutChangeListener.
     */
    public int initHeight = 0;
    public int initHeadsHeight = 0;
    public boolean isResetHeight = false;
    public boolean isSwitch = false;
    ImageView btnFullScreen;
    private ImageView fullScreen;
    private ImageView btnInvite;
    private ImageView btnSender;
    private ImageView btnSendMsg;
    private ImageView btnShare;
    ImageView btnVoice;

    private Animation animationVoice;
    private Animation animationIn;
    private TextView viewersTotal; // 在线观看人数TextView
    RelativeLayout voiceTips;
    ImageView breath_iv;

    /**
     * Attached to the send button in resume, it treats space under the input box as a keyboard
     * signal. Example: screen 1920, box top 1000, height 100 leaves 820 px. Over 384 px means the
     * keyboard is up: the look-info prompt is hidden and the panel may shrink. Otherwise the
     * keyboard is down: focus is cleared in portrait, height restored and the look-info prompt
     * re-evaluated.
     */
    View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right,
                                   int bottom, int oldLeft, int oldTop, int oldRight,
                                   int oldBottom) {
            int[] locations = new int[2];
            mMessageEditText.getLocationOnScreen(locations);
            int screenH = Utils.getScreenHeight(getContext());
            int underH = screenH - locations[1] - mMessageEditText.getHeight();
            if (underH > 384) {
                DebugLog.log(TAG, "layoutChangeListener pop ");
                isPop = true;
                setVisibleLookInfo(false);
                isOverTitle();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait the restore flag is set even when isOverTitle did not shrink, so
                    // resetChatRoomHeight restores initHeight whenever one was recorded.
                    isResetHeight = true;
                }
            } else {
                DebugLog.log(TAG, "layoutChangeListener hide ");
                if (isPop && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Clearing focus triggers the focus listener, which brings the bottom buttons
                    // back.
                    mMessageEditText.clearFocus();
                }
                isPop = false;
                resetChatRoomHeight();
                if (isFirst) {
                    // After a rotation (isSwitch set) the flag is consumed, the list jumps to the
                    // end and the prompt is hidden; otherwise the prompt follows the adapter's
                    // display flag.
                    if (adapter.getShouldDisplay() && !isSwitch) {
                        setVisibleLookInfo(true);
                    } else {
                        isSwitch = false;
                        chatRV.scrollToPosition(mChatMessageList.size() - 1);
                        setVisibleLookInfo(false);
                    }
                } else {
                    if (adapter.getShouldDisplay()) { // 是否显示”查看最新消息“按键
                        setVisibleLookInfo(true);
                    }
                }
            }
            // Runs on every layout change of the send button, whichever branch was taken.
            adapter.refreshVoiceAnimator();
        }
    };

    public void setBtnInviteVisible() {
        if (null != btnInvite)
            btnInvite.setVisibility(View.VISIBLE);
    }

    public void setBtnInviteGone() {
        if (btnInvite != null) {

            btnInvite.setVisibility(View.GONE);
        }
    }

    /**
     * animationIn must already be loaded, which initView ensures by calling initAnimation first.
     */
    private void bindViews() {
        breath_iv.startAnimation(animationIn);
    }

    private void initAnimation() {

        animationVoice = AnimationUtils.loadAnimation(context,
                R.anim.voice_button_anim);
        animationIn = AnimationUtils.loadAnimation(context,
                R.anim.voice_button_in_anim);
    }

    /**
     * Preference key set on the first press of the record button; while it is false, the viewing
     * screen shows the breathing hint.
     */
    final static String VIEW_LIVE_VOICE_CLICK = "chatview_voice_click";
    /**
     * Hold-to-talk gesture. Down stops the hint, records the preference and starts recording if
     * app-ops or isAudioGrant allows. Move checks for cancel, Up completes and closes the toast,
     * and Cancel abandons the recording. Returning true keeps the whole gesture for this listener.
     */
    private View.OnTouchListener mRecordBtnOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    breath_iv.clearAnimation();
                    PreferenceUtil.putBoolean(VIEW_LIVE_VOICE_CLICK, true, getContext());
                    btnVoice.setClickable(true);
                    btnVoice.setFocusable(true);
                    btnVoice.setImageResource(R.drawable.btn_voice_noalpha_selector);
                    breath_iv.setVisibility(INVISIBLE);
                    if (voiceTips.getVisibility() == VISIBLE) {
                        voiceTips.setVisibility(GONE);
                    }
                    DebugLog.log("RecordVoice", "ACTION_DOWN");
                    if (hasVoicePermissionOps()) {
                        startRecord();
                    } else {
                        if (isAudioGrant) {
                            startRecord();
                        } else {
                            ToastUtil.showMessage(getContext(), R.string.record_audio_error);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    DebugLog.log("RecordVoice", "ACTION_MOVE");
                    if (hasVoicePermissionOps()) {
                        checkCancelRecord(event);
                    } else {
                        if (isAudioGrant) {
                            checkCancelRecord(event);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    DebugLog.log("RecordVoice", "ACTION_CANCEL");
                    close();
                    // Marks the recording cancelled so a later completeRecord does not send it;
                    // level polling ends because stopRecord nulls the recorder.
                    isCancelRecord = true;
                    stopRecord();
                    mVoiceHander.removeCallbacks(countDownTime);
                    break;
                case MotionEvent.ACTION_UP:
                    DebugLog.log("RecordVoice", "ACTION_UP");
                    if (hasVoicePermissionOps()) {
                        completeRecord();
                    } else {
                        if (isAudioGrant) {
                            completeRecord();
                        }
                    }
                    close();
                    break;
            }
            return true;
        }
    };

    /**
     * Sends on the custom sendmsg action or on IME_NULL. It counts keyboard sends separately from
     * button sends, and returns true, consuming the action, even when no program info is set.
     */
    private EditText.OnEditorActionListener editorActionListener = new EditText.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == R.id.sendmsg
                    || actionId == EditorInfo.IME_NULL) {
                if (mInfo != null) {
                    if (mInfo != null) {
                        DebugLog.log("OnEditorActionListener", "-------------------------");
                        if (mMode == LiveMode.LIVER) {
                            liveEditorCommentNumbers++;
                        } else if (mMode == LiveMode.VIEWER) {
                            viewerEditorCommentNumbers++;
                        }
                    }

                    DebugLog.log("OnEditorActionListener", "------");
                    createSendData();
                }
                return true;
            }
            return false;
        }
    };

    LinearLayout mCmsTips;
    private RelativeLayout mCmsTipsView;

    /**
     * Only VIEWER and LIVER change behaviour in this class; other values fall through the mode
     * checks.
     */
    public enum LiveMode {
        VIEWER, LIVER, REPLAY, LiveMode,;
        private LiveMode() {
        }
    }

    public interface OnAddFavorCallBack {
        public void favorCallBack();
    }

    /**
     * Host hooks for screen-specific decisions and events. Each call site checks for null and
     * falls back to a default: false for the flags, true for share, and 0 for the title-bar top.
     */
    public interface OnChatViewListener {
        public boolean isShowLookInfo();

        public void setShowLookInfo(boolean isShowInfo);

        public boolean isShowInvite();

        public boolean isShowShare();

        public boolean isAddPersonNum();

        public void onShowLookInfoEvent();

        /**
         * hide lookInfo
         */
        public void hideLookInfo();

        public void onShowChatEvent();

        public void onCloseChatEvent();

        int getTitleBarTop();
    }

    /**
     * Direction for modifyPersonNum: ADD is +1, SUBTRACT is −1.
     */
    public enum PersonActionType {
        ADD, SUBTRACT,
    }
}
