/*
 * Binds the rows of a video list that share one item layout, showing each video's title and cover
 * image.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.VideoListBean.VideoList;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.ViewHolder;

import java.util.List;

public class VideoListAdapter extends BaseSingleLayoutAdapter {

    public VideoListAdapter(Context context, List list, int itemLayout) {
        super(context, list, itemLayout);
    }

    public VideoListAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }
    
    @Override
    public void convert(Context context, ViewHolder holder, Object obj, int position) {
        // Items must be VideoList objects; any other type fails this cast with ClassCastException.
        VideoList video = (VideoList)obj;
        // Views are looked up through the holder by their ids in the item layout.
        ImageView coverView = (ImageView) holder.getView(R.id.video_img_image);
        TextView titleView = (TextView) holder.getView(R.id.video_list_title);
        titleView.setText(video.vname);
        // The cover value is handed to BitmapHelper.displayWithTagCheck, which loads it into the
        // row's image view.
        BitmapHelper.displayWithTagCheck(context, video.cover, coverView);
    }
}
