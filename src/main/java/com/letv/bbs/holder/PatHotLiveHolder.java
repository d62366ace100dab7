/*
 * Binds one hot live-stream record to a list row, routes taps to a user page, a thread page or the
 * video player, and batches like taps. Each like tap raises the shown count, saves it in
 * preferences, and queues a message on mHandler two seconds ahead. When the first such message
 * fires, it clears the rest and sends the server only the gap between the saved count and the
 * record's praises_extra. The handler always reads the currently bound record, which is why
 * initView flushes a pending batch before rebinding.
 */
package com.letv.bbs.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.letv.bbs.R;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.PlayVideoActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.LePaiHotThreadBean;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.ThreadManager;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PlayVideoUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * 热门直播列表项的视图持有者
 */
public class PatHotLiveHolder extends PatBaseHolder implements
		View.OnClickListener {
	private static final String TAG = "PatHotLiveHolder";
	private ImageView iv_lucky_iamge;
	private LePaiHotThreadBean.LePaiHotThread lePaiHotThread;
	private ImageView iv_live_play;
	private ImageView iv_live_status;
	/**
	 * All messages queued within the window fold into one request, because the first to fire
	 * removes the others. Example: taps at 0 s and 1.5 s queue messages for 2 s and 3.5 s; the 2 s
	 * one sends both likes and cancels the other. An empty tid becomes 0.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mHandler.removeCallbacksAndMessages(null);
			String strTid = lePaiHotThread.tid;
			int tid = 0;
			if (!TextUtils.isEmpty(strTid)) {
				tid = Integer.parseInt(strTid);
			}
			updateNetNumState(tid);
		}
	};

	public PatHotLiveHolder(View v, Context context) {
		super(v, context);
		iv_lucky_iamge = (ImageView) v.findViewById(R.id.iv_lucky_image);
		iv_live_play = (ImageView) v.findViewById(R.id.iv_live_play);
		iv_live_status = (ImageView) v.findViewById(R.id.iv_live_status);
	}

	public void initView(final LePaiHotThreadBean.LePaiHotThread hotThreadThreadsBean) {
		// handleMessage is called directly, on this thread, so the old record's saved likes are
		// sent before lePaiHotThread is replaced. A posted message would run after the swap and
		// read the new record's key instead.
		if (lePaiHotThread != null && lePaiHotThread != hotThreadThreadsBean && mHandler.hasMessages(1)) {
			mHandler.handleMessage(mHandler.obtainMessage(1));
		}
		lePaiHotThread = hotThreadThreadsBean;

		mBitmapUtils.display(iv_lucky_icon, hotThreadThreadsBean.avatar);
		tv_lucky_name.setText(hotThreadThreadsBean.author);
		tv_lucky_time.setText(hotThreadThreadsBean.dateline);
		// The cover falls back to the avatar when images is null or empty.
		mBitmapUtils.display(iv_lucky_iamge, hotThreadThreadsBean.images == null || hotThreadThreadsBean.images.length == 0 ? hotThreadThreadsBean.avatar
				: hotThreadThreadsBean.images[0]);
		tv_lucky_content.setText(hotThreadThreadsBean.subject);
		tv_lucky_read.setText(hotThreadThreadsBean.views);
		tv_lucky_discuss.setText(hotThreadThreadsBean.replies);
		tv_lucky_praise.setText(hotThreadThreadsBean.praises_extra);

		iv_lucky_icon.setOnClickListener(this);
		tv_lucky_name.setOnClickListener(this);
		tv_lucky_content.setOnClickListener(this);
		tv_lucky_praise.setOnClickListener(this);

		iv_live_play.setOnClickListener(this);
		iv_lucky_iamge.setOnClickListener(this);

		// 点赞
		iv_like.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View view) {

				if (AccountHelper.getInstance(mContext).isLoggedIn()) {

					// In power-save mode, the one-shot animation on iv_add plays instead of the
					// heart effect. clearAnimation lets a repeated tap restart it.
					boolean praisedOnClick = mPm.isPowerSaveMode();
					if (praisedOnClick) {
						iv_add.setVisibility(View.VISIBLE);
						iv_add.clearAnimation();
						iv_add.startAnimation(mAnim);
					} else {
						iv_add.setVisibility(View.GONE);
						pl_favor_content.addHeart();
					}
					updateLoveNum();

				} else {
					// Without login, LoginActivity opens with isshowback set and the count is left
					// unchanged.
					Intent intent = new Intent(mContext, LoginActivity.class);
					intent.putExtra("isshowback", true);
					mContext.startActivity(intent);
				}

			}
		});
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(mContext, ShowWebActivity.class);

		// Taps on tv_lucky_praise reach this method but match no branch, so they do nothing.
		if (v.getId() == iv_lucky_icon.getId()
				|| v.getId() == tv_lucky_name.getId()) { // 我的主页 跳转用户主页

			String uid = lePaiHotThread.authorid;
			intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
			intent.putExtra("space_uid", uid);
			mContext.startActivity(intent);

		} else if (v.getId() == tv_lucky_content.getId()) { // 跳转到帖子详情

			String tid = lePaiHotThread.tid;
			intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
			intent.putExtra("view_thread_tid", tid);
			// The thread intent is passed to PlayVideoUtils.getPlayParam with the author, tid and
			// cover; no startActivity is issued here.
			PlayVideoUtils.getPlayParam(intent, mContext,
					lePaiHotThread.author, lePaiHotThread.tid, lePaiHotThread.images == null || lePaiHotThread.images.length == 0 ? lePaiHotThread.avatar
							: lePaiHotThread.images[0]);

		} else if (v.getId() == iv_live_play.getId()
				|| v.getId() == iv_lucky_iamge.getId()) { // 跳转直播页面

			// The cover uses the same first-image-or-avatar rule as the row, and liveid is passed
			// as programId.
			Intent intentLiveMobile = new Intent(mContext,
					PlayVideoActivity.class);
			intentLiveMobile.putExtra("liveUserName", lePaiHotThread.author);
			intentLiveMobile.putExtra("tid", lePaiHotThread.tid);
			intentLiveMobile.putExtra(
					"liveImgPath",
					lePaiHotThread.images == null || lePaiHotThread.images.length == 0 ? lePaiHotThread.avatar
							: lePaiHotThread.images[0]);
			intentLiveMobile.putExtra("programId", lePaiHotThread.liveid);
			mContext.startActivity(intentLiveMobile);

		}
	}

	/**
	 * Increments the displayed count locally and stores it under love_num plus the row's tid; the
	 * server is told the difference later. Example: shown 10 becomes 11 and the stored value is "11".
	 */
	protected void updateLoveNum() {
		String love_num = tv_lucky_praise.getText().toString();
		// Empty text counts as zero, so the first tap shows and stores 1.
		if (TextUtils.isEmpty(love_num)) {
			tv_lucky_praise.setText(String.valueOf(1));
			sp.putString("love_num" + lePaiHotThread.tid, String.valueOf(1));
		} else {
			int num = Integer.parseInt(love_num);
			num += 1;
			tv_lucky_praise.setText(String.valueOf(num));
			sp.putString("love_num" + lePaiHotThread.tid, String.valueOf(num));
		}
		// Every tap queues another message; the handler removes the extras.
		mHandler.sendEmptyMessageDelayed(1, 2 * 1000);// 请求网络，更新数据
	}

	/**
	 * 比较本地累计的点赞数与上次的点赞数，有新增时请求服务器更新
	 */
	private void updateNetNumState(int tid) {

		// Example: praises_extra "10" and a saved "13" after three taps give previous 10, current
		// 13 and clikes 3. praises_extra becomes "13", so the next batch counts only newer taps.
		final String loveKey = "love_num" + lePaiHotThread.tid;
		String love_num = sp.getString(loveKey, "0");
		LemeLog.printD(TAG, "loveNum~~~~" + love_num);

		int previous = 0;
		int current = 0;
		int clikes = 0;

		if (!TextUtils.isEmpty(lePaiHotThread.praises_extra)) {
			previous = Integer.parseInt(lePaiHotThread.praises_extra.trim());
		}
		if (!TextUtils.isEmpty(love_num)) {
			current = Integer.parseInt(love_num.trim());
			lePaiHotThread.praises_extra = current + "";
		}

		clikes = current - previous;
		LemeLog.printD(TAG, "previous:" + previous);
		LemeLog.printD(TAG, "current:" + current);
		LemeLog.printD(TAG, "clikes:" + clikes);

		ThreadManager manager = ThreadManager.getInstance(mContext);
		// Success removes the saved count; a failure leaves it stored.
		manager.addLoveMoreListener(new ThreadManager.LoveMoreListener() {

			@Override
			public void onFailure(HttpException exception, String msg) {
			}

			@Override
			public boolean onLoveMoreChange(String ret, String msg,
					String praises) {

				LemeLog.printD(TAG, "onLoveMoreChange  success----");
				sp.removeData(loveKey);

				return false;
			}
		});

		// A gap of zero or less sends nothing.
		if (clikes > 0) {
			HttpRequestFactory.reqLoveMore(mContext,
					manager.getLoveMoreCallBack(), tid, clikes);
		}
	}
}
