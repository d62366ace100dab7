/*
 * Keeps SendActivity's content and its counter in step with the content box. After each edit it
 * stores the trimmed text, shows its length, and marks whether it reaches the minimum that
 * SendClickListener enforces.
 */
package com.letv.bbs.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.TextLengthUtils;

class SendContentWatcher implements TextWatcher {
    final SendActivity activity;

    SendContentWatcher(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.content = editable.toString().trim();
        if (!TextUtils.isEmpty(this.activity.content)) {
            LemeLog.printD("SendActivity", "content:" + this.activity.content);
            // Uses the same measure as SendClickListener, byte length halved and rounded, so 7
            // bytes gives 3.5, which rounds to 4.
            int round = Math.round(TextLengthUtils.getByteLength(this.activity.content) / 2.0F);
            LemeLog.printD("SendActivity", "round:=" + round);
            this.activity.countView.setText(String.valueOf(round));
            TextView countView = this.activity.countView;
            Drawable background;
            // Below 15 the counter gets the big_round background; at 15 or more it gets
            // big_grey_round.
            if (round < 15) {
                background = this.activity.getResources().getDrawable(ResourceIds.drawable.big_round);
            } else {
                background = this.activity.getResources().getDrawable(ResourceIds.drawable.big_grey_round);
            }

            countView.setBackground(background);
        } else {
            // Empty content shows 0 and keeps whatever background was set last.
            this.activity.countView.setText("0");
        }

    }
}
