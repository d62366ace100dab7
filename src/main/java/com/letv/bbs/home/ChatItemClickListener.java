/*
 * Opens the web chat page for the tapped conversation, then clears that item's unread mark locally
 * and redraws the list.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.LeLiaoListBean;

class ChatItemClickListener implements AdapterView.OnItemClickListener {
    final ChatFragment chatFragment;

    ChatItemClickListener(ChatFragment chatFragment){
        this.chatFragment = chatFragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The subtraction skips the row the pull-to-refresh list places before the adapter's
        // items: list position 1 maps to adapter item 0.
        LeLiaoListBean.LeLiaoListItem item = (LeLiaoListBean.LeLiaoListItem)chatFragment.adapter.getItem(position - 1);
        Intent intent = new Intent(chatFragment.context, ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_PM);
        intent.putExtra("pm_touid", item.touid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chatFragment.context.startActivity(intent);

        // Only items marked "1" are changed; setting "0" and notifying the adapter redraws the row
        // without the unread mark, with no request sent.
        if (!"1".equals(item.isnew)) {
            return;
        }
        item.isnew = "0";
        chatFragment.adapter.notifyDataSetChanged();
    }
}
