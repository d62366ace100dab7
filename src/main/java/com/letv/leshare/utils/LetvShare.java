/*
 * Builds share requests and sends them to WeChat (chat or Moments), QQ (contacts or Qzone) and
 * Weibo through their SDKs. When an image is missing, a default icon is used; getDefaultShareIcon
 * copies it from assets to external storage the first time. Bitmaps go through ImageHelper to
 * become small thumbnails, and remote icons are fetched by getBitmapFromLocalOrNet on a
 * short-lived AsyncThread while the caller polls. All QQ requests pass through shareToQQ, which
 * sends only while the calling activity is the top task.
 */
package com.letv.leshare.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;
import com.letv.leshare.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class LetvShare {

    private static final String TAG = "LetvShare";
    /**
     * The copy writes to this path without creating its parent directories, so they must already
     * exist or the copy fails and an empty path is returned.
     */
    public static final String DEFAULT_SHARE_ICON_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" +
    File.separator + "data" + File.separator + "com.letv.bbs" + File.separator + "defaultShareIcon1.png";
    
    /**
     * A non-empty iconPath is returned unchanged; otherwise the cached default icon path is
     * returned, and the asset is copied there in 1024-byte chunks if the file is missing.
     */
    public static String getDefaultShareIcon(Context context, String iconPath) {
        String path = "";
        if (TextUtils.isEmpty(iconPath)) {
            File defaultShareIcon = new File(DEFAULT_SHARE_ICON_PATH);
            if (!defaultShareIcon.exists()) {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = context.getAssets().open("defaultShareIcon.png");
                    fos = new FileOutputStream(defaultShareIcon);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    path = DEFAULT_SHARE_ICON_PATH;
                } catch (Exception e) {
                    Log.e(TAG, "share copy default share icon error!"  + e);
                    // A failed copy deletes any partial file, so the next call tries the copy
                    // again.
                    defaultShareIcon.delete();
                    path = "";
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        Log.e(TAG, "share copy default share icon complete close stream error!"  + e);
                    }
                }
            } else {
                path = DEFAULT_SHARE_ICON_PATH;
            }
        } else {
            path = iconPath;
        }
        return path;
    }

    /**
     * 分享到微信
     */
    public static void shareH5ToWXChats(final Context context, String shareUrl, String title, String content, String iconUrl) {
        // An empty or null iconUrl is replaced with the default icon path, which can itself be
        // empty if the copy failed.
        iconUrl = TextUtils.isEmpty(iconUrl) ? LetvShare.getDefaultShareIcon(context, iconUrl) : iconUrl;
        Bitmap bitmap = getBitmapFromLocalOrNet(context, iconUrl);
        shareH5ToWXChats(context, shareUrl, title, content, bitmap);
    }

    /**
     * 分享到微信
     */
    public static void shareH5ToWXChats(final Context context, String shareUrl, String title, String content, Bitmap bitmap) {
        // All three texts are required; if any is missing, the call only logs and nothing is sent.
        if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            Log.e(TAG, "url=" + shareUrl + " title=" + title + " description=" + content);
            return;
        }
        // Titles over 512 characters and descriptions over 1024 are cut, so a 600-character title
        // keeps its first 512.
        title = title.length() > 512 ? title.substring(0, 512) : title;
        content = content.length() > 1024 ? content.substring(0, 1024) : content;
        // A null bitmap falls back to the default icon; the thumbnail is then sampled toward 140
        // px and JPEG-compressed under 32 KB.
        bitmap = bitmap == null ? ImageHelper.getBitmapByPath(context, getDefaultShareIcon(context, "")) : bitmap;
        shareH5ToWeixin(context, shareUrl, title, content, ImageHelper.compressImageToByte(bitmap, 140, 140), SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享到微信朋友圈
     */
    public static void shareH5ToMoments(final Context context, String shareUrl, String title, String content, String iconUrl) {
        iconUrl = TextUtils.isEmpty(iconUrl) ? LetvShare.getDefaultShareIcon(context, iconUrl) : iconUrl;
        Bitmap bitmap = getBitmapFromLocalOrNet(context, iconUrl);
        shareH5ToMoments(context, shareUrl, title, content, bitmap);
    }

    /**
     * Turns an icon URL or file path into a bitmap, blocking the caller for a short while when it
     * has to download.
     */
    private static Bitmap getBitmapFromLocalOrNet(Context context, String iconUrl) {
        Bitmap bitmap;
        // Any string that starts with "http", https included, counts as a network URL; anything
        // else is decoded as a file path.
        if (iconUrl.startsWith("http")) {
            final Bitmap[] bitmaps = new Bitmap[1];
            final String finalUrl = iconUrl;
            final Context fcontext = context;
            final AsyncThread asyncThread = new AsyncThread("leme_share");
            // start() must come before post(), because AsyncThread creates its Handler in start().
            asyncThread.start();
            asyncThread.post(new Runnable() {
                @Override
                public void run() {
                    // The download runs on the worker thread and its result is passed back through
                    // the one-slot array.
                    bitmaps[0] = BitmapHelper.getBitmapSync(fcontext, finalUrl);
                }
            });
            int i = 0;
            // i runs from 0 to 30, so there are at most 31 sleeps of 10 ms, about 310 ms, before
            // giving up.
            while (bitmaps[0] == null && i <= 30) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
            LemeLog.printD(TAG, "getBitmapFromLocalOrNet--> bitmap[0] : " + bitmaps[0]);
            if (bitmaps[0] == null) {
                // A download that is late or returns null is replaced by the decoded default icon.
                bitmaps[0] = BitmapFactory.decodeFile(getDefaultShareIcon(context, ""));
            }
            // quitSafely lets a download already running finish, but its result is not read after
            // this point.
            asyncThread.quitSafely();
            bitmap = bitmaps[0];
        } else {
            bitmap = ImageHelper.getBitmapByPath(context, iconUrl);
        }
        return bitmap;
    }

    /**
     * 分享到微信朋友圈
     */
    public static void shareH5ToMoments(Context context, String shareUrl, String title, String content, Bitmap bitmap) {
        // Same checks and fallbacks as shareH5ToWXChats; only the scene differs.
        if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            Log.e(TAG, "url=" + shareUrl + " title=" + title + " description=" + content);
            return;
        }
        title = title.length() > 512 ? title.substring(0, 512) : title;
        content = content.length() > 1024 ? content.substring(0, 1024) : content;
        bitmap = bitmap == null ? ImageHelper.getBitmapByPath(context, getDefaultShareIcon(context, "")) : bitmap;
        shareH5ToWeixin(context, shareUrl, title, content, ImageHelper.compressImageToByte(bitmap, 140, 140), SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Builds one WeChat API client per call; if WeChat is not installed, it shows a toast and
     * stops. Otherwise it registers the app id and sends a webpage message, with timeLine choosing
     * chat (WXSceneSession) or Moments (WXSceneTimeline).
     */
    private static void shareH5ToWeixin(final Context context, String shareUrl, String title, String content, byte[] bytes, int timeLine) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID", false);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, R.string.share_Weixin_not_installed);
            return;
        }
        api.registerApp("YOUR_WEIXIN_APP_ID");
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = shareUrl;
        final WXMediaMessage msg = new WXMediaMessage(web);
        msg.title = title;
        msg.description = content;
        msg.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Every webpage request uses the fixed transaction tag "webpage".
        req.transaction = "webpage";
        req.message = msg;
        req.scene = timeLine;
        api.sendReq(req);
    }

    /**
     * 分享本地图片到微信
     */
    public static void shareLocalImgToWXChats(final Context context, final String sharePicPath) {
        File file = new File(sharePicPath);
        String path;
        if (TextUtils.isEmpty(sharePicPath)) {
            path = getDefaultShareIcon(context, "");
        } else {
            path = sharePicPath;
        }
        // Nothing is sent unless a file exists at sharePicPath itself. The full image goes by
        // path, and the same file, decoded, becomes the thumbnail.
        if (file.exists()) {
            WXImageObject imgObj = new WXImageObject();
            imgObj.setImagePath(path);
            shareImgToWeixin(context, imgObj, ImageHelper.getBitmapByPath(context, path), SendMessageToWX.Req.WXSceneSession);
        }
    }

    /**
     * 分享本地图片到朋友圈
     */
    public static void shareLocalImgToWXMoments(final Context context, final String sharePicPath) {
        File file = new File(sharePicPath);
        String path;
        if (TextUtils.isEmpty(sharePicPath)) {
            path = getDefaultShareIcon(context, "");
        } else {
            path = sharePicPath;
        }
        // Same rule as the chat variant; only the scene passed on differs.
        if (file.exists()) {
            WXImageObject imgObj = new WXImageObject();
            imgObj.setImagePath(path);
            shareImgToWeixin(context, imgObj,ImageHelper.getBitmapByPath(context, path), SendMessageToWX.Req.WXSceneTimeline);
        }
    }

    public static void shareImgToWeixin(final Context context, WXImageObject imgObj, Bitmap bitmap, int timeLine) {
        // A null bitmap falls back to the default icon before the 140 px thumbnail is built for
        // any caller-made WXImageObject.
        bitmap = bitmap == null ? ImageHelper.getBitmapByPath(context, getDefaultShareIcon(context, "")) : bitmap;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID", false);
        api.registerApp("YOUR_WEIXIN_APP_ID");
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = ImageHelper.compressImageToByte(bitmap, 140, 140);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = timeLine;
        api.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // A null type gives only the millisecond timestamp; type "img" at 1000 ms gives "img1000".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享到qq 联系人
     */
    public static void shareH5ToQQContacts(Activity activity, String shareUrl, String title, String content, boolean isLocal, String imgUrl, IUiListener listener) {
        // A missing share URL ends the call without a callback.
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        // A missing image switches to the default icon path and forces the local key, whatever
        // isLocal was; otherwise isLocal picks imageLocalUrl or imageUrl.
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = getDefaultShareIcon(activity, "");
            isLocal = true;
        }
        Bundle bundle = new Bundle();
        String imgKey = isLocal ? "imageLocalUrl" : "imageUrl";
        // shareH5ToQQContacts and shareH5ToQzone differ only in this cflag value, 2 here and 1
        // there.
        bundle.putInt("cflag", 2);
        bundle.putString(imgKey, imgUrl);
        bundle.putInt("req_type", 1);
        shareToQQ(activity, shareUrl, title, content, listener, bundle);
    }

    /**
     * 分享到qq空间
     */
    public static void shareH5ToQzone(Activity activity, String shareUrl, String title, String content, boolean isLocal, String imgUrl, IUiListener listener) {
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = getDefaultShareIcon(activity, "");
            isLocal = true;
        }
        Bundle bundle = new Bundle();
        String imgKey = isLocal ? "imageLocalUrl" : "imageUrl";
        bundle.putInt("cflag", 1);
        bundle.putString(imgKey, imgUrl);
        bundle.putInt("req_type", 1);
        shareToQQ(activity, shareUrl, title, content, listener, bundle);
    }

    private static void shareToQQ(Activity activity, String shareUrl, String title, String content, IUiListener listener, Bundle bundle) {
        // A missing or finishing activity only logs, and the listener is never called.
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, "shareToQQ: activity error;");
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        // Title and content are trimmed to 512 and 1024 characters and added only when non-empty,
        // so image-only callers that pass nulls send neither.
        if (!TextUtils.isEmpty(title)) {
            title = title.length() > 512 ? title.substring(0, 512) : title;
            bundle.putString("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            content = content.length() > 1024 ? content.substring(0, 1024) : content;
            bundle.putString("summary", content);
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            bundle.putString("targetUrl", shareUrl);
        }
        // appName is read from the app's own string resource.
        bundle.putString("appName", activity.getString(R.string.app_name));

        // Sends only when isForeground finds this activity's class at the top of the running task;
        // otherwise it logs and the listener is not called.
        if (isForeground(activity.getApplicationContext(), activity.getComponentName().getClassName())) {
            tencent.shareToQQ(activity, bundle, listener);
        } else {
            LemeLog.printE(TAG, "is background");
        }
    }

    /**
     * The image always goes under imageLocalUrl, so imgUrl is treated as a local path; an empty
     * one becomes the default icon path. The two image-only methods use req_type 5 in place of 1.
     */
    public static void shareIMGToQQContacts(Activity activity, String imgUrl, IUiListener listener) {
        String imgKey;
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = getDefaultShareIcon(activity, "");
        }
        imgKey = "imageLocalUrl";
        Bundle bundle = new Bundle();
        bundle.putInt("cflag", 2);
        bundle.putString(imgKey, imgUrl);
        bundle.putInt("req_type", 5);
        shareToQQ(activity, null, null, null, listener, bundle);
    }

    /**
     * Same as shareIMGToQQContacts except for cflag 1.
     */
    public static void shareIMGToQzone(Activity activity, String imgUrl, IUiListener listener) {
        String imgKey;
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = getDefaultShareIcon(activity, "");
        }
        imgKey = "imageLocalUrl";
        Bundle bundle = new Bundle();
        bundle.putInt("cflag", 1);
        bundle.putString(imgKey, imgUrl);
        bundle.putInt("req_type", 5);
        shareToQQ(activity, null, null, null, listener, bundle);
    }


    /**
     * Builds one multi-message from a single bitmap: text (content plus a fixed suffix), the full
     * image, and a webpage card with a 140 px thumbnail. Title and content are not trimmed here.
     */
    public static void shareToWeiBo(Activity activity, String url, String title, String content, String iconUrl, WeiboAuthListener listener) {

        if (TextUtils.isEmpty(iconUrl)){
            iconUrl = LetvShare.getDefaultShareIcon(activity, "");
        }
        IWeiboShareAPI weiboShareApi = WeiboShareSDK.createWeiboAPI(activity, "YOUR_SINA_APP_KEY");

        weiboShareApi.registerApp();

        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        // A network icon can block here for up to about 310 ms while it downloads.
        Bitmap bitmap = getBitmapFromLocalOrNet(activity, iconUrl);

        weiboMultiMessage.textObject = getWBTextObj(activity, content);
        weiboMultiMessage.imageObject = getImageObj(bitmap);
        weiboMultiMessage.mediaObject = getWebpageObj(title, content, url, bitmap);

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the transaction tag.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMultiMessage;

        AuthInfo authInfo = new AuthInfo(activity, "YOUR_SINA_APP_KEY",
                "http://sso.example/oauth/appsinacallbackdata",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        String token;
        // A stored token is passed when WeiBoAccessTokenKeeper has one; otherwise an empty token
        // goes to the SDK, which handles authorization with listener.
        Oauth2AccessToken accessToken = WeiBoAccessTokenKeeper.readAccessToken(activity);
        if (accessToken != null) {
            token = accessToken.getToken();
        } else {
            token = "";
        }
        weiboShareApi.sendRequest(activity,request, authInfo, token, listener);
    }

    private static WebpageObject getWebpageObj(String title, String content, String shareUrl, Bitmap bitmap) {

        WebpageObject webpage = new WebpageObject();
        webpage.identify = Utility.generateGUID();
        webpage.title = title;
        webpage.description = content;
        // The thumbnail goes through compressScale and then compressQuality, so it is a decoded
        // JPEG under 32 KB.
        Bitmap thumb = ImageHelper.compressImage(bitmap, 140, 140);
        webpage.setThumbImage(thumb);
        webpage.actionUrl = shareUrl;
        webpage.defaultText = title;
        return webpage;
    }

    private static TextObject getWBTextObj(Activity activity, String content) {
        TextObject textObject = new TextObject();
        // A null content turns into the text "null" followed by the suffix, through string
        // concatenation.
        content += activity.getString(R.string.share_by_leme_to_weibo);
        textObject.text = content;
        return textObject;
    }

    private static ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }


    /**
     * Compares className with the top activity of the most recent task from getRunningTasks(1). An
     * empty className, or a missing task list, gives false.
     */
    public static boolean isForeground(Context context, String className)
    {
        String topAcitvityName = "";
        LemeLog.printE(TAG, "isForeground className: " + className);
        if (TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0 )
        {
            topAcitvityName = runningTaskInfos.get(0).topActivity.getClassName();
        }
        return className.equals(topAcitvityName);
    }
}
