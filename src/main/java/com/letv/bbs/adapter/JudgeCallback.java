/*
 * Receives the result of the judge popup and increments the count of the matching judge entry. The
 * entry belongs to the status whose row index JudgeClickListener saved under "pop_position".
 */
package com.letv.bbs.adapter;

import android.text.TextUtils;

import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.ui.TripleStringListener;

class JudgeCallback implements TripleStringListener {
    final JudgeClickListener host;

    JudgeCallback(JudgeClickListener host) {
        this.host = host;
    }

    @Override
    public void onResult(String callback_name, String callback_number, String urlsrc) {
        // JudgeClickListener writes the row index under this key before showing the popup; without
        // it there is no row to update.
        if (TextUtils.isEmpty(host.host.statusHelper.getString("pop_position", ""))) {
            return;
        }
        if (TextUtils.isEmpty(callback_name)) {
            return;
        }
        StatusListBean.StatusList.Judgelist[] judgelist = host.host.statusList.get(Integer
                .valueOf(host.host.statusHelper.getString("pop_position", ""))).judgelist;
        for (int i = 0; i < judgelist.length; i++) {
            // Both names are trimmed before matching, so " like" and "like" count as the same
            // entry.
            if (TextUtils.equals(judgelist[i].jname.trim(), callback_name.trim())) {
                // num is kept as a string, so it is parsed, incremented and written back; for
                // example "4" becomes "5".
                judgelist[i].num = String.valueOf(Integer.valueOf(judgelist[i].num) + 1);
            }
            host.host.notifyDataSetChanged();
        }
    }
}
