/*
 * Applies a status list posted as message 1 to AusleseFragment. A non-empty list shows the header
 * and hands the items to the bottom adapter; an empty or null list hides the header and leaves the
 * adapter's old items in place.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.view.View;

import java.util.List;

class HotCateHandler extends Handler {

    final AusleseFragment fragment;

    HotCateHandler(AusleseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                fragment.statusList = (List) msg.obj;
                if (fragment.statusList != null && fragment.statusList.size() > 0) {
                    fragment.headerLayout.setVisibility(View.VISIBLE);
                    fragment.bottomAdapter.setItems(fragment.statusList);
                } else {
                    fragment.headerLayout.setVisibility(View.GONE);
                }

                break;
        }
    }

}
