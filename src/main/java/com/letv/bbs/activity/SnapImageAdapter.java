/*
 * Pager adapter for SnapActivitiy that shows one page per Notice. Each page inflates
 * item_home_topic_pager, loads the notice's first image into its rounded image view and wires a
 * click that reaches the activity's openNotice. Notices only accumulate through addNotices, which
 * appends them and refreshes the pager.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.adapter.RecyclingPagerAdapter;
import com.letv.bbs.bean.NoticeListBean.Notice;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SnapImageAdapter extends RecyclingPagerAdapter {
    final SnapActivitiy activity;
    public SnapImageAdapter(SnapActivitiy activity,Context context){
        this.activity=activity;
        this.context=context;
    }
    private final Context context;

    private final List<Notice> notices = new ArrayList<>();

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public View createView(int position, View recycledView, ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_topic_pager, null);
        view.setTag(position);
        Notice notice = notices.get(position);
        RoundedImageView hairImage = (RoundedImageView) view.findViewById(R.id
                .topic_image_view);
        // Only images.get(0) is shown, so every notice must carry at least one image or this call
        // throws.
        BitmapHelper.displayWithTagCheck(context,notice.images.get(0), hairImage);
        hairImage.setOnClickListener(new SnapImageClickListener(this,notice));
        return view;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows its notices twice.
     */
    public void addNotices(List<Notice> notices) {
        this.notices.addAll(notices);
        notifyDataSetChanged();
    }

}
