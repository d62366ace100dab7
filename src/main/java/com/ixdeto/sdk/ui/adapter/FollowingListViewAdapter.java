/*
 * Feeds a list view with follow entries, building each row in code as an avatar next to a name and
 * a one-line introduction. Pages of data are appended through addList, and getView binds a
 * recycled or new row to the entry at a position, using a ViewHolder kept in the row's tag. The
 * activity provides the context for views and display metrics.
 */
package com.ixdeto.sdk.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdeto.sdk.ui.view.pullrefreshview.PullToRefreshListView;
import com.ixdeto.sdk.ui.bean.FollowInfo;
import com.ixdeto.sdk.ui.bean.FollowInfoList;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.util.ImageLoaderUtil;
import com.ixdeto.sdk.ui.view.RoundImageView;
import com.ixdeto.sdk.ui.window.FollowDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The users a user follows, on the following page of the user card: avatar, name and
 * introduction.
 */
public class FollowingListViewAdapter extends BaseAdapter {

    protected final Activity activity;
    /**
     * Kept for subclasses and callers; nothing in this class reads it.
     */
    protected final FollowDialog dialog;
    /**
     * Starts empty and only grows; nothing here clears it.
     */
    private FollowInfoList allList = new FollowInfoList();
    /**
     * Stored only so callers can get it back; the adapter never uses it itself.
     */
    private PullToRefreshListView refreshListView;

    public FollowingListViewAdapter(Activity activity, FollowDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public FollowInfoList getAllList() {
        return allList;
    }

    public void addList(FollowInfoList list) {
        // Appends without calling notifyDataSetChanged, so the caller must notify for the list to
        // show the new rows.
        allList.addAll(list);
    }

    public PullToRefreshListView getRefreshListView() {
        return refreshListView;
    }

    public void setRefreshListView(PullToRefreshListView refreshListView) {
        this.refreshListView = refreshListView;
    }

    @Override
    public int getCount() {
        return allList.size();
    }

    @Override
    public FollowInfo getItem(int position) {
        // A position outside the list throws from get, as with any indexed list.
        return allList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when entries are added in front.
        return position;
    }

    private static class ViewHolder {
        RoundImageView icon;
        TextView name;
        TextView introduce;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is built only when there is nothing to recycle; the holder in the tag saves
        // looking up child views again.
        if (convertView == null) {
            // Converts 40 dp to pixels; at density 2.0 this is 80 px, and the padding of size / 4
            // is then 20 px.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                    activity.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(size / 4, size / 4, size / 4, size / 4);
            holder = new ViewHolder();
            holder.icon = new RoundImageView(activity);
            // The avatar is a fixed square, so every row has the same height however long the text
            // is.
            row.addView(holder.icon, new LinearLayout.LayoutParams(size, size));
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(size / 4, 0, 0, 0);
            holder.name = new TextView(activity);
            holder.name.setTextColor(Color.BLACK);
            holder.introduce = new TextView(activity);
            holder.introduce.setTextColor(Color.GRAY);
            // Long introductions are cut to one line so the rows stay the same height.
            holder.introduce.setSingleLine(true);
            texts.addView(holder.name);
            texts.addView(holder.introduce);
            row.addView(texts);
            convertView = row;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each bind, because a recycled row still shows the previous entry's
        // text and image.
        FollowInfo info = allList.get(position);
        holder.name.setText(info.getNickName());
        holder.introduce.setText(info.getIntroduce());
        if (TextUtils.isEmpty(info.getUserIcon())) {
            // A missing or empty icon URL shows the built-in placeholder, which also replaces any
            // avatar left over from recycling.
            holder.icon.setImageResource(R.drawable.topbtn02);
        } else {
            // ImageLoader loads the image asynchronously into the view, using the avatar display
            // options.
            ImageLoader.getInstance().displayImage(info.getUserIcon(), holder.icon, ImageLoaderUtil.getAvatrOptions());
        }
        return convertView;
    }
}
