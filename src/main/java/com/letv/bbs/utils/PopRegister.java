/*
 * Signs the current account in through an external SDK, then opens the live preview screen for a
 * forum id and type id. RegisterPop reads the user id on the calling thread, fetches the token on
 * a background thread, and hands it to a Handler on the thread that created this object. The
 * handler checks both values, saves them in preferences and calls the SDK login. Success starts
 * LivePreviewActivity, while a failure shows a toast and an error dialog chosen by error code.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.R;
import com.letv.bbs.activity.LivePreviewActivity;
import com.letv.bbs.dialog.PopFailDialog;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;
import com.ixdeto.sdk.ui.manager.BusinessManager;
import com.ixdeto.sdk.ui.request.INetworkCallback;

public class PopRegister {

    private Context mContext;
    private String TAG = PopRegister.class.getSimpleName();
    private String userId;
    private String tokenId;
    /**
     * The msg.what value that tags the token message for the handler.
     */
    private final int TOKEN_ID = 1;
    private String fid;
    private String typeId;
    private PreferencesUtil preferencesUtil;

    public PopRegister(Context mContext, String fid, String typeId) {
        this.mContext = mContext;
        this.fid = fid;
        this.typeId = typeId;
        preferencesUtil = PreferencesUtil.getInstance(mContext);

    }

    /**
     * The whole flow is asynchronous, so this returns before any login or navigation has happened.
     */
    public void RegisterPop() {
        getUserIdAndTokenId();

    }

    /**
     * 取出用戶ＩＤ和ｔｏｋｅｎＩＤ
     */
    public void getUserIdAndTokenId() {
        userId = AccountHelper.getInstance(mContext).getUserId();
        new Thread(new Runnable() {

            @Override
            public void run() {
                // 在主线程直接调用参数就会为空，必须开启一个线程
                tokenId = AccountHelper.getInstance(mContext).getToken();
                // The token travels in msg.obj, so the handler reads it on its own thread rather
                // than depending on the field written here.
                handler.obtainMessage(TOKEN_ID, tokenId).sendToTarget();

            }
        }).start();
    }

    /**
     * 进行用户注册
     */
    public void popRegisterPop(String userId, String tokenId) {
        // The SDK reports back through INetworkCallback, and success leads straight to
        // intentPopPrepare.
        BusinessManager.getExternalAppLogin(mContext, userId, tokenId, new INetworkCallback() {

            @Override
            public void OnNetworkSuccessListener(Object arg0) {

                LemeLog.printI(TAG, "=======RegisterSuccess=========");
                final LoginUserInfo info = (LoginUserInfo) arg0;
                intentPopPrepare();

            }

            @Override
            public void OnNetworkErrorListener(HttpException arg0) {
                // A short toast appears for every error; codes not listed below get only that
                // toast.
                Toast.makeText(mContext, "error", Toast.LENGTH_SHORT).show();

                switch (arg0.getErrorCode()) {
                    case 1001: {
                        PopFailDialog.showDialog(mContext, R.string.network);
                    }
                        break;
                    case 1002:
                        PopFailDialog.showDialog(mContext, R.string.data_unusual);
                        break;
                    case 1003:
                        PopFailDialog.showDialog(mContext, R.string.no_network);
                        break;
                    case 1004:
                        PopFailDialog.showDialog(mContext, R.string.chain_network);
                        break;
                    case 1005:
                        PopFailDialog.showDialog(mContext, R.string.read_network);
                        break;
                    case 1006:
                        PopFailDialog.showDialog(mContext, R.string.url_network);
                        break;
                    case 1007:
                        PopFailDialog.showDialog(mContext, R.string.server_error);
                        break;
                    case 1008:
                        PopFailDialog.showDialog(mContext, R.string.else_error);
                        break;
                    case 2000:
                        PopFailDialog.showDialog(mContext, R.string.uid_token);
                        break;
                    case 2001:
                        PopFailDialog.showDialog(mContext, R.string.server_unusual);
                        break;

                }

            }
        });
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs PopRegister, which must have one.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TOKEN_ID:
                    tokenId = (String) msg.obj;
                    // token 不写入日志，只标记是否取到
                    LemeLog.printI(TAG, "======userId=========" + userId);
                    LemeLog.printI(TAG, "======tokenId=========" + (tokenId != null && !"".equals(tokenId) ? "***" : ""));
                    LemeLog.printI(TAG, "====PreferencesUtil.getString(ConfigInfo.USER_ID)========" + preferencesUtil.getString("user_id", ""));
                    LemeLog.printI(TAG, "====PreferencesUtil.getString(ConfigInfo.tokenId)========" + (!"".equals(preferencesUtil.getString("user_token", "")) ? "***" : ""));
                    // Both the user id and the token must be non-empty to register; otherwise a
                    // failure dialog is shown and nothing is stored.
                    if (userId != null && !"".equals(userId) && tokenId != null && !"".equals(tokenId)) {
                        // 判断之前是否已经请求过
                        if (preferencesUtil.getString("user_id", "") != null && preferencesUtil.getString("user_token", "") != null) {

                            // 之前存储的值和现在传过来的值相同
                            if (preferencesUtil.getString("user_id", "").equals(userId)
                                    && preferencesUtil.getString("user_token", "").equals(tokenId)) {
                                // 存储数据
                                storageUserIdAndTokenId();
                                // 调用自动注册
                                popRegisterPop(userId, tokenId);
                                LemeLog.printI(TAG, "=======保存数据两次相同无需注册=======");
                            } else {
                                // 存储数据
                                storageUserIdAndTokenId();
                                // 調用自动注册
                                popRegisterPop(userId, tokenId);
                                LemeLog.printI(TAG, "=======保存数据两次不同重新注册的=======");

                            }
                        } else {
                            // 存储数据
                            storageUserIdAndTokenId();
                            // 調用自动注册
                            popRegisterPop(userId, tokenId);
                            LemeLog.printI(TAG, "======存储数据为空======");
                        }
                    } else {
                        PopFailDialog.showDialog(mContext, R.string.inient_error);
                    }

                    break;
                default:
                    break;
            }
        }

    };

    // 传递相关信息到下一个界面
    public void intentPopPrepare() {
        // Title and content are sent as empty strings; only the fid and typeId given to the
        // constructor carry data.
        Intent intent = new Intent(mContext, LivePreviewActivity.class);

        // 传递title和content为空
        intent.putExtra("title", "");
        intent.putExtra("content", "");
        intent.putExtra("fid", fid);
        intent.putExtra("typeId", typeId);

        mContext.startActivity(intent);

    }

    // 将userId和tokenId存储到本地
    public void storageUserIdAndTokenId() {
        // Writes under the same "user_id" and "user_token" keys that the handler compares against
        // on the next run.
        preferencesUtil.putString("user_id", userId);
        preferencesUtil.putString("user_token", tokenId);
    }

}
