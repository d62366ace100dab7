/*
 * Shows notices in a ListView with two row layouts: text only, and text plus picture when the
 * notice has a non-empty second image URL. Notices are appended through addNotices. Each row
 * carries a relative date header. shouldShowDate hides that header when the notice's day of month
 * differs from today's and matches the notice above it, so notices from the same day share one
 * header.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.NoticeListBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    private static final String TAG = "NoticeAdapter";
    private List<NoticeListBean.Notice> notices;
    private Context context;
    /**
     * The values getItemViewType returns; getView switches on the literals 0 and 1, so these
     * entries must stay 0 and 1.
     */
    public int[] viewTypes;

    public NoticeAdapter(Context context) {
        notices = new ArrayList<>();
        viewTypes = new int[]{0, 1};
        this.context = context;
    }

    public void addNotices(List<NoticeListBean.Notice> notices) {
        // Null or empty input returns early without a refresh.
        if (notices == null || notices.isEmpty()) {
            return;
        }
        this.notices.addAll(notices);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The picture layout needs at least two images and a non-empty entry at index 1. For
        // example, [a] or [a, null] give type 0, and [a, b] gives type 1.
        return (notices.get(position).images == null || notices.get(position).images.size() < 2 ||
                TextUtils.isEmpty(notices.get(position).images.get(1))) ? viewTypes[0] : viewTypes[1];
    }

    /**
     * Datelines are in seconds and are multiplied by 1000 for Date; a previousDateline of -1 means
     * there is no row above, and the date then shows. Example: today is the 10th, the notice and
     * the one before it are both on the 8th; 8 - 10 ≠ 0 and 8 - 8 = 0, so the date is hidden. If
     * the previous notice was on the 9th, the date shows.
     */
    public boolean shouldShowDate(long dateline, long previousDateline) {
        boolean show = true;
        if (previousDateline != -1) {
            Calendar current = Calendar.getInstance();
            current.setTime(new Date(1000 * dateline));
            Calendar previous = Calendar.getInstance();
            previous.setTime(new Date(1000 * previousDateline));
            Calendar today = Calendar.getInstance();
            today.setTime(new Date());
            // 5 = Calendar.DAY_OF_MONTH：非今天且与上一条同一天时不显示日期
            if (current.get(5) - today.get(5) != 0 && previous.get(5) - current.get(5) == 0) {
                show = false;
            }
        }
        return show;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        int type = getItemViewType(position);
        NoticeListBean.Notice item = (NoticeListBean.Notice) this.getItem(position);
        // A new holder and a new layout are made on every call; convertView is never reused, so no
        // holder is kept in a tag.
        NoticeViewHolder holder = new NoticeViewHolder();
        switch (type) {
            case 0:
                convertView = view = View.inflate(context, R.layout.view_main_notice_text, null);
                holder.dateView = (TextView) view.findViewById(R.id.notice_date);
                holder.noteView = (TextView) view.findViewById(R.id.notice_note);
                break;
            case 1:
                convertView = view = View.inflate(context, R.layout.view_main_notice_picture, null);
                holder.dateView = (TextView) view.findViewById(R.id.notice_date);
                holder.noteView = (TextView) view.findViewById(R.id.notice_note);
                holder.imageView = (RoundedImageView) view.findViewById(R.id.notice_picture);
                // Loads the same index-1 URL that getItemViewType checked, so it is non-empty
                // here.
                BitmapHelper.displayWithTagCheck(this.context, notices.get(position).images.get(1), holder.imageView);
                break;
        }
        // The first row passes -1 so its date is always shown.
        final long lastDateline = position <= 0 ? -1 : ((NoticeListBean.Notice) this.getItem(position - 1)).dateline;
        final String date = "" + item.dateline;
        // formatRelativeTime takes the dateline as a decimal string, built on the line above.
        holder.dateView.setText(DateUtils.formatRelativeTime(context, date, 0));
        final boolean showDate = this.shouldShowDate(item.dateline, lastDateline);
        holder.dateView.setVisibility(showDate ? View.VISIBLE : View.GONE);
        holder.noteView.setText(item.note);
        return convertView;
    }

}
