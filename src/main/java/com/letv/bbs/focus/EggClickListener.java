/*
 * Opens the holder's link in ShowWebActivity on a tap unless the egg is counting down, and records
 * a click on an ended egg; an empty link makes the tap do nothing.
 */
package com.letv.bbs.focus;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.report.ReportDispatcher;

class EggClickListener implements View.OnClickListener {

    final ActivityEggHolder owner;

    EggClickListener(final ActivityEggHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(owner.link)) {
            // 视为已点击
            if (owner.type == 1 && owner.hasEnded) {
                owner.hasClicked = true;
            }
            // 彩蛋倒计时中不跳转，其余情况外链跳转
            if (owner.type != 1 || !owner.countdownActive) {
                final Intent intent = new Intent(v.getContext(), ShowWebActivity.class);
                intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
                intent.putExtra("url", owner.link);
                owner.context.startActivity(intent);
                ReportDispatcher.getInstance(owner.context).pin();
            }
        }
    }
}
