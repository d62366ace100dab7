/*
 * Turns a list of user feed entries into RecyclerView rows. RecyclerView asks getItemViewType for
 * a layout number, and onCreateViewHolder passes it to createHolder, which inflates the matching
 * layout and holder class. onBindViewHolder then passes the holder to bindHolder, which fills the
 * header fields common to all types and then the fields of that type. The context field is set
 * only in onAttachedToRecyclerView, and the click listeners read context and pageType back from
 * the adapter, so inflating, binding and clicking all need the adapter attached first. appendFeeds
 * grows the held list in place, while replaceFeeds swaps it for another list.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.bean.UserFeedsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.home.ProfileFragment;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.EmojiType;
import com.letv.bbs.utils.EmojiUtils;
import com.letv.bbs.utils.ResourceUtils;
import com.letv.bbs.utils.TextLengthUtils;

import java.util.List;

/**
 * RecyclerView adapter for a user's activity feed; each entry's objtype picks one of seven
 * layouts, an unknown objtype the collection layout, and entries failing isMissingFeed get type 0,
 * an empty row.
 */
public class FeedAdapter extends RecyclerView.Adapter<BaseFeedViewHolder> {
    /**
     * Limit passed to TextLengthUtils.truncateByBytes for each follower name listed in a
     * TYPE_FOLLOW row.
     */
    private static final int MAX_NAME_LENGTH = 16;

    /**
     * Null until onAttachedToRecyclerView runs. createHolder, bindHolder and isCurrentUser read
     * it, and so do the click listeners through adapter.context.
     */
    Context context;

    /**
     * View type values must stay distinct and nonzero, since 0 is what getItemViewType returns for
     * incomplete entries.
     */
    private static final int TYPE_TOPIC = 1;
    private static final int TYPE_POST = 2;
    private static final int TYPE_FOLLOW = 4;
    private static final int TYPE_STATUS = 5;
    private static final int TYPE_VIDEO = 6;
    private static final int TYPE_THREAD = 7;
    private static final int TYPE_COLLECTION = 8;

    /**
     * Set from the constructor's from argument. The values 2, 3 and 4 stop bindHolder from adding
     * the user-profile listener. The value 1 makes isCurrentUser return false.
     * FeedProfileClickListener logs it.
     */
    int pageType;

    /**
     * Holds the list passed in, not a copy, so appendFeeds also adds to the caller's list object.
     */
    private List<UserFeedsBean.UserFeeds> feeds;

    /**
     * Does not set context; that happens only once the adapter is attached to a RecyclerView.
     */
    public FeedAdapter(List<UserFeedsBean.UserFeeds> feeds, int from) {

        this.pageType = from;
        this.feeds = feeds;

    }

