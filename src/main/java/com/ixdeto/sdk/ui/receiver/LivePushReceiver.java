/*
 * Receives a broadcast carrying a bundled OrderRemindInfo and starts one Timer per planned item,
 * each checking once a minute how long is left until that item's live time. Timer ticks post to a
 * Handler built on each receive. Message 2000 is posted when the start is one to five whole
 * minutes away, and message 2001 once the start has passed. The 2001 handler cancels the Timer and
 * TimerTask that the fields last kept. The dialog helpers fill the shared builder and show a
 * CustomDialog; the static dialog field lets a later call dismiss or cancel the one already on
 * screen.
 */
package com.ixdeto.sdk.ui.receiver;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixdeto.sdk.ui.bean.OrderRemindInfo;
import com.ixdeto.sdk.ui.bean.OrderRemindInfo.OrderRemindItem;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.Utils;
import com.ixdeto.sdk.ui.window.CustomDialog;
import com.ixdeto.sdk.ui.window.CustomDialog.Builder;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LivePushReceiver extends BroadcastReceiver {
	Context mContext;
	Handler mHandler;
	private CustomDialog.Builder mBuilder;
	private static CustomDialog mCustomDialog;
	Timer mTimer = null;
	TimerTask mTimerTask = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The handler is built before any timer starts, because the timer tasks read mHandler each
		// time they fire.
		mContext = context;
		initHandler(mContext);
		if (intent != null) {
			if (mBuilder == null) {
				try {
					mBuilder = new CustomDialog.Builder(mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Expects the extras to hold a bundle under "order_remind_obj" with the info under
			// "order_remind_bundler"; a null info schedules nothing.
			Bundle bundle = intent.getBundleExtra("order_remind_obj");
			OrderRemindInfo serializable = (OrderRemindInfo) bundle.getSerializable("order_remind_bundler");
			OrderRemindTime(serializable);
		}
	}

	/**
	 * Nothing is scheduled when the info or its plan list is null.
	 */
	private void OrderRemindTime(final OrderRemindInfo mOrderRemindInfo) {
		if (mOrderRemindInfo != null && mOrderRemindInfo.getPlanList() != null) {
			DebugLog.log("xiaojian", "OrderRemindTime");
			// Each item gets its own Timer, but mTimer and mTimerTask keep only the last one, so
			// each task also cancels its own timer once its live time has passed.
			for (int i = 0; i < mOrderRemindInfo.getPlanList().size(); i++) {
				final OrderRemindItem item = mOrderRemindInfo.getPlanList().get(i);
				final Timer timer = new Timer();
				mTimer = timer;
				mTimerTask = new TimerTask() {

					@Override
					public void run() {
						long liveTime = item.getLiveTime();
						long now = System.currentTimeMillis();
						if (liveTime > now) {
							// Integer division keeps whole minutes only: 299,999 ms left gives 4,
							// and 59,999 ms gives 0. Message 2000 is therefore posted only while
							// 60,000 to 359,999 ms remain.
							long leftMinite = (liveTime - now) / 60 / 1000;
							DebugLog.log("xiaojian", "leftMinite is:" + leftMinite);
							if (leftMinite > 0 && leftMinite <= 5) {
								Message msgs = new Message();
								msgs.what = 2000;
								msgs.obj = item;
								mHandler.sendMessage(msgs);
							}
						} else {
							// Once the live time is reached, the task reports 2001 and stops its
							// own timer, which may differ from the one the shared fields hold.
							Message msgs = new Message();
							msgs.what = 2001;
							mHandler.sendMessage(msgs);
							timer.cancel();
						}
					}
				};
				// Runs at once and then every 60,000 ms on the Timer's own thread; results reach
				// the UI only through mHandler.
				mTimer.schedule(mTimerTask, 0, 60000);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private void initHandler(Context context) {
		// A Handler made without a Looper binds to the thread that ran onReceive, so handleMessage
		// runs there and not on a timer thread.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2000:
					ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		            // Reads only the class name of the top activity in the most recent task; an
		            // empty task list logs nothing.
		            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		            if (!tasks.isEmpty()) {
		                DebugLog.log("xiaojian", "2000" + tasks.get(0).topActivity.getClassName());
		            }
					break;
				case 2001:
					// Clears each field after cancelling it, so a later 2001 from another item's
					// task finds nulls and does nothing.
					DebugLog.log("xiaojian", "2001");
					if (mTimer != null) {
						mTimer.cancel();
						mTimer = null;
					}
					if (mTimerTask != null) {
						mTimerTask.cancel();
						mTimerTask = null;
					}
					break;
				default:
					break;
				}
			}
		};
	}
	
	
	
	/**
	 * Sets title, outside-touch behaviour and three buttons on the given builder; each button
	 * dismisses its own dialog and then cancels the shared static one.
	 */
	private void showDialogBase(final Builder builder, String title,
			final OrderRemindItem mOrderRemindItem, String leftText,
			String rightText, boolean cancelableouside,
			boolean needCancelButton) {
		builder.setTitle(title)				
				.setCanceledOnTouchOutside(cancelableouside)
				.setLeftButton(leftText,
						new DialogInterface.OnClickListener() {
				
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent();
								intent.setAction("com.letv.whatslive.orderremind");
								dialog.dismiss();
								cancelDialog();
							}
						})
				// 设置后一个按钮
				.setRightButton(rightText,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								cancelDialog();
							}
						})
				// 设置其他属性
				.setCancelButton(needCancelButton,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								cancelDialog();
							}
						});
	}
	
	/*
	 * 可在此基础上拓展
	 * 
	 * */
	private void showDialogExtend(final Builder builder, 
			int picId, String content, String middleText, String end_content) {
		
		
		// end_content is appended with no separator; null leaves content unchanged.
		if (end_content != null) {
			content += end_content; 
		}
	    builder.setImage(picId, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		})
		.setContent(content)
		.setMiddleButton(middleText, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The middle button sets the builder's button background to "middle" before
				// dismissing.
				builder.setButtonsBg("middle");
				dialog.dismiss();				
			}
		});

		try {
			// Creates from mBuilder, not the builder parameter; showDialog passes mBuilder, so the
			// two are the same. If create or show throws, the trace is printed and mCustomDialog
			// keeps its earlier value.
			mCustomDialog = mBuilder.create();
			mCustomDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Dismisses any dialog still showing, fills the builder with the reminder strings, then sets
	 * the item title and formatted live time as content and shows it. Needs mBuilder to be
	 * non-null, which holds only if its construction in onReceive succeeded.
	 */
	private void showDialog(OrderRemindItem mOrderRemindItem){
		if (mCustomDialog != null && mCustomDialog.isShowing()) {
			mCustomDialog.dismiss();
		}
		showDialogBase(mBuilder,
				mContext.getResources().getString(R.string.order_ready),
				mOrderRemindItem,
				mContext.getResources().getString(R.string.order_now),
				mContext.getResources().getString(R.string.order_later), true,
				false);
		// Passes picture id 0 and null middle text and end content; the live time in milliseconds
		// goes to Utils.timeLToStr as its decimal string.
		showDialogExtend(mBuilder, 0, mOrderRemindItem.getTitle()
				+ "\n"
				+ Utils.timeLToStr(String.valueOf(mOrderRemindItem
						.getLiveTime())), null, null);
	}
	
	/**
	 * Cancels the static dialog if one exists but keeps the reference.
	 */
	public void cancelDialog() {
		if (mCustomDialog != null)
			mCustomDialog.cancel();
	}
}
