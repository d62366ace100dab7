/*
 * Grid of selected pictures for a reply editor: at most eight, plus a trailing add-photo cell
 * while fewer than eight are chosen. items holds picture keys and bitmaps maps each key to its
 * bitmap; the caller supplies both. Tapping a cell's delete icon notifies the removal listener and
 * removes the key from items, bitmaps and SharedState.selectedPictures. It then refreshes
 * whichever badge, count, hint and empty views were registered through the setters. Every getView
 * call and every delete also recomputes the action view's enabled state from stored preferences.
 */
package com.letv.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.widget.BadgeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplayViewAdapter extends BaseAdapter implements View.OnClickListener {


    private Context context;
    private TextView hintView;
    private TextView subHintView;
    private ImageView emptyView;
    private TextView countView;
    private BadgeView badge;
    private TextView countHint;
    private ImageView actionView;
    private ImageView unusedView;
    private PreferencesUtil prefs;
    private String TAG = "ReplayViewAdapter";
    /**
     * Replaced by the constructor's list reference, so removals here show up in the caller's list.
     */
    private List<String> items = new ArrayList<String>();
    private Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
    /**
     * Called before the key leaves items and bitmaps.
     */
    OnItemRemovedListener removeListener = null;

    public ReplayViewAdapter(Context context, List<String> items, Map<String, Bitmap> bitmaps) {
        this.items = items;
        this.context = context;
        this.bitmaps = bitmaps;
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        // context must be an Activity, or this cast throws ClassCastException.
        Activity act = (Activity) context;
        Display disp = act.getWindow().getWindowManager().getDefaultDisplay();
        int screenWidth = disp.getWidth(); //宽
        int screenHeight = disp.getHeight(); //高
        prefs = PreferencesUtil.getInstance(context);
    }

    @Override
    public int getCount() {
        // Example: 3 pictures give 4 cells (3 plus the add cell), while 8 give exactly 8, with no
        // add cell.
        if (items.size() != 8) {
            return items.size() + 1;
        } else {
            return 8;
        }
    }

    @Override
    public Object getItem(int position) {
        // Throws for the add cell, whose position equals items.size().
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReplayViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_replay_item, null);
            holder = new ReplayViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.replay_image);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.replay_image_edit);
            convertView.setTag(holder);
        } else {
            holder = (ReplayViewHolder) convertView.getTag();
        }

        // The cell at index items.size() is the add-photo cell: it has no delete icon and shows
        // the add_photo drawable.
        if (position == items.size()) {
            holder.deleteView.setVisibility(View.GONE);
            holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.add_photo));
            if (items.size() == 8) {
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            // A key missing from the map gives a null bitmap, which clears the image.
            holder.imageView.setImageBitmap(bitmaps.get(items.get(position)));
        }
        // onClick reads the item to delete back from this tag; it is set again on every bind
        // because rows are recycled to new positions.
        holder.deleteView.setTag(position);
        holder.deleteView.setOnClickListener(this);

        // Bindings refresh the side views so they follow the list after any notifyDataSetChanged.
        updateBadge();
        updateCountHint();
        updateActionState();

        return convertView;
    }

    @Override
    public void onClick(View view) {

        String str = null;
        // Parses the position stored in the tag by getView.
        int position = Integer.parseInt(view.getTag().toString());
        switch (view.getId()) {
            case R.id.replay_image_edit:
                // Order: the listener sees the key first, then the bitmap is dropped by key and
                // the list entry by index (remove(int), not remove(Object)).
                str = items.get(position);
                if (removeListener != null) {
                    removeListener.onItemRemoved(str, position);
                }
                bitmaps.remove(str);
                items.remove(position);
                // SharedState.selectedPictures is trimmed at the same index, but only when that
                // index exists there.
                if (position >= 0 && position < SharedState.selectedPictures.size()) {
                    SharedState.selectedPictures.remove(position);
                }
                if (items != null && items.size() > 0) {
                    if (countView != null) {
                        String richText = context.getResources().getString(R.string.editpage_pitctrue_hint);
                        // Example: with 3 pictures the hint gets "3" and "5", the number chosen
                        // and the slots left out of 8.
                        String labelText = String.format(richText, String.valueOf(items.size()), String.valueOf(8 - items.size()));
                        countView.setText(labelText);
                    }
                } else {
                    if (countView != null) {
                        countView.setVisibility(View.GONE);
                    }
                }
                LemeLog.printD(TAG, "listKey " + items.toString());
                break;
        }
        // When the last picture goes, the empty image is shown and both hint views are hidden, the
        // latter only when both are set.
        if (items.size() == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (hintView != null && subHintView != null) {
                hintView.setVisibility(View.GONE);
                subHintView.setVisibility(View.GONE);
            }
        }

        updateBadge();
        updateCountHint();
        updateActionState();
        // Rebinding shifts the remaining cells, their tags and the add cell down to their new
        // positions.
        notifyDataSetChanged();
    }

    public void setHintViews(TextView hintView, TextView subHintView) {
        this.hintView = hintView;
        this.subHintView = subHintView;
    }

    public void setEmptyView(ImageView emptyView) {
        this.emptyView = emptyView;
    }

    public void setCountView(TextView countView) {
        this.countView = countView;
    }

    public void setBadge(BadgeView view) {
        badge = view;
    }

    /**
     * 更新选片数量显示
     */
    public void updateBadge() {

        // Shows the count of pictures on the badge; with none, or a null list, the badge is hidden
        // and its text cleared.
        if (items != null && items.size() > 0) {
            if (badge != null) {
                badge.show();
                badge.setText("" + items.size());
            }
        } else {
            if (badge != null) {
                badge.hide();
                badge.setText("");
            }
        }
    }

    public void setCountHint(TextView view) {
        countHint = view;
    }

    /**
     * 更新已选数字显示
     */
    public void updateCountHint() {
        // With no pictures the hint gets "0" and a fixed "8".
        if (items != null && items.size() > 0) {
            if (countHint != null) {
                String richText = context.getResources().getString(R.string.editpage_pitctrue_hint);
                String labelText = String.format(richText, String.valueOf(items.size()), String.valueOf(8 - items.size()));
                countHint.setText(labelText);
            }
        } else {
            if (countHint != null) {
                String richText = context.getResources().getString(R.string.editpage_pitctrue_hint);
                String labelText = String.format(richText, String.valueOf(items.size()), String.valueOf(8));
                countHint.setText(labelText);
            }
        }
    }

    public void setActionView(ImageView actionView) {
        this.actionView = actionView;
    }

    /**
     * 根据已保存的状态和已选图片更新actionView的可用状态
     */
    public void updateActionState() {
        // The first pass enables the action when change_view_color is "true" or the saved content
        // is non-empty. The second pass overrides it whenever pictures exist, using
        // change_view_color alone. Example: 2 pictures, non-empty content, no flag gives disabled.
        if (TextUtils.equals(prefs.getString("change_view_color", ""), "true")
                || !TextUtils.isEmpty(prefs.getString("content", ""))) {
            if (actionView != null) {
                actionView.setEnabled(true);
                actionView.setSelected(true);
            }
        } else {
            if (actionView != null) {
                actionView.setEnabled(false);
                actionView.setSelected(false);
            }
        }
        // With no pictures, both stored flags are deleted immediately, but only when an action
        // view is registered; the first pass's state stays for this call.
        if (items != null && items.size() == 0) {
            if (actionView != null) {
                prefs.removeNow("change_view_color");
                prefs.removeNow("change_view_tag");
            }
        } else if (items != null && items.size() > 0) {
            if (TextUtils.equals(prefs.getString("change_view_color", ""), "true")) {
                if (actionView != null) {
                    actionView.setEnabled(true);
                    actionView.setSelected(true);
                }
            } else {
                if (actionView != null) {
                    actionView.setEnabled(false);
                    actionView.setSelected(false);
                }
            }
        }

    }

    public void setRemoveListener(OnItemRemovedListener listener) {
        this.removeListener = listener;
    }
}
