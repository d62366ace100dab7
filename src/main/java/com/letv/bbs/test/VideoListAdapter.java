/*
 * Feeds a list with ten identical video rows. Each new row inflates element_kol_video once and
 * keeps its JCVideoPlayerStandard in a VideoViewHolder stored as the view's tag. Every bind sets
 * the same sample video and thumbnail, so recycled rows look the same as new ones.
 */
package com.letv.bbs.test;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.bbs.LogHelper;
import com.letv.bbs.R;
import com.letv.bbs.bitmap.BitmapHelper;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoListAdapter extends BaseAdapter {
    Activity activity;
    private static final String TAG = "VideoListTestAdapter";

    public VideoListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count is fixed and no data set backs the rows, which is also why getItem returns
        // null.
        return 10;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LogHelper.printI(TAG, "getView position:" + i);
        VideoViewHolder holder = null;
        if (view == null) {
            holder = new VideoViewHolder(this);
            view = LayoutInflater.from(activity).inflate(R.layout
                    .element_kol_video,null);
            holder.player = (JCVideoPlayerStandard)view.findViewById(R.id.videoplayer);
            view.setTag(holder);
        }else {
            // A recycled view already carries its holder, so findViewById is skipped on reuse.
            holder = (VideoViewHolder)view.getTag();
        }
        holder.player.setUp("http://play.video.example/vod/v2/sample.mp4",1,"视频标题","6666",null,activity);
        BitmapHelper.display(holder.player.an,"http://img4.jiecaojingxuan.com/2016/8/17/bd7ffc84-8407-4037-a078-7d922ce0fb0f.jpg");
        return view;
    }
}
