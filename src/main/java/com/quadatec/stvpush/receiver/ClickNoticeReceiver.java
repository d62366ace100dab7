/*
 * Opens what a tapped push notification points to, chosen by the integer action extra. It then
 * reports the click to the push service when the package belongs to a known push app.
 */
package com.quadatec.stvpush.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.quadatec.stvpush.manager.AppInfoManager;
import com.quadatec.stvpush.model.AppEntity;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

public class ClickNoticeReceiver extends BroadcastReceiver {

	public ClickNoticeReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.i("receive click notification event.");
		Intent nextIntent = null;
		int action = intent.getIntExtra("action", 0);
		String app_id = intent.getStringExtra("app_id");
		long msg_id = intent.getLongExtra("msg_id", 0);
		String pkg = intent.getStringExtra("pkg");
		// 0 and any unknown code open the package's launcher activity; 1 uses intent_uri as the
		// action of a new intent, 2 views web_uri, and 3 views scheme_uri.
		switch (action) {
		case 0:// Activity
		default:
			nextIntent = context.getPackageManager().getLaunchIntentForPackage(pkg);
			break;
		case 1:// intent
			String intent_uri = intent.getStringExtra("intent_uri");
			nextIntent = new Intent(intent_uri);
			nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			break;
		case 2:// web
			String web_uri = intent.getStringExtra("web_uri");
			nextIntent = new Intent(Intent.ACTION_VIEW);
			nextIntent.setData(Uri.parse(web_uri));
			nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			break;
		case 3:// scheme
			String scheme_uri = intent.getStringExtra("scheme_uri");
			LogUtils.d("scheme : " + scheme_uri);
			// A missing scheme URI leaves nextIntent null, so nothing is started.
			if (scheme_uri != null) {
				nextIntent = new Intent(Intent.ACTION_VIEW);
				nextIntent.setData(Uri.parse(scheme_uri));
				nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			break;
		}

		ComponentName cn = null;
		PackageManager pm = context.getPackageManager();
		if (nextIntent != null) {// 只有能解析到Activity时才启动
			cn = nextIntent.resolveActivity(pm);
		}
		// An activity is started only when one resolves, which avoids failing on an intent that no
		// installed app can handle.
		if (cn != null) {
			context.startActivity(nextIntent);
		}
		// The click report is sent whether or not an activity was started.
		AppEntity app = AppInfoManager.getAppByPkg(pkg);
		if (app != null) {
			// 若是PUSH APP的 响应点击则进行相应处理
			Intent clickNotice = new Intent();
			clickNotice.setComponent(SystemUtils.getPushComponent(context));
			clickNotice.putExtra("app_id", app_id);
			clickNotice.putExtra("msg_id", msg_id);
			clickNotice.putExtra("pkg", pkg);
			clickNotice.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_CLICKNOTICE");
			context.startService(clickNotice);
		}
	}
}
