/*
 * Binds one private-chat list item into a row of the single layout that the base adapter inflates.
 * The base class supplies the ViewHolder and calls convert for each position. This class only
 * reads LeLiaoListItem fields into views and loads the avatar and frame images through
 * BitmapHelper.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.LeLiaoListBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.ResourceIds;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.ViewHolder;
import com.letv.bbs.widget.CircleImageView;

import java.util.List;

public class ChatListAdapter extends BaseSingleLayoutAdapter {

    private static final String TAG = "ChatAdapter";

    public ChatListAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    public ChatListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(Context ctx, ViewHolder holder, Object obj, int i) {
        CircleImageView avatar_iv = (CircleImageView) holder.getView(ResourceIds.id.chat_list_avatar_img);
        TextView tonicname_tv = (TextView) holder.getView(ResourceIds.id.chat_list_tonicname_tv);
        ImageView frame_iv = (ImageView) holder.getView(ResourceIds.id.author_logo);
        TextView lastdateline_tv = (TextView) holder.getView(ResourceIds.id.chat_list_lastdateline_tv);
        TextView lastsummary_tv = (TextView) holder.getView(ResourceIds.id.chat_list_lastsummary_tv);
        TextView newnum_new_tv = (TextView) holder.getView(ResourceIds.id.chat_list_newNum_new_tv);
        ImageView isvip_img = (ImageView) holder.getView(ResourceIds.id.chat_list_isvip_img);

        // obj must be a LeLiaoListItem, or the cast throws ClassCastException.
        LeLiaoListBean.LeLiaoListItem item = (LeLiaoListBean.LeLiaoListItem) obj;
        BitmapHelper.displayWithTagCheck(context, item.avatar, avatar_iv);
        tonicname_tv.setText(item.tousername);
        lastdateline_tv.setText(DateUtils.formatRelativeTime(context, item.lastdateline, 0));
        lastsummary_tv.setText(item.lastsummary);
        isvip_img.setVisibility(item.isvip ? View.VISIBLE : View.GONE);
        newnum_new_tv.setText(item.newnum);
        // TextUtils.equals accepts null, so a missing isnew hides the badge, just as any value
        // other than "1" does.
        newnum_new_tv.setVisibility(TextUtils.equals("1", item.isnew) ? View.VISIBLE : View.GONE);
        // isEmpty is true for both null and "", so the frame view is hidden and no image load is
        // started.
        if (!TextUtils.isEmpty(item.avatar_frame)) {
            frame_iv.setVisibility(View.VISIBLE);
            BitmapHelper.displayWithTagCheck(context, item.avatar_frame, frame_iv);
        } else {
            frame_iv.setVisibility(View.GONE);
        }
    }
}