    /**
     * Any viewType outside the seven constants, that is 0 from an incomplete entry, gets an empty
     * view, so the entry is not shown.
     */
    public BaseFeedViewHolder createHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        BaseFeedViewHolder holder = null;
        // Uses the context field, so this fails if a holder is requested before
        // onAttachedToRecyclerView has stored it.
        final LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
        case TYPE_FOLLOW:
            convertView = inflater.inflate(R.layout.feed_follow2, parent, false);
            holder = new ReplyViewHolder(this, convertView);
            break;
        case TYPE_COLLECTION:
            convertView = inflater.inflate(R.layout.feed_collection2, parent, false);
            holder = new TextFeedViewHolder(this, convertView);
            break;
        case TYPE_STATUS:
            convertView = inflater.inflate(R.layout.feed_status_photo2, parent, false);
            holder = new PhotoFeedViewHolder(this, convertView);
            break;
        case TYPE_THREAD:
            convertView = inflater.inflate(R.layout.feed_link2, parent, false);
            holder = new LinkFeedViewHolder(this, convertView);
            break;
        case TYPE_VIDEO:
            convertView = inflater.inflate(R.layout.feed_status_video2, parent, false);
            holder = new VideoFeedViewHolder(this, convertView);
            break;
        case TYPE_POST:
            convertView = inflater.inflate(R.layout.feed_category2, parent, false);
            holder = new CategoryViewHolder(this, convertView);
            break;
        case TYPE_TOPIC:
            convertView = inflater.inflate(R.layout.feed_status2, parent, false);
            holder = new ImagesFeedViewHolder(this, convertView);
            break;
        default:
            holder = new BaseFeedViewHolder(this, new View(context));
            break;
        }
        return holder;
    }

    public void bindHolder(BaseFeedViewHolder holder, int position) {

        // Incomplete entries are left unbound; their type-0 rows are empty views.
        if (!isMissingFeed(feeds, position)) {
            final UserFeedsBean.UserFeeds feed = feeds.get(position);

            // The avatar is non-null here, because isMissingFeed rejects entries without one.
            BitmapHelper.displayWithTagCheck(context, feed.avatar, holder.avatar);

            // The badge is set visible or gone in both branches, so a reused holder does not keep
            // a frame from an earlier entry.
            if (!TextUtils.isEmpty(feed.avatar_frame)) {
                holder.badge.setVisibility(View.VISIBLE);
                BitmapHelper.displayWithTagCheck(context, feed.avatar_frame, holder.badge);
            }
            else {
                holder.badge.setVisibility(View.GONE);
            }

            // With pageType 2, 3 or 4, this code gives the avatar and name no listener.
            if (pageType != 3 && pageType != 4 && pageType != 2) {
                FeedUserClickListener userClickListener = new FeedUserClickListener(this, feed);
                holder.avatar.setOnClickListener(userClickListener);
                holder.name.setOnClickListener(userClickListener);
            }
            holder.name.setText(feed.username);

            // The view named time receives the action text. The dateline goes into each type's own
            // date view further down.
            holder.time.setText(feed.action);
            // The verified icon shows only when ResourceUtils.getUserType returns 1 for the
            // entry's groupid.
            holder.icon.setVisibility(ResourceUtils.getUserType(context, feed.groupid) == 1 ? View.VISIBLE : View.GONE);
            // Suffix appended after every relative date below. For product "X" it is two spaces,
            // the posted-on string, then "X". It is the empty string when product is null or
            // empty.
            String product = feed.product != null && !feed.product.isEmpty() ? "  "
                    + context.getString(R.string.bbs_product_posted) + feed.product : "";

            // The type is recomputed from the same entry, so it matches the holder class that
            // createHolder made for this position, and each cast below holds.
            switch (getItemViewType(position)) {
            case TYPE_STATUS: {
                final PhotoFeedViewHolder photoFeedViewHolder = (PhotoFeedViewHolder) holder;
                // One listener serves the title, the footer and the comment-count view of this
                // row.
                FeedPictureClickListener pictureClickListener = new FeedPictureClickListener(this, feed);
                if (TextUtils.isEmpty(feed.title)) {
                    photoFeedViewHolder.title.setVisibility(View.GONE);
                }
                else {
                    photoFeedViewHolder.title.setVisibility(View.VISIBLE);
                    SpannableString titleAll = new SpannableString(TextLengthUtils.nullToEmpty(feed.title));
                    // The pattern matches bracketed tokens such as [s:3]: one lowercase letter, a
                    // colon and zero to nine digits. replaceEmojiWithImages receives it with size
                    // 15 and the STATUS emoji type.
                    photoFeedViewHolder.title.setText(EmojiUtils.replaceEmojiWithImages(context, titleAll,
                            "\\[[a-z]:\\d{0,9}\\]", 15.0F, EmojiType.STATUS));

                    photoFeedViewHolder.title.setOnClickListener(pictureClickListener);
                }
                // With images, only the first one is shown as the thumbnail and the footer is
                // hidden. Without images, the footer shows the linked object instead.
                if (feed.images != null && feed.images.size() > 0) {
                    photoFeedViewHolder.footer.setVisibility(View.GONE);
                    photoFeedViewHolder.videoContainer.setVisibility(View.VISIBLE);
                    BitmapHelper.displayWithTagCheck(context, feed.images.get(0), photoFeedViewHolder.thumb);
                    photoFeedViewHolder.thumb
                            .setOnClickListener(new FeedPreviewClickListener(this, feed));
                    if (feed.images.size() > 1) {

                        photoFeedViewHolder.summary.setVisibility(View.VISIBLE);
                        // Counts the images not shown. For example, 4 images give "+3".
                        photoFeedViewHolder.summary.setText(String.valueOf("+" + (feed.images.size() - 1)));

                    }
                    else {
                        // Summary is hidden here and set visible again in the multi-image
                        // branch, since holders are reused.
                        photoFeedViewHolder.summary.setVisibility(View.GONE);
                    }

                }
                else {

                    photoFeedViewHolder.footer.setVisibility(View.VISIBLE);
                    photoFeedViewHolder.footer.setOnClickListener(pictureClickListener);
                    photoFeedViewHolder.videoContainer.setVisibility(View.GONE);
                    // The linked object may be absent; the count then shows empty text.
                    SpannableString titleSmall = new SpannableString(TextLengthUtils.nullToEmpty(feed.objlist == null ? null : feed.objlist.title));
                    photoFeedViewHolder.count.setText(EmojiUtils.replaceEmojiWithImages(context, titleSmall,
                            "\\[[a-z]:\\d{0,9}\\]", 15.0F, EmojiType.STATUS));
                    if (feed.objlist != null && feed.objlist.images != null && feed.objlist.images.size() > 0) {
                        // The linked object's first image goes into mark only when objlist has at
                        // least one image.
                        BitmapHelper.displayWithTagCheck(context, feed.objlist.images.get(0), photoFeedViewHolder.mark);
                    }
                }

                photoFeedViewHolder.photoTime.setText(DateUtils.formatRelativeTime(context, feed.dateline, 1)
                        + product);
                // The view named author shows the comment count and opens the same target as the
                // title.
                photoFeedViewHolder.author.setText(String.valueOf(feed.comments));
                photoFeedViewHolder.author.setOnClickListener(pictureClickListener);

                break;
            }
            case TYPE_VIDEO: {
                final VideoFeedViewHolder videoFeedViewHolder = (VideoFeedViewHolder) holder;
                FeedVideoClickListener videoClickListener = new FeedVideoClickListener(this, feed);
                SpannableString msg = new SpannableString(TextLengthUtils.nullToEmpty(feed.title));
                videoFeedViewHolder.title.setText(EmojiUtils.replaceEmojiWithImages(context, msg,
                        "\\[[a-z]:\\d{0,9}\\]", 15.0F, EmojiType.VIDEO));
                videoFeedViewHolder.title.setOnClickListener(videoClickListener);

                // The thumbnail ImageView is looked up inside videoContainer on every bind, not
                // kept in the holder.
                if (feed.images != null && feed.images.size() > 0) {
                    videoFeedViewHolder.videoContainer.setVisibility(View.VISIBLE);
                    videoFeedViewHolder.videoContainer.setOnClickListener(videoClickListener);
                    videoFeedViewHolder.footer.setVisibility(View.GONE);
                    BitmapHelper.displayWithTagCheck(
                            context,
                            feed.images.get(0),
                            (ImageView) videoFeedViewHolder.videoContainer.findViewById(R.id.video_feed_video_thumb));
                }
                else {
                    videoFeedViewHolder.videoContainer.setVisibility(View.GONE);
                    videoFeedViewHolder.footer.setVisibility(View.VISIBLE);
                    videoFeedViewHolder.footer.setOnClickListener(videoClickListener);

                    // The footer's title and thumbnail are set only when the linked object has at
                    // least one image.
                    if (feed.objlist != null && feed.objlist.images != null && feed.objlist.images.size() > 0) {
                        videoFeedViewHolder.count.setText(feed.objlist.title);
                        BitmapHelper.displayWithTagCheck(context, feed.objlist.images.get(0), videoFeedViewHolder.thumb);
                    }
                }
                videoFeedViewHolder.videoTime.setText(DateUtils.formatRelativeTime(context, feed.dateline, 1)
                        + product);
                videoFeedViewHolder.author.setText(String.valueOf(feed.comments));
                videoFeedViewHolder.author.setOnClickListener(videoClickListener);

                break;
            }
            // Text-only row: title and date are set, and no click listener is attached here.
            case TYPE_COLLECTION:
                final TextFeedViewHolder textFeedViewHolder = (TextFeedViewHolder) holder;
                textFeedViewHolder.title.setText(feed.title);
                textFeedViewHolder.summary.setText(DateUtils.formatRelativeTime(context, feed.dateline, 1)
                        + product);
                break;
            case TYPE_THREAD: {
                final LinkFeedViewHolder linkFeedViewHolder = (LinkFeedViewHolder) holder;
                FeedWebClickListener webLinkClickListener = new FeedWebClickListener(this, feed);
                // Visibility is set first and then read back, so the title's text and listener are
                // set only when the title is non-empty.
                linkFeedViewHolder.title.setVisibility(TextUtils.isEmpty(feed.title) ? View.GONE : View.VISIBLE);
                if (linkFeedViewHolder.title.getVisibility() == View.VISIBLE) {
                    linkFeedViewHolder.title.setText(feed.title);
                    linkFeedViewHolder.title.setOnClickListener(webLinkClickListener);
                }

                linkFeedViewHolder.thumb.setOnClickListener(webLinkClickListener);
                linkFeedViewHolder.subtitle.setOnClickListener(webLinkClickListener);
                // The author view shows only when the linked object carries a non-empty liveid.
                linkFeedViewHolder.author.setVisibility(feed.objlist != null && feed.objlist.liveid != null
                        && !feed.objlist.liveid.isEmpty() ? View.VISIBLE : View.GONE);
                if (feed.objlist != null) {
                    if (feed.objlist.title != null) {
                        linkFeedViewHolder.subtitle.setText(feed.objlist.title);
                    }
                    // With a thumbnail, the subtitle is capped at 224dp with no padding. Without
                    // one, it is capped at 320dp with 11dp top and bottom padding, and the
                    // thumbnail is hidden.
                    if (feed.objlist.images != null && feed.objlist.images.size() > 0) {
                        linkFeedViewHolder.thumb.setVisibility(View.VISIBLE);
                        linkFeedViewHolder.subtitle.setMaxWidth(DensityUtils.dpToPx(context, 224.0F));
                        linkFeedViewHolder.subtitle.setPadding(0, 0, 0, 0);
                        BitmapHelper.displayWithTagCheck(context, feed.objlist.images.get(0), linkFeedViewHolder.thumb);

                        linkFeedViewHolder.thumb
                                .setOnClickListener(webLinkClickListener);
                    }
                    else {
                        linkFeedViewHolder.subtitle.setMaxWidth(DensityUtils.dpToPx(context, 320.0F));
                        linkFeedViewHolder.subtitle.setPadding(0, DensityUtils.dpToPx(context, 11.0F), 0,
                                DensityUtils.dpToPx(context, 11.0F));
                        linkFeedViewHolder.thumb.setVisibility(View.GONE);
                    }
                }
                linkFeedViewHolder.date.setText(DateUtils.formatRelativeTime(context, feed.dateline, 1)
                        + product);

                break;
            }
            case TYPE_FOLLOW:
                final ReplyViewHolder replyFeedViewHolder = (ReplyViewHolder) holder;
                FeedProfileClickListener profileClickListener = new FeedProfileClickListener(this, feed);
                FollowUserClickListener followClickListener = new FollowUserClickListener(this, feed);
                if (feed.followlist != null) {
                    // The last follower is shown in full. For example, with 3 followers, lastindex
                    // is 2.
                    int lastindex = feed.followlist.size() - 1;
                    BitmapHelper.displayWithTagCheck(context, feed.followlist.get(lastindex).avatar,
                            replyFeedViewHolder.replyItemAvatar);
                    replyFeedViewHolder.replyName.setText(feed.followlist.get(lastindex).username);
                    replyFeedViewHolder.replyAvatar
                            .setVisibility(ProfileFragment.getResIdByName(context, feed.followlist.get(lastindex).groupid) == 1 ? View.VISIBLE
                                    : View.GONE);
                    // The view named replyTime shows the follower's bio.
                    replyFeedViewHolder.replyTime.setText(feed.followlist.get(lastindex).bio);
                    replyFeedViewHolder.replyItemAvatar.setOnClickListener(followClickListener);
                    replyFeedViewHolder.replyName.setOnClickListener(followClickListener);
                    replyFeedViewHolder.replyTime.setOnClickListener(followClickListener);
                    // With one follower, the extra names, the count link and the divider are all
                    // hidden. They are made visible again in the else branch because holders are
                    // reused.
                    if (feed.followlist.size() == 1) {
                        replyFeedViewHolder.content.setVisibility(View.GONE);
                        replyFeedViewHolder.likeCount.setVisibility(View.GONE);
                        replyFeedViewHolder.divider.setVisibility(View.GONE);
                    }
                    else {
                        replyFeedViewHolder.content.setVisibility(View.VISIBLE);
                        replyFeedViewHolder.likeCount.setVisibility(View.VISIBLE);
                        replyFeedViewHolder.divider.setVisibility(View.VISIBLE);
                        // Builds the tip string, then the total follower count, then the friends
                        // string, then " >>".
                        replyFeedViewHolder.likeCount.setText(context.getString(R.string.feed_follow_tips_2)
                                + feed.followlist.size() + context.getString(R.string.feed_friends) + " >>");
                        replyFeedViewHolder.likeCount.setOnClickListener(profileClickListener);
                        StringBuilder followlist = new StringBuilder();
                        // With two followers, only index 0 is listed, and it is skipped if its
                        // truncated name is empty. With three or more, indices size-2 and size-3
                        // are listed. For example, 5 followers list indices 3 and 2, and earlier
                        // ones appear only in the count.
                        if (feed.followlist.size() == 2) {
                            if (!TextLengthUtils.truncateByBytes(feed.followlist.get(0).username, MAX_NAME_LENGTH)
                                    .isEmpty()) {
                                followlist
                                        .append("＠")
                                        .append(TextLengthUtils.truncateByBytes(feed.followlist.get(0).username,
                                                MAX_NAME_LENGTH)).append("   ");
                            }

                        }
                        else {
                            followlist.append("＠")
                                    .append(
                                            TextLengthUtils.truncateByBytes(
                                                    feed.followlist.get(feed.followlist.size() - 2).username,
                                                    MAX_NAME_LENGTH)).append("   ");
                            followlist.append("＠")
                                    .append(
                                            TextLengthUtils.truncateByBytes(
                                                    feed.followlist.get(feed.followlist.size() - 3).username,
                                                    MAX_NAME_LENGTH)).append("  ");
                        }

                        replyFeedViewHolder.content.setText(followlist.toString());

                        // The footer gets the profile listener only when there is more than one
                        // follower.
                        replyFeedViewHolder.footer.setOnClickListener(profileClickListener);
                    }
                }
                replyFeedViewHolder.location.setText(DateUtils.formatRelativeTime(context, feed.dateline, 1)
                        + product);
                break;
            case TYPE_POST:
                // getItemViewType picks TYPE_POST only when isObjlistEmpty is false, so objlist is
                // non-null when the lines below dereference it.
                final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                FeedPostClickListener postClickListener = new FeedPostClickListener(this, feed);
                SpannableString title = new SpannableString(TextLengthUtils.nullToEmpty(feed.title));
                categoryViewHolder.title.setText(EmojiUtils.replaceEmojiWithImages(context, title,
                        "\\[[a-z]:\\d{0,9}\\]", 15.0F, EmojiType.TOPIC));
                categoryViewHolder.subtitle.setText(feed.objlist.title);
                if (feed.objlist.images != null && feed.objlist.images.size() > 0) {
                    categoryViewHolder.categoryImage.setVisibility(View.VISIBLE);
                    // The subtitle is capped at 203dp while the category image is shown, and at
                    // 320dp when it is hidden.
                    categoryViewHolder.subtitle.setMaxWidth(DensityUtils.dpToPx(context, 203.0F));
                    BitmapHelper.displayWithTagCheck(context, feed.objlist.images.get(0), categoryViewHolder.categoryImage);
                    categoryViewHolder.categoryImage.setOnClickListener(postClickListener);
                }
                else {
                    categoryViewHolder.categoryImage.setVisibility(View.GONE);
                    categoryViewHolder.subtitle.setMaxWidth(DensityUtils.dpToPx(context, 320.0F));
                }
                categoryViewHolder.date.setText(DateUtils.formatRelativeTime(context, feed.dateline, 1)
                        + product);
                categoryViewHolder.category.setText(String.valueOf(feed.comments));
                categoryViewHolder.category.setOnClickListener(postClickListener);
                categoryViewHolder.title.setOnClickListener(postClickListener);
                categoryViewHolder.subtitle.setOnClickListener(postClickListener);
                break;
            // Reached for "ttid" entries whose objlist is empty.
            case TYPE_TOPIC:
                FeedTopicClickListener topicClickListener = new FeedTopicClickListener(this, feed);
                final ImagesFeedViewHolder imagesFeedViewHolder = (ImagesFeedViewHolder) holder;

                imagesFeedViewHolder.content.setText(feed.title);
                imagesFeedViewHolder.content.setOnClickListener(topicClickListener);
                // Three or more images fill a row with the first three. One or two images show
                // only the first in imageOne, so with 2 images the second is not shown. No images
                // hide both.
                if (feed.images != null && feed.images.size() >= 3) {
                    imagesFeedViewHolder.imageOne.setVisibility(View.GONE);
                    imagesFeedViewHolder.imagesRow.setVisibility(View.VISIBLE);
                    imagesFeedViewHolder.imagesRow.setOnClickListener(topicClickListener);
                    BitmapHelper.displayWithTagCheck(context, feed.images.get(0), imagesFeedViewHolder.imageTwo);
                    BitmapHelper.displayWithTagCheck(context, feed.images.get(1), imagesFeedViewHolder.imageThree);
                    BitmapHelper.displayWithTagCheck(context, feed.images.get(2), imagesFeedViewHolder.imageFour);
                }
                else if (feed.images != null && feed.images.size() > 0 && feed.images.size() < 3) {
                    imagesFeedViewHolder.imagesRow.setVisibility(View.GONE);
                    imagesFeedViewHolder.imageOne.setVisibility(View.VISIBLE);
                    imagesFeedViewHolder.imageOne.setOnClickListener(topicClickListener);
                    BitmapHelper.displayWithTagCheck(context, feed.images.get(0), imagesFeedViewHolder.imageOne);
                }
                else {
                    imagesFeedViewHolder.imagesRow.setVisibility(View.GONE);
                    imagesFeedViewHolder.imageOne.setVisibility(View.GONE);

                }

                // The view named likeCount shows the relative date, and commentCount shows the
                // number of comments.
                imagesFeedViewHolder.likeCount.setText(DateUtils.formatRelativeTime(context, feed.dateline, 1)
                        + product);
                imagesFeedViewHolder.commentCount.setText(String.valueOf(feed.comments));
                imagesFeedViewHolder.commentCount.setOnClickListener(topicClickListener);

                break;

            }
        }
    }

    // A feed without avatar, uid or object type is not shown
    private boolean isMissingFeed(List<UserFeedsBean.UserFeeds> feed, int pos) {
        // Also returns true when the whole list is null. pos must be within the list's bounds, or
        // get throws IndexOutOfBoundsException.
        return feed == null || feed.get(pos).avatar == null || feed.get(pos).uid == null
                || feed.get(pos).objtype == null;

    }

    boolean isCurrentUser(String feedUserId) {
        // Returns false for every entry when pageType is 1. Otherwise it compares the id with the
        // signed-in user's id. feedUserId must be non-null, because equals is called on it; for
        // bound entries it is, since isMissingFeed rejects a null uid.
        return pageType != 1 && feedUserId.equals(AccountHelper.getInstance(context).getUserId());
    }

    @Override
    public int getItemCount() {
        // feeds must be non-null here.
        return feeds.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Stays 0 for incomplete entries, which createHolder turns into an empty view.
        int type = 0;
        if (!isMissingFeed(feeds, position)) {

            switch (feeds.get(position).objtype) {
            case "tid":
                type = TYPE_THREAD;
                break;
            case "ttid":
                // For example, an objlist with title "x" and null images is not empty, so it gives
                // TYPE_POST. A null objlist gives TYPE_TOPIC.
                type = isObjlistEmpty(feeds.get(position).objlist) ? TYPE_TOPIC : TYPE_POST;
                break;
            case "scid":
                type = TYPE_COLLECTION;
                break;
            case "uid":
                type = TYPE_FOLLOW;
                break;
            case "vid":
                type = TYPE_VIDEO;
                break;
            case "stid":
                type = TYPE_STATUS;
                break;

            // Unknown objtype values get the text-only collection row.
            default:
                type = TYPE_COLLECTION;
                break;
            }
        }
        return type;
    }

    private boolean isObjlistEmpty(UserFeedsBean.Objlist objlist) {
        // && binds tighter than ||. So this is true when objlist is null, or when both its images
        // and its title are null.
        return objlist == null || objlist.images == null && objlist.title == null;
    }

    @Override
    public BaseFeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseFeedViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // RecyclerView calls this when the adapter is set, before it creates or binds holders, so
        // context is ready for createHolder.
        context = recyclerView.getContext();
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void appendFeeds(List<UserFeedsBean.UserFeeds> feeds) {
        // The parameter shadows the field. base is the old size and feeds.size() is the size of
        // the new batch. For example, 10 existing entries plus 5 new give
        // notifyItemRangeInserted(10, 5).
        int base = this.feeds.size();

        this.feeds.addAll(feeds);
        notifyItemRangeInserted(base, feeds.size());

    }

    public void replaceFeeds(List<UserFeedsBean.UserFeeds> feeds) {
        // Later appendFeeds calls add to this new list. notifyDataSetChanged redraws every row.
        this.feeds = feeds;
        notifyDataSetChanged();
    }

}
