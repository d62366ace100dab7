/*
 * Binds each row of another user's follow list: avatar, optional avatar frame, name, signature and
 * a follow button styled by the row's follow status. The button is hidden on the row for the
 * logged-in user's own account. Each bind attaches a fresh click listener holding this adapter,
 * the row's data and the button, so the follow and unfollow callbacks can update both the data and
 * that button. The status codes 0, 1 and 2 are shared with those callbacks through package-visible
 * fields.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.utils.TextLengthUtils;
import com.letv.bbs.utils.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 他人关注对应Adapter
 *
 */
public class HisConcernAdapter extends BaseSingleLayoutAdapter {

    private final String tag = "HisConcernAdapter";

    /**
     * Only the context-and-layout constructor sets this; the list constructor leaves it null.
     */
    DetectionManager requestHelper;

    /**
     * These are compared with UserFollows.followed in convert. A value outside 0 to 2 leaves the
     * button with whatever style the recycled view last had.
     */
    int statusNone = 0; // 未关注
    int statusFollowed = 1; // 已关注
    int statusMutual = 2; // 互相关注

    public HisConcernAdapter(Context context, int item_his_concern_layout) {
        super(context, item_his_concern_layout);
        requestHelper = DetectionManager.getInstance(context);
    }

    public HisConcernAdapter(Context context, List<UserFollowsBean.UserFollows> userFollowList, int item_his_concern_layout) {
        super(context, userFollowList, item_his_concern_layout);
    }

    @Override
    public void convert(final Context context, ViewHolder holder, Object t, int position) {
        final UserFollowsBean.UserFollows follows = (UserFollowsBean.UserFollows) t;
        // 他人关注头像
        ImageView userIcon = (ImageView) holder.getView(ResourceIds.id.user_icon);
        // 他人关注头像框
        ImageView userIconFrameTv = (ImageView) holder.getView(ResourceIds.id.user_frame_icon_iv);
        //他人关注名称
        TextView userFollowUserName = (TextView) holder.getView(ResourceIds.id.user_follow_username_tv);
        //他人关注签名
        TextView userFollowSignTv = (TextView) holder.getView(ResourceIds.id.user_follow_sign_tv);
        // 关注按钮
        TextView userFollowBtn = (TextView) holder.getView(ResourceIds.id.user_follow_btn);

        //自己不能关注自己
        if (follows.uid.equals(AccountHelper.getInstance(context).getUserId())) {
            // Visibility is set in both branches because row views are recycled and may still
            // carry the previous row's state.
            userFollowBtn.setVisibility(View.GONE);
        } else {
            userFollowBtn.setVisibility(View.VISIBLE);
        }

        // With an empty avatar the recycled ImageView is cleared of the previous row's picture.
        if (!TextUtils.isEmpty(follows.avatar)) {
            BitmapHelper.displayCircle(context, follows.avatar, userIcon);
        } else {
            Picasso.with(context).cancelRequest(userIcon);
            userIcon.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(follows.avatar_frame)) {
            userIconFrameTv.setVisibility(View.VISIBLE);
            BitmapHelper.displayWithTagCheck(context, follows.avatar_frame, userIconFrameTv);
        } else {
            userIconFrameTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(follows.username)) {
            // Names longer than 16 bytes, as measured by TextLengthUtils, are cut to 16 bytes and
            // given an ellipsis.
            if (TextLengthUtils.getByteLength(follows.username) > 16) {
                userFollowUserName.setText(TextLengthUtils.truncateByBytes(follows.username, 16) + "...");
            } else {
                userFollowUserName.setText(follows.username);
            }
        }
        // An empty signature falls back to the default signature string.
        if (TextUtils.isEmpty(follows.sign)) {
            userFollowSignTv.setText(context.getString(ResourceIds.string.default_sign));
        } else {
            userFollowSignTv.setText(follows.sign);
        }

        if (follows.followed == statusNone) {
            userFollowBtn.setText(context.getString(ResourceIds.string.follow_button));
            userFollowBtn.setBackground(context.getDrawable(ResourceIds.drawable.unfollow_btn_bg));
            userFollowBtn.setTextColor(context.getResources().getColor(ResourceIds.color.item_blue));
        } else if (follows.followed == statusFollowed) {
            userFollowBtn.setText(context.getString(ResourceIds.string.followed_button));
            userFollowBtn.setBackground(context.getDrawable(ResourceIds.drawable.followed_btn_bg));
            userFollowBtn.setTextColor(context.getResources().getColor(ResourceIds.color.white));
        } else if (follows.followed == statusMutual) {
            userFollowBtn.setText(context.getString(ResourceIds.string.mutual_followed_button));
            userFollowBtn.setBackground(context.getDrawable(ResourceIds.drawable.mutual_followed_btn_bg));
            userFollowBtn.setTextColor(context.getResources().getColor(ResourceIds.color.white));
        }
        // A new listener per bind ties the click to this row's current data and button, not to
        // whatever the recycled view held before.
        userFollowBtn.setOnClickListener(new ConcernFollowClickListener(this, follows, userFollowBtn, context));
    }
}
