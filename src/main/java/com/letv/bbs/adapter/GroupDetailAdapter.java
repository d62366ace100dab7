/*
 * Binds a list of HotThread entries to list rows of two layouts: a regular thread row when liveid
 * is empty and a video row when it is set, chosen through getItemViewType and built in getView or
 * getPlayItem. Both paths reuse recycled rows through a holder stored as the view tag. They skip
 * reloading an image when the URL kept in a keyed tag already matches. They store the row position
 * on clickable views, so listeners look up threads when the click happens. Most taps open
 * ShowWebActivity on a user space or a thread page, while the praise button goes through
 * GroupDetalisListener, which sends a praise or unpraise request and writes the result into both
 * the list entry and the row.
 */
package com.letv.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.GroupDetailsActivity;
import com.letv.bbs.activity.PlayVideoActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.HotThreadBean.HotThread;
import com.letv.bbs.bitmap.BitmapHelp;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.ThreadManager;
import com.letv.bbs.manager.ThreadManager.PraiseOrUnPraiseListener;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.HelperUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PlayVideoUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

/**
 * 圈子详情列表
 *
 */
public class GroupDetailAdapter extends BaseAdapter implements
		OnClickListener {

	/**
	 * Backing list, kept by reference; getCount, getItem and every click handler index into it by
	 * row position, so it must still hold a row when its click arrives.
	 */
	private List<HotThread> threads;
	private BitmapUtils bitmapUtils;
	/**
	 * The activity passed in; used to inflate rows, read the display width and check the account,
	 * and cast to Activity when login is started.
	 */
	private Context mContext;
	/**
	 * Starting context for every Intent that the row listeners build.
	 */
	private Context context;
	private Context groupDetailsActivity;
	private String tid;
	/**
	 * Display width in pixels, read once here and used to size the video preview image.
	 */
	private int screenWidth;

	public GroupDetailAdapter(List<HotThread> threads,
			FragmentActivity mContext, Context context,
			GroupDetailsActivity groupDetailsActivity) {
		this.threads = threads;
		this.bitmapUtils = BitmapHelp.getBitmapUtils();
		this.mContext = mContext;
		this.context = context;
		this.groupDetailsActivity = groupDetailsActivity;
		WindowManager wm = (WindowManager) this.mContext
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
	}

	@Override
	public int getCount() {
		return threads.size();
	}

	@Override
	public Object getItem(int position) {
		return threads.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// A null or empty liveid gives type 0, the regular layout; any other value gives type 1,
		// the play layout built by getPlayItem.
		return TextUtils.isEmpty(threads.get(position).liveid) ? 0 : 1;
	}

	/**
	 * Builds or rebinds a video row: avatar, a preview image sized to the screen, and the same
	 * text fields as a regular row. Tapping the preview starts PlayVideoActivity directly. Avatar,
	 * author and subject taps instead build a ShowWebActivity intent and pass it to
	 * PlayVideoUtils.getPlayParam, together with the author, tid and preview image, rather than
	 * starting it here.
	 */
	private View getPlayItem(int position, View convertView,
			final HotThread userThread) {
		PlayViewHolder holder;
		// A recycled view whose tag is not a ViewHolder is treated as carrying a PlayViewHolder; a
		// null view or one from a regular row gets a freshly inflated play layout.
		if (convertView != null && !(convertView.getTag() instanceof ViewHolder)) {
			holder = (PlayViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(mContext,
					R.layout.group_listview_item_play, null);
			holder = new PlayViewHolder();
			holder.iv_avatar = (ImageView) convertView
					.findViewById(R.id.iv_avatar);
			holder.tv_author = (TextView) convertView
					.findViewById(R.id.tv_author);
			holder.tv_subject = (TextView) convertView
					.findViewById(R.id.tv_subject);
			holder.iv_image1 = (ImageView) convertView
					.findViewById(R.id.iv_image1);
			// Keeps a 720:520 width-to-height ratio; on a 1080-pixel-wide screen the preview is
			// 1080 * 520 / 720 = 780 pixels high. Multiplying before dividing avoids losing
			// precision in integer arithmetic.
			holder.iv_image1.getLayoutParams().height = screenWidth * 520 / 720;
			holder.iv_image1.postInvalidate();
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_model = (TextView) convertView
					.findViewById(R.id.tv_phone_model);
			holder.tv_replies = (TextView) convertView
					.findViewById(R.id.tv_replies);
			holder.tv_views = (TextView) convertView.findViewById(R.id.tv_views);
			convertView.setTag(holder);
		}

		// The last URL loaded into the avatar is kept under the tag_avatar key, so a recycled row
		// showing the same avatar does not trigger another bitmap load.
		String url = (String) holder.iv_avatar.getTag(R.id.tag_avatar);
		if (url == null
				|| !TextUtils.equals(url, threads.get(position).avatar)) {
			bitmapUtils.display(holder.iv_avatar,
					threads.get(position).avatar);
			holder.iv_avatar.setTag(R.id.tag_avatar,
					threads.get(position).avatar);
		}

		// Same reuse test for the preview, keyed by tag_img_1 and compared against the first entry
		// of the thread's image array.
		String url1 = (String) holder.iv_image1.getTag(R.id.tag_img_1);
		if (url1 == null
				|| !TextUtils.equals(url1, userThread.images[0])) {
			bitmapUtils.display(holder.iv_image1,
					userThread.images[0]);
			holder.iv_image1.setTag(R.id.tag_img_1,
					userThread.images[0]);
		}

		// Starts the player with the live id as programId, plus the author name, tid and a preview
		// image path as extras.
		holder.iv_image1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent lIntent = new Intent(context, PlayVideoActivity.class);
				lIntent.putExtra("programId", userThread.liveid);
				lIntent.putExtra("liveUserName", userThread.author);
				lIntent.putExtra("tid", userThread.tid);
				// When the thread has no image array, the author's avatar URL is sent as the live
				// image path.
				lIntent.putExtra("liveImgPath", userThread.images==null?userThread.avatar:userThread.images[0]);
				context.startActivity(lIntent);
			}
		});

		holder.tv_author.setText(threads.get(position).author);

		// The position goes into the plain tag, which is separate from the keyed URL tag, so the
		// listener finds the row when it is clicked rather than when it was bound.
		holder.iv_avatar.setTag(position);
		holder.iv_avatar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int position = Integer.parseInt(v.getTag().toString());
				String uid = threads.get(position).authorid;
				Intent intent = new Intent(context, ShowWebActivity.class);
				intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
				intent.putExtra("space_uid", uid);
				PlayVideoUtils.getPlayParam(intent, context, userThread.author,
						userThread.tid, userThread.images==null?userThread.avatar:userThread.images[0]);
			}
		});

		holder.tv_author.setTag(position);
		holder.tv_author.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int position = Integer.parseInt(v.getTag().toString());
				String uid = threads.get(position).authorid;
				Intent intent = new Intent(context, ShowWebActivity.class);
				intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
				intent.putExtra("space_uid", uid);
				PlayVideoUtils.getPlayParam(intent, context, userThread.author,
						userThread.tid, userThread.images==null?userThread.avatar:userThread.images[0]);
			}
		});

		// 主题

		holder.tv_subject.setText(threads.get(position).subject);

		holder.tv_subject.setTag(position);
		holder.tv_subject.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int position = Integer.parseInt(v.getTag().toString());
				String tid = threads.get(position).tid;
				LemeLog.printD("onClick", "tid=" + tid);
				Intent intent = new Intent(context, ShowWebActivity.class);
				intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
				intent.putExtra("view_thread_tid", tid);
				PlayVideoUtils.getPlayParam(intent, context, userThread.author,
						userThread.tid, userThread.images==null?userThread.avatar:userThread.images[0]);
			}
		});

		holder.tv_time.setText(threads.get(position).dateline);
		holder.tv_model.setText(threads.get(position).product);
		holder.tv_replies.setText(threads.get(position).replies);
		holder.tv_views.setText(threads.get(position).views);

		// These three views share the adapter-wide onClick, which opens the thread of the row
		// stored in their tag.
		holder.tv_time.setTag(position);
		holder.tv_views.setTag(position);
		holder.tv_replies.setTag(position);
		holder.tv_time.setOnClickListener(this);
		holder.tv_views.setOnClickListener(this);
		holder.tv_replies.setOnClickListener(this);

		return convertView;
	}

	/**
	 * Logs every bound thread, then picks the layout by view type: type 0 is bound inline below,
	 * and type 1 is delegated to getPlayItem.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HotThread userThread = (HotThread) getItem(position);
		LemeLog.printE(this.getClass().getSimpleName(), userThread.toString());
		if (getItemViewType(position) == 0) {
			ViewHolder holder;
			// Only a view already carrying a ViewHolder is reused; a null view or a recycled video
			// row is replaced with a fresh regular layout.
			if (convertView != null && convertView.getTag() instanceof ViewHolder) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = View.inflate(mContext,
						R.layout.group_listview_item, null);
				holder = new ViewHolder();
				holder.iv_avatar = (ImageView) convertView
						.findViewById(R.id.iv_avatar);
				holder.tv_author = (TextView) convertView
						.findViewById(R.id.tv_author);
				holder.tv_subject = (TextView) convertView
						.findViewById(R.id.tv_subject);
				holder.tv_praises = (TextView) convertView
						.findViewById(R.id.tv_praises);
				holder.ib_praise = (ImageButton) convertView
						.findViewById(R.id.ib_praise);
				holder.tv_message = (TextView) convertView
						.findViewById(R.id.tv_message);
				holder.ll_images = (LinearLayout) convertView
						.findViewById(R.id.ll_images);
				holder.iv_image1 = (ImageView) convertView
						.findViewById(R.id.iv_image1);
				holder.iv_image2 = (ImageView) convertView
						.findViewById(R.id.iv_image2);
				holder.iv_image3 = (ImageView) convertView
						.findViewById(R.id.iv_image3);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.tv_model = (TextView) convertView
						.findViewById(R.id.tv_phone_model);
				holder.tv_replies = (TextView) convertView
						.findViewById(R.id.tv_replies);
				holder.tv_views = (TextView) convertView.findViewById(R.id.tv_views);
				convertView.setTag(holder);
			}
			// The avatar is reloaded only when the URL cached under tag_avatar differs from this
			// thread's avatar.
			String url = (String) holder.iv_avatar.getTag(R.id.tag_avatar);
			if (url == null
					|| !TextUtils.equals(url, threads.get(position).avatar)) {
				bitmapUtils.display(holder.iv_avatar,
						threads.get(position).avatar);
				holder.iv_avatar.setTag(R.id.tag_avatar,
						threads.get(position).avatar);
			}

			holder.tv_author.setText(threads.get(position).author);

			holder.tv_subject.setText(threads.get(position).subject);

			holder.tv_praises.setText(threads.get(position).praises);
			// This field is overwritten on every bind, so after scrolling it holds the tid of the
			// most recently bound row, not necessarily the one that was tapped.
			// HelperUtils.tid is updated the same way.
			tid = userThread.tid;
			HelperUtils.tid = tid;
			holder.iv_avatar.setTag(position);
			// Avatar and author name both open the ShowWebActivity space page for the authorid of
			// the row found through the position tag.
			holder.iv_avatar.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = Integer.parseInt(v.getTag().toString());
					String uid = threads.get(position).authorid;
					// 点击头像预去他的用户信息圈子
					Intent intent = new Intent(context, ShowWebActivity.class);
					intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
					intent.putExtra("space_uid", uid);
					context.startActivity(intent);
				}
			});

			holder.tv_author.setTag(position);
			holder.tv_author.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = Integer.parseInt(v.getTag().toString());
					String uid = threads.get(position).authorid;
					// 点击昵称预去他的用户信息圈子
					Intent intent = new Intent(context, ShowWebActivity.class);
					intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
					intent.putExtra("space_uid", uid);
					context.startActivity(intent);
				}
			});

			// 点赞

			holder.ib_praise
					.setOnClickListener(new GroupDetalisListener(position,
							threads.get(position).haspraised, holder));
			// 主题
			holder.tv_subject.setTag(position);
			holder.tv_subject.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = Integer.parseInt(v.getTag().toString());
					String tid = threads.get(position).tid;
					LemeLog.printD("onClick", "tid=" + tid);
					Intent intent = new Intent(context, ShowWebActivity.class);
					intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
					intent.putExtra("view_thread_tid", tid);
					context.startActivity(intent);
				}
			});

			// 图片1
			holder.iv_image1.setTag(position);
			// Both images, the text summary and the image container open the same thread page.
			// Each reads its own tag, so whichever one is tapped resolves the row it was last
			// bound to.
			holder.iv_image1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = Integer.parseInt(v.getTag().toString());

					String tid = threads.get(position).tid;
					Intent intent = new Intent(context, ShowWebActivity.class);
					intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
					intent.putExtra("view_thread_tid", tid);
					context.startActivity(intent);

				}
			});

			// 图片3
			holder.iv_image3.setTag(position);
			holder.iv_image3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = Integer.parseInt(v.getTag().toString());

					String tid = threads.get(position).tid;
					Intent intent = new Intent(context, ShowWebActivity.class);
					intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
					intent.putExtra("view_thread_tid", tid);
					context.startActivity(intent);

				}
			});

			// 图片2
			holder.iv_image2.setTag(position);
			holder.iv_image2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = Integer.parseInt(v.getTag().toString());

					String tid = threads.get(position).tid;
					Intent intent = new Intent(context, ShowWebActivity.class);
					intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
					intent.putExtra("view_thread_tid", tid);
					context.startActivity(intent);

				}
			});

			// 文字
			holder.tv_message.setTag(position);
			holder.tv_message.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = Integer.parseInt(v.getTag().toString());

					String tid = threads.get(position).tid;
					Intent intent = new Intent(context, ShowWebActivity.class);
					intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
					intent.putExtra("view_thread_tid", tid);
					context.startActivity(intent);

				}
			});

			// 整个容器
			holder.ll_images.setTag(position);
			holder.ll_images.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = Integer.parseInt(v.getTag().toString());

					String tid = threads.get(position).tid;
					Intent intent = new Intent(context, ShowWebActivity.class);
					intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
					intent.putExtra("view_thread_tid", tid);
					context.startActivity(intent);

				}
			});

			// As in the video row, these fall through to the shared onClick, which reads the row
			// from their tag.
			holder.tv_time.setTag(position);
			holder.tv_views.setTag(position);
			holder.tv_replies.setTag(position);
			holder.tv_time.setOnClickListener(this);
			holder.tv_views.setOnClickListener(this);
			holder.tv_replies.setOnClickListener(this);

			// 判断是有文字还是图片
			boolean flagMessage = (!TextUtils.isEmpty(userThread.subject))
					& (userThread.images.length == 0);
			// The text-only branch needs a non-empty subject and an empty image array; both
			// operands of & are evaluated. It shows the summary field, not the subject. Any other
			// case takes the image layout, including a thread with an empty subject and no images.
			if (flagMessage) {
				// 有文字就去掉图片
				holder.tv_message.setText(threads.get(position).summary);
				holder.tv_message.setVisibility(View.VISIBLE);
				holder.ll_images.setVisibility(View.GONE);
				holder.tv_message.setTag(position);

			} else {

				holder.iv_image1.setVisibility(View.VISIBLE);
				String[] imgUrls = threads.get(position).images;
				String img1Url = (String) holder.iv_image1.getTag(R.id.tag_img_1);
				// The first image is loaded only when the array has at least one entry and that
				// URL differs from the one cached under tag_img_1.
				if (imgUrls != null && imgUrls.length > 0
						&& (img1Url == null || !TextUtils.equals(img1Url, imgUrls[0]))) {
					bitmapUtils.display(holder.iv_image1, imgUrls[0]);
					holder.iv_image1.setTag(R.id.tag_img_1, imgUrls[0]);
				}
				// Unused slots are set INVISIBLE rather than GONE, so they keep their space in the
				// layout. Lengths outside 1 to 3 match no case, and the second and third slots
				// keep the visibility and bitmaps the recycled view already had.
				switch (imgUrls.length) {
					case 1:
						holder.iv_image2.setVisibility(View.INVISIBLE);
						holder.iv_image3.setVisibility(View.INVISIBLE);
						break;
					case 2:
						String img2Url = (String) holder.iv_image2.getTag(R.id.tag_img_2);
						if (img2Url == null
								|| !TextUtils.equals(img2Url, imgUrls[1])) {
							bitmapUtils.display(holder.iv_image2, imgUrls[1]);
							holder.iv_image2.setTag(R.id.tag_img_2, imgUrls[1]);
						}
						holder.iv_image2.setVisibility(View.VISIBLE);
						holder.iv_image3.setVisibility(View.INVISIBLE);
						break;
					case 3:
						String img2Url1 = (String) holder.iv_image2.getTag(R.id.tag_img_2);
						if (img2Url1 == null
								|| !TextUtils.equals(img2Url1, imgUrls[1])) {
							bitmapUtils.display(holder.iv_image2, imgUrls[1]);
							holder.iv_image2.setTag(R.id.tag_img_2, imgUrls[1]);
						}
						String img3Url = (String) holder.iv_image3.getTag(R.id.tag_img_3);
						if (img3Url == null
								|| !TextUtils.equals(img3Url, imgUrls[2])) {
							bitmapUtils.display(holder.iv_image3, imgUrls[2]);
							holder.iv_image3.setTag(R.id.tag_img_3, imgUrls[2]);
						}
						holder.iv_image2.setVisibility(View.VISIBLE);
						holder.iv_image3.setVisibility(View.VISIBLE);
						break;
				}
				// 有图去掉文字
				holder.tv_message.setVisibility(View.GONE);
				holder.ll_images.setVisibility(View.VISIBLE);
				holder.ll_images.setTag(position);
			}
			holder.tv_time.setText(threads.get(position).dateline);
			holder.tv_model.setText(threads.get(position).product);
			holder.tv_replies.setText(threads.get(position).replies);
			holder.tv_views.setText(threads.get(position).views);
		} else {
			convertView = getPlayItem(position, convertView, userThread);
		}
		return convertView;
	}

	/**
	 * Caches the child views of a regular row so rebinding avoids findViewById; its class also
	 * tells the two row types apart in the recycling checks.
	 */
	class ViewHolder {
		ImageView iv_avatar, iv_image1, iv_image2, iv_image3;
		TextView tv_author, tv_subject, tv_praises, tv_message, tv_time, tv_model, tv_replies, tv_views;
		ImageButton ib_praise;
		LinearLayout ll_images;
	}

	/**
	 * Same fields as ViewHolder but a separate class, so a recycled row's tag shows which layout
	 * it came from. getPlayItem never fills the praise, message, second and third image, or
	 * container fields, so they stay null.
	 */
	class PlayViewHolder {
		ImageView iv_avatar, iv_image1, iv_image2, iv_image3;
		TextView tv_author, tv_subject, tv_praises, tv_message, tv_time, tv_model, tv_replies, tv_views;
		ImageButton ib_praise;
		LinearLayout ll_images;
	}
	// 区域1的点击事件
	@Override
	public void onClick(View v) {
		// The row position is stored on the clicked view, so the thread of that row opens.
		int position = Integer.parseInt(v.getTag().toString());
		String tid = threads.get(position).tid;
		LemeLog.printD("onClick", "tid=" + tid);
		Intent intent = new Intent(context, ShowWebActivity.class);
		intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
		intent.putExtra("view_thread_tid", tid);
		context.startActivity(intent);
	}

	/**
	 * 圈子详情的点赞监听事件
	 */

	class GroupDetalisListener implements OnClickListener {
		/**
		 * Holder of the row this listener was created for; the result callbacks write the new
		 * count and selected state into its views.
		 */
		private ViewHolder holder;
		/**
		 * Row index captured at bind time; the request and both callbacks read threads at this
		 * index.
		 */
		private int position;
		private Boolean haspraised;

		public GroupDetalisListener(int position, Boolean haspraised,
				ViewHolder holder) {
			this.position = position;
			this.haspraised = haspraised;
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			// A logged-out user sends no request; login is started instead, with mContext cast to
			// Activity.
			if (AccountHelper.getInstance(mContext).isLoggedIn()) {
				ThreadManager mThreadManager = ThreadManager
						.getInstance(mContext);

				// A new result listener is registered on the ThreadManager instance on each tap,
				// before the request is sent, so it is in place when the response arrives. Each
				// handler stores the returned count and the praised flag in the list entry, so
				// later binds of this row show the same state, and then updates this row's views.
				mThreadManager
						.addPraiseOrUnPraiseListener(new PraiseOrUnPraiseListener() {

							@Override
							public void onFailure(HttpException exception, String msg) {
							}

							@Override
							public boolean onUnPraiseChange(String ret,
															String msg, String praises) {
								threads.get(position).praises = praises;
								threads.get(position).haspraised = false;
								LemeLog.printD("GrouponUnPraiseChange",
										"============" + praises);
								holder.tv_praises.setText(praises);
								holder.ib_praise.setSelected(false);
								return true;
							}

							@Override
							public boolean onPraiseChange(String ret,
														  String msg, String praises) {
								threads.get(position).praises = praises;
								threads.get(position).haspraised = true;
								LemeLog.printD("GrouponPraiseChange",
										"============" + praises);
								holder.tv_praises.setText(praises);
								holder.ib_praise.setSelected(true);
								return true;
							}
						});
				// The current flag in the list decides the action, not the value captured when the
				// listener was created: a praised thread sends an unpraise request (false), any
				// other sends a praise request (true). The tid is parsed as an int, so a
				// non-numeric tid throws NumberFormatException before any request is sent.
				if (threads.get(position).haspraised) {
					holder.ib_praise.setSelected(true);
					HttpRequestFactory.reqPraiseAndUnpraise(
							mContext,
							mThreadManager.getPraiseOrUnPraiseCallBack(false),
							false,
							Integer.parseInt(threads.get(position).tid));
				} else {
					HttpRequestFactory.reqPraiseAndUnpraise(
							mContext,
							mThreadManager.getPraiseOrUnPraiseCallBack(true),
							true,
							Integer.parseInt(threads.get(position).tid));
				}
			} else {
				// 登陆
				AccountHelper.getInstance(mContext).login((Activity) mContext, null);
			}
		}

	}
}
