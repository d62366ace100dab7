/*
 * Binds one row per item of a single-layout list in one of two modes fixed at construction:
 * MODE_PALUSE rows show topic tags and MODE_FOLLOW rows show users. convert casts each item to the
 * bean type of the current mode and fills the avatar, name, counters and a follow button. It then
 * hands the row's bean and views to a click listener that owns the toggle. Separately, toggleItem
 * keeps a lazily created selection list, which getItems returns.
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
import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.bean.TopicTagsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.TextLengthUtils;
import com.letv.bbs.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AttentionRightAdapter extends BaseSingleLayoutAdapter {
    private final String logTag = "AllAttentionRightAdapter";

    /**
     * 关注标签
     */
    public static final String MODE_PALUSE = "palusetag";
    /**
     * 关注用户
     */
    public static final String MODE_FOLLOW = "followtag";
    /**
     * Compared with TextUtils.equals in convert; the three-argument constructor sets it, while the
     * list constructor leaves it null, and with a null mode neither branch of convert runs, so
     * rows stay as inflated.
     */
    private String mode;
    DetectionManager accountHelper;

    /**
     * Items come later through the base adapter; they must match the mode, or the cast in convert
     * throws ClassCastException.
     */
    public AttentionRightAdapter(Context context, int layoutId, String mode) {
        super(context, layoutId);
        this.mode = mode;
        accountHelper = DetectionManager.getInstance(context);
    }

    public AttentionRightAdapter(Context context, List items, int layoutId) {
        super(context, items, layoutId);
    }

    /**
     * Flips an item's membership in the selection: the first call on an item adds it and the
     * second removes it. contains and remove use equals, so two equal beans count as one entry.
     */
    final void toggleItem(Object item) {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
    }

    private List<Object> selectedItems;

    /**
     * Returns the selection built by toggleItem, not the displayed list, and returns null until
     * toggleItem has run once.
     */
    public List getItems() {
        return selectedItems;
    }

    @Override
    public void convert(Context context, ViewHolder holder, Object item, final int position) {
        ImageView iv_avator = (ImageView) holder.getView(R.id.iv_avator);
        ImageView iv_follow = (ImageView) holder.getView(R.id.iv_follow);
        TextView tv_nikename = (TextView) holder.getView(R.id.tv_nikename);
        TextView tv_follow_number = (TextView) holder.getView(R.id.tv_followNumber);
        TextView tv_signature = (TextView) holder.getView(R.id.tv_signature);
        TextView tv_label = (TextView) holder.getView(R.id.tv_label);
        TextView tv_follow = (TextView) holder.getView(R.id.tv_follow);
        TextView tv_follower_number = (TextView) holder.getView(R.id.tv_follower_number);
        // Each branch sets the visibility of every view it depends on, so a reused row shows only
        // this mode's views.
        if (TextUtils.equals(mode, MODE_PALUSE)) {
            tv_follower_number.setVisibility(View.GONE);
            tv_label.setVisibility(View.VISIBLE);
            iv_follow.setVisibility(View.VISIBLE);
            tv_follow_number.setVisibility(View.VISIBLE);
            final TopicTagsBean.TopicTags topicTagsBeanList = (TopicTagsBean.TopicTags) item;
            // With an empty icon the view is cleared (pending load, image and url tag), so a
            // recycled row does not keep a previous image.
            if (!TextUtils.isEmpty(topicTagsBeanList.icon)) {
                BitmapHelper.displayWithTagCheck(context, topicTagsBeanList.icon, iv_avator);
            } else {
                BitmapHelper.clearWithTagCheck(context, iv_avator);
            }
            tv_nikename.setText(TextLengthUtils.truncateByBytes(topicTagsBeanList.name, 16));
            // The prefix and the number are joined with no separator, e.g. discussions 12 is
            // appended as "12" right after the follower_singature text.
            tv_signature.setText(context.getString(R.string.follower_singature) + topicTagsBeanList.discussions);
            tv_follow_number.setText(context.getString(R.string.follow_number) + topicTagsBeanList.subscriptions);
            // Subscribed tags get the followed background, text and dark grey colour, and others
            // get the follow background and blue. All three are set on every bind, so recycled
            // rows never mix styles.
            if (topicTagsBeanList.subscribed) {
                LemeLog.printD(logTag, String.valueOf(topicTagsBeanList.subscribed));
                tv_follow.setBackground(context.getDrawable(R.drawable.followed_bg));
                tv_follow.setText(context.getString(R.string.followed_status));
                tv_follow.setTextColor(context.getResources().getColor(R.color.darkgrey));
            } else {
                tv_follow.setBackground(context.getDrawable(R.drawable.bg_follow));
                tv_follow.setText(context.getString(R.string.follow_status));
                tv_follow.setTextColor(context.getResources().getColor(R.color.blue));
            }
            // A new listener is attached on every bind with this row's bean and views, so a tap
            // acts on the item shown now and not on what the recycled view held before.
            tv_follow.setOnClickListener(new SubscribeClickListener(this, topicTagsBeanList, tv_follow, context, tv_signature, tv_follow_number));
        } else if (TextUtils.equals(mode, MODE_FOLLOW)) {
            tv_label.setVisibility(View.GONE);
            iv_follow.setVisibility(View.GONE);
            tv_follow_number.setVisibility(View.GONE);
            final MiscMediasBean.MiscMedias miscMedias = (MiscMediasBean.MiscMedias) item;
            if (!TextUtils.isEmpty(miscMedias.avatar)) {
                BitmapHelper.displayWithTagCheck(context, miscMedias.avatar, iv_avator);
            } else {
                BitmapHelper.clearWithTagCheck(context, iv_avator);
            }
            //对比此UID和登陆返回的UID 如果此UID和登陆返回的UID 一样，隐藏关注、已关注按钮，否则，显示关注、已关注按钮
            if (TextUtils.equals(AccountHelper.getInstance(context).getUserId(), miscMedias.uid)) {
                tv_follower_number.setVisibility(View.GONE);
                tv_follow.setVisibility(View.GONE);
            } else {
                // Both views are made visible again because a recycled row may last have shown the
                // logged-in user's own entry with them hidden.
                tv_follower_number.setVisibility(View.VISIBLE);
                tv_follow.setVisibility(View.VISIBLE);
            }
            tv_nikename.setText(TextLengthUtils.truncateByBytes(miscMedias.username, 16));
            // A null or empty sign falls back to the no_signature text.
            tv_signature.setText(!TextUtils.isEmpty(miscMedias.sign) ? miscMedias.sign : context.getString(R.string.no_signature));
            // Here the number comes first, e.g. fans 5 gives "5" followed by the follower_number
            // text, the reverse of the tag mode counters.
            tv_follower_number.setText(String.valueOf(miscMedias.fans) + context.getString(R.string.follower_number));
            if (miscMedias.followed) {
                tv_follow.setBackground(context.getDrawable(R.drawable.followed_bg));
                tv_follow.setText(context.getString(R.string.followed));
                tv_follow.setTextColor(context.getResources().getColor(R.color.darkgrey));
            } else {
                tv_follow.setBackground(context.getDrawable(R.drawable.bg_follow));
                tv_follow.setText(context.getString(R.string.follow));
                tv_follow.setTextColor(context.getResources().getColor(R.color.blue));
            }
            // Same per-bind rebinding as the tag branch, with FollowToggleListener given the user
            // bean and the button.
            tv_follow.setOnClickListener(new FollowToggleListener(this, miscMedias, tv_follow, context));
        }
    }
}
