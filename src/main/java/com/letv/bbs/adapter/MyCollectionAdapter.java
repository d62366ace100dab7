/*
 * Binds a user's favorited posts into a RecyclerView list. Rows are appended through addData, and
 * onBindViewHolder fills a CollectionViewHolder from one UserFavorites entry, choosing one of
 * three picture layouts by how many images the entry has. Row taps go to the ViewPositionListener
 * set through setItemClickListener. Taps on imageRow2 open the author's page through
 * CollectionUserClickListener.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.bean.UserFavoritesBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.net.ViewPositionListener;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String tag = "MyCollectionAdapter";
    private List<UserFavoritesBean.UserFavorites> dataList = new ArrayList<>();
    private Context context;
    /**
     * Passed to each holder when it is created, so it must be set before the first rows are made;
     * holders created earlier keep the old value.
     */
    private ViewPositionListener listener;

    public MyCollectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout params on the item's root element in XML are
        // not applied.
        View view = inflater.inflate(R.layout.item_collection_layout, null);
        return new CollectionViewHolder(this, view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollectionViewHolder viewHolder = (CollectionViewHolder) holder;
        final UserFavoritesBean.UserFavorites data = dataList.get(position);
        BitmapHelper.displayWithTagCheck(context, data.avatar, viewHolder.avatarView);

        // A new listener is set on every bind because the holder may have been recycled from
        // another entry.
        viewHolder.imageRow2.setOnClickListener(new CollectionUserClickListener(this,data));

        viewHolder.usernameView.setText(data.username);
        viewHolder.subjectView.setText(data.subject);

        viewHolder.productView.setVisibility(View.GONE);

        // groupid is turned into a string before the lookup; only user types 1 and 3 get an icon,
        // and every other value hides it.
        int userType = ResourceUtils.getUserType(context, data.groupid + "");
        LemeLog.printI(tag, "userType: " + userType);
        if (userType == 1) {
            viewHolder.typeIconView.setVisibility(View.VISIBLE);
            viewHolder.typeIconView.setImageResource(R.drawable.ic_user_type_first);
        } else if (userType == 3) {
            viewHolder.typeIconView.setVisibility(View.VISIBLE);
            viewHolder.typeIconView.setImageResource(R.drawable.ic_user_type_third);
        } else {
            viewHolder.typeIconView.setVisibility(View.GONE);
        }

        // Layout by image count: none hides every picture view; one or two show only the first
        // image, in image1View; three or more show the first three in image2View to image4View and
        // keep the subject to a single line. For example, four images use indexes 0 to 2, and the
        // fourth is not shown.
        if (data.images == null || data.images.length == 0) {
            viewHolder.image1View.setVisibility(View.GONE);
            viewHolder.imageRow1.setVisibility(View.GONE);
            viewHolder.image2View.setVisibility(View.GONE);
            viewHolder.image3View.setVisibility(View.GONE);
            viewHolder.image4View.setVisibility(View.GONE);
            viewHolder.subjectView.setSingleLine(false);
            viewHolder.subjectView.setMaxLines(2);
            // Bottom padding is 17.1dp here, against 5.7dp in the two layouts with pictures.
            viewHolder.rootLayout.setPadding(0, DensityUtils.dip2px(context, 5.7f), DensityUtils.dip2px(context, 17.1f), DensityUtils.dip2px(context, 17.1f));
        } else if (data.images.length < 3) {
            viewHolder.image1View.setVisibility(View.VISIBLE);
            viewHolder.imageRow1.setVisibility(View.GONE);
            viewHolder.image2View.setVisibility(View.GONE);
            viewHolder.image3View.setVisibility(View.GONE);
            viewHolder.image4View.setVisibility(View.GONE);
            viewHolder.subjectView.setSingleLine(false);
            viewHolder.subjectView.setMaxLines(2);
            BitmapHelper.displayWithTagCheck(context, data.images[0], viewHolder.image1View);
            viewHolder.rootLayout.setPadding(0, DensityUtils.dip2px(context, 5.7f), DensityUtils.dip2px(context, 17.1f), DensityUtils.dip2px(context, 5.7f));
        } else {
            viewHolder.image1View.setVisibility(View.GONE);
            viewHolder.imageRow1.setVisibility(View.VISIBLE);
            viewHolder.image2View.setVisibility(View.VISIBLE);
            viewHolder.image3View.setVisibility(View.VISIBLE);
            viewHolder.image4View.setVisibility(View.VISIBLE);
            viewHolder.subjectView.setSingleLine(true);
            BitmapHelper.displayWithTagCheck(context, data.images[0], viewHolder.image2View);
            BitmapHelper.displayWithTagCheck(context, data.images[1], viewHolder.image3View);
            BitmapHelper.displayWithTagCheck(context, data.images[2], viewHolder.image4View);
            viewHolder.rootLayout.setPadding(0, DensityUtils.dip2px(context, 5.7f), DensityUtils.dip2px(context, 17.1f), DensityUtils.dip2px(context, 5.7f));
        }
        // The suffix is added only when product is non-empty, so the time text becomes the
        // relative time, two spaces, 来自 and the product name.
        StringBuilder sb = new StringBuilder("");
        if (!TextUtils.isEmpty(data.product)) {
            sb.append("  来自").append(data.product);
        }
        // dateline is passed to DateUtils.formatRelativeTime as a string, with mode 1.
        viewHolder.timeView.setText(DateUtils.formatRelativeTime(context, String.valueOf(data.dateline), 1) + sb);
        viewHolder.commentsView.setText(data.comments + "");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public Object getItem(int i) {
        // Returns null when the list is empty; on a non-empty list, an index out of range still
        // throws.
        return null != dataList && dataList.size() > 0 ? dataList.get(i) : null;
    }

    public void addData(List<UserFavoritesBean.UserFavorites> data) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Null or empty input leaves the list and the display as they are; otherwise the new
        // entries go after the existing ones and the whole list is redrawn.
        if (data == null || data.isEmpty()) {
            return;
        }
        int position = dataList.size();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        // Empties the list without notifying the RecyclerView.
        dataList.clear();
    }

    public void setItemClickListener(ViewPositionListener listener) {
        this.listener = listener;
    }
}
