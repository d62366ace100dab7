/*
 * Reacts to content changes by reading the newest SMS in the inbox and filling a verification-code
 * field with that message's digits. The id of the last handled message is stored in preferences so
 * the same message is not processed twice. Only messages containing a marker chosen from the SDK
 * language are used.
 */
package com.letv.loginsdk.utils;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.db.PreferencesManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetSmsContent extends ContentObserver {

	public static final String SMS_URI_INBOX = "content://sms/inbox";
	private Activity activity = null;
	private String smsContent = "";
	private EditText verifyText = null;
	private String markString;//短信标识符

	public GetSmsContent(Activity activity, Handler handler, EditText verifyText) {
		super(handler);
		this.activity = activity;
		this.verifyText = verifyText;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// The marker is chosen again from LANGUAGE on every change; for any other language, the
		// value from an earlier call, or null, remains.
		if("zh-cn".equals(LetvLoginSdkManager.LANGUAGE)){
			markString = "乐视";
		}else if("zh-hk".equals(LetvLoginSdkManager.LANGUAGE)){
			markString = "樂視";
		}else if("en-us".equals(LetvLoginSdkManager.LANGUAGE)){
			markString = "Le";
		}
		Cursor cursor = null;
		// 读取收件箱中最新的短信
		cursor = activity.managedQuery(Uri.parse(SMS_URI_INBOX), new String[] {
				"_id", "address", "body", "read" }, null, null, "date desc");
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				String smsbody = cursor.getString(cursor.getColumnIndex("body"));
				String smsId = cursor.getString(cursor.getColumnIndex("_id"));
				// 保存 短信的id smsId
				if (!smsId.equals(PreferencesManager.getInstance().getSmsId())) {
					PreferencesManager.getInstance().setSmsId(smsId);
					System.out.println("smsId==" + smsId);
					if(smsbody.contains(markString)){
						// Every non-digit is stripped and the whole remaining digit string is
						// used, so a body like "code 4821, valid 5 min" becomes "48215".
						Pattern p = Pattern.compile("[^0-9]");
						Matcher m = p.matcher(smsbody.toString());
						smsContent = m.replaceAll("").trim().toString();
						LogInfo.log("YDD", "edittext=2="+ verifyText.getText().toString().trim());
						// Text the user has already typed is never overwritten.
						if (TextUtils.isEmpty(verifyText.getText().toString().trim())) {
							verifyText.setText(smsContent);
						}
					}
				}
			}
		}
	}

}
