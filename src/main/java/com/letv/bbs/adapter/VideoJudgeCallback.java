/*
 * Applies a successful judge to a video row. onJudgeInfo matches the returned judge id against the
 * row's judge tags and adds one to the matching tag's count. Then, if the player's state is 0, it
 * shows view and has the adapter redraw the three tag slots. When no tag matches, nothing changes.
 */
package com.letv.bbs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.bean.CommonJudgeInfoBean;
import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.ui.CommonJudgeInfoCallback;
import com.letv.bbs.utils.LemeLog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

class VideoJudgeCallback implements CommonJudgeInfoCallback {
    final VideoAdapter adapter;
    final VideoListBean.Judgelist[] judges;
    final JCVideoPlayerStandard player;
    final View view;
    final TextView text1;
    final ImageView icon1;
    final TextView text2;
    final ImageView icon2;
    final TextView text3;
    final ImageView icon3;
    final RelativeLayout layout1;
    final RelativeLayout layout2;
    final RelativeLayout layout3;

    VideoJudgeCallback(VideoAdapter adapter, VideoListBean.Judgelist[] judges, JCVideoPlayerStandard player, View view, RelativeLayout layout1, TextView text1, ImageView icon1, RelativeLayout layout2, TextView text2, ImageView icon2, RelativeLayout layout3, TextView text3, ImageView icon3) {
        this.adapter = adapter;
        this.judges = judges;
        this.player = player;
        this.view = view;
        this.layout1 = layout1;
        this.text1 = text1;
        this.icon1 = icon1;
        this.layout2 = layout2;
        this.text2 = text2;
        this.icon2 = icon2;
        this.layout3 = layout3;
        this.text3 = text3;
        this.icon3 = icon3;
    }

    @Override
    public void onJudgeInfo(CommonJudgeInfoBean.CommonJudgeInfo info, String judgeId) {
        // info.jid is turned into text so it can be compared with each tag's string jid.
        String jid = String.valueOf(info.jid);
        for (int i = 0; i < this.judges.length; i++) {
            String subJid = this.judges[i].jid;
            LemeLog.printD("VideoAdapter", "OnJudgeSuccess--> subJid :" + subJid + " jid : " + jid);
            // Only the first tag with an equal jid is counted, because the returns below end the
            // loop.
            if (TextUtils.equals(jid, subJid)) {
                // num must hold a decimal integer. For example, "4" becomes "5".
                this.judges[i].num = String.valueOf(Integer.parseInt(this.judges[i].num) + 1);
                int currentState = this.player.getState();
                LemeLog.printD("VideoAdapter", "OnJudgeSuccess--> currentState :" + currentState);
                // Only refresh the judge tags while the player is idle
                if (currentState == 0) {
                    // view is made visible before bindJudgeTags runs.
                    this.view.setVisibility(View.VISIBLE);
                    this.adapter.bindJudgeTags(this.judges, this.layout1, this.text1, this.icon1, this.layout2, this.text2, this.icon2, this.layout3, this.text3, this.icon3);
                    return;
                }
                // In any other state the count still changes in the array, so a later
                // bindJudgeTags with these judges shows the new number.
                return;
            }
        }
    }
}
