/*
 * Routes navigation: the launcher passes its start intent to the home screen with the same data
 * and extras, and a link goes either to the in-app web page or to the home screen as a data URI.
 * Both start the activity at once.
 */
package com.letv.bbs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.ShowWebActivity;

/**
 * Opens the screen a start intent or a link names: web links open in ShowWebActivity, anything else
 * (the app's own deep links such as app://dl/me or le:) goes to HomePageActivity with the link as data.
 */
public class JumpUtil {

    private JumpUtil() {
    }

    /** Goes on from the launcher to the main screen, handing on the link and the extras it came with. */
    public static void jumpFromIntent(Activity activity, Intent intent) {
        Intent home = new Intent(activity, HomePageActivity.class);
        if (intent != null) {
            home.setData(intent.getData());
            if (intent.getExtras() != null) {
                // Extras are copied as a bundle, so every key the launcher received reaches the
                // home screen.
                home.putExtras(intent.getExtras());
            }
        }
        activity.startActivity(home);
    }

    public static void jumpFromUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent;
        if (url.startsWith("http:") || url.startsWith("https:")) {
            intent = new Intent(context, ShowWebActivity.class);
            intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
            intent.putExtra("url", url);
        } else {
            intent = new Intent(context, HomePageActivity.class);
            intent.setData(Uri.parse(url));
        }
        if (!(context instanceof Activity)) {
            // A non-activity context can only start an activity in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
