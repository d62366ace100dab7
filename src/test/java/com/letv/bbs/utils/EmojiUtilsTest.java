/*
 * Stores a topic judge config in preferences and an 8 by 8 PNG in the imagefile dir. It then runs
 * replaceEmojiWithImages over text holding one configured code and one unknown code. The result
 * keeps its text and gains a single ImageSpan over the configured code, sized from the given dip
 * value. Setup clears SharedPreManager's static judge caches, so each test reads the config it
 * writes itself.
 */
package com.letv.bbs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.manager.SharedPreManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Emoji codes in comments are drawn as the topic judge icons that the config keeps; codes without
 * an icon stay as text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmojiUtilsTest {

    /** PreferencesUtil keeps the context of the first test's application; each test starts a new one. */
    @Before
    public void forgetPreferences() throws Exception {
        AppTestSupport.useThisApplication();
        // SharedPreManager caches the judge info it has read once, for the whole process.
        for (String name : new String[]{"statusJudgeInfo", "videoJudgeInfo", "topicJudgeInfo"}) {
            // Fields are looked up by name, so renaming them in SharedPreManager makes this setup
            // throw NoSuchFieldException.
            Field cache = SharedPreManager.class.getDeclaredField(name);
            cache.setAccessible(true);
            cache.set(null, null);
        }
    }

    @Test
    public void replacesOnlyCodesWithAnIcon() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The config's icon name refers to this file in the private imagefile dir, so it is
        // written there before the config.
        File icon = new File(context.getDir("imagefile", Context.MODE_PRIVATE), "smile.png");
        FileOutputStream out = new FileOutputStream(icon);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The JSON maps the code [a:1] to smile.png; [b:2] has no entry, so it must stay as plain
        // text.
        PreferencesUtil.getInstance(context).putString("topic_judge_info",
                "{\"data\":[{\"code\":\"[a:1]\",\"icon\":\"smile.png\"}]}");

        String text = "nice [a:1] and [b:2]";
        // The pattern matches a bracket, one lowercase letter, a colon and up to nine digits; 20
        // is the icon size in dip.
        SpannableString result = EmojiUtils.replaceEmojiWithImages(context, new SpannableString(text),
                "\\[[a-z]:\\d{0,9}\\]", 20, EmojiType.TOPIC);

        ImageSpan[] spans = result.getSpans(0, result.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // In nice [a:1] the code starts at index 5, so the span covers indices 5 to 10, its five
        // characters.
        assertEquals(text.indexOf("[a:1]"), result.getSpanStart(spans[0]));
        assertEquals(text.indexOf("[a:1]") + 5, result.getSpanEnd(spans[0]));
        assertEquals(DensityUtils.dip2px(context, 20), spans[0].getDrawable().getBounds().width());
        // The span lies over the code rather than replacing it, so toString still gives the
        // original text.
        assertEquals(text, result.toString());
    }

    @Test
    public void textWithoutCodesIsReturnedAsIs() {
        Context context = RuntimeEnvironment.getApplication();
        SpannableString text = new SpannableString("no codes here");
        SpannableString result = EmojiUtils.replaceEmojiWithImages(context, text, "\\[[a-z]:\\d{0,9}\\]", 15,
                EmojiType.STATUS);
        // With no match, the same object comes back, not a copy.
        assertSame(text, result);
        assertEquals(0, result.getSpans(0, result.length(), ImageSpan.class).length);
    }
}
