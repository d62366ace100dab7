/*
 * Binds each comment of a topic post to a row of the list and wires every tap on it. convert fills
 * the avatar, frame, text, praise, time and delete views and attaches fresh listener objects that
 * capture the row's comment. Those listeners call back into this adapter's praise and unpraise or
 * into the activity. Praise and delete requests are keyed by the comment's cid, and their
 * callbacks change the item or views only on success.
 */
package com.letv.bbs.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.letv.bbs.R;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.TopicCommentsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.ui.DualButtonDialog;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.EmojiType;
import com.letv.bbs.utils.EmojiUtils;
import com.letv.bbs.widget.CircleImageView;

public class TopicCommentAdapter extends BaseQuickAdapter<TopicCommentsBean.TopicComments, BaseViewHolder> {
	final TopicPostDetailActivity activity;

	TopicCommentAdapter(final TopicPostDetailActivity activity) {
		super(R.layout.item_topic_comment, null);
		this.activity = activity;
		// Starts with no data; the shared delete dialog is created here, so it exists before any
		// row's delete tap.
		activity.morePopup = new DualButtonDialog(activity);

	}

	@Override
	protected void convert(BaseViewHolder helper, TopicCommentsBean.TopicComments item) {
	    // The adapter position minus one accounts for the header row.
	    final int p = helper.getAdapterPosition() - 1;
		final CircleImageView avatarView = (CircleImageView) helper.getView(R.id.avatar_topic_description);
		final ImageView frame_view = (ImageView) helper.getView(R.id.iv_avatar_frame);
		BitmapHelper.displayWithTagCheck(activity, item.avatar, avatarView);
		// The frame shows only when the comment has a frame image; the else branch hides it so a
		// recycled row drops an old frame.
		if (!TextUtils.isEmpty(item.avatar_frame)) {
		    frame_view.setVisibility(View.VISIBLE);
            BitmapHelper.displayWithTagCheck(activity, item.avatar_frame, frame_view);
        } else {
            frame_view.setVisibility(View.GONE);
        }
		avatarView.setOnClickListener(new AvatarClickListener(this, item));
		//回复
		TextView dapply = (TextView) helper.getView(R.id.btn_dapray);
		bindContent(dapply, item);
		dapply.setOnClickListener(new ReplyClickListener(this, item));
		//点赞
		final TextView praiseTxtView = (TextView) helper.getView(R.id.txt_praise_num);
		praiseTxtView.setText(item.praises + "");
		final ImageView praiseIconView = (ImageView) helper.getView(R.id.img_praise_icon);
		// The icon's selection starts from item.praised, and both praise listeners read it to
		// choose unpraise or praise.
		praiseIconView.setSelected(item.praised);
		praiseIconView.setOnClickListener(new PraiseClickListener(this, praiseIconView, praiseTxtView, item));
		praiseTxtView.setOnClickListener(new PraiseCountClickListener(this, praiseIconView, praiseTxtView, item));
		// Praise views are hidden when cid is empty, since the praise requests are sent with
		// item.cid.
		if (TextUtils.isEmpty(item.cid)) {
			praiseIconView.setVisibility(View.GONE);
			praiseTxtView.setVisibility(View.GONE);
		} else {
			praiseIconView.setVisibility(View.VISIBLE);
			praiseTxtView.setVisibility(View.VISIBLE);
		}
		//时间
		helper.setText(R.id.tv_time, formatTime(item.timestamp));
		helper.itemView.setOnClickListener(new ItemClickListener(this, item));
		//删除
		TextView deleteTxtView = (TextView) helper.getView(R.id.txt_delete);
		// Both branches set visibility, so a recycled row never keeps a delete button from another
		// comment.
		if (item.allowdel) {
			deleteTxtView.setVisibility(View.VISIBLE);
		}
		else {
			deleteTxtView.setVisibility(View.GONE);
		}
		deleteTxtView.setOnClickListener(new DeleteClickListener(this, item, p));
	}

	private void bindContent(final TextView reply, TopicCommentsBean.TopicComments item) {
		//点楼主名字跳转
		Link hostLink = new Link(item.username + "：").setTextColor(Color.parseColor("#000000")).setUnderlined(false).setOnClickListener(new UserLinkClickListener(this, item));
		// The author link above matches "name：" in black; a replied name adds the red "@name" link
		// built below.
		String repliedName = "";
		//点评论名字跳转
		if (!TextUtils.isEmpty(item.replieduname)) {
			repliedName = "@" + item.replieduname;
		}
		Link repliedLink = new Link(repliedName).setTextColor(Color.parseColor("#fc5050")).setUnderlined(false).setOnClickListener(new ReplyUserLinkClickListener(this, item));
		// For username "A", replieduname "B" and content "hi" the text is "A：@B hi"; without a
		// replied name it is "A： hi".
		String text = item.username + "：" + repliedName + " " + item.content;
		// Tags such as "[j:7]" (a lowercase letter, a colon and up to nine digits) go through
		// EmojiUtils before the links are added.
		reply.setText(EmojiUtils.replaceEmojiWithImages(mContext, new SpannableString(text), "\\[[a-z]:\\d{0,9}\\]", 20, EmojiType.TOPIC));
		// Only the first match of each link is used, so the name appearing again in the content is
		// not linked.
		LinkBuilder.on(reply).addLink(hostLink).addLink(repliedLink).setFindOnlyFirstMatchesForAnyLink(true).build();
	}

	private String formatTime(String timestamp) {
		// timestamp must be a decimal string of seconds that fits an int, or parseInt throws.
		final int time = Integer.parseInt(timestamp);
		long nyear = DateUtils.getYear(-1L);
		long oyear = DateUtils.getYearFromSeconds(time) ;
		// A matching year yields "MM-dd HH:mm" and a different one "yyyy-MM-dd HH:mm".
		if (nyear - oyear == 0) 
			return DateUtils.formatTimestamp(timestamp,"MM-dd HH:mm");
		else 
			return DateUtils.formatTimestamp(timestamp,"yyyy-MM-dd HH:mm");
	}
	
	void praise(View v, TextView txtView, TopicCommentsBean.TopicComments item) {
		DetectionManager detectionMgr = DetectionManager.getInstance(activity);
		// The count and clicked view change only after the server replies, in PraiseCallback.
		HttpRequestFactory.praiseTopicComment(activity, detectionMgr.request(CommonBean.class, new PraiseCallback(this, v, item, txtView)),item.cid);
	}
	
	void unpraise(View v, TextView txtView, TopicCommentsBean.TopicComments item) {
		DetectionManager detectionMgr = DetectionManager.getInstance(activity);
		HttpRequestFactory.unpraiseTopicComment(activity, detectionMgr.request(CommonBean.class, new UnpraiseCallback(this, v, item, txtView)), item.cid);
	}
}
