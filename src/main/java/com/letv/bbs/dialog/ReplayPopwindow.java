/*
 * A comment bar popup anchored to the bottom of a thread screen. Reply opens ReplayActivity, share
 * sends HelperUtils's current link, and praise toggles the user's like through ThreadManager and
 * HttpRequestFactory. showPopupWindow can be called repeatedly: it shows the window only once but
 * rebinds the listeners and praise state on every call. The inner click handler keeps its own
 * praise flag, which the ThreadManager callbacks update, to decide whether the next tap praises or
 * unpraises.
 */
package com.letv.bbs.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.ReplayActivity;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.ThreadManager;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.HelperUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ShareUtil;
import com.lidroid.xutils.exception.HttpException;

public class ReplayPopwindow extends PopupWindow {
    private final String TAG = ReplayPopwindow.class.getSimpleName();
    private final int CODE_PRISE = 1;
    private final int CODE_ISPRIAE = 2;
    private View conentView;
    private TextView tv_comment_bar_reply, tv_comment_praise_num;
    private ImageButton imgBtn_comment_praise;
    private ImageButton imgBtn_comment_share;
    private int isPraise;
    private String praise;

    /**
     * Inflates the bar once and sizes it to full width and wrap height with a transparent
     * background. Because it is not focusable, the window underneath keeps key input.
     */
    public ReplayPopwindow(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.view_comment_bar, null);
        tv_comment_bar_reply = (TextView) conentView.findViewById(R.id.tv_comment_bar_reply);
        tv_comment_praise_num = (TextView) conentView.findViewById(R.id.tv_comment_praise_num);
        imgBtn_comment_praise = (ImageButton) conentView.findViewById(R.id.imgBtn_comment_praise);
        imgBtn_comment_share = (ImageButton) conentView.findViewById(R.id.imgBtn_comment_share);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 更新popupWindow的状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);

        // Touches outside the bar do not dismiss it, so it stays until dismissed in code.
        this.setOutsideTouchable(false);
    }

    public void showPopupWindow(View view, final String tid, String replies, String praises, int ispraised,
            final Activity context, String fid, final String name) {
        // The window is shown only if not already visible, but the state and listeners below are
        // refreshed on every call.
        if (!this.isShowing()) {
            this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        LemeLog.printD(TAG, "========showPopupWindow======ispraised：=" + ispraised + "~tid：=" + tid + "~praises：="
                + praises + "~replies：=" + replies + "~fid" + fid);
        // Values other than 0 or 1 leave the praise button's selected state as it was.
        if (ispraised == 1) {
            imgBtn_comment_praise.setSelected(true);
        } else if (ispraised == 0) {
            imgBtn_comment_praise.setSelected(false);
        }
        // A null count leaves the previously displayed number in place.
        if (praises != null)
            tv_comment_praise_num.setText(praises);
        tv_comment_bar_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens without a tid; fid and name are passed along with it, and the
                // new-task flag is added to the launch.
                if (tid != null) {
                    Intent intent = new Intent(context, ReplayActivity.class);
                    intent.putExtra("replay_tid", tid);
                    intent.putExtra("replay_fid", fid);
                    intent.putExtra("reply_replay", name);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        imgBtn_comment_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LemeLog.printD(TAG, "==url==" + HelperUtils.shareUrl + "==title==" + HelperUtils.shareTitle);
                // HelperUtils.shareUrl and shareTitle are read when the button is tapped, not when
                // the listener is bound, so later changes to them are used.
                ShareUtil.shareWebLinks(context, HelperUtils.shareUrl, HelperUtils.shareTitle, HelperUtils.shareTitle,
                        null);
            }
        });
        // A fresh handler is installed on each call, so its praise flag restarts from the
        // ispraised value passed in.
        imgBtn_comment_praise.setOnClickListener(new AppPraiseAndUnpraise(ispraised, tid, context));
    }

    /**
     * Click handler that holds the praise state for one binding, where 0 means the next tap
     * praises and 1 means it unpraises.
     */
    class AppPraiseAndUnpraise implements View.OnClickListener {
        private int ispraise;
        private String tid;
        private Activity context;

        public AppPraiseAndUnpraise(int ispraise, String tid, Activity context) {
            this.ispraise = ispraise;
            this.tid = tid;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // Logged-out users are sent to the login screen with isshowback set, and no request is
            // made.
            if (!AccountHelper.getInstance(context).isLoggedIn()) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("isshowback", true);
                context.startActivity(intent);
            } else {
                // The button stays disabled until a callback re-enables it, so repeated taps
                // cannot send a second request while one is pending.
                imgBtn_comment_praise.setEnabled(false);
                ThreadManager threadManager = ThreadManager.getInstance(context);
                // Registers a new listener with the shared ThreadManager on each tap. Its
                // callbacks flip ispraise: starting at 0, a tap sends praise, onPraiseChange sets
                // 1 and selects the button, and the next tap sends unpraise.
                threadManager.addPraiseOrUnPraiseListener(new ThreadManager.PraiseOrUnPraiseListener() {

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        imgBtn_comment_praise.setEnabled(true);
                    }

                    @Override
                    public boolean onPraiseChange(String ret, String msg, String praises) {
                        ispraise = 1;
                        LemeLog.printD(TAG, "==onPraiseChange====" + praises);
                        imgBtn_comment_praise.setEnabled(true);
                        tv_comment_praise_num.setText(praises);
                        imgBtn_comment_praise.setSelected(true);
                        return false;
                    }

                    @Override
                    public boolean onUnPraiseChange(String ret, String msg, String praises) {
                        LemeLog.printD(TAG, "==onUnPraiseChange====" + praises);
                        ispraise = 0;
                        imgBtn_comment_praise.setEnabled(true);
                        tv_comment_praise_num.setText(praises);
                        imgBtn_comment_praise.setSelected(false);
                        return false;
                    }
                });
                // tid must be a decimal integer string, because Integer.valueOf throws
                // NumberFormatException otherwise; any ispraise other than 0 or 1 sends nothing.
                if (!TextUtils.isEmpty(tid)) {
                    if (ispraise == 0) {
                        LemeLog.printI(TAG, "=======点赞=====");
                        HttpRequestFactory.reqPraiseAndUnpraise(context,
                                threadManager.getPraiseOrUnPraiseCallBack(true), true, Integer.valueOf(tid));
                    } else if (ispraise == 1) {
                        LemeLog.printI(TAG, "=======取消点赞=====");
                        HttpRequestFactory.reqPraiseAndUnpraise(context,
                                threadManager.getPraiseOrUnPraiseCallBack(false), false, Integer.valueOf(tid));
                    }
                }
            }
        }
    }
}
