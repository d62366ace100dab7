/*
 * Minimal asynchronous runner: execute runs doInBackground on a new thread, and progress and the
 * result come back as Handler messages. Subclasses override doInBackground, onProgressUpdate and
 * onPostExecute.
 */
package com.letv.upload.task;

import android.os.Handler;
import android.os.Message;

public class AbsAyThread {

	/**
	 * 更新進度條細信息消息
	 */
	private final int MSG_PRO_UPDATE = 1;

	/**
	 * 結束消息
	 */
	private final int MSG_END_UPDATE = 2;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * both callbacks run on that thread; that thread must have a Looper.
	 */
	final Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			int what = msg.what;
			int value = msg.arg1;

			switch (what) {
			case MSG_PRO_UPDATE:
				onProgressUpdate(value);
				break;
			case MSG_END_UPDATE:
				onPostExecute(value);
				break;
			}
		}
	};

	/**
	 * 后台执行
	 * 
	 * @return Integer
	 */
	public Integer doInBackground() {

		return 0;
	}

	/**
	 * 更新消息
	 * 
	 * @param values
	 */
	protected final void publishProgress(int values) {
		Message msg = new Message();
		msg.what = MSG_PRO_UPDATE;
		msg.arg1 = values;
		mHandler.sendMessage(msg);
	}

	/**
	 * 执行更新
	 * 
	 * @param values
	 */
	public void onProgressUpdate(int values) {

	}

	/**
	 * 任务结束
	 * 
	 * @param result
	 */
	public void onPostExecute(Integer result) {

	}

	/**
	 * 启动异步执行
	 */
	public void execute() {
		new Thread() {
			public void run() {
				super.run();

				int result = doInBackground();

				Message msg = new Message();
				msg.what = MSG_END_UPDATE;
				// The Integer result travels in arg1 and reaches onPostExecute only after
				// doInBackground returns.
				msg.arg1 = result;
				mHandler.sendMessage(msg);
			}
		}.start();
	}

}
