/*
 * Shows a few recommended users at a time and keeps the others in overflowList as replacements.
 * addItems drops users whose fdefault is "1" and fills displayList and overflowList. bindItemView
 * wires each row to RecommendUserClickListener for the profile and to RecommendFollowClickListener
 * for selection. selectedMap, shared with that listener, maps row positions to the uids of rows
 * whose isClick is false, and the map is sent to the OnSelectionChangeListener after each update.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.bean.UserUnfollowsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendUserAdapter extends RecyclerView.Adapter {
    private final String tag = "TopicRecommendationAdapter";
    Context context;
    List<UserUnfollowsBean.UserUnfollows> displayList = new ArrayList<>();
    List<UserUnfollowsBean.UserUnfollows> overflowList = new ArrayList<>();

    HashMap<Integer, String> selectedMap = new HashMap<>();   //isClick为false的用户ID，按位置存储
    /**
     * Must be set through setSelectionListener before any row is bound; bindItemView calls it
     * without a null check.
     */
    OnSelectionChangeListener listener;
    /**
     * Holds the full list from the last addItems call, including users with fdefault "1" that are
     * not displayed.
     */
    public List<UserUnfollowsBean.UserUnfollows> allList = new ArrayList<>();

    public RecommendUserAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((RecommendViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public void addItems(List<UserUnfollowsBean.UserUnfollows> list, int position) {
        // allList is replaced on each call, not added to, while displayList and overflowList keep
        // growing across calls.
        if (allList != null) {
            allList.clear();
        }
        allList.addAll(list);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Matching users are removed from the caller's list itself; stepping i back by one
                // keeps the next element, which has shifted into slot i, from being skipped.
                if (list.get(i).fdefault.equals("1")) {
                    list.remove(i);
                    i--;
                    notifyDataSetChanged();
                }
            }
            // For example, eight remaining users put the first five into displayList at position
            // and the last three into overflowList.
            if (list.size() > 5) {
                displayList.addAll(position, list.subList(0, 5));
                overflowList.addAll(list.subList(5, list.size()));
            } else {
                displayList.addAll(position, list);
            }
            // The rows added at position (five at most) are all announced.
            notifyItemRangeInserted(position, Math.min(list.size(), 5));
        }
    }

    public void removeItem(int position) {
        displayList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so their listeners pick up the shifted positions.
        notifyItemRangeChanged(position, displayList.size() - position);
    }

    public void removeOverflowItem(int position) {
        overflowList.remove(position);
        // Overflow users are not shown, yet the whole list is redrawn, which rebinds every row.
        notifyDataSetChanged();
    }

    public void insertItem(UserUnfollowsBean.UserUnfollows userUnfollows, int position) {
        if (userUnfollows != null) {
            // Inserts at the position passed, which the notifications announce.
            displayList.add(position, userUnfollows);
            notifyItemInserted(position);
            notifyItemRangeChanged(position, displayList.size() - position);
        }
    }

    public RecommendViewHolder createItemView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_topic_recommendation, parent, false);
        return new RecommendViewHolder(this, view);
    }

    public void bindItemView(RecommendViewHolder holder, int position) {
        //点击条目进入个人界面
        holder.itemView.setOnClickListener(new RecommendUserClickListener(this, position));

        if (!TextUtils.isEmpty(displayList.get(position).avatar)) {
            BitmapHelper.displayCircle(context, displayList.get(position).avatar, holder.avatarView);
        }

        holder.usernameView.setText(displayList.get(position).username);
        if (!TextUtils.isEmpty(displayList.get(position).sign)) {
            holder.signView.setText(displayList.get(position).sign);
        } else {
            holder.signView.setText(context.getString(R.string.default_user_sign));
        }

        if (displayList.get(position).isClick) {
            holder.selectedIcon.setSelected(true);
        } else {
            holder.selectedIcon.setSelected(false);
            // Binding a row whose isClick is false records its uid under its position, so the map
            // is rebuilt as rows are bound.
            selectedMap.put(position, displayList.get(position).uid);
            listener.onSelectionChanged(selectedMap);
            LemeLog.printD(tag, "musicMap:=" + selectedMap);
        }

        holder.container.setOnClickListener(new RecommendFollowClickListener(this,position,holder));
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    public void setSelectionListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

}
