/*
 * Binds each followed user row: avatar, name and a line about the user's last thread. The
 * last-thread line is built from its dateline and subject in one of four ways, depending on which
 * of the two are empty. When there is no last thread at all, it falls back to the group_not_posted
 * text.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FollowListAdapter extends BaseSingleLayoutAdapter {

    public FollowListAdapter(Context context, List items, int layoutId) {
        super(context, items, layoutId);
    }

    public FollowListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(Context context, ViewHolder holder, Object item,
                        int position) {
        // Items must be UserFollows beans; any other type fails this cast.
        final UserFollowsBean.UserFollows data = (UserFollowsBean.UserFollows)item;
        ImageView iv_avator = (ImageView) holder.getView(R.id.iv_follow_avator);
        TextView tv_follow_name = (TextView) holder.getView(R.id.tv_follow_name);
        TextView tv_lastthread = (TextView) holder.getView(R.id.tv_lastthread);
        if(!TextUtils.isEmpty(data.avatar)){
            BitmapHelper.displayTransformed(context, data.avatar, iv_avator);
        }else{
            // With an empty avatar, any Picasso request still aimed at this recycled view is
            // cancelled before the default is set, so a late download cannot overwrite it.
            Picasso.with(context).cancelRequest(iv_avator);
            iv_avator.setImageResource(R.drawable.default_avatar);
        }
        tv_follow_name.setText(data.username);
        if(data.lastthread != null){
            if(!TextUtils.isEmpty(data.lastthread.dateline)&&!TextUtils.isEmpty(data.lastthread.subject)){
                // For a time text T and subject S the string is "T  S", with two spaces between
                // them.
                String lastthread = DateUtils.formatRelativeTime(context, data.lastthread.dateline, 1) + "  " + data.lastthread.subject ;
                SpannableString msp = new SpannableString(lastthread);
                // indexOf finds the first space, which the separator guarantees exists, so the
                // span starts at 0 and ends at the end of T. If T itself holds a space, only its
                // part before that space is coloured.
                int lenth = lastthread.indexOf(" ");
                msp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.order_txt_color)), 0, lenth,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_lastthread.setText(msp);
            }else if(!TextUtils.isEmpty(data.lastthread.dateline)&&TextUtils.isEmpty(data.lastthread.subject)){
                String lastthread = DateUtils.formatRelativeTime(context, data.lastthread.dateline, 1) + "  " + context.getString(R.string.group_not_posted);
                tv_lastthread.setText(lastthread);
            }else if(TextUtils.isEmpty(data.lastthread.dateline)&&!TextUtils.isEmpty(data.lastthread.subject)){
                String lastthread = data.lastthread.subject;
                tv_lastthread.setText(lastthread);
            }else if(TextUtils.isEmpty(data.lastthread.dateline)&&TextUtils.isEmpty(data.lastthread.subject)){
                String lastthread = context.getString(R.string.group_not_posted);
                tv_lastthread.setText(lastthread);
            }
        }else{
            tv_lastthread.setText(context.getString(R.string.group_not_posted));
        }

    }
}
