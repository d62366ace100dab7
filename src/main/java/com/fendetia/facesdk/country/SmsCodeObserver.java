/*
 * Watches the SMS inbox and, on each change, reads the newest unread message from one fixed
 * sender. It strips every non-digit from the body and writes the result into the given EditText.
 * markStart and markEnd record timestamps beforehand. When a code arrives, the gaps from those
 * marks to the receive time go to BehaviourCollector, so both marks should be set before the
 * message lands or the gaps are measured from zero.
 */
package com.fendetia.facesdk.country;

import android.app.Activity;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import com.fendetia.facesdk.analytics.BehaviourCollector;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * 作用：监控短信验证码
 */
public class SmsCodeObserver extends ContentObserver {
	private Activity activity = null;
	public final static String SMS_INBOX_URI = "content://sms/inbox";
	private String code = "";
	
	private EditText codeField = null;
	/**
	 * Wall-clock millisecond marks; any mark that is never set stays 0.
	 */
	private long startTime;
	private long endTime;
	private long receiveTime;
	
	public SmsCodeObserver(Activity activity, Handler handler,EditText codeField) {
		super(handler);
		this.activity = activity;
		this.codeField = codeField;
	}
	
	public void markStart(){
		startTime = System.currentTimeMillis();
	}
	
	public void markEnd(){
		endTime = System.currentTimeMillis();
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// Sorted newest first, so moveToFirst lands on the latest unread message from that sender.
		Cursor inbox = activity.managedQuery(Uri.parse(SMS_INBOX_URI),
				new String[] { "_id", "address", "body", "read" },

				// selection and selectionArgs
				"address=? and read=?",
				new String[] { "10690000000000", "0" },

				// Sort order.
				"date desc");
		if (inbox != null) {
			inbox.moveToFirst();
			if (inbox.moveToFirst()) {
				String body = inbox.getString(inbox.getColumnIndex("body"));
				Pattern pattern = Pattern.compile("[^0-9]");
				Matcher matcher = pattern.matcher(body);
				ContentValues values = new ContentValues();
				values.put("read", "1");
				// All digits in the body are kept and joined, so a body such as "Code 1234, valid
				// 5 min" gives "12345".
				code = matcher.replaceAll("").trim();
				//短信验证码
				if(activity!=null&&!activity.isFinishing()){
					codeField.setText(code);
					receiveTime = System.currentTimeMillis();
					BehaviourCollector.getInstance(activity).setSmsBtnTime(receiveTime - startTime);
					BehaviourCollector.getInstance(activity).setSmsNetTime(receiveTime - endTime);
				}
			}
		}
	}
}
