/*
 * Opens a detail screen for a tapped row, choosing the target by which intent extra launched the
 * hosting activity. When "subscriptionnumber" equals "Subscriptionnumber", the row position
 * indexes miscMedias and OfficialAccountsDetailActivity opens with that entry's uid and followed
 * flag. Otherwise, when "squaretopic" matches, it indexes topicTags and opens TopicHomeActivity
 * with the tag id. If neither extra matches, the tap does nothing.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;


public class AllAttentionItemClickListener implements AdapterView.OnItemClickListener {
    final AllAttentionAcitivity activity;

    public AllAttentionItemClickListener(AllAttentionAcitivity paramAllAttentionAcitivity) {
        this.activity = paramAllAttentionAcitivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        //来自订阅号
        if (TextUtils.equals(this.activity.getIntent().getStringExtra("subscriptionnumber"), "Subscriptionnumber")) {
            //跳转到订阅号详细界面
            Intent intent = new Intent(this.activity.currentActivity, OfficialAccountsDetailActivity.class);
            // paramInt is the adapter position and is used directly as the list index, so each
            // position must map to the same index in miscMedias.
            intent.putExtra("accountId", this.activity.miscMedias.get(paramInt).uid);
            intent.putExtra("istrue", this.activity.miscMedias.get(paramInt).followed);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.currentActivity.startActivity(intent);
            // Returning here keeps the topic check from also running when both extras match.
            return;
        }

        //来自话题广场
        if (TextUtils.equals(this.activity.getIntent().getStringExtra("squaretopic"), "squaretopic")) {
            Intent intent = new Intent(this.activity.currentActivity, TopicHomeActivity.class);
            intent.putExtra("tagid", this.activity.topicTags.get(paramInt).tagid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.currentActivity.startActivity(intent);
        }
    }
}
