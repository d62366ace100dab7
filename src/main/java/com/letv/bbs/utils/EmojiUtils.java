/*
 * Finds emoji codes in a SpannableString by a caller's regex and lays an image span over each one
 * whose icon file can be decoded, changing the string in place. Each matched code is looked up in
 * SharedPreManager under the set the EmojiType picks, the path it gives is decoded from disk, and
 * the bitmap is drawn as a square of the requested size in dp.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.letv.bbs.manager.SharedPreManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws emoji codes such as "[a:12]" in text as the judge icons that SharedPreManager keeps for
 * statuses, videos and topics.
 */
public class EmojiUtils {

    /**
     * Puts an image span of size dp square over each match of regex whose code has an icon in the
     * given set; codes without a readable icon stay as text. Returns the same SpannableString.
     */
    public static SpannableString replaceEmojiWithImages(Context context, SpannableString text, String regex,
            float size, EmojiType type) {
        // A null text or an empty regex returns the input untouched, so callers can pass results
        // straight through.
        if (text == null || TextUtils.isEmpty(regex)) {
            return text;
        }
        SharedPreManager judgeInfo = new SharedPreManager(context);
        // The dp size is converted to pixels once, so every span in the text gets the same pixel
        // size.
        int px = DensityUtils.dip2px(context, size);
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            String path = iconPath(judgeInfo, matcher.group(), type);
            // An empty path or a file that will not decode leaves that code as plain text, and the
            // loop goes on to the next match.
            Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                continue;
            }
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setBounds(0, 0, px, px);
            text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private static String iconPath(SharedPreManager judgeInfo, String code, EmojiType type) {
        switch (type) {
            case VIDEO:
                return judgeInfo.getVideoJudgeIcon(code);
            case TOPIC:
                return judgeInfo.getTopicJudgeIcon(code);
            // STATUS, and any value not listed above, falls to the status icons.
            default:
                return judgeInfo.getStatusJudgeIcon(code);
        }
    }
}
