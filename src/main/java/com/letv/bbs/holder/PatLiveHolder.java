/*
 * Binds one live thread to a list row, counts likes for it, and routes taps to the author's space,
 * a play-parameter lookup or a full-screen player. initView loads the avatar and cover, fills the
 * counts and wires the listeners. The like listener calls updateLoveNum, which stores the new
 * count under "love_num" plus the tid and schedules message 1 two seconds later. The handler then
 * sends the count's rise over praises_extra through ThreadManager, and success deletes that tid's
 * key. Keying by tid keeps counts for different live threads apart in the shared preferences.
 */
package com.letv.bbs.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.letv.bbs.R;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.activity.PlayVideoActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.LePaiLiveThreadBean;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.ThreadManager;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PlayVideoUtils;
import com.lidroid.xutils.exception.HttpException;

/*
 * 乐视派热播： holder
 */
public class PatLiveHolder  extends PatBaseHolder implements View.OnClickListener{
	/**
	 * Current thread; the pending flush, the like key and every click branch read it.
	 */
	private LePaiLiveThreadBean.LePaiLiveThread lePaiLiveThread;

	private ImageView iv_lucky_iamge;
	private ImageView iv_live_play;
	private ImageView iv_live_status;
	private static final String TAG = "PatLiveHolder";
	 public PatLiveHolder(View itemView, Context context) {
			super(itemView, context);
			iv_lucky_iamge = (ImageView)itemView.findViewById(R.id.iv_lucky_image);
			iv_live_play = (ImageView)itemView.findViewById(R.id.iv_live_play);
			iv_live_status = (ImageView)itemView.findViewById(R.id.iv_live_status);
	}
		
