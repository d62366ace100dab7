/*
 * Receives chat-list results from the chat manager on behalf of ChatFragment and reads and writes
 * that fragment's package-private fields directly. While the fragment is hidden and the signed-in
 * user has not changed, the list is only cached in messages and summed up as a red dot on a bottom
 * tab. Otherwise it goes straight to showList. ChatHandler later shows the cached list because
 * hasCachedList is set. A failure puts the empty layout into its failed state and stops the pull
 * spinner.
 */
package com.letv.bbs.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.LeLiaoListBean;
import com.letv.bbs.manager.LeLiaoListener;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class ChatDataCallback implements LeLiaoListener {
    final ChatFragment chatFragment;

    ChatDataCallback(ChatFragment chatFragment){
        this.chatFragment = chatFragment;
    }
    @Override
    public void onResult(String type, String errorMsg, List<LeLiaoListBean.LeLiaoListItem> list) {
        // A user switch forces immediate display even while hidden, so that updateList clears the
        // previous user's rows.
        if (chatFragment.isHidden() && !chatFragment.userChanged) {
            chatFragment.messages = list;
            chatFragment.hasCachedList = true;
            boolean hasNew = false;
            for (int i = 0; i < list.size(); i++) {
                if ("1".equals(list.get(i).isnew)) {
                    hasNew = true;
                    break;
                }
            }
            // The badge view is looked up and sized to 8dp once, then reused; getTabView(3) is the
            // fourth tab, counting from 0.
            if (chatFragment.badgeView == null) {
                View tab = chatFragment.activity.getTabView(3);
                chatFragment.badgeView = (TextView) tab.findViewById(R.id.tv_tab_badge);
                ViewGroup.LayoutParams lp = chatFragment.badgeView.getLayoutParams();
                lp.height = DensityUtils.dip2px(chatFragment.context, 8.0F);
                lp.width = DensityUtils.dip2px(chatFragment.context, 8.0F);
                chatFragment.badgeView.setLayoutParams(lp);
                chatFragment.badgeView.setBackgroundResource(R.drawable.dot_red_shape);
            }
            // An item counts as new only when isnew is exactly "1"; any other value, null
            // included, leaves the dot INVISIBLE, which keeps its space in the layout.
            chatFragment.badgeView.setVisibility(!hasNew ? View.INVISIBLE : View.VISIBLE);
        } else {
            chatFragment.showList(list);
        }
    }

    @Override
    public void onFailure(HttpException exception, String msg){
        // STATE_FAILED, as FollowDataCallback also uses it when a network is
        // present.
        chatFragment.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
        chatFragment.listView.onRefreshComplete();
    }
}
