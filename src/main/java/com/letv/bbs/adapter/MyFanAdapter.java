/*
 * Binds one fan per row of a single-layout list: avatar, optional avatar frame, name shortened by
 * byte length, signature with a default, and a follow button styled by the fan's followed value.
 * The three state fields are the values that followed is compared against. FanFollowClickListener
 * and FanFollowCallback read them, and accountManager, through this adapter to send follow
 * requests and restyle the button.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.utils.TextLengthUtils;
import com.letv.bbs.utils.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyFanAdapter extends BaseSingleLayoutAdapter {
    private final String tag = "MyFanAdapter";
    /**
     * Assigned in the two-argument constructor, and used by FanFollowClickListener to build follow
     * and unfollow requests.
     */
    DetectionManager accountManager;
    int unfollowedState = 0;//未关注用户
    int followedState = 1;//已关注用户
    int mutualState = 2;//相互关注

    public MyFanAdapter(Context context, int _mResource) {
        super(context, _mResource);
        accountManager=DetectionManager.getInstance(context);
    }
    public MyFanAdapter(Context context, List data, int resId) {
        super(context, data, resId);
    }

    @Override
    public void convert(final Context context, ViewHolder holder, Object obj, int position) {
        final UserFansBean.UserFans userFans = (UserFansBean.UserFans) obj;
        ImageView avatarIcon = (ImageView) holder.getView(R.id.fan_avatar_icon);
        ImageView avatarFrame = (ImageView) holder.getView(R.id.avatar_frame);
        TextView nameView = (TextView) holder.getView(R.id.name_view);
        TextView signView = (TextView) holder.getView(R.id.sign_view);
        TextView followView = (TextView) holder.getView(R.id.status_view);
        //自己不显示关注按钮
        if (userFans.uid.equals(AccountHelper.getInstance(context).getUserId())) {
            // Visibility is set in both branches because the row view may be reused from another
            // fan.
            followView.setVisibility(View.GONE);
        } else {
            followView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(userFans.avatar)) {
            BitmapHelper.displayCircle(context, userFans.avatar, avatarIcon);
        } else {
            // Without an avatar, any pending Picasso load into the reused view is cancelled and
            // the image cleared, so a late load for a previous fan cannot fill it.
            Picasso.with(context).cancelRequest(avatarIcon);
            avatarIcon.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(userFans.avatar_frame)) {
            avatarFrame.setVisibility(View.VISIBLE);
            BitmapHelper.displayWithTagCheck(context, userFans.avatar_frame, avatarFrame);
        } else {
            avatarFrame.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userFans.username)) {
            // Names longer than 16 bytes are cut to 16 bytes and given an ellipsis. The count is
            // in bytes, so multi-byte characters reach the limit sooner than single-byte ones.
            if (TextLengthUtils.getByteLength(userFans.username) > 16) {
                nameView.setText(TextLengthUtils.truncateByBytes(userFans.username, 16) + "...");
            } else {
                nameView.setText(userFans.username);
            }
        }

        if (!TextUtils.isEmpty(userFans.sign)) {
            signView.setText(userFans.sign);
        } else {
            signView.setText(context.getString(R.string.default_user_sign));
        }
        // Each state has its own text, background and text colour; FanFollowCallback applies the
        // same followed styling after a successful follow.
        if (userFans.followed == unfollowedState) {
            followView.setText(context.getString(R.string.follow));
            followView.setBackground(context.getDrawable(R.drawable.shape_rectangle_with_solid_4dp_ff4955));
            followView.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
        } else if (userFans.followed == followedState) {
            followView.setText(context.getString(R.string.followed));
            followView.setBackground(context.getDrawable(R.drawable.shape_rectangle_with_solid_4dp_eaFFFFFF_strokeCccccc));
            followView.setTextColor(context.getResources().getColor(R.color.color_a1a1a1));
        } else if (userFans.followed == mutualState) {
            followView.setText(context.getString(R.string.mutual));
            followView.setBackground(context.getDrawable(R.drawable.shape_rectangle_with_solid_4dp_888888));
            followView.setTextColor(context.getResources().getColor(R.color.color_mutual_text));
        }

        // A new listener on each bind ties the button to this row's model and view.
        followView.setOnClickListener(new FanFollowClickListener(this,userFans,followView,context));
    }
}
