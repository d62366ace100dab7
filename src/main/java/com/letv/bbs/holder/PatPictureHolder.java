/*
 * Binds one latest thread with a picture to a list row and handles likes and taps on it. initView
 * fills the avatar, picture, texts and product name, skipping an image load when a view's tag
 * already holds that URL. Like taps raise the shown count, store it under the shared "love_num"
 * preference and queue message 1 for two seconds later. The handler then sends the rise of the
 * shown count over praises_extra through ThreadManager, and success deletes "love_num".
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
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.LatestThreadBean;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.ThreadManager;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/*
 * 乐视派： 普通类型holder
 */
public class PatPictureHolder extends PatBaseHolder implements View.OnClickListener{

	/**
	 * Last bound thread; the handler and onClick read it when they run, not when their listener
	 * was attached.
	 */
	private LatestThreadBean.LatestThread latestThread;

	private static final String TAG="PatPictureHolder";

	public ImageView iv_lucky_iamge;
	 public PatPictureHolder(View itemView, Context context) {
			super(itemView, context);
			iv_lucky_iamge = (ImageView)itemView.findViewById(R.id.iv_lucky_image);
			
		}
		
		/**
		 * 赋值
		 * @param latestThread 
		 */
		public void initView(final LatestThreadBean.LatestThread latestThread) {
			// Binds one latest thread. A thread with no images returns before anything is set or
			// any listener attached, so a recycled row keeps the previous thread's content.
			// Pending likes for the previous thread are sent before the holder takes another one.
			if(mHandler.hasMessages(1)){
				// handleMessage is called directly, so the flush happens now instead of after the
				// delay. Because it clears the queue, the delayed copy never runs.
				mHandler.handleMessage(mHandler.obtainMessage(1));
			}
			this.latestThread = latestThread;
			String[] image = latestThread.images;	
			if(image ==null || image.length==0){
				return;
			}
			String tagStr = (String) iv_lucky_icon.getTag();
			// An equal tag means the view already shows this URL, so the load is skipped.
			if(tagStr==null || !TextUtils.equals(tagStr, latestThread.avatar)){			
				mBitmapUtils.display(iv_lucky_icon, latestThread.avatar);	
				iv_lucky_icon.setTag(latestThread.avatar);
			}
			tv_lucky_name.setText(latestThread.author);
			tv_lucky_time.setText(latestThread.dateline);	
		
		
           //延迟加载图片
			String imageTagStr = (String) iv_lucky_iamge.getTag();
			// The same tag check applies to the picture, keyed on the first image URL.
			if(imageTagStr==null || !TextUtils.equals(imageTagStr, image[0])){
			
				mBitmapUtils.display(iv_lucky_iamge, image[0]);	
				iv_lucky_iamge.setTag(image[0]);
			}
			
			tv_lucky_content.setText(latestThread.summary);
			tv_lucky_read.setText(latestThread.views);
			tv_lucky_discuss.setText(latestThread.replies);
			tv_lucky_praise.setText(latestThread.praises_extra);
			tv_phone_type.setText(latestThread.product);
			
			iv_lucky_icon.setOnClickListener(this);
			tv_lucky_name.setOnClickListener(this);
			iv_lucky_iamge.setOnClickListener(this);
			tv_lucky_content.setOnClickListener(this);
			// The listener is replaced on each bind. Logged in, the tap animates iv_add in power
			// save mode or adds a heart otherwise, then counts the like. Logged out, it opens
			// LoginActivity with isshowback set and counts nothing.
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
		 * Increments the shown count: "" becomes 1 and "9" becomes 10, while non-numeric text
		 * throws. The value goes to the shared "love_num" key, and a flush is queued 2000 ms out.
		 * Taps at 0 s and 1 s both go into the flush at 2 s, because the first message clears the
		 * second.
		 */
		protected void updateLoveNum() {
			String loveNum = tv_lucky_praise.getText().toString();
			if(TextUtils.isEmpty(loveNum)){
				tv_lucky_praise.setText(String.valueOf(1));
				sp.putString("love_num", String.valueOf(1));
			}else{
				int newNum = Integer.parseInt(loveNum)+1;
				tv_lucky_praise.setText(String.valueOf(newNum));
				sp.putString("love_num", String.valueOf(newNum));
			}
			mHandler.sendEmptyMessageDelayed(1, 2000);
		}

		/**
		 * Message 1 parses tid to an int, using 0 for an empty tid, and sends the likes.
		 */
		private Handler mHandler = new Handler(){
			public void handleMessage(android.os.Message msg) {
				mHandler.removeCallbacksAndMessages(null);
				String tid = latestThread.tid;
				int netTid = 0;
				if(!TextUtils.isEmpty(tid)){
					netTid = Integer.parseInt(tid);
				}
				updateNetNumState(netTid);
				
			};	
		};
		/**
		 * With praises_extra "5" and the label at "8", 3 likes are sent and praises_extra becomes
		 * "8", so the next flush counts from 8.
		 */
		private void updateNetNumState(int tid) {
				// current is read from the label rather than from preferences.
				String loveNum = tv_lucky_praise.getText().toString();	
				LemeLog.printD(TAG, "loveNum~~~~"+loveNum);
				int previous = 0;
				if(!TextUtils.isEmpty(latestThread.praises_extra)){
					previous = Integer.parseInt(latestThread.praises_extra.trim());
				}
				int current = 0;
				if(!TextUtils.isEmpty(loveNum)){
					current =  Integer.parseInt(loveNum.trim());
					latestThread.praises_extra = ""+current;
				}
				int clikes = current-previous;
				LemeLog.printD(TAG, "previous:"+previous);
				LemeLog.printD(TAG, "current:"+current);
				LemeLog.printD(TAG, "clikes:"+clikes);
				ThreadManager threadManager = ThreadManager.getInstance(mContext);
				// Sets this holder's listener on each call, replacing the one held before; success deletes "love_num".
				threadManager.addLoveMoreListener(new ThreadManager.LoveMoreListener() {	
					@Override
					public void onFailure(HttpException exception, String msg) {
						
					}
					@Override
					public boolean onLoveMoreChange(String ret, String msg, String praises) {
						LemeLog.printD(TAG, "onLoveMoreChange  success----");
						sp.removeData("love_num");
						return false;
					}
				});
				// Nothing is sent unless the label has risen above praises_extra.
				if(clikes>0)
					HttpRequestFactory.reqLoveMore(mContext, threadManager.getLoveMoreCallBack(), tid, clikes);
			
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext,ShowWebActivity.class);
			// A name or avatar tap opens PAGE_SPACE, the author's space. A content or image tap
			// opens PAGE_THREAD, the thread.
			if(v.getId()==R.id.tv_lucky_name || v.getId()==R.id.iv_lucky_icon){
				String uid = latestThread.authorid;
				intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
				intent.putExtra("space_uid", uid);
				mContext.startActivity(intent);
			}else if(v.getId()==R.id.tv_lucky_content || v.getId()==R.id.iv_lucky_image){
				String tid = latestThread.tid;
				intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
				intent.putExtra("view_thread_tid", tid);
				mContext.startActivity(intent);
			}
		}
	}
