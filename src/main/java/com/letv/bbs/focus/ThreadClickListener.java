/*
 * Forwards a tap on a thread item's praise button to ThreadViewHolder.togglePraise, which decides
 * between praise and unpraise.
 */
package com.letv.bbs.focus;

import android.view.View;

/**
 * 帖子点赞按钮点击事件监听器
 *
 */
class ThreadClickListener implements View.OnClickListener {

    final ThreadViewHolder owner;

    ThreadClickListener(final ThreadViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.togglePraise();
    }

}
