/*
 * Acts as the chat list's timer. Each MSG_REFRESH, unless the app is in the background, either
 * reshows a list cached while the fragment was hidden or requests page 1 again, and then re-arms
 * itself, reading and writing ChatFragment's shared fields directly.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.download.HttpRequestFactory;

/**
 * Drives the chat list's 30-second polling for MSG_REFRESH.
 */
class ChatHandler extends Handler {
    final ChatFragment chatFragment;

    ChatHandler(ChatFragment chatFragment){
        this.chatFragment = chatFragment;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case ChatFragment.MSG_REFRESH: {
                if (!ChatFragment.isAppInBackground(chatFragment.getActivity())) {
                    // Shows a list cached while hidden before falling back to a new request.
                    if (chatFragment.hasCachedList && (chatFragment.messages != null) && (chatFragment.messages.size() > 0)) {
                        chatFragment.showList(chatFragment.messages);
                    } else {
                        HttpRequestFactory.getPmList(chatFragment.context , chatFragment.chatManager.createCallback(), ChatFragment.pageIndex, ChatFragment.PAGE_SIZE);
                    }
                }
                // autoRefresh is set even when the app was in the background and no request went
                // out, so the next non-empty result replaces the adapter contents.
                chatFragment.autoRefresh = true;
                // Clearing before re-sending keeps exactly one MSG_REFRESH pending.
                chatFragment.handler.removeCallbacksAndMessages(null);
                chatFragment.handler.sendEmptyMessageDelayed(ChatFragment.MSG_REFRESH, ChatFragment.REFRESH_INTERVAL_MS);
                break;
            }
        }
    }
}
