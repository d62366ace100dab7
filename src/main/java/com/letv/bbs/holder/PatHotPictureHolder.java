/*
 * Binds one hot thread with a picture to a list row and turns taps on the row into page launches
 * and batched likes. initView fills the base holder's views from a LePaiHotThread and attaches
 * click listeners; it skips an image load when the view's tag already holds the same URL. A like
 * tap raises the shown count, saves it under the shared "love_num" preference and schedules
 * message 1 two seconds later. The handler then sends the rise over praises_extra to the server
 * through ThreadManager.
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
import com.letv.bbs.bean.LePaiHotThreadBean;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.ThreadManager;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

/*
 * 乐视派热帖：带图片类型holder
 */
public class PatHotPictureHolder extends PatBaseHolder implements View.OnClickListener{
	/**
	 * Last bound thread; the like handler and onClick read it when they run, not when their
	 * listener was attached.
	 */
	private LePaiHotThreadBean.LePaiHotThread lePaiHotThread;
	private static final String TAG="PatHotPictureHolder";

	public ImageView iv_lucky_iamge;
	 public PatHotPictureHolder(View itemView, Context context) {
			super(itemView, context);
			iv_lucky_iamge = (ImageView)itemView.findViewById(R.id.iv_lucky_image);
			
		}
		
		/**
		 * 赋值
		 * @param lePaiHotThread 
		 */
		public void initView(final LePaiHotThreadBean.LePaiHotThread lePaiHotThread) {
			// The flush runs only for a different thread with message 1 still queued. Calling
			// handleMessage directly runs it now and clears the queue. It comes before the field
			// is reassigned, so updateNetNumState still reads the old thread's tid and
			// praises_extra.
			if(this.lePaiHotThread != null && this.lePaiHotThread != lePaiHotThread && mHandler.hasMessages(1)){
				mHandler.handleMessage(mHandler.obtainMessage(1));
			}
			this.lePaiHotThread = lePaiHotThread;
			String[] image = lePaiHotThread.images;	
			
			String tagStr = (String) iv_lucky_icon.getTag();
			// The tag holds the URL last shown in this recycled view; an equal tag skips the load,
			// so rebinding the same avatar does not reload it.
			if(tagStr==null || !TextUtils.equals(tagStr, lePaiHotThread.avatar)){
			
				mBitmapUtils.display(iv_lucky_icon, lePaiHotThread.avatar);	
				iv_lucky_icon.setTag(lePaiHotThread.avatar);
			}
			tv_lucky_name.setText(lePaiHotThread.author);
			tv_lucky_time.setText(lePaiHotThread.dateline);	
		
			// With no images, the picture view keeps the bitmap and tag it had from its last bind.
			if(image !=null && image.length!=0){
           //延迟加载图片
				String imageTagStr = (String) iv_lucky_iamge.getTag();
				if(imageTagStr==null || !TextUtils.equals(imageTagStr, image[0])){
				
					mBitmapUtils.display(iv_lucky_iamge, image[0]);	
					iv_lucky_iamge.setTag(image[0]);
				}
			}
			
			tv_lucky_content.setText(lePaiHotThread.summary);
			tv_lucky_read.setText(lePaiHotThread.views);
			tv_lucky_discuss.setText(lePaiHotThread.replies);
			tv_lucky_praise.setText(lePaiHotThread.praises_extra);
			
			
			iv_lucky_icon.setOnClickListener(this);
			tv_lucky_name.setOnClickListener(this);
			iv_lucky_iamge.setOnClickListener(this);
			tv_lucky_content.setOnClickListener(this);
			// A new like listener is set on each bind. A logged-in tap plays the iv_add animation
			// in power save mode or adds a heart to pl_favor_content otherwise, then counts the
			// like. A logged-out tap opens LoginActivity and counts nothing.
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
		 * Adds one to the number shown and stores it under "love_num": empty text becomes 1 and
		 * "12" becomes 13, while non-numeric text makes parseInt throw. Each call queues another
		 * message 1 at 2000 ms, but the first to fire clears the rest. Taps at 0 s and 1.5 s are
		 * therefore both sent at 2 s.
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
		 * Message 1 drops any other queued messages and copies the shown count into "love_num" so
		 * the stored value matches the label. It then parses tid, using 0 when tid is empty.
		 */
		private Handler mHandler = new Handler(){
			public void handleMessage(android.os.Message msg) {
				mHandler.removeCallbacksAndMessages(null);
				sp.putString("love_num", tv_lucky_praise.getText().toString());
				String tid = lePaiHotThread.tid;
				int netTid = 0;
				if(!TextUtils.isEmpty(tid)){
					netTid = Integer.parseInt(tid);
				}
				updateNetNumState(netTid);
				
			};	
		};
		/**
		 * previous is praises_extra and current is the stored count. With praises_extra "10" and a
		 * stored "13", three likes go out and praises_extra becomes "13", so a later flush sends
		 * only newer likes. A zero or negative difference sends nothing.
		 */
		private void updateNetNumState(int tid) {
				String loveNum = sp.getString("love_num", "0");	
				LemeLog.printD(TAG, "loveNum~~~~"+loveNum);
				int previous = 0;
				if(!TextUtils.isEmpty(lePaiHotThread.praises_extra)){
					previous = Integer.parseInt(lePaiHotThread.praises_extra.trim());
				}
				int current = 0;
				if(!TextUtils.isEmpty(loveNum)){
					current =  Integer.parseInt(loveNum.trim());
					lePaiHotThread.praises_extra = ""+current;
				}
				int clikes = current-previous;
				LemeLog.printD(TAG, "previous:"+previous);
				LemeLog.printD(TAG, "current:"+current);
				LemeLog.printD(TAG, "clikes:"+clikes);
				ThreadManager threadManager = ThreadManager.getInstance(mContext);
				// Success removes the shared "love_num" entry; failure leaves it and does nothing
				// else.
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
				if(clikes>0)
					HttpRequestFactory.reqLoveMore(mContext, threadManager.getLoveMoreCallBack(), tid, clikes);
			
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext,ShowWebActivity.class);
			if(v.getId()==R.id.tv_lucky_name || v.getId()==R.id.iv_lucky_icon){
				String uid = lePaiHotThread.authorid;
				intent.putExtra("show_page", ShowWebActivity.PAGE_SPACE);
				intent.putExtra("space_uid", uid);
				mContext.startActivity(intent);
			}else if(v.getId()==R.id.tv_lucky_content || v.getId()==R.id.iv_lucky_image){
				String tid = lePaiHotThread.tid;
				intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
				intent.putExtra("view_thread_tid", tid);
				mContext.startActivity(intent);
			}
		}
}
