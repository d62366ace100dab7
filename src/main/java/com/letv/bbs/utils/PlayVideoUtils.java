/*
 * Adds the play flag and the live stream's user name, id and image path as extras to the caller's
 * intent, then starts that intent; the static fields are left unchanged.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.content.Intent;

public class PlayVideoUtils {
    public static String liveId;
    public static String liveUserName;
    public static String liveImgPath;
    
    public static void getPlayParam(Intent intent, Context context, String name, String id, String img){
        intent.putExtra("isPlayVideo", true);
        intent.putExtra("liveUserName", name);
        intent.putExtra("liveId", id);
        intent.putExtra("liveImgPath", img);
        context.startActivity(intent);
    }
    
}
