/*
 * Toggles the check state of one subscription grid item and keeps the owning
 * SubscriptionNumberAdapter's shared state in step. The item's isClick flag, the check view's
 * selection and the adapter's uidMap change together, and the uid listener is told after each
 * change. The uidMap holds the uids of unchecked items, keyed by position. Checking an item may
 * also swap it for the first overflow entry, and a brand name is then reported to
 * ReportDispatcher.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.MiscMediasBean.MiscMedias;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;

/**
 * 点击选中事件
 */
class SubscriptionCheckClickListener implements View.OnClickListener {
    final SubscriptionNumberAdapter adapter;
    final int position;
    final SubscriptionViewHolder holder;

    SubscriptionCheckClickListener(SubscriptionNumberAdapter adapter, int position, SubscriptionViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LemeLog.printD("SubscriptionNumberAdapter", "position" + position);
        // A checked item becomes unchecked, so its uid goes back into uidMap under its position.
        if (adapter.subscribedList.get(position).isClick) {
            adapter.subscribedList.get(position).isClick = false;
            holder.checkView.setSelected(false);
            adapter.uidMap.put(position, adapter.subscribedList.get(position).uid);
            LemeLog.printD("SubscriptionNumberAdapter", "mapUid:" + String.valueOf(adapter.uidMap));
            adapter.uidMapListener.onUidMapChanged(adapter.uidMap);
        } else {
            adapter.subscribedList.get(position).isClick = true;
            holder.checkView.setSelected(true);
            adapter.uidMap.remove(Integer.valueOf(position));
            adapter.uidMapListener.onUidMapChanged(adapter.uidMap);
            String newBrand = "";
            // When overflow entries are waiting, the checked item leaves the list, a copy of the
            // first overflow entry is inserted at index 4, and that entry is dropped from the
            // overflow. Example: five items and a click on position 1; after removal four remain,
            // the copy becomes the fifth, and newBrand is the name of the item that moved up into
            // position 1.
            if (adapter.overflowList != null && adapter.overflowList.size() > 0) {
                adapter.removeItem(position);
                MiscMedias miscMedias = new MiscMedias();
                miscMedias.followed = adapter.overflowList.get(0).followed;
                miscMedias.avatar = adapter.overflowList.get(0).avatar;
                miscMedias.catname = adapter.overflowList.get(0).catname;
                miscMedias.fans = adapter.overflowList.get(0).fans;
                miscMedias.sign = adapter.overflowList.get(0).sign;
                miscMedias.username = adapter.overflowList.get(0).username;
                miscMedias.uid = adapter.overflowList.get(0).uid;
                adapter.insertItem(miscMedias, 4);
                newBrand = adapter.subscribedList.get(position).username;
                adapter.removeOverflowItem(0);
            }
            // When nothing was swapped, the brand is still reported, as an empty string.
            ReportDispatcher.getInstance(adapter.context).setBrand(newBrand);

        }
    }
}