		/**
		 * Binds one live thread. Unlike the picture holders, the avatar and cover are loaded on
		 * every bind with no tag check. The cover falls back to the avatar when images is null or empty.
		 */
		public void initView(final LePaiLiveThreadBean.LePaiLiveThread lePaiLiveThread) {
			// Sends pending likes for the previous thread before the holder shows another one.
			if(mHandler.hasMessages(1)){
				// The flush does not compare threads, so rebinding the same thread also sends its
				// pending likes right away.
				mHandler.handleMessage(mHandler.obtainMessage(1));
			}
			// Assigned only after the flush, which must still see the old thread's tid to build
			// its key.
			this.lePaiLiveThread = lePaiLiveThread;
			mBitmapUtils.display(iv_lucky_icon, lePaiLiveThread.avatar);			
			tv_lucky_name.setText(lePaiLiveThread.author);
			tv_lucky_time.setText(lePaiLiveThread.dateline);	
		
			//延迟加载图片
			mBitmapUtils.display(iv_lucky_iamge, lePaiLiveThread.images == null || lePaiLiveThread.images.length == 0 ? lePaiLiveThread.avatar : lePaiLiveThread.images[0]);
			tv_lucky_content.setText(lePaiLiveThread.subject);
			tv_lucky_read.setText(lePaiLiveThread.views);
			tv_lucky_discuss.setText(lePaiLiveThread.replies);
			tv_lucky_praise.setText(lePaiLiveThread.praises_extra);
			
			
			iv_lucky_icon.setOnClickListener(this);
			tv_lucky_name.setOnClickListener(this);
			tv_lucky_content.setOnClickListener(this);
			tv_lucky_praise.setOnClickListener(this);
			iv_live_play.setOnClickListener(this);
			iv_lucky_iamge.setOnClickListener(this);
			// Logged in, a tap shows the iv_add animation in power save mode or adds a heart to
			// pl_favor_content otherwise, and the count goes up either way. Logged out,
			// LoginActivity opens with isshowback set and nothing is counted.
			iv_like.setOnClickListener(new View.OnClickListener() {	
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					if(AccountHelper.getInstance(mContext).isLoggedIn()){
						boolean powerSaveMode = mPm.isPowerSaveMode();
						if(powerSaveMode){
							iv_add.setVisibility(View.VISIBLE);
							iv_add.clearAnimation();
							iv_add.startAnimation(mAnim);
						}else{
							iv_add.setVisibility(View.GONE);
							pl_favor_content.addHeart();
						}
						
						updateLoveNum();
					}else{
						Intent intent = new Intent(mContext,LoginActivity.class);
						intent.putExtra("isshowback", true);
						mContext.startActivity(intent);
					}
				}
			});
		}
		/**
		 * Adds one to the shown count and saves it under "love_num" plus the tid. "" becomes 1 and "7" becomes
		 * 8. Text that is not a number throws.
		 */
		protected void updateLoveNum() {
			String loveNum = tv_lucky_praise.getText().toString();
			String key = "love_num" + lePaiLiveThread.tid;
			if(TextUtils.isEmpty(loveNum)){
				tv_lucky_praise.setText(String.valueOf(1));
				sp.putString(key, String.valueOf(1));
			}else{
				int newNum = Integer.parseInt(loveNum)+1;
				tv_lucky_praise.setText(String.valueOf(newNum));
				sp.putString(key, String.valueOf(newNum));
			}
			// Each call queues another message 1, but the first to run removes the rest. All taps
			// within two seconds of the first are therefore sent together.
			mHandler.sendEmptyMessageDelayed(1, 2000);
		}

		/**
		 * Message 1 parses tid to an int, using 0 when it is empty, and sends the likes. Unlike
		 * PatHotPictureHolder, it does not copy the label into preferences first, so the value
		 * sent is what updateLoveNum last stored.
		 */
		private Handler mHandler = new Handler(){
			public void handleMessage(android.os.Message msg) {
				mHandler.removeCallbacksAndMessages(null);
				String tid = lePaiLiveThread.tid;
				int netTid = 0;
				if(!TextUtils.isEmpty(tid)){
					netTid = Integer.parseInt(tid);
				}
				updateNetNumState(netTid);
				
			};	
		};
		/**
		 * previous is praises_extra and current is the count stored under this tid's key. With
		 * praises "4" and a stored "6", 2 likes are sent and praises_extra becomes "6", so the
		 * next flush counts from 6.
		 */
		private void updateNetNumState(int tid) {
				// final so the listener below can remove the same key once the request succeeds.
				final String key = "love_num" + lePaiLiveThread.tid;
				String loveNum = sp.getString(key, "0");	
				LemeLog.printD(TAG, "loveNum~~~~"+loveNum);
				int previous = 0;
				if(!TextUtils.isEmpty(lePaiLiveThread.praises_extra)){
					previous = Integer.parseInt(lePaiLiveThread.praises_extra.trim());
				}
				int current = 0;
				if(!TextUtils.isEmpty(loveNum)){
					current =  Integer.parseInt(loveNum.trim());
					lePaiLiveThread.praises_extra = ""+current;
				}
				int clikes = current-previous;
				LemeLog.printD(TAG, "previous:"+previous);
				LemeLog.printD(TAG, "current:"+current);
				LemeLog.printD(TAG, "clikes:"+clikes);
				ThreadManager threadManager = ThreadManager.getInstance(mContext);
				// Adds a new listener each time; on success it removes this thread's "love_num" key.
				threadManager.addLoveMoreListener(new ThreadManager.LoveMoreListener() {	
					@Override
					public void onFailure(HttpException exception, String msg) {
						
					}
					@Override
					public boolean onLoveMoreChange(String ret, String msg, String praises) {
						LemeLog.printD(TAG, "onLoveMoreChange  success----");
						sp.removeData(key);
						return false;
					}
				});
				// Only a positive rise is sent. The request takes the parsed int tid, while the
				// key uses the raw string.
				if(clikes>0)
					HttpRequestFactory.reqLoveMore(mContext, threadManager.getLoveMoreCallBack(), tid, clikes);
			
		}

		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext,ShowWebActivity.class);
			// An avatar or name tap opens the author's space by authorid.
			if(v.getId()==iv_lucky_icon.getId() || v.getId()==tv_lucky_name.getId()){
				
				String uid = lePaiLiveThread.authorid;
				intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
				intent.putExtra("space_uid", uid);
				mContext.startActivity(intent);
				
			}else if(v.getId()==tv_lucky_content.getId()){
//				为了播放详情跳转到web
				String tid = lePaiLiveThread.tid;
				intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
				intent.putExtra("view_thread_tid", tid);
				// The content branch fills the intent but never starts it here;
				// PlayVideoUtils.getPlayParam receives it. The cover falls back to the avatar when
				// images is null or empty.
				PlayVideoUtils.getPlayParam(intent, mContext, lePaiLiveThread.author, lePaiLiveThread.tid, lePaiLiveThread.images == null || lePaiLiveThread.images.length == 0 ? lePaiLiveThread.avatar : lePaiLiveThread.images[0]);
			}else if(v.getId()==iv_live_play.getId() || v.getId()==iv_lucky_iamge.getId()){
//				跳转全屏
				Intent playIntent = new Intent(mContext, PlayVideoActivity.class);
				// The play button and the cover both start PlayVideoActivity directly, passing
				// author, tid and liveid as programId.
				playIntent.putExtra("liveUserName", lePaiLiveThread.author);
				playIntent.putExtra("tid", lePaiLiveThread.tid);
				// The full-screen branch falls back to the avatar when images is null or empty.
				playIntent.putExtra("liveImgPath", lePaiLiveThread.images==null||lePaiLiveThread.images.length==0?lePaiLiveThread.avatar:lePaiLiveThread.images[0]);
				playIntent.putExtra("programId", lePaiLiveThread.liveid);
				mContext.startActivity(playIntent);
			}

		}
}
