/*
 * Toggles one recommended user's row between its two isClick states. Turning isClick off puts the
 * user's uid into the adapter's selectedMap. Turning it on removes the uid and, while overflowList
 * still holds users, replaces this row with the first overflow user, inserted at index 4. Each
 * change is sent to the selection listener, and the newly shown username, or an empty string, is
 * reported.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.UserUnfollowsBean;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;

class RecommendFollowClickListener implements View.OnClickListener{
    final RecommendUserAdapter topicRecommendationAdapter;
    /**
     * Position captured at bind time; the adapter rebinds the rows after removals and inserts, so
     * listeners get fresh positions.
     */
    final int par_position;
    final RecommendViewHolder recommendViewHolder;

    RecommendFollowClickListener( RecommendUserAdapter topicRecommendationAdapter,int position,RecommendViewHolder holder){
        this.topicRecommendationAdapter=topicRecommendationAdapter;
        this.par_position=position;
        this.recommendViewHolder=holder;
    }

    @Override
    public void onClick(View v) {
        LemeLog.printD("TopicRecommendationAdapter", "position" + par_position);
        if (topicRecommendationAdapter.displayList.get(par_position).isClick) { //标记状态
            topicRecommendationAdapter.displayList.get(par_position).isClick = false;
            recommendViewHolder.selectedIcon.setSelected(false);
            // The map is keyed by position, so the entry follows the row index, not the user.
            topicRecommendationAdapter.selectedMap.put(par_position,topicRecommendationAdapter.displayList.get(par_position).uid);//键为位置
            topicRecommendationAdapter.listener.onSelectionChanged(topicRecommendationAdapter.selectedMap);
        } else {
            topicRecommendationAdapter.displayList.get(par_position).isClick = true;
            recommendViewHolder.selectedIcon.setSelected(true);
            topicRecommendationAdapter.selectedMap.remove(par_position);
            topicRecommendationAdapter.listener.onSelectionChanged(topicRecommendationAdapter.selectedMap);
            //在界面移除点击过的用户信息，然后从overflowList集合中取出一个补充到displayList中
            String model="";
            if (topicRecommendationAdapter.overflowList != null && topicRecommendationAdapter.overflowList.size()>0) {
                // removeItem runs before insertItem, so index 4 refers to the shortened list. For
                // example, with five rows and the third one clicked, the later rows shift up and
                // the overflow user becomes the fifth row.
                topicRecommendationAdapter.removeItem(par_position);
                // Only sign, uid, username, avatar and identity_icon are copied into the new
                // object; other fields such as isClick keep the new object's defaults.
                UserUnfollowsBean.UserUnfollows userUnfollows = new UserUnfollowsBean.UserUnfollows();
                userUnfollows.sign = topicRecommendationAdapter.overflowList.get(0).sign;
                userUnfollows.uid = topicRecommendationAdapter.overflowList.get(0).uid;
                userUnfollows.username = topicRecommendationAdapter.overflowList.get(0).username;
                userUnfollows.avatar = topicRecommendationAdapter.overflowList.get(0).avatar;
                userUnfollows.identity_icon = topicRecommendationAdapter.overflowList.get(0).identity_icon;
                topicRecommendationAdapter.insertItem(userUnfollows, 4);
                model=userUnfollows.username;
                topicRecommendationAdapter.removeOverflowItem(0);
            }

            //上报
            ReportDispatcher.getInstance(topicRecommendationAdapter.context).setModel(model);
        }
    }
}
