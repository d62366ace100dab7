/*
 * Shows a horizontal list of the users online for a program, and keeps that list and the chat
 * view's person count in step. onResume asks the server for a page of users with the onlineUserV2
 * command, replaces the held list with the reply and hands it to the adapter. Chat events passed
 * to updateUser add or remove single users and then push the same list again. A ChatView must be
 * attached through setChatView for the count to be shown and for the logged-in viewer to be
 * inserted; without it those steps are skipped. requestUserInfo loads one account and opens a
 * FollowDialog, and onConfigurationChanged passes later configuration changes on to that dialog.
 */
package com.ixdeto.sdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdBody;
import com.ixdeto.sdk.core.common.request.cmd.bean.CmdData;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.ui.adapter.onLineUserAdapter;
import com.ixdeto.sdk.ui.bean.ChatEvent;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.bean.OnLineUserInfoV2;
import com.ixdeto.sdk.ui.bean.OnlineUserInfo;
import com.ixdeto.sdk.ui.bean.UserInfo;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.header.CmdHeader;
import com.ixdeto.sdk.ui.request.JoinLivePeopleInfoRequest;
import com.ixdeto.sdk.ui.request.UserInfoRequest;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.LoginUtil;
import com.ixdeto.sdk.ui.util.SPManager;
import com.ixdeto.sdk.ui.util.ToastUtil;
import com.ixdeto.sdk.ui.window.FollowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnLineUserView extends RelativeLayout {
    private final String TAG = "OnLineUserView";
    private View mRootView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * The adapter is first built around this instance, but a successful page request replaces the
     * reference with the reply's list, and later edits in updateUser then apply to that
     * replacement.
     */
    OnlineUserInfo<OnlineUserInfo.OnlineUser> onlineUserList = new OnlineUserInfo<OnlineUserInfo.OnlineUser>();
    private onLineUserAdapter mOnLineUserAdapter;
    /**
     * Page value sent as start; it begins at 1 and grows only when a reply holds more users than
     * the requested limit.
     */
    int pageNum = 1;
    Context mContext;
    private RoundImageView mUserAvatar;
    FollowDialog mFollowDialog;
    ChatView mChatView;
    /**
     * Set on each item click: false when the clicked user has the logged-in user's uid, true
     * otherwise, including when no one is logged in.
     */
    boolean isAuthor;

    /**
     * Returns 0 when no user list is held.
     */
    public int getOnlineUserLen() {
        return (onlineUserList != null ? onlineUserList.size() : 0);
    }

    public OnLineUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        // With attachToRoot true, the returned root is this layout itself, so lookups on mRootView
        // and on this find the same children.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.onlineuser_layout, this, true);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.user_container);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip a
        // relayout on each update.
        mRecyclerView.setHasFixedSize(true);
        mUserAvatar = (RoundImageView) findViewById(R.id.video_author_avatar);
        // The list starts empty before the adapter wraps it, so nothing shows until the first
        // reply or event.
        onlineUserList.clear();
        mOnLineUserAdapter = new onLineUserAdapter(onlineUserList);
        mOnLineUserAdapter.setOnItemClickListener(new onLineUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, OnlineUserInfo.OnlineUser onlineUser) {

                // A null login result goes to the else branch without reading the clicked user's
                // uid.
                if(LoginUtil.getLoginUserInfo(getContext())!=null&&onlineUser.getUid().equals(LoginUtil.getLoginUserInfo(getContext()).getUid())){
                    isAuthor = false;
                }else{
                    isAuthor = true;
                }
            }
        });
        mRecyclerView.setAdapter(mOnLineUserAdapter);

    }

    public void onResume(String programId) {
        // Always asks for up to 50 users from the current pageNum, for example start "1" and limit
        // "50" on the first call.
        requestJoinLivePeopleInfo(programId, String.valueOf(pageNum), "50");

    }


    /**
     * limit is final because the success callback compares the reply size against it.
     */
    private void requestJoinLivePeopleInfo(String programId, String start, final String limit) {
        // Taken before sending so both callbacks can store the round-trip time under the
        // "onlineUser" key.
        final long requestStartTime = System.currentTimeMillis();
        Map<String, String> data = new HashMap<String, String>();
        data.put("programId", programId);
        data.put("start", start);
        data.put("limit", limit);
        CmdBody cmdBody = new CmdBody();
        cmdBody.cmd = "onlineUserV2";
        cmdBody.data = data;
        List<CmdBody> cmdBodys = new ArrayList<CmdBody>();
        cmdBodys.add(cmdBody);

        // The header carries the cost value read for "onlineUser", the same key both callbacks
        // below write after each reply.
        CmdHeader cmdHeader = new CmdHeader(getContext(), SPManager.getTimeCost(getContext(), "onlineUser"));
        CmdData cmdData = new CmdData(cmdBodys, cmdHeader);

        final JoinLivePeopleInfoRequest request = new JoinLivePeopleInfoRequest();
        request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object response) {
                long requestEndTime = System.currentTimeMillis();
                SPManager.setTimeCost(getContext(), "onlineUser", requestStartTime, requestEndTime);
                DebugLog.log("LiveActivity","OnlineUserView object:"+response.toString());
                // A null parse result, or a reply without userInfo, is shown as a network error
                // and leaves the current list and count unchanged.
                OnLineUserInfoV2 onLineUserInfo = (OnLineUserInfoV2) request.parser(response);
                if (onLineUserInfo == null) {
                    ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
                    return;
                } else {
                    if (onLineUserInfo.userInfo == null) {
                        ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
                        return;
                    } else {
                        // Replaces the held list instead of merging into it, so users added
                        // through updateUser since the last page are dropped unless the reply
                        // includes them.
                        onlineUserList = onLineUserInfo.userInfo;
                        if (onlineUserList != null && !onlineUserList.isEmpty()) {
                            updateOnlineUserList(onlineUserList);
                            // Example: with limit "50", a reply of 51 users moves pageNum from 1
                            // to 2, while exactly 50 leaves it alone; an empty list skips both the
                            // adapter update and the page change.
                            if (onlineUserList.size() > Integer.valueOf(limit))
                                pageNum++;
                        }
                        // The count comes from the reply's userCount, not from the list size, and
                        // is pushed even when the list is empty.
                        updateChatViewPersonNum(onLineUserInfo.userCount);
                    }
                }
            }
        }, new LetvCallback.OnLetvErrorListener() {
            @Override
            public void onError(HttpException e) {
                long requestEndTime = System.currentTimeMillis();
                SPManager.setTimeCost(getContext(), "onlineUser", requestStartTime, requestEndTime);

                com.ixdeto.sdk.core.util.DebugLog.logErr(OnLineUserView.class.getSimpleName(), e.getMessage());

                // Codes 1001, 1002 and 1004 to 1008 show the connection-error message, 1003 shows
                // the no-network message, and any other code shows nothing.
                switch (e.getErrorCode()) {
                    case 1002:
                        ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
                        break;
                    case 1003:
                        ToastUtil.showMessage(mContext, R.string.nonetwork);
                        break;
                    case 1001:
                    case 1004:
                    case 1005:
                    case 1006:
                    case 1007:
                    case 1008:
                        ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //获取用户详情
    private void requestUserInfo(final String uid) {
        // Timed in the same way as the online-user request, but under its own "userAccount" key.
        final long requestStartTime = System.currentTimeMillis();
        Map<String, String> data = new HashMap<String, String>();
        data.put("userId", uid);
        CmdBody cmdBody = new CmdBody();
        cmdBody.cmd = "userAccount";
        cmdBody.data = data;
        List<CmdBody> cmdBodys = new ArrayList<CmdBody>();
        cmdBodys.add(cmdBody);

        CmdHeader cmdHeader = new CmdHeader(mContext, SPManager.getTimeCost(mContext, "userAccount"));
        CmdData cmdData = new CmdData(cmdBodys, cmdHeader);

        final UserInfoRequest request = new UserInfoRequest();
        request.execute(cmdData, null, new LetvCallback.OnLetvSuccessListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object response) {
                long requestEndTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "userAccount", requestStartTime, requestEndTime);
                UserInfo userInfo = (UserInfo) request.parser(response);
                if (userInfo == null) {
                    ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
                    return;
                } else {
                    try {
                        //弹出对话框
                        if (mChatView.getMode() == ChatView.LiveMode.VIEWER) {
                            mFollowDialog = new FollowDialog((Activity) mContext, userInfo, uid, true);
                            mFollowDialog.show();
                            // The new dialog receives the current configuration right after
                            // showing; later changes reach it through onConfigurationChanged.
                            mFollowDialog.onConfigurationChange(getContext().getResources().getConfiguration());
                        }
                        else {
                            mFollowDialog = new FollowDialog((Activity) mContext, userInfo, uid, false);
                            mFollowDialog.show();
                            mFollowDialog.onConfigurationChange(getContext().getResources().getConfiguration());
                        }
                    }catch (Exception e){

                    }


                }
            }
        }, new LetvCallback.OnLetvErrorListener() {
            @Override
            public void onError(HttpException e) {
                long requestEndTime = System.currentTimeMillis();
                SPManager.setTimeCost(mContext, "userAccount", requestStartTime, requestEndTime);

                com.ixdeto.sdk.core.util.DebugLog.logErr(OnLineUserView.class.getSimpleName(), e.getMessage());

                // Same code-to-message mapping as the online-user request above.
                switch (e.getErrorCode()) {
                    case 1002:
                        ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
                        break;
                    case 1003:
                        ToastUtil.showMessage(mContext, R.string.nonetwork);
                        break;
                    case 1001:
                    case 1004:
                    case 1005:
                    case 1006:
                    case 1007:
                    case 1008:
                        ToastUtil.showMessage(mContext, R.string.error_toast_message_net_connect);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    final void updateOnlineUserList(OnlineUserInfo<OnlineUserInfo.OnlineUser> onlineUserList) {
        // A null list is ignored, and the adapter keeps its previous data.
        if (onlineUserList != null) {
            mOnLineUserAdapter.updateData(onlineUserList);
        }
    }

    public void setChatView(ChatView mChatView) {
        this.mChatView = mChatView;
    }

    public void updateChatViewPersonNum(int personNum) {
        // Does nothing until setChatView has supplied a chat view.
        if (mChatView != null) {
            DebugLog.log("LiveActivity","updateChatViewPersonNum personNum = "+personNum);
            this.mChatView.setPersonsNum(personNum);
        }
    }

    public void updateUser(ChatEvent chatEvent) {
        // Events with an empty uid change nothing, not even the adapter.
        if(TextUtils.isEmpty(chatEvent.getUid())){
            return;
        }
        // Action 5 removes the user with the event's uid; action 4 inserts a new entry built from
        // the event's picture, date, nickname and uid if that uid is absent; any other action
        // leaves the list as it is.
        if (chatEvent.getAction() == 5) {
            for (OnlineUserInfo.OnlineUser item : onlineUserList) {
                if (chatEvent.getUid().equals(item.getUid())) {
                    onlineUserList.remove(item);
                    // Leaves the loop right after the removal so iteration does not go on over the
                    // changed list; only the first entry with that uid is removed.
                    break;
                }
            }
        } else if (chatEvent.getAction() == 4) {
            boolean tag = false;
            for (OnlineUserInfo.OnlineUser item : onlineUserList) {
                if (chatEvent.getUid().equals(item.getUid())) {
                    tag = true;
                    break;
                }

            }
            if (!tag) {
                OnlineUserInfo.OnlineUser user = new OnlineUserInfo.OnlineUser();
                user.setAvatarUrl(chatEvent.getPicture());
                user.setData(String.valueOf(chatEvent.getDate()));
                user.setNickName(chatEvent.getNickName());
                user.setUid(chatEvent.getUid());
                // Index 0 puts the newest arrival first; an event for a uid already listed adds
                // nothing.
                onlineUserList.add(0, user);
            }
        }
        // Runs after every event with a uid, whatever its action. Example: in VIEWER mode, action
        // 5 for the logged-in user's own uid removes that entry, and this call puts it back at the
        // front before the adapter refresh.
        checkTotalPerson();
        updateOnlineUserList(onlineUserList);

    }
    /**
     * Linear scan by uid that returns false for an empty list; equals is called on the event's
     * uid, so a non-null uid is needed whenever the list has entries.
     */
    public boolean hasUser(ChatEvent chatEvent) {
        boolean tag =false;
        for (OnlineUserInfo.OnlineUser item : onlineUserList) {
            DebugLog.log("LiveActivity","onlineUser uid:"+item.getUid()+item.getNickName()+" chatEvent uid:"+chatEvent.getUid()+chatEvent.getNickName());
            if (chatEvent.getUid().equals(item.getUid())) {
                tag = true;
                break;
            }

        }
        return tag;
    }


    /**
     * In VIEWER mode, makes sure the logged-in user is in the list by putting them at the front
     * when missing. It does nothing when no user is logged in.
     */
    private void checkTotalPerson() {
        if (onlineUserList == null) {
            return;
        }
        if (null == mChatView) {
            return;
        }
        if (mChatView.getMode() == ChatView.LiveMode.VIEWER) {
            if (LoginUtil.getLoginUserInfo(getContext()) == null) {
                return;
            }
            boolean flag = false;
            // Matches by uid against login info that is fetched again for each entry.
            for(OnlineUserInfo.OnlineUser user:onlineUserList){
                if(LoginUtil.getLoginUserInfo(getContext()).getUid().equals(user.getUid())){
                    flag = true;
                    break;
                }
            }
            if(!flag){
                LoginUserInfo loginUserInfo = LoginUtil.getLoginUserInfo(getContext());
                OnlineUserInfo.OnlineUser user = new OnlineUserInfo.OnlineUser();
                user.setAvatarUrl(loginUserInfo.getPicture());
                // The inserted entry gets an empty data string, because the login info supplies no
                // date for it.
                user.setData(String.valueOf(""));
                user.setNickName(loginUserInfo.getNickName());
                user.setUid(loginUserInfo.getUid());
                onlineUserList.add(0, user);
            }
        }
    }

    /**
     * 配置变化时通知正在显示的关注对话框
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a dialog that exists and is still showing is told; a dismissed one is left alone.
        if (mFollowDialog != null && mFollowDialog.isShowing()) {
            mFollowDialog.onConfigurationChange(newConfig);
        }
    }
}
