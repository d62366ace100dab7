/*
 * Binds one home-feed thread record to a list row and routes taps on that row. initView casts the
 * record to ThreadsInfoBean.ThreadsBean, keeps it in threadsBean, and uses isad to choose between
 * the regular thread layout and a full-width ad image. onClick and updatePraiseState later read
 * that same stored record, so initView must run before any tap is handled. Each image view
 * remembers the URL it last loaded in a view tag, so a recycled row reloads a picture only when
 * the URL changes.
 */
package com.letv.bbs.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.GroupDetailsActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.ThreadManager;
import com.letv.bbs.account.AccountHelper;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

/**
 * Home多图 视图强引用
 */
public class HomeMutliImgHolder extends HomeBaseHolder {
	/**
	 * Used to start activities, and cast to Activity for login in updatePraiseState, so that path
	 * needs an Activity context.
	 */
	private Context mContext;
	/**
	 * Record from the latest initView call; the click handlers and praise callbacks read and
	 * update it.
	 */
	private ThreadsInfoBean.ThreadsBean threadsBean;
	public TextView tv_praises, tv_message;
	public ImageButton ib_praise;
	public LinearLayout ll_images;
	public ImageView iv_image1, iv_image2, iv_image3;
	public TextView tv_model;
	public ImageView iv_ad;
	public LinearLayout ll_topic;
	public ImageView iv_img;

	public HomeMutliImgHolder(View v, Context context) {
		super(v);
		tv_praises = (TextView) v.findViewById(R.id.tv_praises);
		ib_praise = (ImageButton) v.findViewById(R.id.ib_praise);
		tv_message = (TextView) v.findViewById(R.id.tv_message);
		ll_images = (LinearLayout) v.findViewById(R.id.ll_images);
		iv_image1 = (ImageView) v.findViewById(R.id.iv_image1);
		iv_image2 = (ImageView) v.findViewById(R.id.iv_image2);
		iv_image3 = (ImageView) v.findViewById(R.id.iv_image3);
		tv_model = (TextView) v.findViewById(R.id.tv_phone_model);
		iv_ad = (ImageView) v.findViewById(R.id.iv_ad_hot_topic);
		ll_topic = (LinearLayout) v.findViewById(R.id.ll_hot_topic);
		iv_img = (ImageView) v.findViewById(R.id.iv_item_home_img);

		mContext = context;
	}

