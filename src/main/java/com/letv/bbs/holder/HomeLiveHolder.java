/*
 * Binds a live-stream thread to a home feed row and turns taps on it into navigation. initView
 * stores the thread, fills the text fields and loads the avatar and the first image only when
 * their urls differ from the ones cached in each view's tag. onClick reads that stored thread to
 * open the thread page, the author's space, the group, or the live player.
 */
package com.letv.bbs.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.letv.bbs.R;
import com.letv.bbs.activity.GroupDetailsActivity;
import com.letv.bbs.activity.PlayVideoActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.utils.PlayVideoUtils;

public class HomeLiveHolder extends HomeBaseHolder {
    private Context mContext;
    private ImageView iv_liveImg;
    private ImageView iv_livePlay;
    private ImageView iv_liveStatus;
    /**
     * Set by initView and read by onClick, so initView must run before any click.
     */
    private ThreadsInfoBean.ThreadsBean threadsBean;

    public HomeLiveHolder(View convertView,Context context) {
        super(convertView);
        mContext=context;
        iv_liveImg = (ImageView) convertView.findViewById(R.id.iv_item_home_live_img);
        iv_livePlay = (ImageView) convertView.findViewById(R.id.iv_item_home_live_play);
        iv_liveStatus = (ImageView) convertView.findViewById(R.id.iv_item_home_live_status);

    }

    @Override
    public void initView(Object obj) {
        threadsBean=(ThreadsInfoBean.ThreadsBean)obj;
        // Six views share this holder as listener; onClick tells them apart by view id.
        iv_avatar.setOnClickListener(this);
        tv_author.setOnClickListener(this);
        tv_subject.setOnClickListener(this);
        tv_fname.setOnClickListener(this);
        iv_liveImg.setOnClickListener(this);
        iv_livePlay.setOnClickListener(this);
        tv_author.setText(threadsBean.author);
        tv_subject.setText(threadsBean.subject);
        tv_fname.setText(threadsBean.fname);
        tv_replies.setText(threadsBean.praises);
        tv_views.setText(threadsBean.views);
        // The view's tag holds the url it last loaded, so a recycled row with the same url skips
        // reloading its avatar.
        String avatarIcon=(String)iv_avatar.getTag();
        if(avatarIcon==null||!TextUtils.equals(avatarIcon,threadsBean.avatar)){
            bitmapUtils.display(iv_avatar,threadsBean.avatar);
            iv_avatar.setTag(threadsBean.avatar);
        }
        if(!threadsBean.images.isEmpty()){
            String liveImg=(String) iv_liveImg.getTag();
            // The first image serves as the live cover and is reloaded only when its url changed.
            if(liveImg==null ||!TextUtils.equals(liveImg,threadsBean.images.get(0))){
                bitmapUtils.display(iv_liveImg,threadsBean.images.get(0));
                iv_liveImg.setTag(threadsBean.images.get(0));
            }

        }
    }

    @Override
    public void onClick(View v) {
        String tid=threadsBean.tid;
        String uid=threadsBean.authorid;
        String url=threadsBean.url;
        String fid=threadsBean.fid;
        String fname=threadsBean.fname;
        Intent intent;
        // This ShowWebActivity intent serves the subject and author branches; the group and live
        // branches replace it.
        intent = new Intent(mContext, ShowWebActivity.class);
        int viewId = v.getId();
        if (viewId == tv_subject.getId()) {
            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", tid);
            // This branch starts no activity itself: it passes the intent to getPlayParam with the
            // author, tid and a cover, which is the first image or the avatar when images is null
            // or empty.
            PlayVideoUtils.getPlayParam(intent,mContext,threadsBean.author,threadsBean.tid,threadsBean.images==null||threadsBean.images.isEmpty()?threadsBean.avatar:threadsBean.images.get(0));

        } else if (viewId == iv_avatar.getId() || viewId == tv_author.getId()) {
            intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
            intent.putExtra("space_uid", uid);
            mContext.startActivity(intent);

        } else if(viewId==tv_fname.getId()) {
            intent = new Intent(mContext, GroupDetailsActivity.class);
            intent.putExtra("id",fid);
            intent.putExtra("name",fname);
            mContext.startActivity(intent);

        }else if(viewId==iv_liveImg.getId()||viewId==iv_livePlay.getId()){
            intent = new Intent(mContext, PlayVideoActivity.class);
            intent.putExtra("liveUserName",threadsBean.author);
            intent.putExtra("tid",threadsBean.tid);
            intent.putExtra("liveImgPath",threadsBean.images.isEmpty()?threadsBean.avatar:threadsBean.images.get(0));
            intent.putExtra("programId",threadsBean.liveid);
            mContext.startActivity(intent);
        }
    }
}
