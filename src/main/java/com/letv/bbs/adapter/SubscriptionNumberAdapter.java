/*
 * Feeds a RecyclerView grid of subscription accounts from subscribedList. addItems places up to
 * five entries there and queues the rest in overflowList as replacements. bindItemView draws each
 * item and attaches the item and check listeners. The check listener calls back into removeItem,
 * insertItem and removeOverflowItem and edits the shared uidMap. The uid listener is called on
 * every uidMap change without a null check, so it must be set before items are bound or checked.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.bean.MiscMediasBean.MiscMedias;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscriptionNumberAdapter extends RecyclerView.Adapter {

    private final String tag = "SubscriptionNumberAdapter";

    private DetectionManager dataManager;

    /**
     * Entries currently shown; getItemCount and every bind read from this list.
     */
    List<MiscMedias> subscribedList = new ArrayList<>();
    /**
     * Entries beyond the first five from addItems, taken from the front when a shown item is
     * checked.
     */
    List<MiscMedias> overflowList = new ArrayList<>();

    Context context;
    OnSubscriptionItemClickListener itemClickListener;
    OnUidMapChangeListener uidMapListener;

    /**
     * Copy of the last list passed to addItems, taken before default entries are removed from it.
     */
    public List<MiscMedias> allItems = new ArrayList<>();
    /**
     * Uids of unchecked shown items keyed by adapter position, filled while binding and edited by
     * SubscriptionCheckClickListener.
     */
    HashMap<Integer, String> uidMap = new HashMap<>();

    public SubscriptionNumberAdapter(Context context) {
        this.context = context;
        dataManager = DetectionManager.getInstance(this.context);
    }

    /**
     * Replaces allItems with listData, then removes the entries flagged mdefault from listData
     * itself, so the caller's list is changed. musicIndex must lie between 0 and the current size
     * of subscribedList. Example: seven non-default entries with musicIndex 0 put entries 0 to 4
     * into subscribedList and entries 5 and 6 into overflowList.
     */
    public void addItems(List<MiscMedias> listData, int musicIndex) {
        if (allItems != null) allItems.clear();
        allItems.addAll(listData);
        LemeLog.printD(tag, "allMusicData:=" + allItems.size());

        if (listData != null && listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                // Removing while counting up shifts the next element into index i, so i is
                // stepped back to check it.
                if (listData.get(i).mdefault) {
                    listData.remove(i);
                    i--;
                }
                notifyDataSetChanged();
            }
            LemeLog.printD(tag, "addData:=" + listData.size());
            // addAll copies the elements out of the subList views, so later changes to listData do
            // not reach the adapter's lists.
            if (listData.size() > 5) {
                subscribedList.addAll(musicIndex, listData.subList(0, 5));
                overflowList.addAll(listData.subList(5, listData.size()));
            } else {
                subscribedList.addAll(musicIndex, listData);
            }

            notifyItemInserted(musicIndex);
        }
    }

    public void removeItem(int position) {
        subscribedList.remove(position);
        notifyItemRemoved(position);
        // Rebinding every item after position refreshes the positions captured by their click
        // listeners, which would otherwise point one slot too far.
        notifyItemRangeChanged(position, subscribedList.size() - position);
    }
    public void removeOverflowItem(int position) {
        overflowList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * A null entry is ignored; position must be within 0 and the list size, or add throws.
     */
    public void insertItem(MiscMedias miscMedias, int position) {
        if (miscMedias != null) {
            subscribedList.add(position, miscMedias);
            notifyItemInserted(position);
            // The items after the insert are rebound so their listeners pick up the shifted
            // positions.
            notifyItemRangeChanged(position, subscribedList.size() - position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItemView((SubscriptionViewHolder) holder, position);
    }

    public SubscriptionViewHolder createItemView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_subscription_number_grid, parent, false);
        return new SubscriptionViewHolder(this, view);
    }

    public void bindItemView(SubscriptionViewHolder viewHolder, final int position) {
        // Listeners capture position at bind time, so each bind attaches new ones.
        viewHolder.itemView.setOnClickListener(new SubscriptionItemClickListener(this, position));
        if (!TextUtils.isEmpty(subscribedList.get(position).avatar)) {
            BitmapHelper.displayWithTagCheck(context, subscribedList.get(position).avatar, viewHolder.avatarView);
        }
        viewHolder.nameView.setText(subscribedList.get(position).username);
        if (!TextUtils.isEmpty(subscribedList.get(position).catname)) {
            viewHolder.catView.setText(subscribedList.get(position).catname);
        } else {
            viewHolder.catView.setText(context.getString(R.string.default_sort));
        }

        // Checked items only show as selected; unchecked ones also record their uid in uidMap and
        // notify the listener.
        if (subscribedList.get(position).isClick) {
            viewHolder.checkView.setSelected(true);
        } else {
            viewHolder.checkView.setSelected(false);
            uidMap.put(position, subscribedList.get(position).uid);
            uidMapListener.onUidMapChanged(uidMap);
        }


        /**
         * 处理选中事件
         */
        viewHolder.rootLayout.setOnClickListener(new SubscriptionCheckClickListener(this, position, viewHolder));
    }

    @Override
    public int getItemCount() {
        return subscribedList.size();
    }

    public Object getItem(int position) {
        return subscribedList.get(position);
    }

    public void setOnItemClickListener(OnSubscriptionItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setUidMapListener(OnUidMapChangeListener uidMapListener) {
        this.uidMapListener = uidMapListener;
    }
}
