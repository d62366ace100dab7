/*
 * Binds the rows of a video's comment list. For each comment, convert fills the avatar, the
 * optional frame, the text, the time and the praise count. It gives each tappable part a fresh
 * listener that holds this adapter and the comment. Those listeners call back in: the author link
 * reaches openUserProfile, and delete goes through checkLogin and the shared commentDialog.
 * DeleteCallback then edits the inherited items list.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.VideoCommentsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.ui.DualButtonDialog;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.EmojiType;
import com.letv.bbs.utils.EmojiUtils;
import com.letv.bbs.utils.ViewHolder;
import com.letv.bbs.widget.CircleImageView;

import java.util.List;

public class VideoCommentsAdapter extends BaseSingleLayoutAdapter {
    private static final String TAG = "VideoDetailsReplyAdapte";
    /**
     * There is one dialog for the whole adapter, and DeleteClickListener rebinds its buttons per
     * click. The (Context, int) constructor creates it.
     */
    DualButtonDialog commentDialog;
    /**
     * Set through setReplyListener, and null until then.
     */
    ItemActionListener replyListener;

    public VideoCommentsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.commentDialog = new DualButtonDialog(context);
    }

    public VideoCommentsAdapter(Context context, List list, int layoutResId) {
        super(context, list, layoutResId);
    }

    @Override
    public void convert(Context context, ViewHolder holder, Object data, int position) {
        // Row views are reused, so every listener is made anew on each bind to capture the comment
        // shown now.
        VideoCommentsBean.VideoComments comment = (VideoCommentsBean.VideoComments) data;
        CircleImageView avatarView = (CircleImageView) holder.getView(R.id.iv_video_details_reply_item_user_avatar);
        ImageView avatarFrameView = (ImageView) holder.getView(R.id.iv_video_details_reply_item_user_avatar_frame);
        TextView contentView = (TextView) holder.getView(R.id.tv_video_details_reply_item_reply_content);
        TextView timeView = (TextView) holder.getView(R.id.tv_video_details_reply_item_reply_time);
        TextView deleteView = (TextView) holder.getView(R.id.tv_video_details_reply_item_delete);
        TextView countView = (TextView) holder.getView(R.id.tv_video_details_reply_item_praise_count);
        ImageView praiseIcon = (ImageView) holder.getView(R.id.iv_video_details_reply_item_praise);
        ImageView praiseButton = (ImageView) holder.getView(R.id.iv_video_details_reply_item_praise_button);
        // The delete control appears only for comments whose allowdel is true.
        deleteView.setVisibility(comment.allowdel ? View.VISIBLE : View.GONE);
        praiseIcon.setSelected(comment.praised);
        BitmapHelper.displayWithTagCheck(context, comment.avatar, avatarView);
        if (TextUtils.isEmpty(comment.avatar_frame)) {
            // GONE also hides a frame left visible by a reused row that had one.
            avatarFrameView.setVisibility(View.GONE);
        } else {
            avatarFrameView.setVisibility(View.VISIBLE);
            BitmapHelper.displayWithTagCheck(context, comment.avatar_frame, avatarFrameView);
        }
        buildCommentSpan(contentView, comment);
        timeView.setText(formatTime(comment.timestamp));
        countView.setText(comment.praises);
        praiseIcon.setOnClickListener(new VideoCommentPraiseClickListener(this, comment, countView, praiseIcon));
        praiseButton.setOnClickListener(new VideoCommentReplyClickListener(this, comment));
        // position is stored by DeleteClickListener, but the removal after a successful delete
        // goes by the comment object.
        deleteView.setOnClickListener(new DeleteClickListener(this, position, comment));
        avatarView.setOnClickListener(new VideoCommentAvatarClickListener(this, comment));
    }

    // Leaves out the year for timestamps from the current year
    private String formatTime(String timestamp) {
        // timestamp must be a decimal string that fits in an int, or parseInt throws
        // NumberFormatException.
        if ((DateUtils.getYear(-1) - ((long) DateUtils.getYearFromSeconds(Integer.parseInt(timestamp)))) == 0) {
            return DateUtils.formatTimestamp(timestamp, "MM-dd HH:mm");
        }
        return DateUtils.formatTimestamp(timestamp, "yyyy-MM-dd HH:mm");
    }

    /**
     * Builds "name: content", or "name @ replied: content" when there is a reply target. It grays
     * the title, replaces emoji codes, sets the text on contentView and links the names. Example:
     * username A, replieduname B, content hi gives "A @ B: hi", with gray over indices 0 to 5.
     */
    private SpannableString buildCommentSpan(TextView contentView, VideoCommentsBean.VideoComments comment) {
        String title = comment.username;
        Link name = new Link(comment.username).setTextColor(ContextCompat.getColor(this.context, R.color.text_gray)).setUnderlined(false).setOnClickListener(new LinkClickListener(this, comment));
        Link replieduname = null;
        // A reply target counts only when replieduid is neither empty nor "0". Otherwise the title
        // is the author name alone.
        if (!(TextUtils.isEmpty(comment.replieduid) || TextUtils.equals("0", comment.replieduid))) {
            title = title + " @ " + comment.replieduname;
            replieduname = new Link(comment.replieduname).setTextColor(ContextCompat.getColor(this.context, R.color.text_gray)).setUnderlined(false).setOnClickListener(new ReplyUidClickListener(this, comment));
        }
        String text = title + ": " + comment.content;
        SpannableString sp = new SpannableString(text);
        // The gray span covers just the title, so the content keeps the view's own color.
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.text_gray)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Text matching this pattern, for example [a:12], is handed to EmojiUtils for image
        // replacement.
        EmojiUtils.replaceEmojiWithImages(this.context, sp, "\\[[a-z]:\\d{0,9}\\]", 20.0f, EmojiType.VIDEO);
        contentView.setText(sp);
        // The text must already be on the view, because the builder links the view's current text.
        LinkBuilder link = LinkBuilder.on(contentView);
        link.addLink(name);
        if (replieduname != null) {
            link.addLink(replieduname);
        }
        // Linking only the first match stops the same name, if repeated later in the content, from
        // becoming a second link.
        link.setFindOnlyFirstMatchesForAnyLink(true).build();
        return sp;
    }

    public void openUserProfile(String uid) {
        Intent intent = new Intent(this.context, PersonalActivity.class);
        intent.putExtra("user_id", uid);
        this.context.startActivity(intent);
    }

    /**
     * Returns the login state and, when logged out, also opens the login screen, so callers only
     * need to stop on false.
     */
    final boolean checkLogin() {
        boolean isLoggedIn = AccountHelper.getInstance(this.context).isLoggedIn();
        if (!isLoggedIn) {
            Intent intent = new Intent(this.context, LoginActivity.class);
            intent.putExtra("isshowback", true);
            // Android requires this flag when the Context passed to startActivity is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        }
        return isLoggedIn;
    }

    public void setReplyListener(ItemActionListener replyListener) {
        this.replyListener = replyListener;
    }
}
