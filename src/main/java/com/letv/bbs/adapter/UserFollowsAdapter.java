/*
 * Binds followed users into single-layout rows showing an avatar, an optional avatar frame, a
 * name, a signature and a say-hi button. convert sets every view on each call so recycled rows
 * show only the current user. It also hands the button a SayHiClickListener holding the adapter,
 * bean, context and button.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.UserFollowsBean.UserFollows;
import com.letv.bbs.bitmap.ImageLoader;
import com.letv.bbs.manager.DetectionManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserFollowsAdapter extends BaseSingleLayoutAdapter {
	private final String tag = "FollowMusicAdapter";
    /**
     * This constructor also fetches the DetectionManager instance kept in userManager.
     */
    public UserFollowsAdapter(Context context, int mLayoutRes) {
        super(context, mLayoutRes);
        userManager = DetectionManager.getInstance(context);
    }

    public UserFollowsAdapter(Context context, List mData, int mLayoutRes) {
        super(context, mData, mLayoutRes);
    }

    @Override
    public void convert(Context context, com.letv.bbs.utils.ViewHolder holder, Object item, int position) {
		UserFollows bean = (UserFollows) item;
        ImageView logo = (ImageView) holder.getView(R.id.user_follow_item_logo);
        TextView nickname = (TextView) holder.getView(R.id.user_follow_item_nickname);
        TextView brief = (TextView) holder.getView(R.id.user_follow_item_brief);
        ImageView frame = (ImageView) holder.getView(R.id.user_follow_item_frame);
        ImageView follow = (ImageView) holder.getView(R.id.user_follow_item_follow);
		
        // With no avatar the logo is reset to the default, so a recycled row does not keep another
        // user's picture.
        if (!TextUtils.isEmpty(bean.avatar) ){
            ImageLoader.loadAvatar(context,bean.avatar,logo);
        }else{
            Picasso.with(context).cancelRequest(logo);
            logo.setImageResource(R.drawable.default_avatar);
        }

        // The frame view is hidden when the user has no frame, so a reused row does not show
        // another user's frame.
        if(!TextUtils.isEmpty(bean.avatar_frame)){
            frame.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, bean.avatar_frame, frame);
        }else{
            frame.setVisibility(View.GONE);
        }

        nickname.setText(bean.username);

        // An empty signature falls back to a fixed string resource.
        if(!TextUtils.isEmpty(bean.sign)){
            brief.setText(bean.sign);
        }else{
            brief.setText(context.getString(R.string.essential_brief_empty));
        }

        // saidhi picks which of two icons backs the button.
        if(bean.saidhi){
            follow.setBackground(context.getDrawable(R.drawable.history_post_item_new_icon));
        }else{
            follow.setBackground(context.getDrawable(R.drawable.history_post_item_old_icon));
        }
        // A fresh listener on each bind ties the button to the user in this row.
        follow.setOnClickListener(new SayHiClickListener(this,bean,context,follow));
    }
    DetectionManager userManager;


}
