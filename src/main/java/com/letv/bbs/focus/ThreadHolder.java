/*
 * Fills one thread row of the feed and routes taps on it. bind casts its argument to a thread
 * bean, sets the stick and live badges, the texts and the images, and keeps the bean in thread.
 * onClick reads thread to decide where each tapped view leads, so bind must run before any click.
 * Avatar and cover loads are skipped when the view's tag already holds the same url, which avoids
 * refetching on reused rows.
 */
package com.letv.bbs.focus;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.letv.bbs.R;
import com.letv.bbs.activity.GroupBarDetailActivity;
import com.letv.bbs.activity.PlayVideoActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.bitmap.BitmapHelper;

public class ThreadHolder extends BaseThreadHolder {
    private ImageView coverImage;//封面图
    private ImageView playIcon;//播放按钮
    private ImageView liveIcon;
    /**
     * Used both to build intents and to start the target activities in onClick.
     */
    private Context context;
    private ThreadsInfoBean.ThreadsBean thread;

    public ThreadHolder(View convertView, Context context) {
        super(convertView);
        this.context = context;
        coverImage = (ImageView) convertView.findViewById(com.letv.bbs.R.id.cover_image);
        playIcon = (ImageView) convertView.findViewById(com.letv.bbs.R.id.play_icon);
        liveIcon = (ImageView) convertView.findViewById(com.letv.bbs.R.id.live_icon);
    }

    @Override
    public void bind(Object object) {
        thread = (ThreadsInfoBean.ThreadsBean) object;
        // The stick icon shows only when stick is exactly "1"; a null, empty or other value hides
        // it.
        if (!TextUtils.isEmpty(thread.stick) && thread.stick.equals("1")) {
            stickIcon.setVisibility(View.VISIBLE);
        } else {
            stickIcon.setVisibility(View.GONE);
        }

        // Other live states clear liveIcon, so a reused row does not keep an old badge.
        if ("living".equals(thread.livestatus)) {
            liveIcon.setImageResource(com.letv.bbs.R.drawable.live_living);
        } else if ("playbacking".equals(thread.livestatus)) {
            liveIcon.setImageResource(com.letv.bbs.R.drawable.live_playbacking);
        } else {
            liveIcon.setImageDrawable(null);
        }

        // Six views share this holder as their listener, and onClick tells them apart by view id.
        avatarView.setOnClickListener(this);
        nameText.setOnClickListener(this);
        subjectText.setOnClickListener(this);
        forumText.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        playIcon.setOnClickListener(this);

        //设置文本
        nameText.setText(thread.author);
        subjectText.setText(thread.subject);
        forumText.setText(thread.fname);
        praiseText.setText(thread.praises);
        viewsText.setText(thread.views);

        //设置图片
        String tag = (String) avatarView.getTag();
        if (tag == null || !TextUtils.equals(tag, thread.avatar)) {
            BitmapHelper.display((View) avatarView, thread.avatar);
            avatarView.setTag(thread.avatar);
        }
        // images must not be null; an empty list clears the cover image.
        if (!thread.images.isEmpty()) {
            tag = (String) coverImage.getTag();
            if (tag == null || !TextUtils.equals(tag, thread.images.get(0))) {
                BitmapHelper.display((View) coverImage, thread.images.get(0));
                coverImage.setTag(thread.images.get(0));
            }
        } else {
            // Clearing the tag as well makes the next non-empty url load, even if it matches an
            // earlier one.
            coverImage.setImageDrawable(null);
            coverImage.setTag(null);
        }
    }

    @Override
    public void onClick(View v) {
    	String tid = thread.tid;
    	String authorid = thread.authorid;
    	String url = thread.url;
        String fid = thread.fid;
        String fname = thread.fname;
        // Built for the web screen by default; the forum and cover branches replace it with an
        // intent for another activity, and a view id matching no branch starts nothing.
        Intent intent = new Intent(context, ShowWebActivity.class);
        int viewId = v.getId();
        // The subject opens the thread page by tid, and only this branch adds
        // FLAG_ACTIVITY_NEW_TASK.
        if(viewId == subjectText.getId()){
            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", tid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if(viewId == avatarView.getId() || viewId == nameText.getId()){
            intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
            intent.putExtra("space_uid", authorid);
            context.startActivity(intent);
        }else if(viewId == forumText.getId()){
            intent = new Intent(context, GroupBarDetailActivity.class);
            intent.putExtra("id", fid);
            intent.putExtra("name", fname);
            context.startActivity(intent);
        }else if(viewId == coverImage.getId() || viewId == playIcon.getId()){
            intent = new Intent(context,PlayVideoActivity.class);
            intent.putExtra("liveUserName", thread.author);
            intent.putExtra("tid", thread.tid);
            // The player's image falls back to the avatar url when the thread has no images.
            intent.putExtra("liveImgPath", thread.images.isEmpty() ? thread.avatar : thread.images.get(0));
            intent.putExtra("programId", thread.liveid);
            context.startActivity(intent);
        }
    }
}
