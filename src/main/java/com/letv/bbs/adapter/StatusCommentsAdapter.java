/*
 * Shows a status's comments, one row per comment, and handles taps on them. getView builds each
 * row's text from the author, an optional reply target and the content. It colours the names,
 * swaps emoji codes for images and turns the names into links, then fills in the time, praise
 * count, avatar, frame and delete button. The package's listener classes reach back into the
 * package-private fields: comments is the shared model, actionDialog is the single confirm dialog
 * reused for every delete, and networkRequester builds the request handlers. Praise toggles go
 * through PraiseClickListener. Reply, delete and avatar taps come back to onClick, with the row
 * position in the view's tag.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.bean.StatusCommentsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.SharedPreManager;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.DualButtonDialog;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.EmojiType;
import com.letv.bbs.utils.EmojiUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class StatusCommentsAdapter extends BaseAdapter implements View.OnClickListener {
  private final String         tag = "SlidePictureDetailsAdapter";

  /**
   * This is the model for the rows, read and changed by this adapter, PraiseClickListener,
   * DeleteCommentClickListener and DeleteCommentCallback. getItemId returns the index, so ids
   * shift when comments are added or removed.
   */
  List<StatusCommentsBean.StatusComments>       comments   = new ArrayList<StatusCommentsBean.StatusComments>();
  Context                         context;
  /**
   * One dialog is created here; each delete tap re-targets its buttons before it is used.
   */
  DualButtonDialog                actionDialog;
  private OnCommentActionListener listener;

  private BitmapUtils  bitmapUtils;
  private SharedPreManager cacheHelper;
  private String           replyLabel;
  DetectionManager networkRequester;

  public StatusCommentsAdapter(Context context) {
    this.context = context;
    this.bitmapUtils = BitmapHelper.getBitmapUtils();
    networkRequester = DetectionManager.getInstance(context);
    cacheHelper = new SharedPreManager(context);
    replyLabel = context.getString(R.string.reply);
    actionDialog = new DualButtonDialog(context);
  }

  /**
   * A null list is ignored; otherwise the comments are added at the end and the list redraws.
   */
  public void appendComments(List<StatusCommentsBean.StatusComments> resources) {
    if (resources != null) {
      this.comments.addAll(resources);
      notifyDataSetChanged();
    }
  }

  /**
   * Puts the new comments before the current ones, in the given order. There is no null check
   * here, so resources must not be null.
   */
  public void prependComments(List<StatusCommentsBean.StatusComments> resources) {
    this.comments.addAll(0, resources);
    notifyDataSetChanged();
  }

  /**
   * Empties the model without notifying, so the list redraws only after a later notify, such as
   * the one in appendComments.
   */
  public void clearComments() {
    this.comments.clear();
  }

  @Override
  public int getCount() {
    LemeLog.printD(tag, "" + comments.size());
    return comments.size();
  }

  @Override
  public Object getItem(int position) {
    return comments.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    CommentViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.list_item_status_comment, null);
      holder = new CommentViewHolder(this);
      holder.contentView = (TextView) convertView.findViewById(R.id.tv_status_content);
      holder.timeView = (TextView) convertView.findViewById(R.id.textview_actionbar_title);
      holder.praiseCountView = (TextView) convertView.findViewById(R.id.tv_update_time);

      holder.praiseIcon = (ImageView) convertView.findViewById(R.id.iv_praise);
      holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_face_status);
      holder.avatarFrameView = (ImageView) convertView.findViewById(R.id.iv_status_frame);

      holder.praiseButton = (ImageView) convertView.findViewById(R.id.iv_update_icon);
      holder.deleteView = (TextView) convertView.findViewById(R.id.tv_delete_comment);

      convertView.setTag(holder);
    } else {
      holder = (CommentViewHolder) convertView.getTag();
    }

    final StatusCommentsBean.StatusComments item = comments.get(position);
    String content   = null;
    Link replyUserLink = null;
    // The row text is built only when both the author name and the content are set; otherwise the
    // text view gets a single space.
    if (!TextUtils.isEmpty(comments.get(position).username) && !TextUtils.isEmpty(comments.get(position).content)) {

      Link userLink = new Link(item.username).setTextColor(ContextCompat.getColor(context, R.color.link_color)).setUnderlined(false)
                                            .setOnClickListener(new UsernameClickListener(this, item));

      // A replieduid of "0", like an empty one, means a plain comment: "name： content". Any other
      // value gives the name, the reply label, then "replied name： content", with a second link on
      // the replied name.
      if (!TextUtils.isEmpty(comments.get(position).replieduid)) {

        if (TextUtils.equals(comments.get(position).replieduid, "0")) {

          content = comments.get(position).username + "： " + comments.get(position).content;

        } else {

          content = comments.get(position).username + replyLabel + comments.get(position).replieduname + "： "
                    + comments.get(position).content;

          replyUserLink = new Link(item.replieduname).setTextColor(ContextCompat.getColor(context, R.color.link_color))
                                                     .setUnderlined(false)
                                                     .setOnClickListener(new ReplyNameClickListener(this, item));
        }

      } else {

        content = comments.get(position).username + "： " + comments.get(position).content;
      }

      SpannableString spannableString = new SpannableString(content);
      // colour everything before the first space, i.e. the user names and the colon
      int end = content.indexOf(" ");
      // content always holds "： ", so end is never -1. Example: author "amy" and content "hi" give
      // "amy： hi"; the first space is at index 4, so the span covers "amy：". If a name contains a
      // space, the colour ends at that space.
      spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.link_color)),
                              0,
                              end,
                              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      // Emoji codes matching the pattern, a lower-case letter, a colon and up to nine digits in
      // square brackets, are replaced by images from the STATUS set, with 20F passed as the size.
      EmojiUtils.replaceEmojiWithImages(context,
                                        spannableString,
                                        "\\[[a-z]:\\d{0,9}\\]",
                                        20F,
                                        EmojiType.STATUS);
      holder.contentView.setText(spannableString);

      LinkBuilder linkBuilder = LinkBuilder.on(holder.contentView);
      linkBuilder.addLink(userLink);
      if (replyUserLink != null) {
        linkBuilder.addLink(replyUserLink);
      }
      // The links are applied after the text has been set, each to its first match only.
      linkBuilder.setFindOnlyFirstMatchesForAnyLink(true).build();


    } else {
      holder.contentView.setText(" ");
    }

    // A comment from the current year shows "MM-dd HH:mm"; a comment from another year is
    // formatted with a null pattern. Both years go through the same formatter, the current one
    // taken from DateUtils.nowSecondsString.
    if (!TextUtils.isEmpty(comments.get(position).timestamp)) {
      if (TextUtils.equals(DateUtils.formatTimestamp(comments.get(position).timestamp, "yyyy"),
                          DateUtils.formatTimestamp(DateUtils.nowSecondsString(), "yyyy"))) {
        holder.timeView.setText(DateUtils.formatTimestamp(comments.get(position).timestamp, "MM-dd HH:mm"));
      } else {
        holder.timeView.setText(DateUtils.formatTimestamp(comments.get(position).timestamp, null));
      }
    } else {
      holder.timeView.setText("");
    }


    // An empty praises string hides both the praise button and the praise icon, and invisible
    // views take no taps, so that row then has no praise or reply tap.
    if (!TextUtils.isEmpty(comments.get(position).praises)) {
      holder.praiseCountView.setText(comments.get(position).praises);
      holder.praiseButton.setVisibility(View.VISIBLE);
      holder.praiseIcon.setVisibility(View.VISIBLE);
    } else {
      holder.praiseCountView.setText("");
      holder.praiseButton.setVisibility(View.INVISIBLE);
      holder.praiseIcon.setVisibility(View.INVISIBLE);
    }
    // The selected state is set on every bind, both ways, so a recycled row never keeps the
    // previous comment's praise look.
    if (comments.get(position).praised) {
      LemeLog.printD(tag,
                     "data.get(position).haspraised:=" + comments.get(position).praised);
      holder.praiseButton.setSelected(true);
    } else {
      LemeLog.printD(tag,
                     "data.get(position).haspraised:=" + comments.get(position).praised);
      holder.praiseButton.setSelected(false);
    }
    if (!TextUtils.isEmpty(comments.get(position).avatar)) {
      bitmapUtils.display(holder.avatarView, comments.get(position).avatar);
    } else {
      bitmapUtils.display(holder.avatarView, "");
    }

    if (!TextUtils.isEmpty(comments.get(position).avatar_frame)) {
      holder.avatarFrameView.setVisibility(View.VISIBLE);
      BitmapHelper.displayWithTagCheck(context,comments.get(position).avatar_frame,holder.avatarFrameView);
    }else {
      holder.avatarFrameView.setVisibility(View.GONE);
    }

    // Reply, avatar and delete taps are handled by onClick, which reads the row index back from
    // these tags.
    holder.praiseIcon.setTag(position);
    holder.avatarView.setTag(position);
    holder.praiseIcon.setOnClickListener(this);
    holder.avatarView.setOnClickListener(this);
    // A new PraiseClickListener on each bind captures this row's cid, position and holder,
    // replacing the one from the view's previous use.
    holder.praiseButton.setOnClickListener(new PraiseClickListener(this,comments.get(position).cid,position,holder));
    // allowdel only sets visibility: INVISIBLE keeps the button's space in the layout, and the
    // click listener is attached either way.
    if (comments.get(position).allowdel) {
      holder.deleteView.setVisibility(View.VISIBLE);
    } else {
      holder.deleteView.setVisibility(View.INVISIBLE);
    }
    holder.deleteView.setOnClickListener(this);
    holder.deleteView.setTag(position);
    return convertView;
  }



  /**
   * Opens PersonalActivity for the given uid. The username and reply-name links use it, and it
   * runs without a login check, unlike the avatar tap.
   */
  public void openPersonalPage(String uid) {
    Intent intent = new Intent(context, PersonalActivity.class);
    intent.putExtra("user_id", uid);
    context.startActivity(intent);
  }

  @Override
  public void onClick(final View view) {
    int id = view.getId();
    int position = Integer.valueOf(view.getTag().toString());
    Intent intent = new Intent();
    if (id == R.id.iv_praise) {
        // A tap on iv_praise calls the listener's onReply, not a praise request; logged-out users
        // go to the login screen instead. listener is used without a null check, so
        // setOnActionListener must be called first.
        ReportDispatcher.getInstance(context).markRetry(); 
      if (!AccountHelper.getInstance(context).isLoggedIn()) {
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("isshowback", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } else {
        listener.onReply(comments.get(position).cid, comments.get(position).username);
      }
    } else if (id == R.id.tv_delete_comment) {
      // The listeners are set after show, on each tap, so the dialog's buttons act on the position
      // just tapped; the second button only closes the dialog.
      actionDialog.show();
      actionDialog.setFirstClickListener(new DeleteCommentClickListener(this,position));
      actionDialog.setSecondClickListener(new CancelClickListener(this));
    } else if (id == R.id.iv_face_status) {
      if (!AccountHelper.getInstance(context).isLoggedIn()) {
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("isshowback", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } else {
        intent.setClass(context, PersonalActivity.class);
        // Opens the tapped author's page on its first tab (PAGE_TAB 0).
        intent.putExtra("user_id", comments.get(position).uid);
        intent.putExtra(IntentKeys.PAGE_TAB, 0);
        context.startActivity(intent);
      }
    }
  }

  public void setOnActionListener(OnCommentActionListener listener) {
    this.listener = listener;
  }
}
