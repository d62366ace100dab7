/*
 * Handles the title bar's right icon: it enables the report dispatcher and opens the web notice
 * page with FLAG_ACTIVITY_NEW_TASK.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.report.ReportDispatcher;

class ChatTitleClickListener implements View.OnClickListener {
    final ChatFragment chatFragment;

    ChatTitleClickListener(ChatFragment chatFragment){
        this.chatFragment = chatFragment;
    }
    @Override
    public void onClick(View v) {
        ReportDispatcher.getInstance(chatFragment.context).enable();
        Intent intent = new Intent(chatFragment.context,ShowWebActivity.class);
        // PAGE_NOTICE selects the notice page, while the item click uses PAGE_PM for a single chat.
        intent.putExtra("show_page", ShowWebActivity.PAGE_NOTICE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chatFragment.context.startActivity(intent);
    }
}
