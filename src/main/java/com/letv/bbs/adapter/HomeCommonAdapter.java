/*
 * Binds recommendation feed rows of RecListBean.RecList items to one of six layouts, and opens the
 * matching screen when a row is tapped. getItemViewType picks the layout from objtype and the
 * image count. convert then fills the shared title and the type-specific views, using switch
 * fall-through so a three-image row also gets the single image and author views of the lighter
 * rows. Each tap launches a video, thread or web page Activity and then marks the item read, which
 * greys its title now and on later binds.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.activity.VideoDetailsActivity;
import com.letv.bbs.base.BaseListAdapter;
import com.letv.bbs.bean.RecListBean;
import com.letv.bbs.bean.RecListBean.RecList;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ViewHolder;
import com.letv.bbs.widget.CircleImageView;

import java.util.List;

public class HomeCommonAdapter extends BaseListAdapter {

    private static final String TAG = "HomeCommonAdapter";

    /**
     * Width in pixels given to the single image of a one-to-two image row: a third of the screen
     * width after 30dp is taken off. For example, a 1080px screen at density 3 gives (1080 - 90) /
     * 3 = 330.
     */
    private int itemWidth;

    public HomeCommonAdapter(Context context, List list, int... layoutIds) {
        super(context, list, layoutIds);
        itemWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 30.0F)) / 3;
    }

    /**
     * This constructor sets itemWidth the same way as the other one, for one-to-two image rows.
     */
    public HomeCommonAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);

        int w = DensityUtils.getScreenWidth(context);
        int marginEnd = DensityUtils.dip2px(context, 30.0F);
        itemWidth = (w - marginEnd) / 3;
    }

    @Override
    public int getItemViewType(int position) {

        final RecListBean.RecList item = (RecListBean.RecList) getItem(position);

        // Threads are split by image count: a null or empty list gives 2, one or two images give
        // 1, and three or more give 0. Ad, live and video map to 3, 4 and 5, and any other objtype
        // falls back to the no-image layout 2.
        if (TextUtils.equals("thread", item.objtype)) {

            if (item.images == null || item.images.isEmpty())
                return 2;

            if (item.images.size() >= 3) {
                return 0;
            } else {
                return 1;
            }
        } else if (TextUtils.equals("ad", item.objtype)) {
            return 3;
        } else if (TextUtils.equals("live", item.objtype)) {
            return 4;
        }else if (TextUtils.equals("video", item.objtype)) {
            return 5;
        }

        return 2;
    }

    /**
     * 0 三个图，1 一到两个图，2 无图，3 广告，4 直播，5 视频
     */
    @Override
    public void convert(ViewHolder holder, final int viewType, final int position, Object object) {

        // The item and the view type are captured as finals so the click listener below acts on
        // this row's data.
        final RecListBean.RecList item = (RecListBean.RecList) object;

        // 帖子主题
        final TextView stitle = (TextView) holder.getView(R.id.stitle);
        // The title colour is set on every bind, not only on click, because a recycled row must
        // show its own item's read state.
        stitle.setTextColor(getContext().getResources().getColor(item != null && item.isread ? R.color.dark_gray : R.color.text_color));
        stitle.setText(item.subject);

        // Cases 0 and 1 have no break. Type 0 sets images 1 and 2, falls into case 1 for image 0,
        // then into case 2 for avatar, user name and comment count. Type 0 needs at least three
        // images and type 1 at least one, which getItemViewType guarantees.
        switch (viewType) {
            case 0:
                final ImageView image1 = (ImageView) holder.getView(R.id.text_share_multi_image_1);
                final ImageView image2 = (ImageView) holder.getView(R.id.text_share_multi_image_2);

                BitmapHelper.displayWithTagCheck(getContext(), item.images.get(1), image1);
                BitmapHelper.displayWithTagCheck(getContext(), item.images.get(2), image2);
            case 1:
                final ImageView image = (ImageView) holder.getView(R.id.home_recommendation_single_image);
                // Only the one-to-two image layout is resized to itemWidth, and the layout params
                // are written only when their width differs.
                if (1 == viewType) {
                    if (image.getLayoutParams().width != itemWidth)
                        image.getLayoutParams().width = itemWidth;
                }
                BitmapHelper.displayWithTagCheck(getContext(), item.images.get(0), image);

            case 2:
                final CircleImageView iconView = (CircleImageView) holder.getView(R.id.iconView);
                final TextView zoneName = (TextView) holder.getView(R.id.zoneName);
                final TextView commentCnt = (TextView) holder.getView(R.id.commentCnt);

                BitmapHelper.displayWithTagCheck(getContext(), item.avatar, iconView);
                zoneName.setText(item.username);
                commentCnt.setText(item.comments);
                break;
            // Video rows set their comment and play counts, then fall into the ad and live case to
            // load a cover from the first image.
            case 5:
                TextView text_share_video_comment_cnt = (TextView) holder.getView(R.id.text_share_video_comment_cnt);
                TextView text_share_video_play_cnt = (TextView) holder.getView(R.id.text_share_video_play_cnt);
                text_share_video_comment_cnt.setText(item.comments);
                text_share_video_play_cnt.setText(getContext().getString(R.string.playedCnt) + item.views);
            case 3:
            case 4:
                final ImageView adImage = (ImageView) holder.getView(R.id.ad_image);
                // Ad, live and video rows may come without images, so the first image is loaded
                // only when the list has one.
                if (item.images != null && !item.images.isEmpty()) {
                    BitmapHelper.displayWithTagCheck(getContext(), item.images.get(0), adImage);
                }
                break;
            default:
                break;
        }
        // 将根视图设置点击事件
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dispatch uses the view type fixed at bind time. A type outside 0 to 5 opens
                // nothing but is still marked read.
                if (5 == viewType) {
                    openVideo(item);
                } else if (0 == viewType || 1 == viewType || 2 == viewType) {
                    // 打开帖子详情
                    openThreadDetail(item);
                } else if (3 == viewType || 4 == viewType) {
                    openWebPage(item);
                }
                // 将已读状态设置为true并修改标题颜色
                markAsRead(item, stitle);
            }
        });


    }

    private void openWebPage(RecList item) {
        LemeLog.printD(TAG, "onClick--> url : " + item.url);

        Intent intent = new Intent(getContext(), ShowWebActivity.class);
        // show_page tells ShowWebActivity which page to show: PAGE_URL for a plain URL here,
        // PAGE_THREAD for a thread in openThreadDetail.
        intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
        intent.putExtra("url", item.url);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    final void openThreadDetail(RecList item) {
        Intent intent = new Intent(getContext(), ShowWebActivity.class);
        intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
        // The thread id comes from objid; openVideo sends the same field as the vid.
        intent.putExtra("view_thread_tid", item.objid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    final void openVideo(RecList item) {
        Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
        intent.putExtra("vid", item.objid);
        // setFlags replaces any flags already on the intent, where the other launchers use
        // addFlags; on a fresh intent the result is the same.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    private void markAsRead(RecList item, TextView titleTv) {
        // The flag is stored on the shared item, so later convert calls keep the title grey until
        // the item is replaced.
        item.isread = true;
        titleTv.setTextColor(getContext().getResources().getColor(R.color.dark_gray));
    }
}
