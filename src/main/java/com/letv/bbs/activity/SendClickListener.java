/*
 * Checks a post before sending. The user must be logged in, the subject and content set by the
 * text watchers must be non-empty, and the content must be long enough. When all hold, it
 * registers SendResultCallback on uploadManager and submits; otherwise it shows the matching toast
 * or opens the login screen. The keyboard is hidden in every case.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.TextLengthUtils;
import com.letv.bbs.utils.ToastUtils;

class SendClickListener implements View.OnClickListener {
    final SendActivity activity;

    SendClickListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AccountHelper.getInstance(this.activity.getApplicationContext()).isLoggedIn()) {
            if (!TextUtils.isEmpty(this.activity.subject)) {
                if (!TextUtils.isEmpty(this.activity.content)) {
                    // Length is the reported byte length halved and rounded, and it must be at
                    // least 15. For example, 29 bytes gives 14.5, which rounds to 15 and passes,
                    // while 28 gives 14 and fails.
                    if (Math.round(TextLengthUtils.getByteLength(this.activity.content) / 2.0F) >= 15) {
                        this.activity.uploadManager.setUpgradeListener(new SendResultCallback(this.activity));
                        // Only the group types lucky_pai, normal and postplay submit; any other
                        // value sends nothing and shows no message.
                        if (TextUtils.equals(this.activity.groupType, "lucky_pai")) {
                            this.activity.checkAndSubmit();
                        } else if (TextUtils.equals(this.activity.groupType, "normal")) {
                            this.activity.checkAndSubmit();
                        } else if (TextUtils.equals(this.activity.groupType, "postplay")) {
                            this.activity.checkAndSubmit();
                        }
                    } else {
                        ToastUtils.show(this.activity.getBaseContext(), ResourceIds.string.send_content_limit);
                    }
                } else {
                    ToastUtils.show(this.activity.getBaseContext(), ResourceIds.string.send_no_content);
                }
            } else {
                ToastUtils.show(this.activity.getBaseContext(), ResourceIds.string.send_no_subject);
            }
        } else {
            Intent intent = new Intent(this.activity, LoginActivity.class);
            intent.putExtra("isshowback", true);
            this.activity.startActivity(intent);
        }

        this.activity.hideKeyboard();
    }
}
