/*
 * Runs home-screen UI work that arrives on the fragment's handler as message codes. Code 1
 * switches the home tab and code 2 refreshes the live status of every top and bottom marquee view,
 * then posts itself again. Code 3 hides the empty tip and code 4 stops the refresh spinner; any
 * other code is ignored.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HomeTopHandler extends Handler {
    final HomeTopFragment owner;

    HomeTopHandler(HomeTopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.homeFragment.onTabChange(1);
                break;
            // 轮询消息
            case 2: {
                for (int i = 0; i < owner.topMarqueeViews.size(); i++)
                    owner.updateLiveStatus(owner.topMarqueeViews.get(i));
                for (int i = 0; i < owner.bottomMarqueeViews.size(); i++)
                    owner.updateLiveStatus(owner.bottomMarqueeViews.get(i));
                // Posting message 2 again with a 6000 ms delay keeps the status poll running every
                // six seconds until that message is removed from owner.handler's queue. Sending it
                // twice would start two loops that run side by side.
                owner.handler.sendEmptyMessageDelayed(2, 6000L);
                break;
            }
            case 3: {
                owner.emptyTipLayout.setVisibility(View.GONE);
                break;
            }
            case 4: {
                owner.refreshLayout.setRefreshing(false);
                break;
            }
        }
    }
}