	/**
	 * isad of "0" or empty shows the thread layout, and "1" shows only the ad image. Any other
	 * value changes no visibility. Click listeners are attached in every case.
	 */
	@Override
	public void initView(Object obj) {
		threadsBean = (ThreadsInfoBean.ThreadsBean) obj;
		final List<String> imageUrl = threadsBean.images;
		if (TextUtils.equals(threadsBean.isad, "0")
				|| TextUtils.isEmpty(threadsBean.isad)) {
			ll_topic.setVisibility(View.VISIBLE);
			iv_ad.setVisibility(View.GONE);
			// The tag holds the URL last given to this view. A match skips the reload, so a
			// recycled row showing the same avatar is not fetched again.
			String url = (String) iv_avatar.getTag(R.id.tag_avatar);
			if (url == null || !TextUtils.equals(url, threadsBean.avatar)) {
				bitmapUtils.display(iv_avatar, threadsBean.avatar);
				iv_avatar.setTag(R.id.tag_avatar, threadsBean.avatar);
			}
			tv_author.setText(threadsBean.author);
			tv_subject.setText(threadsBean.subject);
			tv_subject.setMaxLines(2);
			tv_praises.setText(threadsBean.praises);

			// 图片
			if ((threadsBean.images.size() == 0)
					& (!TextUtils.isEmpty(threadsBean.message))) {
				// Text-only case: with no images and a non-empty message, the HTML-rendered
				// message is shown in up to two lines.
				tv_message.setText(Html.fromHtml(threadsBean.message));
				tv_message.setMaxLines(2);
				tv_message.setVisibility(View.VISIBLE);
				ll_images.setVisibility(View.GONE);
				iv_img.setVisibility(View.GONE);
			} else if (threadsBean.images.size() == 3) {
				// Exactly three images fill the three-slot strip. Each slot uses its own tag key,
				// so one slot's cached URL is never compared against another's.
				String imgUrl = (String) iv_image1.getTag(R.id.tag_img_1);
				if (imgUrl == null
						|| !TextUtils.equals(imgUrl, imageUrl.get(0))) {
					bitmapUtils.display(iv_image1, imageUrl.get(0));
					iv_image1.setTag(R.id.tag_img_1, imageUrl.get(0));
				}
				String img2Url = (String) iv_image2.getTag(R.id.tag_img_2);
				if (img2Url == null
						|| !TextUtils.equals(img2Url, imageUrl.get(1))) {
					bitmapUtils.display(iv_image2, imageUrl.get(1));
					iv_image2.setTag(R.id.tag_img_2, imageUrl.get(1));
				}
				String img3Url = (String) iv_image3.getTag(R.id.tag_img_3);
				if (img3Url == null
						|| !TextUtils.equals(img3Url, imageUrl.get(2))) {
					bitmapUtils.display(iv_image3, imageUrl.get(2));
					iv_image3.setTag(R.id.tag_img_3, imageUrl.get(2));
				}
				ll_images.setVisibility(View.VISIBLE);
				tv_message.setVisibility(View.GONE);
				iv_img.setVisibility(View.GONE);
			} else {
				// Covers every other case, for example one or two images, or no images with an
				// empty message. Only the first image is shown, in iv_img, or nothing when the
				// list is empty.
				ll_images.setVisibility(View.GONE);
				tv_message.setVisibility(View.GONE);
				iv_img.setVisibility(imageUrl.isEmpty() ? View.GONE : View.VISIBLE);
				String imgUrl = (String) iv_img.getTag(R.id.tag_img);
				if (!imageUrl.isEmpty() && (imgUrl == null
						|| !TextUtils.equals(imgUrl, imageUrl.get(0)))) {
					bitmapUtils.display(iv_img, imageUrl.get(0));
					iv_img.setTag(R.id.tag_img, imageUrl.get(0));
				}
			}

			if (threadsBean.haspraised) {
				ib_praise.setSelected(true);
			} else {
				ib_praise.setSelected(false);
			}
			tv_model.setText(threadsBean.product);
			tv_fname.setText(threadsBean.fname);
			tv_replies.setText(threadsBean.replies);
			tv_views.setText(threadsBean.views);
		} else if (TextUtils.equals(threadsBean.isad, "1")) {
			// An ad row hides the whole topic layout and shows the first image. With no images the
			// ad view stays visible but is not reloaded.
			ll_topic.setVisibility(View.GONE);
			iv_ad.setVisibility(View.VISIBLE);
			if (!imageUrl.isEmpty()) {
				String adImgUrl = (String) iv_ad.getTag(R.id.tag_ad_img);
				if (adImgUrl == null
						|| !TextUtils.equals(adImgUrl, imageUrl.get(0))) {
					bitmapUtils.display(iv_ad, imageUrl.get(0));
					iv_ad.setTag(R.id.tag_ad_img, imageUrl.get(0));
				}
			}
		}

		// Binding again replaces the previous listener, because a view holds only one click
		// listener.
		ib_praise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updatePraiseState();
			}
		});

		ll_images.setOnClickListener(this);
		iv_avatar.setOnClickListener(this);
		tv_message.setOnClickListener(this);
		tv_author.setOnClickListener(this);
		tv_subject.setOnClickListener(this);
		tv_fname.setOnClickListener(this);
		iv_img.setOnClickListener(this);
		iv_ad.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String tid = threadsBean.tid;
		String uid = threadsBean.authorid;
		String url = threadsBean.url;
		final String fid = threadsBean.fid;
		final String fname = threadsBean.fname;
		// One ShowWebActivity intent serves three targets, told apart by show_page: a thread by
		// tid, a user space by author id, or the ad's URL. The forum name opens
		// GroupDetailsActivity instead, and other ids start nothing.
		Intent intent = new Intent(mContext, ShowWebActivity.class);

		int vid = v.getId();
		if (vid == R.id.tv_subject || vid == R.id.ll_images
				|| vid == R.id.tv_message
				|| vid == R.id.iv_item_home_img) { // 跳转到帖子详情
			intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
			intent.putExtra("view_thread_tid", tid);
			mContext.startActivity(intent);
		} else if (vid == R.id.iv_avatar || vid == R.id.tv_author) {
			intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
			intent.putExtra("space_uid", uid);
			mContext.startActivity(intent);
		} else if (vid == R.id.iv_ad_hot_topic) {
			intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
			intent.putExtra("url", url);
			mContext.startActivity(intent);
		} else if (vid == R.id.tv_fname) { // 跳转到板块详情
			Intent groupIntent = new Intent(mContext, GroupDetailsActivity.class);
			groupIntent.putExtra("id", fid);
			groupIntent.putExtra("name", fname);
			mContext.startActivity(groupIntent);
		}
	}

	/**
	 * 更新点赞信息
	 */
	protected void updatePraiseState() {
		// The flag is read before the request, so the call follows the state shown at tap time: a
		// praised thread sends an unpraise, otherwise a praise.
		final boolean haspraised = threadsBean.haspraised;
		String tid = threadsBean.tid;

		if (AccountHelper.getInstance(mContext).isLoggedIn()) {
			ThreadManager manager = ThreadManager.getInstance(mContext);
			// Success copies the returned count into both the record and the row and sets the
			// flag. A failure changes nothing.
			manager.addPraiseOrUnPraiseListener(new ThreadManager.PraiseOrUnPraiseListener() {
				@Override
				public void onFailure(HttpException exception, String msg) {
				}

				@Override
				public boolean onUnPraiseChange(String ret, String msg,
						String praises) {
					threadsBean.praises = praises;
					threadsBean.haspraised = false;
					tv_praises.setText(praises);
					ib_praise.setSelected(false);
					return true;
				}

				@Override
				public boolean onPraiseChange(String ret, String msg,
						String praises) {
					threadsBean.praises = praises;
					threadsBean.haspraised = true;
					tv_praises.setText(praises);
					ib_praise.setSelected(true);
					return true;
				}
			});
			if (haspraised) {
				// tid must hold a decimal integer, because Integer.parseInt converts it to the id
				// the request takes.
				HttpRequestFactory.reqPraiseAndUnpraise(mContext,
						manager.getPraiseOrUnPraiseCallBack(false), false,
						Integer.parseInt(tid));
			} else {
				HttpRequestFactory.reqPraiseAndUnpraise(mContext,
						manager.getPraiseOrUnPraiseCallBack(true), true,
						Integer.parseInt(tid));
			}
		} else {
			// When the user is not logged in, login starts and no request is sent.
			AccountHelper.getInstance(mContext).login((Activity) mContext, null);
		}
	}

}
